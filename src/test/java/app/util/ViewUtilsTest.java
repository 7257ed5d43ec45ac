// app.util.ViewUtils rules the jobs rest on: share-result messages, the mini-program detail path, and the lenient JSON readers.
package app.util;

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
        // Success has no message; each failure kind maps to its own text, and ShareFailed passes
        // its own text through.
        assertNull(app.util.ViewUtils.getStatusMessage(SuccessResult.INSTANCE));
        assertEquals("微信功能尚未配置", app.util.ViewUtils.getStatusMessage(NoApiResult.INSTANCE));
        assertEquals("小程序入口尚未配置，可在微信搜索「球图库」", app.util.ViewUtils.getStatusMessage(DisabledResult.INSTANCE));
        assertEquals("请先安装微信", app.util.ViewUtils.getStatusMessage(NotInstalledResult.INSTANCE));
        assertEquals("微信分享请求未能发送", app.util.ViewUtils.getStatusMessage(new ShareFailed("微信分享请求未能发送")));
    }

    @Test
    public void detailPathCarriesTheInviteCode() {
        // Both values are percent-encoded, with spaces as %20 and + as %2B, and the invite code is
        // trimmed first.
        assertEquals("pages/detail/detail?id=a%20b%2Bc&ref=SEED%2001", app.util.ViewUtils.createDetailUrl("a b+c", " SEED 01 "));
        // A blank or null invite code drops the ref parameter entirely.
        assertEquals("pages/detail/detail?id=7", app.util.ViewUtils.createDetailUrl("7", " "));
        assertEquals("pages/detail/detail?id=7", app.util.ViewUtils.createDetailUrl("7", null));
    }

    @Test
    public void jsonReadersOnOddInputs() throws Exception {
        // One object covers null, blank text, numbers, boolean-like strings, an array, text
        // holding a JSON array, comma text and an empty object.
        JSONObject o = new JSONObject("{\"nil\":null,\"blank\":\"  \",\"num\":12,\"word\":\"x\",\"yes\":\"TRUE\",\"no\":\"yes\","
            + "\"half\":0.5,\"arr\":[\"p\",\" \",\"q\"],\"text\":\"[\\\"r\\\"]\",\"csv\":\" s, t,,\",\"obj\":{}}");
        // The first key with a non-blank value wins: missing, null and blank keys are passed over,
        // and the number 12 comes back as text.
        assertEquals("12", app.util.ViewUtils.optStringAny(o, "missing", "nil", "blank", "num"));
        // When only null and blank values are present, the result is an empty string.
        assertEquals("", app.util.ViewUtils.optStringAny(o, "nil", "blank"));
        // The non-numeric "x" reads as 0 and ends the search, so 12 under num is never reached.
        assertEquals(0, app.util.ViewUtils.optIntAny(o, "word", "num"));
        // An array is passed over, and the string "TRUE" counts as true regardless of case.
        assertEquals(true, app.util.ViewUtils.optBooleanAny(o, "arr", "yes"));
        // The string "yes" reads as false and ends the search before the key yes is tried.
        assertEquals(false, app.util.ViewUtils.optBooleanAny(o, "no", "yes"));
        // The fraction 0.5 reads false, while the whole number 12 below reads true.
        assertEquals(false, app.util.ViewUtils.optBooleanAny(o, "half"));
        assertEquals(true, app.util.ViewUtils.optBooleanAny(o, "num"));
        // A blank string is passed over; array items are kept except the blank one.
        assertEquals(Arrays.asList("p", "q"), app.util.ViewUtils.optStringListAny(o, "blank", "arr"));
        // A string holding JSON array text is parsed into its items.
        assertEquals(Collections.singletonList("r"), app.util.ViewUtils.optStringListAny(o, "text"));
        // Comma text is split and trimmed, and the empty pieces are dropped.
        assertEquals(Arrays.asList("s", "t"), app.util.ViewUtils.optStringListAny(o, "csv"));
        // A number or an object gives an empty list, not an error.
        assertEquals(Collections.emptyList(), app.util.ViewUtils.optStringListAny(o, "num", "obj"));
        // Only a real array counts: the object and the array-shaped text are both passed over, and
        // all 3 items of arr are counted, the blank one included.
        assertEquals(3, app.util.ViewUtils.optJsonArrayAny(o, "obj", "text", "arr").length());
        // A present _id wins even when it is null, coming back as the text "null" before id is
        // looked at.
        assertEquals("null", app.util.ViewUtils.getIdString(new JSONObject("{\"_id\":null,\"id\":\"x\"}")));
        // A numeric id is returned as its text.
        assertEquals("7", app.util.ViewUtils.getIdString(new JSONObject("{\"id\":7}")));
        // With neither _id nor id present, the result is empty.
        assertEquals("", app.util.ViewUtils.getIdString(o));
    }
}
