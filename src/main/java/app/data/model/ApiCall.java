/*
 * Runs one HTTP call to the API as a coroutine body and returns the response as a JSONObject. g
 * copies the call's arguments into a new instance bound to a continuation and stores the coroutine
 * scope in result. e chains g and i. i builds the request, executes it synchronously on the
 * context's OkHttpClient, reads and parses the body, then applies checks in a fixed order: 5xx
 * (with the flag), parse failure, 401, non-2xx, and a nonzero "code" field. Each failed check
 * throws OrderConfirmException or ApiException. The session is cleared only on a 401 whose body
 * parses as JSON.
 */
package app.data.model;

import java.nio.charset.Charset;

import org.json.JSONObject;

import app.util.ViewUtils;
import app.net.ApiContext;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.BufferedSource;

import kotlin.jvm.internal.Intrinsics;
import result.Result;

public final class ApiCall extends coroutines.SuspendLambda implements functions.Function2 {
    public final String path;
    public final ApiContext context;
    public final String method;
    public final JSONObject body;
    /**
     * When true, POST bodies are wrapped in RequestBodyDelegate. A 5xx status, or a 2xx body that
     * fails to parse, then raises OrderConfirmException instead of ApiException.
     */
    public final boolean throwOnServerError;
    /**
     * Set by g to the CoroutineScope argument; i casts it back.
     */
    public Object result;

