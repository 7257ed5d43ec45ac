/*
 * Holds the detail of one custom order as an immutable value, and works out from its status
 * strings what the user may do next. isAwaitingConfirmation, isWaitingForUser and
 * getAfterSalesMessage each require payStatus to be "paid", then branch on workStatus and
 * flowType; canConfirmResult, canSubmitAccount and buildAfterSalesMessage only forward to them.
 * getResultImages supplies the image list that the confirmation check reads, and uses the entry in
 * versions with the highest versionNo when the stored list is empty. equals, hashCode and toString
 * cover the constructor fields in constructor order, while accountSubmitted is a second copy of
 * hasCredentials and appears in none of them.
 */
package app.data.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is final and public except resultImages, which callers read through getResultImages.
 */
public final class CustomOrderDetail {
    public final String account;
    public final boolean dragonCrystalRequired;
    public final int dragonCrystalReferencePriceFen;
    public final boolean hasCredentials;
    public final boolean hasPendingUpgrade;
    public final String id;
    public final String nickname;
    public final String outTradeNo;
    /**
     * Each status check below returns false or null unless this equals "paid".
     */
    public final String payStatus;
    public final String secondLevel;
    /**
     * Matched against fixed status words; a value none of the checks know makes
     * isAwaitingConfirmation and isWaitingForUser return false.
     */
    public final String workStatus;
    /**
     * Only matters together with workStatus downgrade_selection_pending in getAfterSalesMessage;
     * when false, that method moves on to its later checks.
     */
    public final boolean downgradeChoice;
    /**
     * The value "gallery" blocks the confirmation check and the credentials_pending and
     * reupload_required branches, and is required by the processing branch of isWaitingForUser.
     */
    public final String flowType;
    public final int dragonCrystalAmount;
    /**
     * Besides equals, hashCode and toString, read only by the reupload_required branch of
     * getAfterSalesMessage to pick one of two messages.
     */
    public final boolean reviewReplacement;
    public final String credentialRevisionReason;
    public final String dragonCrystalNoticeImage;
    public final String dragonCrystalNoticeNote;
    public final boolean originalResubmitted;
    /**
     * Tested in getAfterSalesMessage against pending and accepted_refund_pending, separately from
     * workStatus.
     */
    public final String reviewFailureStatus;
    public final String galleryCode;
    public final String originalUrl;
    public final String dragonCrystalAckAt;
    public final String dragonCrystalReadyAt;
    public final String uploadRemark;
    public final String remark;
    public final int totalAmountFen;
    /**
     * Holds the List given to the constructor. getResultImages casts it
     * back, so it must be a List.
     * Private, so Kotlin's detail.resultImages reads getResultImages().
     */
    private final List<String> resultImages;
    /**
     * Compared, hashed and printed, but getResultImages never falls back to it.
     */
    public final List<String> finalImages;
    /**
     * Scanned by getResultImages only when resultImages is empty; each element is cast to
     * CustomResultVersion there.
     */
    public final ArrayList<CustomResultVersion> versions;
    public final List<String> contentColors;
    public final String borderColor;
    public final String mode;
    /**
     * Always equal to hasCredentials: both are final and set from the same argument, and this one
     * is left out of equals, hashCode and toString.
     */
    public final boolean accountSubmitted;

    /**
     * Stores each argument as given, without copying or checking; versions and finalImages arrive
     * as raw types, so their element types are not checked here.
     */
    public CustomOrderDetail(final String id, final String outTradeNo, final String originalUrl, final String mode, final String flowType, final String galleryCode, final List<String> contentColors, final String borderColor, final String remark, final int totalAmountFen, final String payStatus, final String workStatus, final String account, final String nickname, final String secondLevel, final String uploadRemark, final String credentialRevisionReason, final boolean hasCredentials, final boolean hasPendingUpgrade, final List<String> resultImages, final String reviewFailureStatus, final boolean originalResubmitted, final boolean reviewReplacement, final boolean downgradeChoice, final ArrayList versions, final List finalImages, final boolean dragonCrystalRequired, final int dragonCrystalAmount, final int dragonCrystalReferencePriceFen, final String dragonCrystalNoticeImage, final String dragonCrystalNoticeNote, final String dragonCrystalAckAt, final String dragonCrystalReadyAt) {
        this.id = id;
        this.outTradeNo = outTradeNo;
        this.originalUrl = originalUrl;
        this.mode = mode;
        this.flowType = flowType;
        this.galleryCode = galleryCode;
        this.contentColors = contentColors;
        this.borderColor = borderColor;
        this.remark = remark;
        this.totalAmountFen = totalAmountFen;
        this.payStatus = payStatus;
        this.workStatus = workStatus;
        this.account = account;
        this.nickname = nickname;
        this.secondLevel = secondLevel;
        this.uploadRemark = uploadRemark;
        this.credentialRevisionReason = credentialRevisionReason;
        this.hasCredentials = hasCredentials;
        this.hasPendingUpgrade = hasPendingUpgrade;
        this.resultImages = resultImages;
        this.reviewFailureStatus = reviewFailureStatus;
        this.originalResubmitted = originalResubmitted;
        this.reviewReplacement = reviewReplacement;
        this.downgradeChoice = downgradeChoice;
        this.versions = versions;
        this.finalImages = finalImages;
        this.dragonCrystalRequired = dragonCrystalRequired;
        this.dragonCrystalAmount = dragonCrystalAmount;
        this.dragonCrystalReferencePriceFen = dragonCrystalReferencePriceFen;
        this.dragonCrystalNoticeImage = dragonCrystalNoticeImage;
        this.dragonCrystalNoticeNote = dragonCrystalNoticeNote;
        this.dragonCrystalAckAt = dragonCrystalAckAt;
        this.dragonCrystalReadyAt = dragonCrystalReadyAt;
        // Taken from hasCredentials rather than a separate argument, so the two can never differ.
        this.accountSubmitted = hasCredentials;
    }

