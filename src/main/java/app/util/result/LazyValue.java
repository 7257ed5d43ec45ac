// Bridge: kotlin.Lazy under the name the decompiled code uses.
package app.util.result;

import kotlin.Lazy;

public interface LazyValue extends Lazy {
}
