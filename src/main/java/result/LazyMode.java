// Bridge: kotlin.LazyThreadSafetyMode.
package result;

/**
 * Lazy initialization modes: locking, lock-free publication, or no synchronization.
 */
public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
