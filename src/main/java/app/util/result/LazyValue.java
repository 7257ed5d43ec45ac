// Bridge: kotlin.Lazy.
package app.util.result;

import kotlin.Lazy;

/**
 * Adds nothing to Lazy. AtomicLazy, SynchronizedLazy and UnsafeLazy implement it so callers can
 * hold any of them under one type.
 */
public interface LazyValue extends Lazy {
}
