/*
 * Drives the order-detail screen for the six seeded orders of seed-token-1 and checks what each
 * status shows and hides, which mini-program page each button opens, credential resubmission, the
 * two-step dragon-crystal confirmation, and the refusal shown by a screen gone stale. show() puts
 * a detail screen on the device; assertHides and text read the current screen. Results are read
 * back from the device's toasts, from the WeChat record `device.weChat.received` and from its
 * external intents. The WeChat record grows across every show() within one test.
 */
package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.braridex.app.ui.OrderDetailActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Order detail (JOBS.md §9, OD1-OD9) for the seeded orders o1-o6 of seed-token-1. */
public class OrderDetailTest extends AppTestBase {

    /** The detail as a row of 我的订单 opens it. */
    private void show(String orderId) throws Exception {
        // open_checkout is false, as when a row of the order list opens the detail, so the screen
        // must not launch payment by itself; the end of the first test checks that nothing reached
        // WeChat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order_id", orderId).putExtra("open_checkout", false);
        // The first call has no device yet, so open() starts one signed in as seed-token-1. Later
        // calls start the next detail on the same device and settle so that it finishes loading
        // before assertions run.
        if (device == null) {
            open(intent, "seed-token-1");
        } else {
            device.start(intent);
            device.settle();
        }
    }

    private void assertHides(String... texts) {
        for (String t : texts) {
            // contains() matches substrings, so a prefix such as "去小程序申" rules out every button
            // whose label starts that way; the message dumps the whole screen for diagnosis.
            assertFalse("screen shows \"" + t + "\":\n" + device.screen(), device.screen().contains(t));
        }
    }

    private String text(String id) {
        // The id is given in the harness's "@name" form, and the view is assumed to be a TextView.
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void eachStatusShowsItsLabelAndActions() throws Exception {
        show("o1");
        assertShows("订单详情", "待支付", "订单已保存，可前往球图库小程序支付", "¥7.00", "QT0003  熊猫抱竹", "萌宠头像",
                "订单号：APP20250301100000001", "取名：小橘", "下单时间：2025-03-01 10:00", "去小程序支付");
        // The truncated labels cover every mini-program button except pay, whatever their endings.
        assertHides("查看处理进度", "去小程序申", "去小程序查", "去小程序反", "重新提交资料", "龙晶", "查看完成图片");
        show("o2");
        assertShows("已支付", "支付成功，等待商家处理", "二级：二级名", "支付时间：2025-03-02 11:05", "查看处理进度", "去小程序申请售后");
        assertHides("去小程序支付", "重新提交资料", "龙晶");
        show("o3");
        assertShows("处理中", "订单处理中，请耐心等待", "备注：尽快", "自行准备 60 龙晶。参考约 ¥6.00。",
                "商家说明：请在游戏内准备好龙晶后点击已准备", "我已知晓", "去小程序申请售后");
        assertHides("已准备好", "去小程序支付");
        show("o4");
        assertShows("待修改账号资料", "账号资料有误，请重新提交", "游戏账号不存在，请核对后重新提交。", "重新提交资料", "查看处理进度");
        assertEquals("wrong_account", text("@credentialAccount"));
        assertEquals("团子", text("@credentialNickname"));
        // The account and nickname are refilled from the order, but the login key is never shown
        // again.
        assertEquals("", text("@credentialPassword"));
        show("o5");
        assertShows("已完成", "订单已完成，可查看完成图片", "已上传，请在游戏内查看。", "完成时间：2025-03-06 09:30",
                "查看完成图片", "去小程序反馈游戏内审核失败");
        assertHides("查看处理进度", "去小程序支付");
        show("o6");
        assertShows("审核失败待处理", "去小程序查看售后进度");
        // For o6 the status value field holds the order number rather than a status word.
        assertEquals("APP20250306150000006", text("@statusValue"));
        assertHides("查看处理进度", "去小程序支付");
        show("nope");
        assertTrue(device.toasts.toString(), device.toasts.contains("订单不存在"));
        // The list is still empty after six details were opened, so none of them started a
        // checkout.
        assertEquals(Collections.emptyList(), device.weChat.received); // opened from the list: no checkout by itself
    }

    @Test
    public void payProgressAndAfterSalesOpenTheOrderInTheMiniProgram() throws Exception {
        show("o1");
        View pay = device.find("去小程序支付");
        pay.performClick();
        // The second click lands while the first launch is in flight and must be dropped; the
        // single entry checked after settle() proves it was.
        pay.performClick(); // in flight: ignored until the screen comes back
        assertFalse(pay.isEnabled());
        device.settle(); // WeChat answers; the screen resumes and reloads
        assertEquals(Arrays.asList("miniProgram:pages/orderDetail/orderDetail?id=o1"), device.weChat.received);
        assertTrue(pay.isEnabled());
        show("o2");
        device.tap("查看处理进度");
        device.tap("去小程序申请售后");
        // The list keeps o1's entry from the first step. Progress and after-sales both open the
        // same o2 page, so it appears twice.
        assertEquals(Arrays.asList("miniProgram:pages/orderDetail/orderDetail?id=o1",
                "miniProgram:pages/orderDetail/orderDetail?id=o2", "miniProgram:pages/orderDetail/orderDetail?id=o2"),
                device.weChat.received);
        show("o5");
        device.tap("查看完成图片");
        // The most recent external intent is the one the completed-image button fired; it must
        // view the first uploaded shot of o5.
        Intent view = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().endsWith("/files/shot-o5-1.png"));
    }

