// Bridge: kotlin.coroutines.ContinuationInterceptor.Key (a = the Key object).
package t1;

import kotlin.coroutines.ContinuationInterceptor;

public final class d_2 {
    public static final ContinuationInterceptor.Key a = ContinuationInterceptor.Key;

    private d_2() {
    }
}
