/*
 * Opens the privacy policy and the user agreement from the Mine tab, plus LegalActivity with no
 * extra. It checks each page's bar title, heading, update line and formatted body.
 */
package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;
import com.braridex.app.ui.LegalActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The legal pages (JOBS.md §15), opened from the Mine tab's rows. */
public class LegalTest extends AppTestBase {

    /**
     * The body text must start with its first paragraph, so the title and date appear only outside
     * it. The given heading must be present in the body, with exactly one StyleSpan over its first
     * character.
     */
    private void assertPage(String bar, String title, String bodyStart, String heading) {
        assertEquals(bar, ((TextView) device.find("@titleText")).getText().toString());
        assertShows(title, "更新日期：2026年09月12日");
        Spanned body = (Spanned) ((TextView) device.find("@legalBody")).getText();
        assertTrue(body.toString().startsWith(bodyStart)); // the title and date are not repeated
        int at = body.toString().indexOf(heading);
        assertEquals("heading is bold", 1, body.getSpans(at, at + 1, StyleSpan.class).length);
    }

    @Test
    public void mineRowsOpenThePolicyAndTheAgreement() throws Exception {
        launch(true, null);
        device.tap("我的");
        device.tap("隐私政策");
        assertPage("隐私政策", "球图库 APP 隐私政策", "本政策由", "七、政策更新与联系");
        device.tap("@backButton");
        device.tap("用户协议");
        assertPage("用户协议", "球图库用户服务协议", "本协议由", "一、服务内容");
        device.tap("@backButton");
        assertEquals("MainActivity", device.top().getClass().getSimpleName());
    }

    @Test
    public void withoutTheExtraThePolicyShows() throws Exception {
        // Started with no extra, LegalActivity shows the privacy policy, the same page as its Mine
        // row.
        open(new Intent(RuntimeEnvironment.getApplication(), LegalActivity.class), null);
        assertPage("隐私政策", "球图库 APP 隐私政策", "本政策由", "一、我们处理的信息");
    }
}
