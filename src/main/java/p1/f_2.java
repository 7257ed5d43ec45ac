package p1;

import java.io.Serializable;

public abstract class f_2 implements Serializable {
    /**
     * Returns the wrapped throwable for an e_2. Any other value, including null, gives null.
     */
    public static final Throwable a(Object obj) {
        if (obj instanceof e_2) {
            return ((e_2) obj).a;
        }
        return null;
    }
}
