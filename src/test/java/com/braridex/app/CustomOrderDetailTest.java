/*
 * Drives the custom-order detail screen against the seeded backend and checks what each order
 * state shows, which taps send the user to the WeChat mini program, and which steps post back to
 * the server. Each test opens an order through show and acts through the shared device. It then
 * reads the screen, the toast list, the mini-program paths WeChat received, or the order as the
 * backend now stores it through backend. One test replaces the seeded backend with a StubServer to
 * reach a state that no seeded order is in.
 */
package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import com.braridex.app.ui.CustomOrderDetailActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import runner.Device;
import support.StubServer;

/** Custom-order detail (JOBS.md §10b, CD1-CD9) over the seeded custom orders c1-c8. */
public class CustomOrderDetailTest extends AppTestBase {
    /**
     * Prefix of every mini-program path the detail hands to WeChat; the tests append the order id,
     * so paying for c1 must arrive as this prefix followed by c1.
     */
    private static final String PAGE = "miniProgram:pages/customDetail/customDetail?id=";

    /** The detail as the custom order list opens it. */
    private void show(String id, String token) throws Exception {
        closeScreens();
        // The id goes in the order_id extra, the same key the stub-server test passes to
        // device.start. The token is handed to open: loadFailuresShowTheirMessage passes null, or
        // a token that does not own the order, to make the load fail.
        open(new Intent(RuntimeEnvironment.getApplication(), CustomOrderDetailActivity.class).putExtra("order_id", id), token);
    }

