/*
 * One page of showcase images plus a flag telling whether more pages follow. Equality compares the
 * lists with List.equals, which is order-sensitive, and then the flag.
 */
package app.data.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShowcasePage {
    public final List<ShowcaseImage> items;
    public final boolean hasMore;

    public ShowcasePage(List<ShowcaseImage> items, boolean hasMore) {
        // A null list fails at construction. An empty list is allowed.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.hasMore = hasMore;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowcasePage)) {
            return false;
        }
        ShowcasePage showcasePage = (ShowcasePage) obj;
        List<ShowcaseImage> itemsVal = showcasePage.items;
        if (Intrinsics.areEqual(this.items, itemsVal)) {
            return this.hasMore == showcasePage.hasMore;
        }
        return false;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. An empty list hashes to 1, so
        // an empty page with hasMore true gives 31 + 1231 = 1262.
        return Boolean.hashCode(this.hasMore) + (this.items.hashCode() * 31);
    }

    public final String toString() {
        return "ShowcasePage(items=" + this.items + ", hasMore=" + this.hasMore + ")";
    }
}
