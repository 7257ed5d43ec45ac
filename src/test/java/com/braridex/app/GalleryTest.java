/*
 * Covers the gallery list built by AppUtils.createGalleryIntent for a category or a keyword. The
 * first page holds 20 of the 25 QT00 matches, and scrolling loads the other five. Empty searches,
 * empty categories and failed loads each show their own message, and retry reloads the list.
 */
package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.util.AppUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import runner.Backend;

public class GalleryTest extends AppTestBase {

    private static Intent gallery(String categoryId, String title, String keyword) {
        return AppUtils.createGalleryIntent(RuntimeEnvironment.getApplication(), categoryId, title, keyword);
    }

    @Test
    public void resultsComeInPagesOfTwentyAndScrollingAppendsTheRest() throws Exception {
        open(gallery("", "搜索结果", "QT00"), null);
        assertShows("搜索结果", "QT00", "共 25 张", "加载更多");
        RecyclerView list = (RecyclerView) device.find("@imageList");
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling far past the end asks for the next page, and settle lets it arrive: 20 + 5 =
        // 25 items, after which the load-more button is hidden since nothing is left.
        list.scrollBy(0, 20000);
        device.settle();
        assertEquals(25, list.getAdapter().getItemCount());
        assertFalse(device.find("@loadMoreButton").isShown());
        // Position 24 is the last of the 25 items, so it opens the detail of image 25.
        ShowcaseTest.tapItem(device, "@imageList", 24);
        assertEquals("DetailActivity", device.top().getClass().getSimpleName());
        assertEquals("25", device.top().getIntent().getStringExtra("image_id"));
        assertShows("元气满满");
    }

    @Test
    public void emptyAndFailedLoadsSayWhy() throws Exception {
        open(gallery("", "搜索结果", "没有这张"), null);
        assertShows("没有找到相关图片");
        device.start(gallery("cat-none", "空分类", ""));
        device.settle();
        assertShows("空分类", "这个分类还没有图片");
        // The backend is down only for the cat-3 load and back before retry, which must then show
        // all 6 items. Back returns to the empty category screen underneath.
        Backend.stop();
        device.start(gallery("cat-3", "文字图案", ""));
        device.settle();
        assertShows("图片加载失败", "重试");
        Backend.start();
        device.tap("重试");
        assertShows("共 6 张", "大吉大利");
        assertEquals(6, ShowcaseTest.items(device, "@imageList"));
        device.tap("@backButton");
        assertShows("空分类");
    }
}
