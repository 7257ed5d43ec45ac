/*
 * Tests the showcase of finished images, reached from home or opened directly: paging loads more
 * until everything is shown, and the viewer steps through images within bounds. items and tapItem
 * are static helpers that take the device, so other tests can call them.
 */
package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.braridex.app.ui.ShowcaseActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import runner.Device;

public class ShowcaseTest extends AppTestBase {

    /**
     * Counts adapter items, not laid-out views, so items scrolled out of sight still count.
     */
    static int items(Device device, String list) {
        return ((RecyclerView) device.find(list)).getAdapter().getItemCount();
    }

    /** Taps the card at a position of a list, scrolled into view first. */
    static void tapItem(Device device, String list, int position) throws Exception {
        RecyclerView rv = (RecyclerView) device.find(list);
        // findViewHolderForAdapterPosition returns null for a card that is not laid out, so the
        // list scrolls and settles first.
        rv.scrollToPosition(position);
        device.settle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        device.settle();
    }

    @Test
    public void showcasePagesFromHomeUntilAllShown() throws Exception {
        launch(true, null);
        device.tap("查看全部成品");
        assertEquals("ShowcaseActivity", device.top().getClass().getSimpleName());
        assertShows("给图定制成品", "加载更多成品");
        // The first page holds 18 items; one more page brings the total to 20 and ends paging.
        assertEquals(18, items(device, "@imageList"));
        device.tap("加载更多成品");
        assertEquals(20, items(device, "@imageList"));
        assertShows("已显示全部成品");
        assertFalse(device.find("@loadMoreButton").isShown());
    }

    @Test
    public void viewerOpensAtTheTappedCardAndPagesWithinBounds() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), ShowcaseActivity.class), null);
        // The viewer numbers from 1, so position 16 reads "17 / 18", and 18 is the count loaded so
        // far.
        tapItem(device, "@imageList", 16);
        assertShows("17 / 18", "上一张", "下一张");
        device.tap("下一张");
        assertShows("18 / 18");
        // At the last image, next is disabled rather than wrapping around; two taps on previous
        // from 18 land on 16.
        assertFalse(device.find("下一张").isEnabled());
        device.tap("上一张");
        device.tap("上一张");
        assertShows("16 / 18");
        device.tap("关闭");
        assertNull(device.dialog());
        assertEquals("ShowcaseActivity", device.top().getClass().getSimpleName());
        device.tap("@top_bar_back");
        // Opened directly, the showcase is the only screen, so back empties the stack.
        assertTrue(device.stack.isEmpty());
    }
}
