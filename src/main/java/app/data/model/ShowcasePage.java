package app.data.model;

/**
 * Two pages are equal only when their items are equal and hasMore matches.
 */
public final class ShowcasePage {
    public final r1.c_2 items;
    public final boolean hasMore;

    public ShowcasePage(r1.c_2 items, boolean hasMore) {
        D1.i.e(items, "items");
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
        r1.c_2 itemsVal = showcasePage.items;
        if (D1.i.a(this.items, itemsVal)) {
            return this.hasMore == showcasePage.hasMore;
        }
        return false;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. Items hashing to 2 with hasMore
        // true give 2 * 31 + 1231 = 1293.
        return Boolean.hashCode(this.hasMore) + (this.items.hashCode() * 31);
    }

    public final String toString() {
        return "ShowcasePage(items=" + this.items + ", hasMore=" + this.hasMore + ")";
    }
}
