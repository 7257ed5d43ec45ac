// ViewUtils rules the jobs rest on: share-result messages, the mini-program detail path, and the lenient JSON readers.
package app.base.url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.wxshare.DisabledResult;
import app.wxshare.NoApiResult;
import app.wxshare.NotInstalledResult;
import app.wxshare.ShareFailed;
import app.wxshare.SuccessResult;
import java.util.Arrays;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void shareResultMessages() {
        assertNull(ViewUtils.getStatusMessage(SuccessResult.INSTANCE));
        assertEquals("微信功能尚未配置", ViewUtils.getStatusMessage(NoApiResult.INSTANCE));
        assertEquals("小程序入口尚未配置，可在微信搜索「球图库」", ViewUtils.getStatusMessage(DisabledResult.INSTANCE));
        assertEquals("请先安装微信", ViewUtils.getStatusMessage(NotInstalledResult.INSTANCE));
        assertEquals("微信分享请求未能发送", ViewUtils.getStatusMessage(new ShareFailed("微信分享请求未能发送")));
    }

    @Test
    public void detailPathCarriesTheInviteCode() {
        assertEquals("pages/detail/detail?id=a%20b%2Bc&ref=SEED%2001", ViewUtils.createDetailUrl("a b+c", " SEED 01 "));
        assertEquals("pages/detail/detail?id=7", ViewUtils.createDetailUrl("7", " "));
        assertEquals("pages/detail/detail?id=7", ViewUtils.createDetailUrl("7", null));
    }

    @Test
    public void jsonReadersOnOddInputs() throws Exception {
        JSONObject o = new JSONObject("{\"nil\":null,\"blank\":\"  \",\"num\":12,\"word\":\"x\",\"yes\":\"TRUE\",\"no\":\"yes\","
            + "\"half\":0.5,\"arr\":[\"p\",\" \",\"q\"],\"text\":\"[\\\"r\\\"]\",\"csv\":\" s, t,,\",\"obj\":{}}");
        assertEquals("12", ViewUtils.optStringAny(o, "missing", "nil", "blank", "num"));
        assertEquals("", ViewUtils.optStringAny(o, "nil", "blank"));
        assertEquals(0, ViewUtils.optIntAny(o, "word", "num"));
        assertEquals(true, ViewUtils.optBooleanAny(o, "arr", "yes"));
        assertEquals(false, ViewUtils.optBooleanAny(o, "no", "yes"));
        assertEquals(false, ViewUtils.optBooleanAny(o, "half"));
        assertEquals(true, ViewUtils.optBooleanAny(o, "num"));
        assertEquals(Arrays.asList("p", "q"), ViewUtils.optStringListAny(o, "blank", "arr"));
        assertEquals(Collections.singletonList("r"), ViewUtils.optStringListAny(o, "text"));
        assertEquals(Arrays.asList("s", "t"), ViewUtils.optStringListAny(o, "csv"));
        assertEquals(Collections.emptyList(), ViewUtils.optStringListAny(o, "num", "obj"));
        assertEquals(3, ViewUtils.optJsonArrayAny(o, "obj", "text", "arr").length());
        assertEquals("null", ViewUtils.getIdString(new JSONObject("{\"_id\":null,\"id\":\"x\"}")));
        assertEquals("7", ViewUtils.getIdString(new JSONObject("{\"id\":7}")));
        assertEquals("", ViewUtils.getIdString(o));
    }
}
