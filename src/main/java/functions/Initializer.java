// Bridge: kotlin.jvm.functions.Function0.
package functions;

import kotlin.jvm.functions.Function0;

public interface Initializer extends Function0 {
}
