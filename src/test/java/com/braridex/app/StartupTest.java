/*
 * Covers startup: the privacy gate and its links, entry from a WeChat message, a pending payment
 * reopening its order, and switching bottom tabs. launch takes whether privacy was already
 * accepted and an optional token. session() reads the same preferences file the app writes, so
 * tests can seed and inspect its keys.
 */
package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import runner.Device;

public class StartupTest extends AppTestBase {

    @Test
    public void privacyGateLoadsNothingUntilAccepted() throws Exception {
        launch(false, null);
        assertShows("隐私保护提示", "同意并继续", "不同意并退出");
        device.tap("同意并继续");
        // Another dialog may follow acceptance; it is dismissed if present so that the home
        // content can load.
        if (device.dialog() != null) {
            device.tap("我知道了");
        }
        assertShows("3 个分类", "共 25 张", "萌宠头像");
        // Acceptance is persisted, so later launches skip the gate.
        assertTrue(device.app.getSharedPreferences("braridex_session", 0).getBoolean("privacy_accepted_v1", false));
    }

    @Test
    public void decliningTheGateExits() throws Exception {
        launch(false, null);
        device.tap("不同意并退出");
        assertTrue(device.stack.isEmpty());
    }

    @Test
    public void weChatMessageStartsTheAppOnlyWhenNoScreenIsOpen() throws Exception {
        launch(true, null);
        device.showMessageFromWeChat();
        // With the app already running, the WeChat entry screen joins the task and finishes,
        // leaving only the main screen.
        assertEquals(1, device.stack.size()); // the entry joined the running task and finished
        device.back();
        assertTrue(device.stack.isEmpty());
        // With no screen open, the same message must start the main screen itself.
        device.showMessageFromWeChat();
        assertEquals("MainActivity", device.top().getClass().getSimpleName());
    }

    @Test
    public void acceptedBeforeStartsOnTheHomeTab() throws Exception {
        launch(true, null);
        assertNull(device.dialog());
        assertShows("图库分类", "3 个分类");
        assertEquals("MainActivity", device.top().getClass().getSimpleName());
    }

    @Test
    public void privacyDialogLinksOpenTheAgreementAndThePolicy() throws Exception {
        launch(false, null);
        // The gate cannot be dismissed by back or by touching outside; only its buttons close it.
        assertFalse("only a button closes the gate", shadowOf(device.dialog()).isCancelable());
        TextView message = (TextView) device.find("《隐私政策》");
        String[][] links = {{"《用户服务协议》", "用户协议"}, {"《隐私政策》", "隐私政策"}};
        for (String[] link : links) {
            tapText(message, link[0]);
            assertEquals("LegalActivity", device.top().getClass().getSimpleName());
            assertEquals(link[1], ((TextView) device.top().findViewById(R.id.titleText)).getText().toString());
            device.top().findViewById(R.id.backButton).performClick();
            device.settle();
            assertEquals("MainActivity", device.top().getClass().getSimpleName());
            assertNotNull("the gate stays up", device.dialog());
        }
        // Opening and leaving both documents must not count as accepting.
        assertFalse(session().getBoolean("privacy_accepted_v1", false));
    }

    /** Taps a link in a text: the device lays text out too roughly to aim a touch, so the link under its middle is clicked. */
    private void tapText(TextView view, String link) throws Exception {
        assertTrue("links are tappable", view.getMovementMethod() instanceof LinkMovementMethod);
        Spanned text = (Spanned) view.getText();
        // A tap lands on the middle of the link: for "《隐私政策》", six characters long, the query
        // offset is start + 3.
        int start = text.toString().indexOf(link);
        ClickableSpan[] spans = text.getSpans(start + link.length() / 2, start + link.length() / 2, ClickableSpan.class);
        assertEquals(1, spans.length);
        // The span must end exactly where the link text ends; exactly one clickable span sits
        // under that middle.
        assertEquals("the link covers its text", start + link.length(), text.getSpanEnd(spans[0]));
        spans[0].onClick(view);
        device.settle();
    }

    @Test
    public void pendingPaymentOnResumeOpensItsOrderOnce() throws Exception {
        // Each case gives an order id, the stored payment kind, and the screen expected: an empty
        // kind means a gallery order, "custom" means a custom order.
        String[][] cases = {{"o2", "", "OrderDetailActivity"}, {"c1", "custom", "CustomOrderDetailActivity"}};
        for (String[] c : cases) {
            prepare(true, "seed-token-1");
            // A WeChat login error is stored alongside, to check that it is shown once as a toast.
            session().edit().putString("payment_order_id", c[0]).putString("payment_kind", c[1]).putString("wechat_error", "微信登录失败，请重试").commit();
            // The device starts only after the preferences are written, so startup sees the
            // pending payment.
            device = Device.launch();
            assertEquals(c[2], device.top().getClass().getSimpleName());
            assertEquals(c[0], device.top().getIntent().getStringExtra("order_id"));
            assertTrue(device.toasts.contains("微信登录失败，请重试"));
            // Returning from payment reopens the order without starting another checkout.
            assertTrue("no checkout on return", device.weChat.received.isEmpty());
            // All three keys are cleared, so the order opens only once.
            assertFalse(session().contains("payment_order_id") || session().contains("payment_kind") || session().contains("wechat_error"));
            // The screens are closed so that the next case prepares a fresh launch.
            closeScreens();
        }
    }

    @Test
    public void bottomTabsSwitchAndReselectingKeepsTheTab() throws Exception {
        launch(true, null);
        device.tap("收藏");
        assertShows("登录查看收藏");
        device.tap("我的");
        assertShows("尚未登录");
        Fragment mine = tab();
        device.tap("我的");
        // Tapping the selected tab again keeps the same fragment instance instead of rebuilding
        // it.
        assertSame(mine, tab());
        device.tap("图库");
        assertShows("图库分类", "3 个分类");
    }

    private Fragment tab() {
        return ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    private static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("braridex_session", 0);
    }
}
