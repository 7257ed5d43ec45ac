package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** Bridge: LifecycleOwnerKt.getLifecycleScope. */
public final class M_2 {
    private M_2() {
    }

    public static CoroutineScope e(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
