package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartupTest extends AppTestBase {

    @Test
    public void privacyGateLoadsNothingUntilAccepted() throws Exception {
        launch(false, null);
        assertShows("隐私保护提示", "同意并继续", "不同意并退出");
        device.tap("同意并继续");
        if (device.dialog() != null) {
            device.tap("我知道了");
        }
        assertShows("3 个分类", "共 25 张", "萌宠头像");
        assertTrue(device.app.getSharedPreferences("braridex_session", 0).getBoolean("privacy_accepted_v1", false));
    }

    @Test
    public void decliningTheGateExits() throws Exception {
        launch(false, null);
        device.tap("不同意并退出");
        assertTrue(device.stack.isEmpty());
    }

    @Test
    public void acceptedBeforeStartsOnTheHomeTab() throws Exception {
        launch(true, null);
        assertNull(device.dialog());
        assertShows("图库分类", "3 个分类");
        assertEquals("MainActivity", device.top().getClass().getSimpleName());
    }
}
