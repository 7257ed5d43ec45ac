/*
 * Drives the custom-create screen end to end on the emulated device: picking a picture, switching
 * between single and colour modes, the checks that submit runs in a fixed order, the login prompt,
 * and the upload. The successful path goes through the confirm dialog to the new order's detail
 * screen, then reads the stored order back over HTTP to check what the app sent, including that
 * the picked PNG went up as a JPEG. StubServer answers for custom orders so that a rejected upload
 * and an uncertain one can be tested.
 */
package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.CompoundButton;
import com.braridex.app.ui.CustomCreateActivity;
import com.braridex.app.ui.CustomOrderDetailActivity;
import com.braridex.app.ui.OrdersActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import support.StubServer;

/** Custom create (JOBS.md §10a, CC1-CC5): picture, mode and colours, checks in order, login gate, upload. */
public class CustomCreateTest extends AppTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a 64x48 solid-colour PNG into the temporary folder; the folder is new for each test,
     * so the fixed file name never clashes.
     */
    private File png() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366FF);
        File file = tmp.newFile("pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Reads a URL directly, outside the app, with the bearer token; any non-2xx status makes
     * getInputStream throw an IOException.
     */
    private static byte[] get(String url, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return c.getInputStream().readAllBytes();
    }

    private boolean checked(String text) {
        // Casts the found view, so the text must belong to a checkable button.
        return ((CompoundButton) device.find(text)).isChecked();
    }

    /**
     * Expects the newest toast to be the given message with no dialog open, meaning validation
     * stopped before the confirm step.
     */
    private void submitExpecting(String toast) throws Exception {
        device.tap("提交定制");
        assertEquals(toast, device.toasts.get(device.toasts.size() - 1));
        assertNull(device.dialog());
    }

    @Test
    public void homeEntryUploadsThePictureAndOpensTheNewOrderForPayment() throws Exception {
        launch(true, "seed-token-1");
        device.tap("给图定制");
        assertEquals(CustomCreateActivity.class, device.top().getClass());
        // Single mode costs ¥10.00 and allows one content colour.
        assertShows("给图定制", "¥10.00", "内容颜色（单选）");
        device.tap("上传原图");
        device.pick(png());
        assertTrue(device.find("@customImagePreview").isShown());
        device.tap("上色");
        // Colour mode raises the price to ¥12.00 and allows several content colours.
        assertShows("¥12.00", "内容颜色（可多选）", "提交定制");
        device.tap("白色"); // content white, then red and blue: several are allowed
        device.tap("红色");
        device.tap("蓝色");
        // Gold goes to the separate border group, as the summary line 边框：金色 shows.
        device.tap("金色");
        // The surrounding spaces are trimmed before sending; the detail screen shows 边缘柔和.
        device.type("@customNote", "  边缘柔和  ");
        device.tap("我已阅读并同意给图定制说明");
        device.tap("我确认对上传的素材拥有合法使用权");
        device.tap("提交定制");
        // Submitting first opens a summary to confirm, rather than sending at once.
        assertShows("确认制作要求", "制作方式：上色", "价格：¥12.00", "内容颜色：白色、红色、蓝色", "边框：金色", "再检查");
        device.tap("确认提交");
        assertEquals(CustomOrderDetailActivity.class, device.top().getClass());
        assertEquals(2, device.stack.size()); // the create screen finished, Main below
        // The detail screen lists colours as hex codes, e.g. white as #FFFFFF and gold as #FFD700.
        assertShows("待支付", "¥12.00", "处理流程：上色", "内容颜色：#FFFFFF、#FF0000、#0000FF", "边框颜色：#FFD700", "制作备注：边缘柔和");
        // Opening the new order also sends WeChat the mini-program detail page of order c1001.
        assertEquals(Arrays.asList("miniProgram:pages/customDetail/customDetail?id=c1001"), device.weChat.received);

        // The base URL comes from a system property, so the check reads the same server the app
        // wrote to.
        String base = System.getProperty("braridex.api.base_url");
        JSONObject order = new JSONObject(new String(get(base + "/api/custom-orders/c1001", "seed-token-1"), StandardCharsets.UTF_8))
                .getJSONObject("data").getJSONObject("order");
        // The order is stored in color mode, with the colours in tap order, the trimmed remark and
        // the android platform.
        assertEquals("color", order.getString("mode"));
        assertEquals("[\"#FFFFFF\",\"#FF0000\",\"#0000FF\"]", order.getJSONArray("contentColors").toString());
        assertEquals("边缘柔和", order.getString("remark"));
        assertEquals("android", order.getString("clientPlatform"));
        byte[] kept = get(order.getString("originalUrl"), "seed-token-1");
        assertTrue(order.getString("originalUrl"), order.getString("originalUrl").endsWith(".jpg"));
        assertEquals(0xFF, kept[0] & 0xFF); // the JPEG the app made from the picked PNG
        assertEquals(0xD8, kept[1] & 0xFF);
    }

    @Test
    public void mineEntryChecksInOrderThenAsksForLogin() throws Exception {
        // Logged out, the user enters from the Mine tab.
        launch(true, null);
        device.tap("@navMine");
        device.tap("给图定制");
        assertEquals(CustomCreateActivity.class, device.top().getClass());
        assertTrue(checked("白色")); // single mode starts with white
        // The checks run in order, and the missing picture is reported first.
        submitExpecting("请先上传1张原图");
        device.tap("上传原图");
        device.pick(png());
        device.tap("白色");
        assertFalse(checked("白色"));
        // Unchecking white leaves single mode with no colour, which is the next check to fail.
        submitExpecting("单色/灰白请选择1种内容颜色");
        device.tap("上色");
        // In colour mode the empty selection is reported with that mode's own wording.
        submitExpecting("上色请至少选择1种内容颜色");
        device.tap("红色");
        device.tap("黄色");
        // Two content colours pass, so the missing border is reported next.
        submitExpecting("请选择边框颜色");
        device.tap("金色");
        submitExpecting("请确认定制说明和素材使用权");
        device.tap("我已阅读并同意给图定制说明");
        // Both agreements are needed; ticking only one still fails the same check.
        submitExpecting("请确认定制说明和素材使用权");
        device.tap("我确认对上传的素材拥有合法使用权");
        // back to single: only the first chosen colour stays
        device.tap("单色/灰白");
        assertShows("¥10.00", "内容颜色（单选）");
        assertTrue(checked("白色")); // the group's switch to single selection clears the checks: white again
        assertFalse(checked("红色"));
        device.tap("提交定制");
        // Every check now passes, so the missing login is the last gate, and it opens a dialog
        // instead of a toast.
        assertShows("需要微信登录", "请先返回“我的”页面登录。");
        device.tap("知道了");
        assertNull(device.dialog());
        device.tap("@backButton");
        // Back closes the create screen and returns to MainActivity underneath.
        assertEquals("MainActivity", device.top().getClass().getSimpleName());
    }

    @Test
    public void aRejectedUploadCanBeRetriedAndAnUncertainOneGoesToCustomOrders() throws Exception {
        launch(true, "seed-token-1");
        device.tap("给图定制");
        device.tap("上传原图");
        device.pick(png());
        device.tap("金色");
        device.tap("我已阅读并同意给图定制说明");
        device.tap("我确认对上传的素材拥有合法使用权");
        try (StubServer server = new StubServer()) {
            // A 400 is a firm rejection: its message is shown and submit stays enabled for another
            // try.
            server.answer("/api/custom-orders", 400, "{\"code\":400,\"message\":\"原图数据无效\"}");
            device.tap("提交定制");
            device.tap("确认提交");
            assertEquals("原图数据无效", device.toasts.get(device.toasts.size() - 1));
            assertTrue(device.find("提交定制").isEnabled());
            // A 502 leaves the outcome unknown.
            server.answer("/api/custom-orders", 502, "{\"code\":502,\"message\":\"网关超时\"}");
            device.tap("提交定制");
            device.tap("确认提交");
        }
        assertTrue(device.toasts.toString(), device.toasts.contains("提交结果暂未确认，请先查看订单记录"));
        // The uncertain outcome shows the check-your-orders toast and opens OrdersActivity with
        // its custom flag set.
        assertEquals(OrdersActivity.class, device.top().getClass());
        assertTrue(((OrdersActivity) device.top()).custom);
    }
}
