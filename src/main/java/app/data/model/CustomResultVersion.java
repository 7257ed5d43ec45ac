/*
 * Holds one numbered set of result images with a note and a creation time as an immutable value.
 * When a custom order's own image list is empty, CustomOrderDetail.getResultImages takes the
 * images of the instance with the highest versionNo.
 */
package app.data.model;

import java.util.List;

public final class CustomResultVersion {
    /**
     * Holds the List given to the constructor. equals uses the List's own
     * equals, so the same images in a different order are not equal.
     */
    public final List<String> images;
    public final String note;
    public final String createTime;
    /**
     * Compared with strict less-than in CustomOrderDetail.getResultImages, so among equal numbers
     * the earliest in the list wins.
     */
    public final int versionNo;

    public CustomResultVersion(final int versionNo, final List<String> images, final String note, final String createTime) {
        this.versionNo = versionNo;
        this.images = images;
        this.note = note;
        this.createTime = createTime;
    }

    /**
     * True only when versionNo, images, note and createTime all match, checked in that order.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof CustomResultVersion) {
                final CustomResultVersion customResultVersion = (CustomResultVersion) obj;
                if (versionNo == customResultVersion.versionNo && images.equals(customResultVersion.images) && note.equals(customResultVersion.note) && createTime.equals(customResultVersion.createTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the same four fields, in the same order as equals, with the multiplier 31.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(versionNo) * 31;
        result = (images.hashCode() + result) * 31;
        result = runtime.DataClassOutlines.c(note, result, 31);
        return createTime.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "CustomResultVersion(versionNo=" + versionNo + ", images=" + images + ", note=" + note + ", createTime=" + createTime + ")";
    }

}
