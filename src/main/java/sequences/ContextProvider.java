// Bridge: R8-merged Function0 lambda under the name the decompiled code uses (kind 0 = { value }).
package sequences;

import kotlin.jvm.functions.Function0;

public final class ContextProvider implements Function0 {
    public final int kind;
    public final Object value;

    public ContextProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
