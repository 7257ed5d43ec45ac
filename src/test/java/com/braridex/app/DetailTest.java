/*
 * Exercises the image detail screen opened with an image_id extra: its fields and the buy path
 * into the order form, the favourite toggle as stored on the backend, the share and mini-program
 * handoffs to WeChat, and the error layout with retry. Favourite state is checked three ways: the
 * button text, the resource the star icon was created from, and the favourites list fetched
 * directly from the API. A stale token is written into the braridex_session preferences to provoke
 * an expired login.
 */
package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.braridex.app.ui.DetailActivity;
import com.google.android.material.button.MaterialButton;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import runner.Backend;

public class DetailTest extends AppTestBase {

    private static Intent detail(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("image_id", id);
    }

    /**
     * Returns the raw JSON text of the favourites endpoint for a token. Callers search it for
     * "id": "2" with a space after the colon, so they depend on the server's formatting.
     */
    private static String favorites(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("braridex.api.base_url") + "/api/favorites").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private MaterialButton favoriteButton() {
        return (MaterialButton) device.find("@favoriteButton");
    }

    /**
     * Robolectric records the resource a drawable was created from, which tells ic_star from
     * ic_star_border without comparing pixels.
     */
    private int starIcon() {
        return Shadows.shadowOf(favoriteButton().getIcon()).getCreatedFromResId();
    }

    @Test
    public void detailShowsTheImageAndBuyOpensTheOrderForm() throws Exception {
        open(detail("1"), null);
        assertShows("图片详情", "橘猫打盹", "图片编号  QT0001", "萌宠头像", "¥13.00");
        device.tap("购买");
        assertEquals("OrderActivity", device.top().getClass().getSimpleName());
        assertEquals("1", device.top().getIntent().getStringExtra("image_id"));
        // Image 10 shows its code QT0010 in the name field and hides the separate code row.
        // Because it is started on top of the order form, the back button returns to that form.
        device.start(detail("10"));
        device.settle();
        assertEquals("QT0010", ((TextView) device.find("@imageName")).getText().toString());
        assertFalse(device.find("@imageCode").isShown());
        device.tap("@backButton");
        assertEquals("OrderActivity", device.top().getClass().getSimpleName());
    }

    @Test
    public void favoriteNeedsLoginThenTogglesOnTheBackend() throws Exception {
        open(detail("1"), null);
        device.tap("收藏");
        assertEquals("请先在“我的”页面使用微信登录", device.toasts.get(0));
        closeScreens();
        open(detail("2"), "seed-token-1");
        assertShows("已收藏");
        assertEquals(R.drawable.ic_star, starIcon());
        device.tap("已收藏");
        assertEquals("收藏", favoriteButton().getText().toString());
        assertEquals("已取消收藏", device.toasts.get(device.toasts.size() - 1));
        assertEquals(R.drawable.ic_star_border, starIcon());
        assertFalse(favorites("seed-token-1").contains("\"id\": \"2\""));
        device.tap("收藏");
        assertShows("已收藏");
        assertEquals("收藏成功", device.toasts.get(device.toasts.size() - 1));
        assertTrue(favorites("seed-token-1").contains("\"id\": \"2\""));
        // Replacing the stored token with one the API rejects makes the next toggle fail as an
        // expired login. The token is cleared, and the button stays enabled and still reads 已收藏,
        // since the change never reached the server.
        device.app.getSharedPreferences("braridex_session", 0).edit().putString("api_token", "stale").commit();
        device.tap("已收藏");
        assertEquals("登录已失效，请重新使用微信登录", device.toasts.get(device.toasts.size() - 1));
        assertNull(token());
        assertTrue(favoriteButton().isEnabled());
        assertEquals("已收藏", favoriteButton().getText().toString());
    }

    @Test
    public void shareAndMiniProgramGoToWeChat() throws Exception {
        open(detail("3"), null);
        device.tap("分享");
        // Neither share nor the mini-program button toasts or leaves the detail. received lists
        // share first, then the detail page path carrying the image id.
        assertEquals("[share]", device.weChat.received.toString());
        assertTrue(device.toasts.toString(), device.toasts.isEmpty());
        assertEquals("DetailActivity", device.top().getClass().getSimpleName());
        device.tap("小程序");
        assertEquals("miniProgram:pages/detail/detail?id=3", device.weChat.received.get(1));
        assertTrue(device.toasts.toString(), device.toasts.isEmpty());
        assertEquals("DetailActivity", device.top().getClass().getSimpleName());
    }

    @Test
    public void failedLoadShowsWhyAndRetryLoads() throws Exception {
        // Id 404 fails with the backend's message. Then the backend is stopped so image 5 shows
        // the error layout, and after a restart, retry loads that image in place and hides the
        // layout.
        open(detail("404"), null);
        assertShows("图片不存在", "重试");
        Backend.stop();
        device.start(detail("5"));
        device.settle();
        assertTrue(device.find("@errorLayout").isShown());
        Backend.start();
        device.tap("重试");
        assertShows("企鹅散步", "¥11.00");
        assertFalse(device.find("@errorLayout").isShown());
    }
}
