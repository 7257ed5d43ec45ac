/*
 * Holds one row of an order list as an immutable value. The constructor takes nine values and
 * copies eight of them into a second set of public fields under other names, such as coverUrl from
 * originalUrl and title from outTradeNo, so either name yields the same reference or number.
 * equals, hashCode and toString use only the nine constructor fields; the copies need no handling
 * of their own because each matches its source.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class CustomOrderSummary {
    public final String id;
    public final String outTradeNo;
    public final String originalUrl;
    public final String mode;
    public final String flowType;
    public final String galleryCode;
    public final int totalAmountFen;
    public final String payStatus;
    public final String workStatus;
    public final String coverUrl;
    public final String title;
    public final String flow;
    public final String galleryName;
    public final String colorMode;
    public final int amount;
    public final String status;
    public final String processStatus;

    public CustomOrderSummary(final String id, final String outTradeNo, final String originalUrl, final String mode, final String flowType, final String galleryCode, final int totalAmountFen, final String payStatus, final String workStatus) {
        this.id = id;
        this.outTradeNo = outTradeNo;
        this.originalUrl = originalUrl;
        this.mode = mode;
        this.flowType = flowType;
        this.galleryCode = galleryCode;
        this.totalAmountFen = totalAmountFen;
        this.payStatus = payStatus;
        this.workStatus = workStatus;
        // The copies are assigned from the parameters, so they share references with the fields
        // above and, being final, can never drift from them.
        this.coverUrl = originalUrl;
        this.title = outTradeNo;
        this.flow = flowType;
        this.galleryName = galleryCode;
        this.colorMode = mode;
        this.amount = totalAmountFen;
        // status mirrors payStatus, not workStatus; the work state is copied into processStatus.
        this.status = payStatus;
        this.processStatus = workStatus;
    }

    /**
     * Compares the nine constructor fields in order with Intrinsics.areEqual, where two nulls
     * count as equal and a null field gives no exception, and returns false at the first mismatch.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomOrderSummary)) {
            return false;
        }
        final CustomOrderSummary customOrderSummary = (CustomOrderSummary) obj;
        if (!Intrinsics.areEqual(id, customOrderSummary.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(outTradeNo, customOrderSummary.outTradeNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(originalUrl, customOrderSummary.originalUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(mode, customOrderSummary.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(flowType, customOrderSummary.flowType)) {
            return false;
        }
        if (!Intrinsics.areEqual(galleryCode, customOrderSummary.galleryCode)) {
            return false;
        }
        if (totalAmountFen != customOrderSummary.totalAmountFen) {
            return false;
        }
        if (!Intrinsics.areEqual(payStatus, customOrderSummary.payStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(workStatus, customOrderSummary.workStatus)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the nine fields in the same order as equals, with the multiplier 31, so equal
     * summaries hash alike.
     */
    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        result = runtime.DataClassOutlines.c(outTradeNo, result, 31);
        result = runtime.DataClassOutlines.c(originalUrl, result, 31);
        result = runtime.DataClassOutlines.c(mode, result, 31);
        result = runtime.DataClassOutlines.c(flowType, result, 31);
        result = runtime.DataClassOutlines.c(galleryCode, result, 31);
        result = (Integer.hashCode(totalAmountFen) + result) * 31;
        result = runtime.DataClassOutlines.c(payStatus, result, 31);
        return workStatus.hashCode() + result;
    }

    /**
     * Lists only the constructor fields; the alias fields would repeat the same values.
     */
    @Override
    public final String toString() {
        return "CustomOrderSummary(id=" + id + ", outTradeNo=" + outTradeNo + ", originalUrl=" + originalUrl + ", mode=" + mode + ", flowType=" + flowType + ", galleryCode=" + galleryCode + ", totalAmountFen=" + totalAmountFen + ", payStatus=" + payStatus + ", workStatus=" + workStatus + ")";
    }

}
