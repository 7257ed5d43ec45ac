/*
 * Checks the My Orders screen built by ViewUtils.createOrdersIntent, whose boolean picks the
 * starting tab. It covers both tabs, how a row opens the matching detail, keeping the tab across
 * recreation, the logged-out prompt, and empty lists. The second test signs in by writing a token
 * straight into the session preferences and relies on the reload on resume.
 */
package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;
import app.util.ViewUtils;
import com.braridex.app.ui.CustomCreateActivity;
import com.braridex.app.ui.CustomOrderDetailActivity;
import com.braridex.app.ui.OrderDetailActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My orders (JOBS.md §8, OL1-OL7): both tabs, empty and logged-out states, rows open the right detail. */
public class OrdersTest extends AppTestBase {

    private void assertHides(String... texts) {
        for (String t : texts) {
            assertFalse("screen shows \"" + t + "\":\n" + device.screen(), device.screen().contains(t));
        }
    }

    @Test
    public void bothTabsListTheOrdersAndRowsOpenTheirDetail() throws Exception {
        // false starts on the gallery-orders tab, which lists all six seeded orders.
        open(ViewUtils.createOrdersIntent(RuntimeEnvironment.getApplication(), false), "seed-token-1");
        assertShows("我的订单", "图库订单 · 6 笔", "APP20250306150000006", "审核失败待处理", "账号：ball_player_01",
                "2025-03-06 15:00", "¥15.00", "查看详情 ›");
        // The new-custom button belongs only to the custom tab.
        assertHides("新建定制");
        device.tap("APP20250304130000004");
        assertEquals(OrderDetailActivity.class, device.top().getClass());
        assertEquals("o4", ((OrderDetailActivity) device.top()).orderId);
        assertShows("待修改账号资料");
        device.back();

        device.tap("给图定制");
        assertShows("给图定制 · 8 笔", "新建定制", "CUS20250308100000008", "单色/灰白 · ¥10.00", "已完成",
                "图库流程 · QT0014 · ¥12.00", "制作中");
        device.stack.peek().recreate(); // the chosen tab survives recreation
        device.settle();
        assertShows("给图定制 · 8 笔");
        device.tap("CUS20250307100000007");
        assertEquals(CustomOrderDetailActivity.class, device.top().getClass());
        assertEquals("c7", device.top().getIntent().getStringExtra("order_id"));
        // The default of true means a false result proves that the row set open_checkout to false
        // explicitly.
        assertFalse(device.top().getIntent().getBooleanExtra("open_checkout", true));
        device.back();
        device.tap("新建定制");
        assertEquals(CustomCreateActivity.class, device.top().getClass());
    }

    @Test
    public void loggedOutAsksForLoginThenAnEmptyUserSeesEmptyTabs() throws Exception {
        // true starts on the custom tab; the null token leaves the user logged out.
        open(ViewUtils.createOrdersIntent(RuntimeEnvironment.getApplication(), true), null);
        assertShows("请先返回“我的”页面使用微信登录", "新建定制");
        assertEquals("给图定制", ((TextView) device.find("@loadSummary")).getText().toString()); // the header names the tab
        // signed in elsewhere (the Mine tab), then back here: the list reloads on resume
        device.app.getSharedPreferences("braridex_session", 0).edit().putString("api_token", "seed-token-2").commit();
        device.stack.peek().pause().resume();
        device.settle();
        assertShows("给图定制 · 0 笔", "还没有给图定制");
        device.tap("图库订单");
        assertShows("图库订单 · 0 笔", "还没有图库订单");
        // Once signed in, the login prompt is gone, and the gallery tab offers no new-custom
        // button.
        assertHides("新建定制", "登录");
    }
}
