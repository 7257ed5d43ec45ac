/*
 * Holds the full detail of one order of gallery images as an immutable value: buyer account data,
 * status, timestamps, the ordered images, completion screenshots, numbered result versions and
 * dragon-crystal fields. getAfterSalesMessage maps reviewFailurePending and status to one fixed
 * text or null, and getCode exposes outTradeNo. equals, hashCode and toString cover all of the
 * constructor fields, in constructor order.
 */
package app.data.model;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewUtils;

public final class OrderDetail {
    public final String account;
    public final String completedAt;
    /**
     * Holds the List given to the constructor.
     */
    public final List<String> completionScreenshots;
    public final String completionNote;
    public final String createTime;
    public final int dragonCrystalAmount;
    public final String dragonCrystalAckAt;
    public final String dragonCrystalNoticeImage;
    public final String dragonCrystalNoticeNote;
    public final int dragonCrystalReferencePriceFen;
    public final String dragonCrystalReadyAt;
    public final String id;
    /**
     * Filled from a raw ArrayList; the constructor does not check that its elements are
     * GalleryImage.
     */
    public final ArrayList<GalleryImage> images;
    public final String nickname;
    public final String outTradeNo;
    public final String payTime;
    public final String remark;
    public final String secondLevel;
    /**
     * One status word for the whole order; getAfterSalesMessage tests it against three groups and
     * against done.
     */
    public final String status;
    public final String credentialRevisionReason;
    public final boolean dragonCrystalRequired;
    /**
     * When true, getAfterSalesMessage returns the progress text whatever status holds.
     */
    public final boolean reviewFailurePending;
    /**
     * Kept in stored order; unlike CustomOrderDetail.versions, nothing here picks a latest entry
     * from it.
     */
    public final ArrayList<OrderResultVersion> resultVersions;
    public final int totalAmountFen;

    /**
     * Stores each argument as given; images and resultVersions arrive as raw ArrayList.
     */
    public OrderDetail(final String id, final String outTradeNo, final String account, final String nickname, final String secondLevel, final String remark, final int totalAmountFen, final String status, final String createTime, final String payTime, final String completedAt, final String completionNote, final boolean reviewFailurePending, final String credentialRevisionReason, final ArrayList images, final List<String> completionScreenshots, final ArrayList resultVersions, final boolean dragonCrystalRequired, final int dragonCrystalAmount, final int dragonCrystalReferencePriceFen, final String dragonCrystalNoticeImage, final String dragonCrystalNoticeNote, final String dragonCrystalAckAt, final String dragonCrystalReadyAt) {
        this.id = id;
        this.outTradeNo = outTradeNo;
        this.account = account;
        this.nickname = nickname;
        this.secondLevel = secondLevel;
        this.remark = remark;
        this.totalAmountFen = totalAmountFen;
        this.status = status;
        this.createTime = createTime;
        this.payTime = payTime;
        this.completedAt = completedAt;
        this.completionNote = completionNote;
        this.reviewFailurePending = reviewFailurePending;
        this.credentialRevisionReason = credentialRevisionReason;
        this.images = images;
        this.completionScreenshots = completionScreenshots;
        this.resultVersions = resultVersions;
        this.dragonCrystalRequired = dragonCrystalRequired;
        this.dragonCrystalAmount = dragonCrystalAmount;
        this.dragonCrystalReferencePriceFen = dragonCrystalReferencePriceFen;
        this.dragonCrystalNoticeImage = dragonCrystalNoticeImage;
        this.dragonCrystalNoticeNote = dragonCrystalNoticeNote;
        this.dragonCrystalAckAt = dragonCrystalAckAt;
        this.dragonCrystalReadyAt = dragonCrystalReadyAt;
    }

    /**
     * Returns outTradeNo unchanged.
     */
    public final String getCode() {
        return outTradeNo;
    }

    /**
     * Returns the text of the first match in this order: a pending review failure; review_failed,
     * refund_requested or refunding; done; then paid, processing or credentials_required. Any
     * other status gives null. For example, status done with reviewFailurePending true yields the
     * progress text, not the text for done.
     */
    public final String getAfterSalesMessage() {
        if (!reviewFailurePending) {
            // These statuses share their text with the reviewFailurePending branch at the end, and
            // with CustomOrderDetail's progress case.
            if (ViewUtils.setOf(new String[]{"review_failed", "refund_requested", "refunding"}).contains(status)) {
                return "\u53bb\u5c0f\u7a0b\u5e8f\u67e5\u770b\u552e\u540e\u8fdb\u5ea6";
            }
            // Same text that CustomOrderDetail returns for delivered or completed work; status
            // must be non-null for this equals call.
            if (status.equals("done")) {
                return "\u53bb\u5c0f\u7a0b\u5e8f\u53cd\u9988\u6e38\u620f\u5185\u5ba1\u6838\u5931\u8d25";
            }
            // A third text, used only for these three statuses.
            if (ViewUtils.setOf(new String[]{"paid", "processing", "credentials_required"}).contains(status)) {
                return "\u53bb\u5c0f\u7a0b\u5e8f\u7533\u8bf7\u552e\u540e";
            }
            return null;
        }
        return "\u53bb\u5c0f\u7a0b\u5e8f\u67e5\u770b\u552e\u540e\u8fdb\u5ea6";
    }

