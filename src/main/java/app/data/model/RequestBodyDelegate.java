/*
 * Request body that forwards each of its three overridden methods to a wrapped
 * http.ByteArrayRequestBody. ApiCall uses it for POSTs when throwOnServerError is set.
 */
package app.data.model;

import okhttp3.MediaType;
import okio.BufferedSink;

public final class RequestBodyDelegate extends http.RequestBody {
    public final http.ByteArrayRequestBody delegate;

    public RequestBodyDelegate(http.ByteArrayRequestBody requestBody) {
        this.delegate = requestBody;
    }

    @Override
    public final void c0(BufferedSink sink) {
        this.delegate.c0(sink);
    }

    @Override
    public final long m() {
        return this.delegate.f;
    }

    @Override
    public final MediaType n() {
        return this.delegate.e;
    }
}
