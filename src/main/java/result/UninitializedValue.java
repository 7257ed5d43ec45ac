// Bridge: kotlin.UNINITIALIZED_VALUE.
package result;

/**
 * Sentinel that lazy holders compare by identity to mean "not computed yet".
 */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private UninitializedValue() {
    }
}
