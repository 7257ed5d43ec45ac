// Test helper: a tiny HTTP server on 127.0.0.1 that the app's base-URL setting points at, answering canned responses by path (for backend errors the stand-in never gives).
package support;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class StubServer implements AutoCloseable {
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    private final String previous = System.getProperty("braridex.api.base_url");
    /** The last request as "METHOD raw-path[?raw-query]", its Authorization and X-Client-Platform headers and its body; null before any. */
    public volatile String request;
    public volatile String auth;
    public volatile String platform;
    public volatile String body;

    public StubServer() throws IOException {
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            request = ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query);
            auth = ex.getRequestHeaders().getFirst("Authorization");
            platform = ex.getRequestHeaders().getFirst("X-Client-Platform");
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object[] answer = answers.getOrDefault(path, new Object[] {404, "{\"code\":404,\"message\":\"接口不存在\"}"});
            byte[] out = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders((Integer) answer[0], out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        System.setProperty("braridex.api.base_url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Answers requests to path with this HTTP status and body. */
    public StubServer answer(String path, int status, String body) {
        answers.put(path, new Object[] {status, body});
        return this;
    }

    /** Answers requests to path with a successful envelope around data. */
    public StubServer ok(String path, String data) {
        return answer(path, 200, "{\"code\":0,\"message\":\"ok\",\"data\":" + data + "}");
    }

    @Override
    public void close() {
        server.stop(0);
        if (previous != null) {
            System.setProperty("braridex.api.base_url", previous);
        }
    }

    /** Runs one suspend call of the app (e.g. a repository method) to its end on the calling thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T call(Function2<CoroutineScope, Continuation, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }
}
