package result;

import java.io.Serializable;

public abstract class Result implements Serializable {
    /**
     * Returns the wrapped throwable for an Failure. Any other value, including null, gives null.
     */
    public static final Throwable a(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).a;
        }
        return null;
    }
}
