// App class: paging state of the showcase screen (next page, items gathered so far, whether more remain).
package app.data.model;

import java.util.ArrayList;

public final class ShowcaseFeed {
    public int page = 1;
    public final ArrayList<ShowcaseImage> items = new ArrayList<>();
    public boolean hasMore = true;

    /** Adds the page's items not already held (same id), then moves on to the next page. */
    public final void append(ShowcasePage showcasePage) {
        for (Object next : (Iterable<?>) showcasePage.items) {
            ShowcaseImage image = (ShowcaseImage) next;
            boolean known = false;
            for (ShowcaseImage item : items) {
                if (item.id.equals(image.id)) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                items.add(image);
            }
        }
        hasMore = showcasePage.hasMore;
        page++;
    }
}
