/*
 * Checks the rows of the Mine tab: the user and order counts when logged in, the order rows and
 * custom-create entry opening their screens, and the mini-program and support rows going through
 * WeChat. It also checks the mail and filing rows opening outside apps, and the toasts shown when
 * nothing can handle those intents or WeChat is missing.
 */
package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;

/** The Mine tab's rows (JOBS.md §14). */
public class MineTest extends AppTestBase {

    private void mine(String token) throws Exception {
        launch(true, token);
        device.tap("我的");
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void loggedInShowsTheUserAndTheCounts() throws Exception {
        mine("seed-token-1");
        assertShows("球图库用户", "已通过微信登录", "已收藏 3 张作品", "球图库 Android · v3.3.0");
        assertEquals("6 笔", text("@orderCount"));
        assertEquals("8 笔", text("@customOrdersCount"));
        // Logged in, the WeChat login button is not offered.
        assertTrue(!device.texts().contains("微信登录"));
    }

    @Test
    public void orderRowsAndCustomCreateOpenTheirScreens() throws Exception {
        mine("seed-token-1");
        device.tap("图库订单");
        assertShows("我的订单", "图库订单 · 6 笔", "APP20250301100000001");
        device.back();
        device.tap("定制订单");
        assertShows("给图定制 · 8 笔", "CUS20250308100000008");
        device.back();
        device.tap("给图定制");
        assertEquals("CustomCreateActivity", device.top().getClass().getSimpleName());
        assertShows("提交定制");
    }

    @Test
    public void miniProgramAndContactRowsGoThroughWeChat() throws Exception {
        mine(null);
        device.tap("打开球图库小程序");
        assertEquals(List.of("miniProgram:pages/index/index"), device.weChat.received);
        assertTrue(device.toasts.isEmpty());
        device.tap("联系客服");
        assertEquals("miniProgram:pages/mine/mine", device.weChat.received.get(1));
        assertEquals(List.of("请在小程序「我的」点「联系客服」"), device.toasts);
        // Both WeChat rows leave the activity stack as it was, one screen deep; the support row
        // also toasts where to find support inside the mini program.
        assertEquals(1, device.stack.size());
    }

    @Test
    public void accountMailAndFilingLinkLeaveTheApp() throws Exception {
        mine(null);
        // The account row opens a dialog with the mail address. Sending builds an ACTION_SENDTO
        // mailto with the encoded subject, and the filing row opens an ACTION_VIEW link;
        // device.external keeps them in tap order.
        device.tap("账号与个人信息管理");
        assertShows("联系邮箱：privacy@app.example", "取消", "发送申请邮件");
        device.tap("发送申请邮件");
        device.tap("ICP备");
        Intent mail = device.external.get(0);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:privacy@app.example?subject=" + Uri.encode("球图库APP账号注销或个人信息申请"), mail.getDataString());
        assertEquals(Intent.ACTION_VIEW, device.external.get(1).getAction());
        assertEquals("https://beian.miit.gov.cn/", device.external.get(1).getDataString());
    }

    @Test
    public void withoutAnAppForTheLinksTheRowsToast() throws Exception {
        mine(null);
        // With checkActivities(true), Robolectric makes startActivity fail for intents nothing
        // resolves, so each row shows its fallback toast instead.
        shadowOf(device.app).checkActivities(true); // no mail app, no browser
        device.tap("账号与个人信息管理");
        device.tap("发送申请邮件");
        device.tap("ICP备");
        assertEquals(List.of("请发送邮件至 privacy@app.example", "无法打开链接，请稍后重试"), device.toasts);
    }

    @Test
    public void withoutWeChatTheRowsAskToInstallIt() throws Exception {
        mine(null);
        // Once WeChat's package is removed, each WeChat row toasts an install prompt, nothing is
        // sent to WeChat, and no login state is written.
        shadowOf(device.app.getPackageManager()).removePackage("com.tencent.mm");
        device.tap("打开球图库小程序");
        device.tap("联系客服");
        device.tap("微信登录");
        assertEquals(List.of("请先安装微信", "请先安装微信", "请先安装并登录微信"), device.toasts);
        assertTrue(device.weChat.received.isEmpty());
        assertTrue(!device.app.getSharedPreferences("braridex_session", 0).contains("wechat_state"));
    }
}
