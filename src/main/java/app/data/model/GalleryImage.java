/*
 * Describes one gallery picture priced in fen, and works out display text from it: getDisplayName
 * hides a name that only repeats the code, and getPriceYuan turns the fen price into a yuan string
 * with two decimals. The constructor also fills title, price and imageUrl once, as copies or
 * derived values. equals, hashCode and toString cover only the eight constructor arguments.
 */
package app.data.model;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryImage {
    public final String categoryId;
    public final String categoryName;
    public final String code;
    public final String id;
    public final String name;
    public final String originalUrl;
    /**
     * Integer price in fen; getPriceYuan divides it by 100 for display.
     */
    public final int priceFen;
    public final String thumbUrl;
    public final String title;
    public final int price;
    public final String imageUrl;

    public GalleryImage(final String id, final String code, final String name, final String categoryId, final String categoryName, final int priceFen, final String thumbUrl, final String originalUrl) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.priceFen = priceFen;
        this.thumbUrl = thumbUrl;
        this.originalUrl = originalUrl;
        // Must stay after the assignments of name and code, because getDisplayName reads both;
        // title is fixed at construction.
        this.title = getDisplayName();
        this.price = priceFen;
        this.imageUrl = originalUrl;
    }

    /**
     * Returns code unchanged, whatever name holds.
     */
    public final String defaultTitle() {
        return code;
    }

    public final String formattedPrice() {
        return getPriceYuan();
    }

    /**
     * Compares name with code ignoring case: name "a12" with code "A12" gives "", while name
     * "Sunset" with the same code returns "Sunset". A null code never matches, so name comes back.
     */
    public final String getDisplayName() {
        final String str = name;
        final String code = this.code;
        if (str.equalsIgnoreCase(code)) {
            return "";
        }
        return str;
    }

    /**
     * Divides by 100.0 in double arithmetic and formats with two decimals: 1250 gives "12.50", 5
     * gives "0.05", 0 gives "0.00". Locale.CHINA keeps the decimal separator a dot. The
     * Arrays.copyOf call only passes a one-element argument array.
     */
    public final String getPriceYuan() {
        return String.format(Locale.CHINA, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(priceFen / 100.0d)}, 1));
    }

    /**
     * title, price and imageUrl are not compared; they come from compared fields, so equal images
     * agree on them too.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof GalleryImage) {
                final GalleryImage galleryImage = (GalleryImage) obj;
                if (!Intrinsics.areEqual(id, galleryImage.id)) {
                    return false;
                }
                if (!Intrinsics.areEqual(code, galleryImage.code)) {
                    return false;
                }
                if (!Intrinsics.areEqual(name, galleryImage.name)) {
                    return false;
                }
                if (!Intrinsics.areEqual(categoryId, galleryImage.categoryId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(categoryName, galleryImage.categoryName)) {
                    return false;
                }
                if (priceFen != galleryImage.priceFen) {
                    return false;
                }
                if (!Intrinsics.areEqual(thumbUrl, galleryImage.thumbUrl)) {
                    return false;
                }
                if (!Intrinsics.areEqual(originalUrl, galleryImage.originalUrl)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        result = runtime.DataClassOutlines.c(code, result, 31);
        result = runtime.DataClassOutlines.c(name, result, 31);
        result = runtime.DataClassOutlines.c(categoryId, result, 31);
        result = runtime.DataClassOutlines.c(categoryName, result, 31);
        result = (Integer.hashCode(priceFen) + result) * 31;
        result = runtime.DataClassOutlines.c(thumbUrl, result, 31);
        return originalUrl.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "GalleryImage(id=" + id + ", code=" + code + ", name=" + name + ", categoryId=" + categoryId + ", categoryName=" + categoryName + ", priceFen=" + priceFen + ", thumbUrl=" + thumbUrl + ", originalUrl=" + originalUrl + ")";
    }

}