    /**
     * Forwards to isAwaitingConfirmation, so both give the same answer.
     */
    public final boolean canConfirmResult() {
        return isAwaitingConfirmation();
    }

    /**
     * Forwards to isWaitingForUser, so both give the same answer.
     */
    public final boolean canSubmitAccount() {
        return isWaitingForUser();
    }

    /**
     * Returns flowType unchanged.
     */
    public final String getPipeline() {
        return flowType;
    }

    /**
     * Forwards to getAfterSalesMessage, including its null result.
     */
    public final String buildAfterSalesMessage() {
        return getAfterSalesMessage();
    }

    /**
     * True only for a paid order whose flowType is not gallery, whose workStatus is
     * awaiting_confirmation, and which has at least one image from getResultImages, counting the
     * version fallback. For example, a paid order with an empty resultImages but a newest version
     * holding two images gives true. It calls String.equals on payStatus, flowType and workStatus,
     * so those three must be non-null here.
     */
    public final boolean isAwaitingConfirmation() {
        return payStatus.equals("paid") && !flowType.equals("gallery") && workStatus.equals("awaiting_confirmation") && !getResultImages().isEmpty();
    }

    /**
     * True for a paid order in one of three cases: credentials_revision_required with any
     * flowType; credentials_pending outside gallery; or a gallery order that is processing with
     * hasCredentials false. For example, paid, gallery, processing and no credentials give true,
     * but the same order with credentials, or a gallery order in credentials_pending, gives false.
     * Intrinsics.areEqual treats null as a plain mismatch.
     */
    public final boolean isWaitingForUser() {
        if (Intrinsics.areEqual(payStatus, "paid") && (Intrinsics.areEqual(workStatus, "credentials_revision_required") || (Intrinsics.areEqual(workStatus, "credentials_pending") && !Intrinsics.areEqual(flowType, "gallery")) || (Intrinsics.areEqual(flowType, "gallery") && Intrinsics.areEqual(workStatus, "processing") && !hasCredentials))) {
            return true;
        }
        return false;
    }

    /**
     * Returns the stored list itself when it is non-empty. Otherwise it returns the images of the
     * version with the largest versionNo, or an empty list when versions is empty or that
     * version's images are null.
     */
    public final List getResultImages() {
        Object resultImages = this.resultImages;
        // An empty resultImages is what triggers the fallback; the field itself must be non-null.
        if (((Collection) resultImages).isEmpty()) {
            // Fall back to the images of the version with the highest version number
            Iterator iterator = this.versions.iterator();
            Object images = null;
            Object latest;
            if (!iterator.hasNext()) {
                latest = null;
            } else {
                // The first element seeds the running maximum, so a single-element list returns
                // that element without any comparison.
                latest = iterator.next();
                if (iterator.hasNext()) {
                    int maxVersionNo = ((CustomResultVersion) latest).versionNo;
                    do {
                        Object candidate = iterator.next();
                        int versionNo = ((CustomResultVersion) candidate).versionNo;
                        // The strict less-than keeps the earliest of equal numbers: for versions
                        // 1, 3, 3 the first 3 wins, and for 1, 3, 2 the scan moves to 3 and stays
                        // there.
                        if (maxVersionNo < versionNo) {
                            latest = candidate;
                            maxVersionNo = versionNo;
                        }
                    } while (iterator.hasNext());
                }
            }
            CustomResultVersion customResultVersion = (CustomResultVersion) latest;
            if (customResultVersion != null) {
                images = customResultVersion.images;
            }
            // Covers both an empty versions list and a newest version whose images field is null.
            if (images == null) {
                return Collections.emptyList();
            }
            return (List) images;
        }
        // The stored list is returned itself, not a copy.
        return (List) resultImages;
    }