    /**
     * Compares all fields in constructor order with equals or ==; the images,
     * completionScreenshots and resultVersions lists are compared element by element, in order.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof OrderDetail) {
                final OrderDetail orderDetail = (OrderDetail) obj;
                if (id.equals(orderDetail.id) && outTradeNo.equals(orderDetail.outTradeNo) && account.equals(orderDetail.account) && nickname.equals(orderDetail.nickname) && secondLevel.equals(orderDetail.secondLevel) && remark.equals(orderDetail.remark) && totalAmountFen == orderDetail.totalAmountFen && status.equals(orderDetail.status) && createTime.equals(orderDetail.createTime) && payTime.equals(orderDetail.payTime) && completedAt.equals(orderDetail.completedAt) && completionNote.equals(orderDetail.completionNote) && reviewFailurePending == orderDetail.reviewFailurePending && credentialRevisionReason.equals(orderDetail.credentialRevisionReason) && images.equals(orderDetail.images) && completionScreenshots.equals(orderDetail.completionScreenshots) && resultVersions.equals(orderDetail.resultVersions) && dragonCrystalRequired == orderDetail.dragonCrystalRequired && dragonCrystalAmount == orderDetail.dragonCrystalAmount && dragonCrystalReferencePriceFen == orderDetail.dragonCrystalReferencePriceFen && dragonCrystalNoticeImage.equals(orderDetail.dragonCrystalNoticeImage) && dragonCrystalNoticeNote.equals(orderDetail.dragonCrystalNoticeNote) && dragonCrystalAckAt.equals(orderDetail.dragonCrystalAckAt) && dragonCrystalReadyAt.equals(orderDetail.dragonCrystalReadyAt)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the same fields as equals, in the same order, with the multiplier 31, so equal details
     * hash alike.
     */
    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        result = runtime.DataClassOutlines.c(outTradeNo, result, 31);
        result = runtime.DataClassOutlines.c(account, result, 31);
        result = runtime.DataClassOutlines.c(nickname, result, 31);
        result = runtime.DataClassOutlines.c(secondLevel, result, 31);
        result = runtime.DataClassOutlines.c(remark, result, 31);
        result = (Integer.hashCode(totalAmountFen) + result) * 31;
        result = runtime.DataClassOutlines.c(status, result, 31);
        result = runtime.DataClassOutlines.c(createTime, result, 31);
        result = runtime.DataClassOutlines.c(payTime, result, 31);
        result = runtime.DataClassOutlines.c(completedAt, result, 31);
        result = runtime.DataClassOutlines.b(runtime.DataClassOutlines.c(completionNote, result, 31), 31, reviewFailurePending);
        result = runtime.DataClassOutlines.c(credentialRevisionReason, result, 31);
        result = (images.hashCode() + result) * 31;
        result = (completionScreenshots.hashCode() + result) * 31;
        result = runtime.DataClassOutlines.b((resultVersions.hashCode() + result) * 31, 31, dragonCrystalRequired);
        result = (Integer.hashCode(dragonCrystalAmount) + result) * 31;
        result = (Integer.hashCode(dragonCrystalReferencePriceFen) + result) * 31;
        result = runtime.DataClassOutlines.c(dragonCrystalNoticeImage, result, 31);
        result = runtime.DataClassOutlines.c(dragonCrystalNoticeNote, result, 31);
        result = runtime.DataClassOutlines.c(dragonCrystalAckAt, result, 31);
        return dragonCrystalReadyAt.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints every field, with the lists printed element by element.
        return "OrderDetail(id=" + id + ", outTradeNo=" + outTradeNo + ", account=" + account + ", nickname=" + nickname + ", secondLevel=" + secondLevel + ", remark=" + remark + ", totalAmountFen=" + totalAmountFen + ", status=" + status + ", createTime=" + createTime + ", payTime=" + payTime + ", completedAt=" + completedAt + ", completionNote=" + completionNote + ", reviewFailurePending=" + reviewFailurePending + ", credentialRevisionReason=" + credentialRevisionReason + ", images=" + images + ", completionScreenshots=" + completionScreenshots + ", resultVersions=" + resultVersions + ", dragonCrystalRequired=" + dragonCrystalRequired + ", dragonCrystalAmount=" + dragonCrystalAmount + ", dragonCrystalReferencePriceFen=" + dragonCrystalReferencePriceFen + ", dragonCrystalNoticeImage=" + dragonCrystalNoticeImage + ", dragonCrystalNoticeNote=" + dragonCrystalNoticeNote + ", dragonCrystalAckAt=" + dragonCrystalAckAt + ", dragonCrystalReadyAt=" + dragonCrystalReadyAt + ")";
    }

}
