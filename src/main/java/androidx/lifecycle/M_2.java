package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** Bridge: LifecycleOwnerKt.getLifecycleScope under the name the decompiled code uses. */
public final class M_2 {
    private M_2() {
    }

    public static CoroutineScope e(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
