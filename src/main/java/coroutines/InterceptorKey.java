// Bridge: kotlin.coroutines.ContinuationInterceptor.Key (a = the Key object).
package coroutines;

import kotlin.coroutines.ContinuationInterceptor;

public final class InterceptorKey {
    public static final ContinuationInterceptor.Key a = ContinuationInterceptor.Key;

    private InterceptorKey() {
    }
}
