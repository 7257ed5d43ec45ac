// The WeChat gate every share and mini-program launch passes: no API before privacy consent, WeChat installed, action failures.
package app.wxshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.util.ViewUtils;
import app.data.model.GalleryImage;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.wechat.WeChatStandIn;

@RunWith(RobolectricTestRunner.class)
public class WxShareHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts how many times a share action actually ran.
     */
    private int runs;

    @Test
    public void gateBeforeEveryWeChatAction() {
        WxShareHolder holder = ViewUtils.getApp(app).getWxShareHolder();
        Function1<Object, Object> counted = api -> {
            runs++;
            return SuccessResult.INSTANCE;
        };
        // Before privacy consent the holder returns NoApiResult and has created no WeChat API
        // object.
        assertEquals(NoApiResult.INSTANCE, holder.runShare(counted));
        assertNull(holder.getWxApi());
        // Accepts privacy and stores the invite code that later appears as ref in the mini-program
        // path.
        app.getSharedPreferences("braridex_session", 0).edit().putBoolean("privacy_accepted_v1", true)
            .putString("invite_code", "SEED01").commit();
        // With consent given but WeChat not installed, the action never runs, as runs stays 0.
        assertEquals(NotInstalledResult.INSTANCE, holder.runShare(counted));
        assertEquals(0, runs);
        WeChatStandIn.install(app);
        // An exception thrown inside the action is caught and turned into a failure result that
        // carries a retry message.
        ShareResult failed = holder.runShare(api -> {
            throw new IllegalStateException("binder died");
        });
        assertEquals("暂时无法连接微信，请稍后重试", ViewUtils.getStatusMessage(failed));
        GalleryImage image = new GalleryImage("7", "QT0007", "小熊", "cat-1", "", 900, "t.png", "o.png");
        // The mini-program action shares the detail page of image 7, tagged with the stored invite
        // code.
        assertEquals(SuccessResult.INSTANCE, holder.runShare(new MiniProgramShareAction(image, holder)));
        Intent sent = shadowOf(app).getNextStartedActivity();
        // The OpenSDK turns the page into "<page>.html" on the way to WeChat.
        assertEquals("pages/detail/detail.html?id=7&ref=SEED01", sent.getExtras().getString("_wxminiprogram_path"));
    }
}
