// The network path: repository calls through ApiCall/ApiContext to the backend, and the rules on what comes back.
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static support.StubServer.call;

import android.content.SharedPreferences;
import app.api.AppRepository;
import app.util.ViewUtils;
import app.data.model.ApiException;
import app.data.model.Category;
import app.data.model.CreateOrderResult;
import app.data.model.GalleryImage;
import app.data.model.ImagePage;
import app.data.model.OrderConfirmException;
import app.data.model.OrderSummary;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import runner.Backend;
import support.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiContextTest {
    /**
     * The same preferences the app keeps its session in; the tests steer authentication by writing
     * or removing api_token here.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("braridex_session", 0);
    private AppRepository repo;

    @Before
    public void signIn() {
        prefs.edit().putString("api_token", "seed-token-1").commit();
        repo = ViewUtils.getApp(RuntimeEnvironment.getApplication()).getRepository();
    }

    private static String apiError(Function2<CoroutineScope, Continuation, Object> block) {
        // Runs the call, requires an ApiException and returns its message, so that tests compare
        // the texts shown to users.
        return assertThrows(ApiException.class, () -> call(block)).getMessage();
    }

    @Test
    public void repositoryCallsComeBackAsModels() throws Exception {
        Backend.restart();
        List<Category> categories = call((s, c) -> repo.fetchCategories(c));
        // Seeded data: 3 categories whose counts sum to 25, the same 25 images that ImagePageTest
        // pages through.
        assertEquals(3, categories.size());
        assertEquals("萌宠头像", categories.get(0).name);
        assertEquals(25, categories.stream().mapToInt(category -> category.count).sum());
        // The keyword keeps a trailing space, and QT0001 is still the first hit.
        ImagePage found = call((s, c) -> repo.fetchImagePage("", "橘猫 ", 1, 20, c));
        assertEquals("QT0001", ((GalleryImage) found.images.get(0)).code);
        List<OrderSummary> orders = call((s, c) -> repo.fetchOrderList(c));
        // The signed-in seeded user has 6 orders, o1 to o6.
        assertEquals(6, orders.size());
    }

    @Test
    public void serverMessagesAndExpiredSession() throws Exception {
        Backend.restart();
        // The server's error for an unknown image id reaches the caller unchanged.
        assertEquals("图片不存在", apiError((s, c) -> repo.fetchImageDetail("nope", c)));
        prefs.edit().putString("api_token", "expired-token").commit();
        // An expired token brings the re-login text and removes api_token from the preferences, so
        // the next call reports that nobody is logged in.
        assertEquals("登录已失效，请重新使用微信登录", apiError((s, c) -> repo.fetchOrderList(c)));
        assertNull(prefs.getString("api_token", null));
        assertEquals("请先使用微信登录", apiError((s, c) -> repo.fetchOrderList(c)));
    }

    @Test
    public void envelopeAndStatusRules() throws Exception {
        try (StubServer stub = new StubServer()) {
            // A 200 whose code is non-zero is still an error, and it carries the server's message.
            stub.answer("/api/categories", 200, "{\"code\":7,\"message\":\"维护中\"}");
            assertEquals("维护中", apiError((s, c) -> repo.fetchCategories(c)));
            stub.answer("/api/categories", 200, "{\"data\":{\"list\":[]}}");
            // This envelope has data but neither code nor message, and it ends in the generic
            // 操作失败.
            assertEquals("操作失败", apiError((s, c) -> repo.fetchCategories(c)));
            stub.answer("/api/categories", 200, "<html>");
            // A body that is not JSON yields the format error whatever its status.
            assertEquals("服务器返回格式异常", apiError((s, c) -> repo.fetchCategories(c)));
            stub.answer("/api/categories", 503, "{\"code\":503,\"message\":\"网关超时\"}");
            // On a 5xx the JSON message is used when one is present; an empty object falls back to
            // 网络请求失败.
            assertEquals("网关超时", apiError((s, c) -> repo.fetchCategories(c)));
            stub.answer("/api/categories", 502, "{}");
            assertEquals("网络请求失败", apiError((s, c) -> repo.fetchCategories(c)));
            // Only order creation treats a 5xx as "maybe accepted"; other posts report the server's message.
            stub.answer("/api/favorites/toggle", 500, "{\"message\":\"服务器内部错误\"}");
            assertEquals("服务器内部错误", apiError((s, c) -> repo.toggleFavorite("1", c)));
            // A 401 that is not JSON is a format error and keeps the session.
            stub.answer("/api/orders", 401, "<html>");
            assertEquals("服务器返回格式异常", apiError((s, c) -> repo.fetchOrderList(c)));
            assertEquals("seed-token-1", prefs.getString("api_token", null));
        }
    }

    @Test
    public void orderCreationOfUnknownOutcome() throws Exception {
        try (StubServer stub = new StubServer()) {
            // One order request, reused for each stubbed answer below.
            Function2<CoroutineScope, Continuation, Object> order = (s, c) -> repo.createOrder("3", "acc", "key", "", "", "", c);
            stub.answer("/api/orders", 500, "");
            // An empty 500 leaves the outcome unknown, so the call raises OrderConfirmException
            // rather than ApiException, with the advice to check the order records.
            assertEquals("提交结果暂未确认，请先查看订单记录", assertThrows(OrderConfirmException.class, () -> call(order)).getMessage());
            stub.answer("/api/orders", 200, "oops");
            // An unparseable 200 is equally unknown, since the order may have been created.
            assertThrows(OrderConfirmException.class, () -> call(order));
            stub.answer("/api/custom-orders", 502, "{\"message\":\"网关错误\"}");
            // Custom orders follow the same rule, even when the 502 carries a message.
            assertThrows(OrderConfirmException.class, () -> call((s, c) -> repo.createCustomOrder("single", Arrays.asList("#FFFFFF"), "#000000", "", "data:image/jpeg;base64,AA==", c)));
            stub.answer("/api/orders", 400, "{\"code\":400,\"message\":\"请输入游戏账号\"}");
            // A 4xx is a definite rejection and reports the server's message as an ApiException.
            assertEquals("请输入游戏账号", apiError(order));
            stub.ok("/api/orders", "{\"orderId\":\"o9\"}");
            assertEquals("o9", ((CreateOrderResult) call(order)).orderId);
        }
    }

    @Test
    public void requestsCarryTheSessionAndEncodedQueries() throws Exception {
        try (StubServer stub = new StubServer()) {
            stub.ok("/api/images", "{\"list\":[]}");
            call((s, c) -> repo.fetchImagePage("cat 1", "橘/猫&x", 2, 20, c));
            // Query values are form-encoded as UTF-8: the space becomes +, while / and & become
            // %2F and %26, in the order categoryId, keyword, page, pageSize.
            assertEquals("GET /api/images?categoryId=cat+1&keyword=%E6%A9%98%2F%E7%8C%AB%26x&page=2&pageSize=20", stub.request);
            // Every request carries the bearer token and a platform value of android.
            assertEquals("Bearer seed-token-1", stub.auth);
            assertEquals("android", stub.platform);
            apiError((s, c) -> repo.fetchOrderDetail("a b/c", c));
            // The id is encoded the same way inside the path, "a b/c" becoming a+b%2Fc; the error
            // that comes back is ignored.
            assertEquals("GET /api/orders/a+b%2Fc", stub.request);
            // Without a token, calls that need a user stop before anything is sent.
            prefs.edit().remove("api_token").commit();
            // Cleared so that the next assertion can tell whether anything was sent at all.
            stub.request = null;
            assertEquals("请先使用微信登录", apiError((s, c) -> repo.fetchFavorites(c)));
            assertNull(stub.request);
            call((s, c) -> repo.fetchImagePage("", "", 1, 20, c));
            // Public image listing still works without a token and sends no Authorization header.
            assertNull(stub.auth);
        }
    }
}
