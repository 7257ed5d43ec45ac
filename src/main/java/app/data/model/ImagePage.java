/*
 * Holds one page of a paged image listing as an immutable value: the images on that page, the
 * total count, the page number and the page size, with field-by-field equals, hashCode and
 * toString.
 */
package app.data.model;

import java.util.ArrayList;

public final class ImagePage {
    /**
     * Raw ArrayList with no element type; equals compares it element by element, in order.
     */
    public final ArrayList images;
    public final int page;
    public final int pageSize;
    public final int total;

    /**
     * total comes before page and pageSize in the arguments, unlike the field declarations.
     */
    public ImagePage(final ArrayList images, final int total, final int page, final int pageSize) {
        this.images = images;
        this.total = total;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof ImagePage) {
                final ImagePage imagePage = (ImagePage) obj;
                if (images.equals(imagePage.images) && total == imagePage.total && page == imagePage.page && pageSize == imagePage.pageSize) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = images.hashCode() * 31;
        result = (Integer.hashCode(total) + result) * 31;
        result = (Integer.hashCode(page) + result) * 31;
        return Integer.hashCode(pageSize) + result;
    }

    @Override
    public final String toString() {
        return "ImagePage(images=" + images + ", total=" + total + ", page=" + page + ", pageSize=" + pageSize + ")";
    }

}
