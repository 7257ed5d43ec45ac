// Bridge: kotlin.jvm.functions.Function0 under the name the decompiled code uses.
package functions;

import kotlin.jvm.functions.Function0;

public interface Initializer extends Function0 {
}
