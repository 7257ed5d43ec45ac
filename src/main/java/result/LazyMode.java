// Bridge: kotlin.LazyThreadSafetyMode under the name the decompiled code uses.
package result;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