    /**
     * Checks the conditions in order and returns the text of the first that matches, or null when
     * none does, so the order decides the result. For example, a paid non-gallery order with
     * workStatus reupload_required gets the reupload text even when reviewFailureStatus is
     * pending.
     */
    public final String getAfterSalesMessage() {
        if (!Intrinsics.areEqual(payStatus, "paid")) {
            return null;
        }
        // Gallery orders skip this branch and fall through to the later checks.
        if (Intrinsics.areEqual(workStatus, "reupload_required") && !Intrinsics.areEqual(flowType, "gallery")) {
            return reviewReplacement ? "\u53bb\u5c0f\u7a0b\u5e8f\u6362\u56fe\u5e76\u586b\u5199\u5236\u4f5c\u8981\u6c42" : "\u53bb\u5c0f\u7a0b\u5e8f\u91cd\u65b0\u4e0a\u4f20\u539f\u56fe";
        }
        // With downgradeChoice false this falls through, and ends at null unless a later check
        // matches.
        if (Intrinsics.areEqual(workStatus, "downgrade_selection_pending") && downgradeChoice) {
            return "\u53bb\u5c0f\u7a0b\u5e8f\u9009\u62e9\u5355\u8272\u548c\u8fb9\u6846";
        }
        // Either condition alone is enough. A paid order with workStatus delivered but
        // reviewFailureStatus pending returns this text, not the one for delivered below. The text
        // is the same as OrderDetail's after-sales progress text.
        if ((ViewUtils.setOf(new String[]{"pending", "accepted_refund_pending"}).contains(reviewFailureStatus) || ViewUtils.setOf(new String[]{"review_failed_pending", "refunding"}).contains(workStatus))) {
            return "\u53bb\u5c0f\u7a0b\u5e8f\u67e5\u770b\u552e\u540e\u8fdb\u5ea6";
        }
        // Reached only when every earlier check failed; the text is the same as OrderDetail
        // returns for status done.
        if (ViewUtils.setOf(new String[]{"delivered", "completed"}).contains(workStatus)) {
            return "\u53bb\u5c0f\u7a0b\u5e8f\u53cd\u9988\u6e38\u620f\u5185\u5ba1\u6838\u5931\u8d25";
        }
        return null;
    }