    @Test
    public void credentialsAreCheckedConfirmedAndResubmitted() throws Exception {
        show("o4");
        // A single space counts as empty, so the account is trimmed before it is checked.
        device.type("@credentialAccount", " ");
        device.tap("重新提交资料");
        assertTrue(device.toasts.toString(), device.toasts.contains("请输入游戏账号"));
        device.type("@credentialAccount", "right_acc");
        device.tap("重新提交资料");
        // With a valid account but an empty key, the screen asks for the key again rather than
        // submitting.
        assertTrue(device.toasts.toString(), device.toasts.contains("请重新输入登录密钥"));
        // Pausing and resuming reloads the order, yet the typed account must survive the reload.
        device.stack.peek().pause().resume(); // off to fetch the key: the reload keeps what was typed
        device.settle();
        assertEquals("right_acc", text("@credentialAccount"));
        device.type("@credentialPassword", "new-key");
        device.type("@credentialNickname", "新名");
        device.type("@credentialSecondLevel", "新二级");
        device.tap("重新提交资料");
        assertShows("确认重新提交", "请确认账号和登录密钥已检查无误");
        // "再检查" dismisses the confirmation without sending, so the order still shows the old
        // account.
        device.tap("再检查");
        assertShows("待修改账号资料", "账号：wrong_account");
        device.tap("重新提交资料");
        device.tap("确认提交");
        assertTrue(device.toasts.toString(), device.toasts.contains("资料已重新提交"));
        assertShows("处理中", "账号：right_acc", "取名：新名", "二级：新二级");
        assertHides("重新提交资料", "待修改账号资料");
        // After a successful resubmit the key field is emptied, so the key is not kept on screen.
        assertEquals("", ((EditText) device.find("@credentialPassword")).getText().toString());
    }

    @Test
    public void dragonCrystalIsAcknowledgedThenMarkedReady() throws Exception {
        show("o3");
        // Each step opens a confirmation whose confirm button carries the same label as the step's
        // button, so two taps mean "open the dialog, then confirm".
        device.tap("我已知晓");
        assertShows("确认已知晓龙晶提醒", "本订单需要自行准备 60 龙晶。球图库不销售、不代充，也不会收取这笔费用。", "取消");
        device.tap("我已知晓");
        assertShows("已准备好");
        assertHides("我已知晓");
        device.tap("已准备好");
        assertShows("确认龙晶已准备", "确认你已在《球球大作战》官方渠道自行准备好 60 龙晶。");
        device.tap("已准备好");
        assertHides("我已知晓", "已准备好");
        assertShows("自行准备 60 龙晶");
    }

    @Test
    public void aStaleScreenReportsTheRefusalAndReloadsOnResume() throws Exception {
        show("o3");
        // acknowledged elsewhere (the mini program) while this screen still offers it
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("braridex.api.base_url")
                + "/api/orders/o3/dragon-crystal-ack").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer seed-token-1");
        assertEquals(200, c.getResponseCode());
        device.tap("我已知晓");
        device.tap("我已知晓");
        // The screen's own acknowledgement is refused, and the refusal appears as a toast; the
        // stale button stays until the next resume.
        assertTrue(device.toasts.toString(), device.toasts.contains("已确认龙晶说明"));
        assertShows("我已知晓");
        // Resuming reloads o3, which now offers the next step.
        device.stack.peek().pause().resume();
        device.settle();
        assertShows("已准备好");
        assertHides("我已知晓");
    }
}