    /**
     * Reads an order straight from the API named by the braridex.api.base_url system property,
     * bypassing the app, so a test can check that a tap really changed the stored order. It always
     * sends seed-token-1, the token the seeded orders c1-c8 load under.
     */
    private static JSONObject backend(String id) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("braridex.api.base_url") + "/api/custom-orders/" + id).openConnection();
        c.setRequestProperty("Authorization", "Bearer seed-token-1");
        // The order sits under data.order in the body. HttpURLConnection.getInputStream throws for
        // an error status, so a missing order fails the test here rather than yielding an empty
        // object.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getJSONObject("order");
    }

    /**
     * Stops at the first unwanted text, and the failure message carries the whole screen dump so
     * it shows what was actually displayed.
     */
    private void assertLacks(String... texts) {
        for (String t : texts) {
            assertFalse("screen shows \"" + t + "\":\n" + device.screen(), device.screen().contains(t));
        }
    }

    /**
     * The newest toast is the last entry of device.toasts; on an empty list this throws
     * IndexOutOfBoundsException, so call it only after a step that toasts.
     */
    private String lastToast() {
        return device.toasts.get(device.toasts.size() - 1);
    }

    @Test
    public void eachStateShowsItsLabelAndActions() throws Exception {
        show("c1", "seed-token-1");
        // c1 is unpaid, so only the pay action is offered; progress, after-sales and the result
        // block must stay hidden.
        assertShows("定制订单详情", "待支付", "CUS20250301100000001", "¥10.00", "处理流程：单色/灰白", "制作备注：线条细一点", "去小程序支付");
        assertLacks("查看处理进度", "售后", "制作结果");
        show("c2", "seed-token-1");
        assertShows("商家审核中", "内容颜色：#FF0000、#00FF00", "查看处理进度");
        assertLacks("去小程序支付", "去小程序反馈");
        show("c3", "seed-token-1"); // results only in versions: the newest one is shown for checking
        assertShows("待确认制作结果", "请核对制作图片", "查看大图", "确认图片，去填账号密码");
        assertLacks("填写游戏账号和密码");
        show("c4", "seed-token-1");
        assertShows("待提交账号资料", "制作结果", "填写游戏账号和密码", "不在 APP 本机保存", "提交账号资料");
        assertLacks("确认图片");
        show("c5", "seed-token-1");
        assertShows("待修改账号资料", "修改游戏账号和密码", "登录密钥已过期，请重新获取后提交。", "重新提交账号资料");
        // c5 asks for corrected credentials, so the account submitted earlier, ball_player_01, is
        // refilled into the account field for editing.
        assertEquals("ball_player_01", ((TextView) device.find("@credentialAccount")).getText().toString());
        show("c6", "seed-token-1");
        // c6 has two final images and needs 120 dragon crystals, shown with a reference price of
        // ¥12.00. Its acknowledgement is already done, so only 已准备好 is offered and 我已知晓 must be
        // absent.
        assertShows("已传图", "最终上传结果", "查看全部 2 张图片", "自行准备 120 龙晶。参考约 ¥12.00。", "商家说明：上传前需账号内有足够龙晶",
                "已准备好", "去小程序反馈游戏内审核失败");
        assertLacks("我已知晓");
        show("c7", "seed-token-1");
        // c7 follows the gallery-serial flow, so it shows a serial code instead of the colour
        // line.
        assertShows("制作中", "处理流程：图库序列号流程", "图库序列号：QT0014", "商家正在处理图库订单。", "填写游戏账号和密码");
        assertLacks("内容颜色");
        show("c8", "seed-token-1");
        assertShows("已完成", "最终上传结果", "查看大图", "去小程序反馈游戏内审核失败");
        assertLacks("查看处理进度", "去小程序支付");
    }

    @Test
    public void payProgressAndAfterSalesOpenTheOrderInTheMiniProgram() throws Exception {
        show("c1", "seed-token-1");
        device.tap("去小程序支付");
        device.tap("去小程序支付"); // back from WeChat, the reload lets it pay again
        assertEquals(Arrays.asList(PAGE + "c1", PAGE + "c1"), device.weChat.received);
        show("c6", "seed-token-1");
        device.tap("查看处理进度");
        device.tap("去小程序反馈游戏内审核失败");
        assertEquals(Arrays.asList(PAGE + "c6", PAGE + "c6"), device.weChat.received);
    }

    @Test
    public void confirmingTheResultLeadsToTheCredentialsForm() throws Exception {
        show("c3", "seed-token-1");
        device.tap("确认图片，去填账号密码");
        assertShows("确认制作结果", "确认图片符合要求后，请填写游戏账号和密码，以便商家上传成品。", "再看看");
        device.tap("确认无误");
        assertEquals("已确认制作图片", lastToast());
        assertEquals("credentials_pending", backend("c3").getString("workStatus"));
        assertShows("待提交账号资料", "填写游戏账号和密码");
        assertLacks("确认图片，去填账号密码");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the smooth scroll runs its course, drawn
        View root = device.top().getWindow().getDecorView();
        // Drawing the decor view into an off-screen ARGB bitmap makes a real draw pass happen
        // before the scroll offset of contentScroll is read.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(((ScrollView) device.find("@contentScroll")).getScrollY() > 0); // scrolled to the form
    }

    @Test
    public void credentialsAreCheckedThenSubmitted() throws Exception {
        show("c4", "seed-token-1");
        device.tap("提交账号资料");
        assertEquals("请输入游戏账号", lastToast());
        device.type("@credentialAccount", " acc_c4 ");
        device.type("@credentialPassword", "   ");
        device.tap("提交账号资料");
        assertEquals("请输入登录密钥", lastToast());
        device.type("@credentialPassword", "key-4");
        device.type("@credentialNickname", "小球");
        device.type("@credentialRemark", "周末传");
        device.tap("提交账号资料");
        assertShows("确认提交账号资料", "请确认游戏账号和登录密钥填写正确。");
        device.tap("确认提交");
        JSONObject order = backend("c4");
        assertEquals("confirmed", order.getString("workStatus"));
        assertEquals("acc_c4", order.getString("account"));
        assertEquals("小球", order.getString("nickname"));
        assertEquals("周末传", order.getString("uploadRemark"));
        // The API returns the password masked, so the test can only check that one was stored.
        assertEquals("******", order.getString("gamePassword"));
        // After a successful submit, a prompt offers WeChat order-progress reminders. Tapping
        // 去微信开启 opens this order's mini-program page, the only entry WeChat received, and leaves
        // the detail showing the submitted account without the form.
        assertShows("账号资料已提交", "开启微信订单进度提醒", "稍后");
        device.tap("去微信开启");
        assertShows("账号资料已提交", "账号：acc_c4");
        assertLacks("填写游戏账号和密码");
        assertEquals(Arrays.asList(PAGE + "c4"), device.weChat.received);
    }

    @Test
    public void dragonCrystalAckAndReadyPostTheirStep() throws Exception {
        show("c6", "seed-token-1");
        device.tap("已准备好");
        assertShows("确认龙晶已准备", "确认你已通过《球球大作战》官方渠道自行准备好 120 龙晶。", "取消");
        device.tap("已准备好");
        assertFalse(backend("c6").getString("dragonCrystalReadyAt").isEmpty());
        assertLacks("已准备好", "我已知晓");

        closeScreens(); // no seeded order waits for the ack: a backend that has one and refuses the step
        prepare(true, "seed-token-1");
        try (StubServer server = new StubServer()) {
            // The stub order is paid, processing and requires crystals, with no ready time, so the
            // detail offers only the acknowledgement; a new Device is built inside the try so its
            // requests reach this stub.
            server.ok("/api/custom-orders/c9", "{\"order\":{\"id\":\"c9\",\"payStatus\":\"paid\",\"workStatus\":\"processing\",\"dragonCrystalRequired\":true}}");
            // The ack endpoint refuses with 409 and a message; the toast checked after the block
            // is that same message, so a refused step shows the server's text.
            server.answer("/api/custom-orders/c9/dragon-crystal-ack", 409, "{\"code\":409,\"message\":\"已确认龙晶说明\"}");
            device = new Device();
            device.start(new Intent(device.app, CustomOrderDetailActivity.class).putExtra("order_id", "c9"));
            device.settle();
            assertShows("自行准备 60 龙晶。", "我已知晓");
            assertLacks("已准备好");
            device.tap("我已知晓");
            assertShows("确认已知晓龙晶提醒", "本订单需要自行准备 60 龙晶。球图库不销售、不代充，也不收取该笔费用。");
            device.tap("我已知晓");
            // server.request holds the request the stub last received, as method and path.
            assertEquals("POST /api/custom-orders/c9/dragon-crystal-ack", server.request);
        }
        assertEquals("已确认龙晶说明", lastToast());
    }

    @Test
    public void resultImagesOpenOneByOneOrThroughTheChooser() throws Exception {
        show("c6", "seed-token-1");
        device.tap("查看全部 2 张图片");
        assertShows("查看制作图片", "第 1 张", "第 2 张");
        device.tap("第 2 张");
        assertEquals(Intent.ACTION_VIEW, device.external.get(0).getAction());
        assertTrue(device.external.get(0).getDataString().endsWith("/files/final-c6-2.png"));
        show("c8", "seed-token-1"); // one image: straight to the viewer
        device.tap("@resultImage");
        assertTrue(device.external.get(0).getDataString().endsWith("/files/final-c8-1.png"));
    }

    @Test
    public void loadFailuresShowTheirMessage() throws Exception {
        show("c1", null);
        assertEquals("请先使用微信登录", lastToast());
        assertLacks("去小程序支付");
        show("c1", "seed-token-2");
        assertEquals("订单不存在", lastToast());
    }
}
