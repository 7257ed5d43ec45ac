/*
 * Holds one numbered round of result screenshots with a note and a creation time as an immutable
 * value. OrderDetail keeps these in resultVersions, and they are compared field by field.
 */
package app.data.model;

import java.util.List;

public final class OrderResultVersion {
    public final String createTime;
    public final String note;
    /**
     * Holds the List given to the constructor. equals uses the List's own
     * equals, so the same screenshots in a different order make two versions unequal.
     */
    public final List<String> screenshots;
    /**
     * Compared first in equals; nothing in this class orders or deduplicates versions by this
     * number.
     */
    public final int versionNo;

    public OrderResultVersion(final int versionNo, final List<String> screenshots, final String note, final String createTime) {
        this.versionNo = versionNo;
        this.screenshots = screenshots;
        this.note = note;
        this.createTime = createTime;
    }

    /**
     * True only when versionNo, screenshots, note and createTime all match, checked in that order;
     * a difference in any one makes them unequal.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof OrderResultVersion) {
                final OrderResultVersion orderResultVersion = (OrderResultVersion) obj;
                if (versionNo == orderResultVersion.versionNo && screenshots.equals(orderResultVersion.screenshots) && note.equals(orderResultVersion.note) && createTime.equals(orderResultVersion.createTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the same four fields in the order equals checks them, with the multiplier 31.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.versionNo) * 31;
        result = (this.screenshots.hashCode() + result) * 31;
        result = runtime.DataClassOutlines.c(this.note, result, 31);
        return this.createTime.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "OrderResultVersion(versionNo=" + this.versionNo + ", screenshots=" + this.screenshots + ", note=" + this.note + ", createTime=" + this.createTime + ")";
    }

}
