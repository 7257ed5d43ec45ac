// Bridge: kotlin.jvm.functions.Function2 (invoke named e).
package functions;


public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object e(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        // Kotlin callers go through invoke, which passes both arguments on to e, so implementers
        // write only e.
        return e(first, second);
    }
}
