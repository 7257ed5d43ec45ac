/*
 * Exercises the order form opened for a gallery image: the product summary, the order in which
 * fields are checked, the login gate, and what happens after creation succeeds, is refused, or
 * ends uncertain. openForm starts the form with an optional token, and error() reads a field's
 * inline error. The last test briefly points the app's base URL at a local HttpServer that answers
 * 502, then restores the URL.
 */
package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import com.braridex.app.ui.OrderActivity;
import com.braridex.app.ui.OrderDetailActivity;
import com.braridex.app.ui.OrdersActivity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The order form (JOBS.md §7, O1-O3): product summary, field checks, login gate, creation and payment hand-over. */
public class OrderFormTest extends AppTestBase {

    /** The form as the image detail's buy button opens it. */
    private void openForm(String imageId, String token) throws Exception {
        // A null token opens the form logged out, which reaches the login dialog only after both
        // fields pass.
        open(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("image_id", imageId), token);
    }

    private CharSequence error(String field) {
        return ((EditText) device.find(field)).getError();
    }

    @Test
    public void submitCreatesTheOrderAndOpensItsPaymentInTheMiniProgram() throws Exception {
        openForm("3", "seed-token-1");
        assertShows("填写信息", "熊猫抱竹 QT0003", "应付 ¥7.00");
        // The surrounding spaces are trimmed before sending, as the later "账号：acc_9" shows.
        device.type("@accountInput", " acc_9 ");
        device.type("@passwordInput", "key-9");
        device.type("@nicknameInput", "小名");
        device.type("@secondLevelInput", "二级9");
        device.type("@remarkInput", "快点");
        device.tap("提交并前往微信");
        assertEquals(OrderDetailActivity.class, device.top().getClass());
        // A stack of one means the form finished itself after opening the new order's detail.
        assertEquals(1, device.stack.size()); // the form finished
        assertShows("待支付", "¥7.00", "QT0003  熊猫抱竹", "账号：acc_9", "取名：小名", "二级：二级9", "备注：快点");
        // open_checkout: the new order's page opens in the mini program once, by itself
        assertEquals(device.toasts.toString(), Arrays.asList("miniProgram:pages/orderDetail/orderDetail?id=o1001"),
                device.weChat.received);
    }

    @Test
    public void checksAccountThenKeyThenLogin() throws Exception {
        openForm("3", null);
        device.tap("提交并前往微信");
        // The account is checked first; the empty key gets no error on this pass.
        assertEquals("请输入游戏账号", String.valueOf(error("@accountInput")));
        assertNull(error("@passwordInput"));
        device.type("@accountInput", "acc_9");
        device.type("@passwordInput", "   ");
        device.tap("提交并前往微信");
        assertEquals("请输入登录密钥", String.valueOf(error("@passwordInput")));
        // A key of spaces fails the check, and no login dialog opens while a field is invalid.
        assertNull(device.dialog());
        device.type("@passwordInput", "key-9");
        device.tap("提交并前往微信");
        assertShows("需要微信登录", "请先返回“我的”页面登录");
        device.tap("知道了");
        assertNull(device.dialog());
        assertEquals(OrderActivity.class, device.top().getClass());
        // After the login dialog closes, the submit button is enabled again for another try.
        assertTrue(device.find("提交并前往微信").isEnabled());
    }

    @Test
    public void failedCreationLetsTheUserRetryAndAnUncertainOneGoesToMyOrders() throws Exception {
        // The image id does not exist: the form still loads, with a toast, and submission is
        // refused by the server with the id in the message.
        openForm("nope", "seed-token-1");
        assertTrue(device.toasts.toString(), device.toasts.contains("图片不存在"));
        device.type("@accountInput", "acc_9");
        device.type("@passwordInput", "key-9");
        device.tap("提交并前往微信");
        assertTrue(device.toasts.toString(), device.toasts.contains("图片不存在或已下架：nope"));
        assertTrue(device.find("提交并前往微信").isEnabled());

        // creation answered with a 5xx: whether the order exists is unknown (later requests reach the backend again)
        String base = System.getProperty("braridex.api.base_url");
        // The request runs off the test thread, so the latch lets the test wait until the 502 has
        // actually been sent.
        CountDownLatch answered = new CountDownLatch(1);
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/api/orders", ex -> {
            // The real base URL is restored before answering, so the order list opened next loads
            // from the real backend.
            System.setProperty("braridex.api.base_url", base);
            ex.sendResponseHeaders(502, -1);
            ex.close();
            answered.countDown();
        });
        failing.start();
        try {
            // Port 0 let the system pick a free port, which is read back here.
            System.setProperty("braridex.api.base_url", "http://127.0.0.1:" + failing.getAddress().getPort());
            device.tap("提交并前往微信");
            // Waiting at most 10 seconds makes a lost request fail the test instead of hanging it.
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            device.settle();
        } finally {
            // Restoring in finally keeps the real URL for later tests even if an assertion above
            // fails.
            System.setProperty("braridex.api.base_url", base);
            failing.stop(0);
        }
        assertTrue(device.toasts.toString(), device.toasts.contains("提交结果暂未确认，请先查看订单记录"));
        assertEquals(OrdersActivity.class, device.top().getClass());
        assertEquals(1, device.stack.size());
        // An uncertain result replaces the form with the gallery-orders tab, not the custom-orders
        // tab.
        assertFalse(((OrdersActivity) device.top()).custom);
    }
}
