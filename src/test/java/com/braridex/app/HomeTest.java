/*
 * Tests the main screen from launch: category and total counts, the showcase strip and its viewer,
 * the notice dialog and its acknowledgement, per-section retry after failed loads, and search by
 * button or keyboard action. Some tests start the Device themselves after prepare instead of
 * through launch. This lets them stop the backend or serve a stub before the first load.
 */
package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import org.junit.Test;
import runner.Backend;
import runner.Device;
import support.StubServer;

public class HomeTest extends AppTestBase {
    /**
     * The notice text the seeded backend serves; the acknowledgement stores this exact text.
     */
    private static final String NOTICE = "示例公告：图库图片仅供预览，下单后请在微信小程序完成支付。";

    @Test
    public void homeShowsCategoriesCountsAndShowcaseStrip() throws Exception {
        launch(true, null);
        assertShows("共 25 张", "3 个分类", "萌宠头像", "10 张", "动漫角色", "9 张", "文字图案", "6 张");
        assertEquals(3, ShowcaseTest.items(device, "@showcaseList"));
        assertFalse(device.find("@showcaseStatus").isShown());
        // Tapping the second showcase item opens a viewer at 2 / 3, which 关闭 closes before the
        // category is tapped.
        ShowcaseTest.tapItem(device, "@showcaseList", 1);
        assertShows("2 / 3");
        device.tap("关闭");
        device.tap("动漫角色");
        assertEquals("GalleryActivity", device.top().getClass().getSimpleName());
        assertShows("图库分类", "动漫角色", "共 9 张", "星空少女");
    }

    @Test
    public void noticeOpensUntilAcknowledgedThenFromItsIcon() throws Exception {
        prepare(true, null);
        device = Device.launch();
        assertShows("图库公告", NOTICE);
        device.tap("我知道了");
        // The acknowledged notice text is kept in the gallery_notice preferences, so the next
        // launch opens no dialog while the icon still opens the notice.
        assertEquals(NOTICE, device.app.getSharedPreferences("gallery_notice", 0).getString("acknowledged", null));
        closeScreens();
        device = Device.launch();
        assertNull(device.dialog());
        device.tap("@openNotice");
        assertShows("图库公告", NOTICE);
    }

    @Test
    public void aNullNoticeOpensNothing() throws Exception {
        prepare(true, null);
        // A null notice in the response opens no dialog and hides the notice icon.
        try (StubServer stub = new StubServer().ok("/api/notice", "{\"notice\":null}")) {
            device = new Device();
            device.start(device.app.getPackageManager().getLaunchIntentForPackage(device.app.getPackageName()));
            device.settle();
            assertNull(device.dialog());
            assertFalse(device.find("@openNotice").isShown());
        }
    }

    @Test
    public void failedLoadsOfferRetry() throws Exception {
        prepare(true, null);
        Backend.stop();
        device = new Device();
        device.start(device.app.getPackageManager().getLaunchIntentForPackage(device.app.getPackageName()));
        device.settle();
        // With the backend down, neither section loads and no notice dialog appears. Each section
        // has its own retry, which fills only that section and hides its own button.
        assertNull(device.dialog());
        assertShows("图库分类加载失败", "成品加载失败");
        Backend.start();
        device.tap("@retryCategory");
        assertShows("3 个分类", "萌宠头像");
        assertFalse(device.find("@retryCategory").isShown());
        device.tap("@retryShowcase");
        assertEquals(3, ShowcaseTest.items(device, "@showcaseList"));
        assertFalse(device.find("@retryShowcase").isShown());
    }

    @Test
    public void searchByButtonOrImeActionWithTrimmedText() throws Exception {
        launch(true, null);
        // Blank input trims to empty and is refused with a toast, staying on the main screen; " 熊猫
        // " is trimmed before it becomes the keyword extra.
        device.type("@searchInput", "   ");
        device.tap("搜索");
        assertEquals("请输入编号或名称", device.toasts.get(device.toasts.size() - 1));
        assertEquals("MainActivity", device.top().getClass().getSimpleName());
        device.type("@searchInput", " 熊猫 ");
        device.tap("搜索");
        assertEquals("熊猫", device.top().getIntent().getStringExtra("keyword"));
        assertShows("搜索结果", "共 1 张", "熊猫抱竹");
        device.back();
        device.type("@searchInput", "QT0021");
        ((EditText) device.find("@searchInput")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        device.settle();
        assertEquals("GalleryActivity", device.top().getClass().getSimpleName());
        assertShows("搜索结果", "一路生花");
        assertTrue(device.toasts.size() == 1);
    }
}
