// The app's API error: an unchecked exception carrying the user-facing message that callers show in a toast.
package app.data.model;

public final class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
