// Order-row click callback: the Function1 that ProductAdapter's order modes (0 and 2) take, kept distinct from the gallery-mode callback.
package app.async;

import kotlin.jvm.functions.Function1;

public interface OrderClickCallback extends Function1 {
}