    public ApiCall(String path, ApiContext context, String method, JSONObject body, boolean throwOnServerError, Continuation cont) {
        super(cont);
        this.path = path;
        this.context = context;
        this.method = method;
        this.body = body;
        this.throwOnServerError = throwOnServerError;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation through g and runs its body
        // immediately with Unit as the resumed value.
        return ((ApiCall) g((CoroutineScope) obj, (Continuation) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        // The new instance carries the same path, context, method, body and flag, so each run has
        // its own result field.
        ApiCall apiCall = new ApiCall(this.path, this.context, this.method, this.body, this.throwOnServerError, continuation);
        apiCall.result = obj;
        return apiCall;
    }

    @Override
    public final Object i(Object obj) {
        try {
            ViewUtils.throwIfFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.result;
            Request.Builder requestBuilder = new Request.Builder();
            // The base URL comes from a JVM system property, with a built-in default when it is
            // unset.
            String baseUrl = System.getProperty("braridex.api.base_url", "https://api.service.example");
            // drop trailing slashes from the base URL
            CharSequence trimmedBaseUrl;
            int index = baseUrl.length() - 1;
            while (true) {
                if (baseUrl.charAt(index) != '/') {
                    trimmedBaseUrl = baseUrl.subSequence(0, index + 1);
                    break;
                }
                if (index - 1 < 0) {
                    trimmedBaseUrl = "";
                    break;
                }
                index--;
            }
            requestBuilder.url(trimmedBaseUrl.toString() + this.path);
            requestBuilder.header("Accept", "application/json");
            requestBuilder.header("Content-Type", "application/json");
            requestBuilder.header("X-Client-Platform", "android");
            ApiContext context = this.context;
            SessionStore sessionStore = (SessionStore) context.session;
            // A missing key yields "". The null guard also turns a stored null into "".
            String token = sessionStore.prefs.getString("api_token", "");
            if (token == null) {
                token = "";
            }
            // The Authorization header is added only when the token is not blank.
            // hasApiToken inverts the same check.
            if (!StringsKt.isBlank(token)) {
                String string = sessionStore.prefs.getString("api_token", "");
                if (string == null) {
                    string = "";
                }
                // The token is read again from preferences and sent as "Bearer <token>".
                requestBuilder.header("Authorization", "Bearer ".concat(string));
            }
            boolean z = throwOnServerError;
            if (this.method.equals("POST")) {
                JSONObject jSONObject = this.body;
                if (jSONObject == null) {
                    // A POST with no body sends the empty object "{}".
                    jSONObject = new JSONObject();
                }
                String string2 = jSONObject.toString();
                Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
                // encode with the media type's charset, or add utf-8 to a media type that has none
                Charset charset = Charsets.UTF_8;
                MediaType mediaType = (MediaType) context.mediaType;
                if (mediaType != null) {
                    // Passing null as the default makes charset return null when the media type
                    // declares no charset parameter.
                    Charset declaredCharset = mediaType.charset(null);
                    if (declaredCharset == null) {
                        // For example, "application/json" becomes "application/json;
                        // charset=utf-8".
                        String mediaTypeWithCharset = mediaType + "; charset=utf-8";
                        // Cleared first, so a media type that cannot be reparsed leaves the body
                        // with none.
                        mediaType = null;
                        try {
                            mediaType = http.RequestBody.z(mediaTypeWithCharset);
                        } catch (IllegalArgumentException ignored) {
                            // an unparsable media type leaves the body without one
                        }
                    } else {
                        charset = declaredCharset;
                    }
                }
                // Bytes are encoded with the media type's declared charset if it has one;
                // otherwise UTF-8 is used.
                byte[] bytes = string2.getBytes(charset);
                int length = bytes.length;
                // Offset 0 and count equal to the array length cover the whole array.
                Util.checkOffsetAndCount(bytes.length, 0, length);
                http.ByteArrayRequestBody requestBody = new http.ByteArrayRequestBody(mediaType, length, bytes);
                // The wrapper's three overridden methods forward to the wrapped body.
                requestBuilder.method("POST", z ? new RequestBodyDelegate(requestBody) : requestBody);
            } else {
                // Any method other than "POST" is sent as a GET without a body; for example, "PUT"
                // becomes GET.
                requestBuilder.method("GET", null);
            }
            Request request = requestBuilder.build();
            OkHttpClient httpClient = (OkHttpClient) context.client;
            httpClient.getClass();
            // execute blocks the calling thread until the response arrives. I/O failures propagate
            // out of i.
            Response response = httpClient.newCall(request).execute();
            int i = response.code();
            JSONObject jSONObject2;
            try {
                // This check runs before the body is read, so with the flag set a 503 never
                // reaches parsing.
                if (z && i >= 500) {
                    throw new OrderConfirmException(null);
                }
                String stringSource = null;
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    BufferedSource bufferedSource = responseBody.source();
                    try {
                        MediaType mediaTypeC = responseBody.contentType();
                        // The charset comes from the response Content-Type and falls back to
                        // UTF-8. readBomAsCharset lets a leading byte-order mark override it.
                        Charset charset = mediaTypeC != null ? mediaTypeC.charset(Charsets.UTF_8) : null;
                        if (charset == null) {
                            charset = Charsets.UTF_8;
                        }
                        stringSource = bufferedSource.readString(Util.readBomAsCharset(bufferedSource, charset));
                    } catch (Throwable th) {
                        // The failure goes to http.RequestBody.k with the source before it is rethrown. On
                        // success the source is closed explicitly.
                        http.RequestBody.k(bufferedSource, th);
                        throw th;
                    }
                    bufferedSource.close();
                }
                Object parsed;
                try {
                    // An absent body is parsed as "", which fails and is reported as a format
                    // error.
                    parsed = new JSONObject(stringSource != null ? stringSource : "");
                } catch (Throwable th) {
                    parsed = ViewUtils.createFailure(th);
                }
                Throwable exceptionOrNull = Result.a(parsed);
                if (exceptionOrNull != null) {
                    // For example, with the flag set, a 200 carrying HTML raises
                    // OrderConfirmException, while a 404 carrying HTML raises ApiException.
                    if (z && 200 <= i && i < 300) {
                        throw new OrderConfirmException(exceptionOrNull);
                    }
                    throw new ApiException("服务器返回格式异常");
                }
                jSONObject2 = (JSONObject) parsed;
                // Parsing precedes this check, so a 401 with a non-JSON body gives the format
                // error and leaves the session in place.
                if (i == 401) {
                    sessionStore.clearSession();
                    throw new ApiException("登录已失效，请重新使用微信登录");
                }
                if (!(200 <= i && i < 300)) {
                    // Statuses outside 200–299 use the server's "message" field, or a fixed
                    // fallback text when it is absent.
                    String string3 = jSONObject2.optString("message", "网络请求失败");
                    Intrinsics.checkNotNullExpressionValue(string3, "optString(...)");
                    throw new ApiException(string3);
                }
                // A 2xx response must also carry "code": 0. A missing code counts as -1 and fails.
                if (jSONObject2.optInt("code", -1) != 0) {
                    String string4 = jSONObject2.optString("message", "操作失败");
                    Intrinsics.checkNotNullExpressionValue(string4, "optString(...)");
                    throw new ApiException(string4);
                }
            } catch (Throwable th) {
                // The response goes to http.RequestBody.k on any failure. It is closed directly only after
                // every check passes.
                http.RequestBody.k(response, th);
                throw th;
            }
            response.close();
            return jSONObject2;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException and OrderConfirmException leave i unchanged,
            // even though i declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The return type lets
        // callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
