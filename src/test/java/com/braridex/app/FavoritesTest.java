/*
 * Checks the favourites tab in three login states. Logged out, it offers WeChat login. With
 * seed-token-1, it lists the three seeded favourites, which open their detail. With seed-token-2,
 * it shows an empty prompt that leads back to the gallery. selectedTab reads the bottom navigation
 * to tell which tab a tap landed on.
 */
package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.List;
import org.junit.Test;

/** The favorites tab (JOBS.md §13). */
public class FavoritesTest extends AppTestBase {

    private int selectedTab() {
        return ((BottomNavigationView) device.top().findViewById(R.id.bottomNav)).getSelectedItemId();
    }

    @Test
    public void loggedOutPromptLogsInThroughWeChat() throws Exception {
        launch(true, null);
        device.tap("收藏");
        assertShows("登录查看收藏", "使用同一微信账号，可以同步小程序收藏的图片。");
        // Setting the WeChat user lets the login succeed; the app then lands on the Mine tab, not
        // back on favourites.
        device.weChat.user = "seed";
        device.tap("微信登录");
        assertEquals(List.of("微信登录成功"), device.toasts);
        assertEquals(R.id.navMine, selectedTab());
        assertShows("球图库用户", "已收藏 3 张作品");
    }

    @Test
    public void seededFavouritesAreListedAndOpenTheirDetail() throws Exception {
        launch(true, "seed-token-1");
        device.tap("收藏");
        assertShows("3 张", "柴犬微笑", "星空少女", "大吉大利", "¥13.00");
        device.tap("星空少女");
        assertEquals("DetailActivity", device.top().getClass().getSimpleName());
        assertEquals("11", device.top().getIntent().getStringExtra("image_id"));
        assertShows("星空少女", "已收藏");
    }

    @Test
    public void noFavouritesPromptLeadsToTheGallery() throws Exception {
        launch(true, "seed-token-2");
        device.tap("收藏");
        assertShows("还没有收藏", "在图片详情中点「收藏」，喜欢的图片就会出现在这里。");
        // With no favourites, the count line is left out rather than reading zero.
        assertFalse(device.screen().contains("0 张"));
        device.tap("去图库看看");
        assertEquals(R.id.navHome, selectedTab());
        assertShows("图库分类");
    }
}
