/*
 * Checks WeChat login as recorded in the braridex_session preferences. A successful answer stores
 * the token, openid and invite code and removes the temporary wechat_* keys. Cancelled, denied,
 * stale-state and refused-code answers leave no token. Logout asks before deleting, and a 401 from
 * the API clears the token. The user and authOutcome fields on device.weChat choose the answer.
 */
package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import runner.Device;

/** WeChat login (through the stand-in), its refusals, logout and an expired token (JOBS.md §3). */
public class LoginTest extends AppTestBase {

    private static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("braridex_session", 0);
    }

    @Test
    public void weChatLoginOnMineStoresTheTokenAndRedrawsTheTab() throws Exception {
        launch(true, null);
        device.tap("我的");
        device.weChat.user = "seed";
        device.tap("微信登录");
        // WeChat received only the auth request, and the Mine tab is redrawn in place, with the
        // stack still one screen deep.
        assertEquals(List.of("auth"), device.weChat.received);
        assertEquals(List.of("微信登录成功"), device.toasts);
        assertTrue(token().length() > 0);
        assertEquals("wx-seed", session().getString("openid", null));
        assertEquals("SEED01", session().getString("invite_code", null));
        assertFalse(session().contains("wechat_state") || session().contains("wechat_code") || session().contains("wechat_validated_state"));
        assertEquals(1, device.stack.size());
        assertShows("球图库用户", "已通过微信登录", "已收藏 3 张作品", "退出登录");
    }

    @Test
    public void cancelledAndDeniedAnswersLeaveTheUserLoggedOut() throws Exception {
        launch(true, null);
        device.tap("我的");
        // authOutcome -2 leads to the cancelled toast and -4 to the denied toast; neither leaves a
        // token or pending state.
        device.weChat.authOutcome = -2;
        device.tap("微信登录");
        device.weChat.authOutcome = -4;
        device.tap("微信登录");
        assertEquals(List.of("已取消微信登录", "微信登录授权被拒绝"), device.toasts);
        assertNull(token());
        assertFalse(session().contains("wechat_state") || session().contains("wechat_error"));
        assertShows("尚未登录", "微信登录");
    }

    @Test
    public void answerToAnOlderRequestIsRefused() throws Exception {
        launch(true, null);
        device.tap("我的");
        // performClick starts the login without settling. Overwriting wechat_state before the
        // answer is processed makes that answer's state stale, so it is refused while the newer
        // state is kept.
        device.find("微信登录").performClick();
        session().edit().putString("wechat_state", "newer-attempt").commit(); // another login started before WeChat answered
        device.settle();
        assertEquals(List.of("微信登录状态校验失败，请重试"), device.toasts);
        assertNull(token());
        assertEquals("newer-attempt", session().getString("wechat_state", null));
        assertShows("尚未登录");
    }

    @Test
    public void codeTheBackendRefusesIsToastedAndDropped() throws Exception {
        prepare(true, null);
        // A code and validated state planted before launch are exchanged at startup. The backend
        // refuses "forged", so the toast appears, no token is stored, and both keys are dropped.
        session().edit().putString("wechat_code", "forged").putString("wechat_validated_state", "s").commit();
        device = Device.launch();
        assertTrue(device.toasts.toString(), device.toasts.contains("微信授权码无效"));
        assertNull(token());
        assertFalse(session().contains("wechat_code") || session().contains("wechat_validated_state"));
    }

    @Test
    public void logoutAsksThenDeletesTheToken() throws Exception {
        launch(true, "seed-token-1");
        device.tap("我的");
        device.tap("退出登录");
        // The dialog explains what logout deletes. Cancelling keeps the token, and only 退出 removes
        // it and returns the tab to the logged-out layout.
        assertShows("将删除本机登录令牌，不会删除服务器中的订单。以后仍可通过微信重新登录。");
        device.tap("取消");
        assertEquals("seed-token-1", token());
        device.tap("退出登录");
        device.tap("退出");
        assertNull(token());
        assertShows("尚未登录", "先打开球图库小程序，再用同一微信登录。", "微信登录");
        assertFalse(device.screen().contains("退出登录") || device.screen().contains("已收藏"));
    }

    @Test
    public void tokenTheApiRefusesWith401IsCleared() throws Exception {
        // The API answers expired-token with 401 when favourites load, so the token is cleared;
        // reloading then shows the logged-out prompt.
        launch(true, "expired-token");
        device.tap("收藏");
        assertShows("暂时无法加载收藏", "登录已失效，请重新使用微信登录", "重新加载");
        assertNull(token());
        device.tap("重新加载");
        assertShows("登录查看收藏");
    }
}