    /**
     * Compares the constructor fields in turn, strings and lists with their own equals and the
     * rest with ==, and stops at the first difference. It reads the resultImages field, not
     * getResultImages, so two details whose fallback yields the same images still differ when
     * their stored lists differ.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof CustomOrderDetail) {
                final CustomOrderDetail customOrderDetail = (CustomOrderDetail) obj;
                if (id.equals(customOrderDetail.id) && outTradeNo.equals(customOrderDetail.outTradeNo) && originalUrl.equals(customOrderDetail.originalUrl) && mode.equals(customOrderDetail.mode) && flowType.equals(customOrderDetail.flowType) && galleryCode.equals(customOrderDetail.galleryCode) && contentColors.equals(customOrderDetail.contentColors) && borderColor.equals(customOrderDetail.borderColor) && remark.equals(customOrderDetail.remark) && totalAmountFen == customOrderDetail.totalAmountFen && payStatus.equals(customOrderDetail.payStatus) && workStatus.equals(customOrderDetail.workStatus) && account.equals(customOrderDetail.account) && nickname.equals(customOrderDetail.nickname) && secondLevel.equals(customOrderDetail.secondLevel) && uploadRemark.equals(customOrderDetail.uploadRemark) && credentialRevisionReason.equals(customOrderDetail.credentialRevisionReason) && hasCredentials == customOrderDetail.hasCredentials && hasPendingUpgrade == customOrderDetail.hasPendingUpgrade && resultImages.equals(customOrderDetail.resultImages) && reviewFailureStatus.equals(customOrderDetail.reviewFailureStatus) && originalResubmitted == customOrderDetail.originalResubmitted && reviewReplacement == customOrderDetail.reviewReplacement && downgradeChoice == customOrderDetail.downgradeChoice && versions.equals(customOrderDetail.versions) && finalImages.equals(customOrderDetail.finalImages) && dragonCrystalRequired == customOrderDetail.dragonCrystalRequired && dragonCrystalAmount == customOrderDetail.dragonCrystalAmount && dragonCrystalReferencePriceFen == customOrderDetail.dragonCrystalReferencePriceFen && dragonCrystalNoticeImage.equals(customOrderDetail.dragonCrystalNoticeImage) && dragonCrystalNoticeNote.equals(customOrderDetail.dragonCrystalNoticeNote) && dragonCrystalAckAt.equals(customOrderDetail.dragonCrystalAckAt) && dragonCrystalReadyAt.equals(customOrderDetail.dragonCrystalReadyAt)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        result = runtime.DataClassOutlines.c(outTradeNo, result, 31);
        result = runtime.DataClassOutlines.c(originalUrl, result, 31);
        result = runtime.DataClassOutlines.c(mode, result, 31);
        result = runtime.DataClassOutlines.c(flowType, result, 31);
        result = runtime.DataClassOutlines.c(galleryCode, result, 31);
        result = (contentColors.hashCode() + result) * 31;
        result = runtime.DataClassOutlines.c(borderColor, result, 31);
        result = runtime.DataClassOutlines.c(remark, result, 31);
        result = (Integer.hashCode(totalAmountFen) + result) * 31;
        result = runtime.DataClassOutlines.c(payStatus, result, 31);
        result = runtime.DataClassOutlines.c(workStatus, result, 31);
        result = runtime.DataClassOutlines.c(account, result, 31);
        result = runtime.DataClassOutlines.c(nickname, result, 31);
        result = runtime.DataClassOutlines.c(secondLevel, result, 31);
        result = runtime.DataClassOutlines.c(uploadRemark, result, 31);
        result = runtime.DataClassOutlines.b(runtime.DataClassOutlines.b(runtime.DataClassOutlines.c(credentialRevisionReason, result, 31), 31, hasCredentials), 31, hasPendingUpgrade);
        result = (resultImages.hashCode() + result) * 31;
        result = runtime.DataClassOutlines.b(runtime.DataClassOutlines.b(runtime.DataClassOutlines.b(runtime.DataClassOutlines.c(reviewFailureStatus, result, 31), 31, originalResubmitted), 31, reviewReplacement), 31, downgradeChoice);
        result = (versions.hashCode() + result) * 31;
        result = runtime.DataClassOutlines.b((finalImages.hashCode() + result) * 31, 31, dragonCrystalRequired);
        result = (Integer.hashCode(dragonCrystalAmount) + result) * 31;
        result = (Integer.hashCode(dragonCrystalReferencePriceFen) + result) * 31;
        result = runtime.DataClassOutlines.c(dragonCrystalNoticeImage, result, 31);
        result = runtime.DataClassOutlines.c(dragonCrystalNoticeNote, result, 31);
        result = runtime.DataClassOutlines.c(dragonCrystalAckAt, result, 31);
        return dragonCrystalReadyAt.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints the stored resultImages, so an empty list shows even when getResultImages would
        // return version images; accountSubmitted is not printed.
        return "CustomOrderDetail(id=" + id + ", outTradeNo=" + outTradeNo + ", originalUrl=" + originalUrl + ", mode=" + mode + ", flowType=" + flowType + ", galleryCode=" + galleryCode + ", contentColors=" + contentColors + ", borderColor=" + borderColor + ", remark=" + remark + ", totalAmountFen=" + totalAmountFen + ", payStatus=" + payStatus + ", workStatus=" + workStatus + ", account=" + account + ", nickname=" + nickname + ", secondLevel=" + secondLevel + ", uploadRemark=" + uploadRemark + ", credentialRevisionReason=" + credentialRevisionReason + ", hasCredentials=" + hasCredentials + ", hasPendingUpgrade=" + hasPendingUpgrade + ", resultImages=" + resultImages + ", reviewFailureStatus=" + reviewFailureStatus + ", originalResubmitted=" + originalResubmitted + ", reviewReplacement=" + reviewReplacement + ", downgradeChoice=" + downgradeChoice + ", versions=" + versions + ", finalImages=" + finalImages + ", dragonCrystalRequired=" + dragonCrystalRequired + ", dragonCrystalAmount=" + dragonCrystalAmount + ", dragonCrystalReferencePriceFen=" + dragonCrystalReferencePriceFen + ", dragonCrystalNoticeImage=" + dragonCrystalNoticeImage + ", dragonCrystalNoticeNote=" + dragonCrystalNoticeNote + ", dragonCrystalAckAt=" + dragonCrystalAckAt + ", dragonCrystalReadyAt=" + dragonCrystalReadyAt + ")";
    }

}
