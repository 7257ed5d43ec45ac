// Bridge: kotlin.UNINITIALIZED_VALUE under the name the decompiled code uses.
package result;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
