/*
 * Fetches one custom order by the activity's order id and fills the detail screen from it.
 * loadOrderDetail runs the fetch, then sets captions, text blocks, images and the visibility of
 * each card and button from the order's payment status, work status and pipeline, keeping the
 * order and the shown image URLs on the activity. Two activity fields carry state across reloads:
 * detailText remembers which status last filled the credential inputs, and openCheckout asks for a
 * one-time checkout once the screen is resumed. CustomOrderDetailLoader is the suspend lambda that
 * calls loadOrderDetail.
 */
package app.async

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import app.common.ActivityRunnable
import app.util.ViewUtils
import app.util.AppUtils
import coil.Coil
import com.braridex.app.ui.CustomOrderDetailActivity
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the custom order detail and fills the activity's views with it.
 */
suspend fun loadOrderDetail(activity: CustomOrderDetailActivity, revealCredentials: Boolean) {
    // Only the fetch is wrapped, so a failure other than cancellation becomes a toast below;
    // exceptions thrown while filling the views in onSuccess are not caught here.
    val result = runCatching {
        // Fetches the order through the app's repository. Any exception thrown here is turned into
        // a failed Result and is handled after onSuccess.
        ViewUtils.getApp(activity).repository.fetchCustomOrderDetail(activity.orderId)
    }
    result.onSuccess { detail ->
        activity.order = detail
        val binding = activity.binding
        val paymentStatus = detail.payStatus
        val orderStatus = detail.workStatus
        val pipelineType = detail.pipeline
        val hasPaid = paymentStatus == "pending"

        // A pending payment status overrides the work status in the caption. Otherwise AppUtils
        // translates the work status.
        binding.captionText.text = if (hasPaid) "\u5F85\u652F\u4ED8" else AppUtils.translatePendingStatus(orderStatus)
        binding.detailText.text = detail.outTradeNo
        // Amounts are in fen and are formatted with two decimals, so 1999 shows as ¥19.99.
        val priceText = "¥" + String.format(Locale.CHINA, "%.2f", detail.totalAmountFen / 100.0)
        binding.titleText.text = priceText

        val modeBuilder = StringBuilder()
        // The gallery pipeline wins over mode, and any mode other than "color" gets the
        // single-colour label.
        val modeName = if (pipelineType == "gallery") "\u56FE\u5E93\u5E8F\u5217\u53F7\u6D41\u7A0B"
        else if (detail.mode == "color") "\u4E0A\u8272" else "\u5355\u8272/\u7070\u767D"
        modeBuilder.append("\u5904\u7406\u6D41\u7A0B\uFF1A").append(modeName).append("\n")
        val galleryCode = detail.galleryCode
        // Optional lines such as the gallery code, remark and account are appended only when they
        // are not blank, so empty fields leave no label.
        if (!galleryCode.isBlank()) {
            modeBuilder.append("\u56FE\u5E93\u5E8F\u5217\u53F7\uFF1A").append(galleryCode).append("\n")
        }
        // Content and border colours apply only outside the gallery pipeline. A blank value shows
        // a placeholder instead of an empty label.
        if (pipelineType != "gallery") {
            val colorText = detail.contentColors.joinToString("\u3001")
            modeBuilder.append("\u5185\u5BB9\u989C\u8272\uFF1A").append(if (colorText.isBlank()) "\u2014" else colorText).append("\n")
            val borderColor = detail.borderColor
            modeBuilder.append("\u8FB9\u6846\u989C\u8272\uFF1A").append(if (borderColor.isBlank()) "\u2014" else borderColor).append("\n")
        }
        val note = detail.remark
        if (!note.isBlank()) {
            modeBuilder.append("\u5236\u4F5C\u5907\u6CE8\uFF1A").append(note).append("\n")
        }
        val account = detail.account
        if (!account.isBlank()) {
            modeBuilder.append("\u8D26\u53F7\uFF1A").append(account).append("\n")
        }
        // trim drops the newline left after the last appended line.
        binding.hintText.text = modeBuilder.toString().trim()

        val sourceUrl = detail.originalUrl
        // The button row appears only when the order has an original image URL.
        binding.buttonRow.visibility = if (sourceUrl.isBlank()) View.GONE else View.VISIBLE
        val logoView = binding.logoImage
        val logoLoader = Coil.imageLoader(logoView.context)
        val logoReq = imaging.ImageRequestBuilderFields(logoView.context).apply {
            c = sourceUrl
            c(logoView)
            b()
        }.a()
        logoLoader.enqueue(logoReq)

        val versions = detail.versions
        // maxByOrNull returns null when there are no versions, which sends the message text below
        // to its generic fallback.
        val latestVersion = versions.maxByOrNull { it.versionNo }
        val needsConfirm = detail.isAwaitingConfirmation()
        val finalImages = detail.finalImages
        // Result images are shown while confirmation is awaited or when no final images exist.
        // Otherwise the final images replace them. For example, an order with two final images
        // that is not awaiting confirmation shows those two.
        val displayImages = if (needsConfirm || finalImages.isEmpty()) detail.resultImages else finalImages
        // The chosen list is stored on the activity, so the icon click listener and the viewer
        // work on the same images that are shown here.
        activity.imageUrls = displayImages

        val hasResults = displayImages.isNotEmpty()
        binding.contentLayout.visibility = if (hasResults) View.VISIBLE else View.GONE

        val iconView = binding.iconImage
        val iconLoader = Coil.imageLoader(iconView.context)
        val iconReq = imaging.ImageRequestBuilderFields(iconView.context).apply {
            c = displayImages.firstOrNull()
            c(iconView)
            b()
        }.a()
        iconLoader.enqueue(iconReq)

        binding.iconImage.setOnClickListener(CustomOrderClickListener(activity, 9))
        // With three images the button text includes the count 3. With one or zero images it shows
        // the single-image label.
        binding.actionButton.text = if (displayImages.size > 1)
            "\u67E5\u770B\u5168\u90E8 ${displayImages.size} \u5F20\u56FE\u7247" else "\u67E5\u770B\u5927\u56FE"
        binding.messageText.text = if (needsConfirm) "\u8BF7\u6838\u5BF9\u5236\u4F5C\u56FE\u7247"
        else if (finalImages.isNotEmpty()) "\u6700\u7EC8\u4E0A\u4F20\u7ED3\u679C"
        else if (latestVersion != null) "\u7B2C " + latestVersion.versionNo + " \u6B21\u5236\u4F5C\u7ED3\u679C"
        else "\u5236\u4F5C\u7ED3\u679C"

        binding.primaryButton.visibility = if (needsConfirm) View.VISIBLE else View.GONE
        // The confirm text depends on whether credentials were already supplied, even though the
        // button itself is shown only while confirmation is awaited.
        binding.primaryButton.text = if (detail.hasCredentials) "\u786E\u8BA4\u5236\u4F5C\u56FE\u7247" else "\u786E\u8BA4\u56FE\u7247\uFF0C\u53BB\u586B\u8D26\u53F7\u5BC6\u7801"

        val revisionRequired = orderStatus == "credentials_revision_required"
        binding.formCard.visibility = if (detail.isWaitingForUser()) View.VISIBLE else View.GONE
        // Leaving the waiting state clears the confirm input and resets detailText, so the next
        // time the order waits for the user, the inputs are filled again from the server.
        if (!detail.isWaitingForUser()) {
            binding.confirmInput.text?.clear()
            activity.detailText = null
        } else {
            val hintText = if (revisionRequired) {
                val reviseReason = detail.credentialRevisionReason
                if (reviseReason.isBlank()) "\u8D26\u53F7\u6216\u767B\u5F55\u5BC6\u94A5\u6709\u8BEF\uFF0C\u8BF7\u4fee\u6539\u540E\u91CD\u65B0\u63D0\u4EA4\u3002" else reviseReason
            } else {
                "\u8D44\u6599\u4ec5\u7528\u4E8E\u5B8C\u6210\u672C\u8BA2\u5355\uFF1B\u767B\u5F55\u5BC6\u94A5\u901A\u8FC7 HTTPS \u4F20\u8F93\uFF0C\u4E0D\u5728 APP \u672C\u673A\u4FDD\u5B58\u3002"
            }
            binding.errorText.text = hintText
            binding.subtitleText.text = if (revisionRequired) "\u4FEE\u6539\u6E38\u620F\u8D26\u53F7\u548C\u5BC6\u7801" else "\u586B\u5199\u6E38\u620F\u8D26\u53F7\u548C\u5BC6\u7801"
            binding.secondaryButton.text = if (revisionRequired) "\u91CD\u65B0\u63D0\u4EA4\u8D26\u53F7\u8D44\u6599" else "\u63D0\u4EA4\u8D26\u53F7\u8D44\u6599"
            // Inputs are refilled only when the status differs from the one that last filled them.
            // A reload with an unchanged status keeps whatever the user has typed.
            if (activity.detailText != orderStatus) {
                activity.detailText = orderStatus
                binding.emailInput.setText(account)
                binding.confirmInput.text?.clear()
                binding.passwordInput.setText(detail.nickname)
                binding.phoneInput.setText(detail.secondLevel)
                binding.nameInput.setText(detail.uploadRemark)
            }
        }

        // The scroll runnable is posted to the scroll view's queue only when the caller asked to
        // reveal credentials and the form card is visible. It therefore runs after this pass of
        // view updates.
        if (revealCredentials && detail.isWaitingForUser()) {
            binding.scrollView.post(ActivityRunnable(14, activity))
        }

        // The skip button appears for paid orders unless the work status is completed or refunded.
        binding.skipButton.visibility = if (paymentStatus == "paid" && orderStatus !in setOf("completed", "refunded")) View.VISIBLE else View.GONE
        val afterSalesMsg = detail.buildAfterSalesMessage()
        binding.extraButton.text = afterSalesMsg
        // A null after-sales message hides the button instead of showing an empty one.
        binding.extraButton.visibility = if (afterSalesMsg != null) View.VISIBLE else View.GONE

        val needsCrystal = detail.dragonCrystalRequired
        binding.summaryCard.visibility = if (needsCrystal) View.VISIBLE else View.GONE
        if (needsCrystal) {
            val refFen = detail.dragonCrystalReferencePriceFen
            // A reference price of zero or less adds no price sentence. A price of 3000 fen adds
            // one with 30.00.
            val priceLabel = if (refFen > 0) "\u53C2\u8003\u7EA6 \u00A5" + String.format(Locale.CHINA, "%.2f", refFen / 100.0) + "\u3002" else ""
            val crystalBuilder = StringBuilder()
            crystalBuilder.append("\u9700\u8981\u4F60\u5728\u300A\u7403\u7403\u5927\u4F5C\u6218\u300B\u6E38\u620F\u5185\u6216\u5B98\u65B9\u5145\u503C\u6E20\u9053\u81EA\u884C\u51C6\u5907 ").append(detail.dragonCrystalAmount).append(" \u9F99\u6676\u3002")
                .append(priceLabel)
            val mallNote = detail.dragonCrystalNoticeNote
            if (!mallNote.isBlank()) {
                crystalBuilder.append("\n\u5546\u5BB6\u8BF4\u660E\uFF1A").append(mallNote)
            }
            crystalBuilder.append("\n\u793A\u4F8B\u5E94\u7528\u4E0D\u9500\u552E\u3001\u4E0D\u4EE3\u5145\u9F99\u6676\uff0C\u4E5F\u4E0D\u4F1A\u6536\u53D6\u8BE5\u7B14\u8D39\u7528\u3002")
            binding.statusText.text = crystalBuilder.toString()
            val crystalUnlocked = detail.dragonCrystalAckAt
            // The dragon crystal card moves through stages. The cancel button shows until an ack
            // time exists, and the submit button shows only after the ack and before a ready time.
            binding.cancelButton.visibility = if (crystalUnlocked.isBlank()) View.VISIBLE else View.GONE
            binding.submitButton.visibility = if (!crystalUnlocked.isBlank() && detail.dragonCrystalReadyAt.isBlank()) View.VISIBLE else View.GONE
        }

        // The back button serves both an unpaid order and a pending upgrade. Its text prefers the
        // upgrade wording when both apply.
        val shouldShowBack = paymentStatus == "pending" || detail.hasPendingUpgrade
        binding.backButton.visibility = if (shouldShowBack) View.VISIBLE else View.GONE
        binding.backButton.text = if (detail.hasPendingUpgrade) "\u53BB\u5C0F\u7A0B\u5E8F\u5904\u7406\u8865\u5DEE\u4EF7" else "\u53BB\u5C0F\u7A0B\u5E8F\u652F\u4ED8"

        // Each known work status has its own footer. For "delivered" and "processing" the footer
        // also depends on the pipeline and on whether the original was resubmitted. Unknown
        // statuses get the general sync notice.
        val footerMsg = when (orderStatus) {
            "reupload_required" -> "\u5546\u5BB6\u5DF2\u9000\u56DE\u539F\u56FE\uFF0C\u8BF7\u5728\u5C0F\u7A0B\u5E8F\u6253\u5F00\u8FD9\u7B14\u8BA2\u5355\u5E76\u4E0A\u4F20\u65B0\u56FE\u3002"
            "awaiting_confirmation" -> "\u5236\u4F5C\u7ED3\u679C\u5DF2\u4E0A\u4F20\uFF0C\u8BF7\u68C0\u67E5\u5E76\u786E\u8BA4\uFF1B\u786E\u8BA4\u540E\u586B\u5199\u8D26\u53F7\u8D44\u6599\u3002"
            "completed" -> "\u8BA2\u5355\u5DF2\u5B8C\u6210\uFF0C\u53EF\u67E5\u770B\u6216\u4FDD\u5B58\u6700\u7EC8\u7ED3\u679C\u3002"
            "confirmed" -> "\u8D26\u53F7\u8D44\u6599\u5DF2\u63D0\u4EA4\uFF0C\u5546\u5BB6\u5C06\u7EE7\u7EED\u4E0A\u4F20\u5904\u7406\u3002"
            "delivered" -> if (detail.originalResubmitted && pipelineType != "gallery")
                "\u5546\u5BB6\u5DF2\u6309\u539F\u56FE\u91CD\u65B0\u63D0\u4EA4\uFF0C\u8BF7\u7B49\u5F85\u6E38\u620F\u5185\u5BA1\u6838\u7ED3\u679C\u3002"
            else "\u5546\u5BB6\u5DF2\u4F20\u56FE\uFF0C\u8BF7\u67E5\u770B\u4EA4\u4ED8\u7ED3\u679C\u3002"
            "downgrade_selection_pending" -> "\u8BF7\u6253\u5F00\u8FD9\u7B14\u8BA2\u5355\uFF0C\u786E\u8BA4\u5355\u8272\u548C\u8FB9\u6846\u540E\u7EE7\u7EED\u5236\u4F5C\u3002"
            "processing" -> if (pipelineType == "gallery") "\u5546\u5BB6\u6B63\u5728\u5904\u7406\u56FE\u5E93\u8BA2\u5355\u3002"
            else "\u5546\u5BB6\u6B63\u5728\u5236\u4F5C\uFF0C\u51FA\u56FE\u540E\u8BF7\u56DE\u5230\u8FD9\u91CC\u786E\u8BA4\u56FE\u7247\u3002"
            "reviewing" -> "\u5546\u5BB6\u6B63\u5728\u5BA1\u6838\u539F\u56FE\u3002\u51FA\u56FE\u540E\u53EF\u5728\u8FD9\u91CC\u786E\u8BA4\u56FE\u7247\uFF0C\u518D\u586B\u5199\u6E38\u620F\u8D26\u53F7\u548C\u5BC6\u7801\u3002"
            "credentials_pending" -> "\u5236\u4F5C\u7ED3\u679C\u5DF2\u786E\u8BA4\uFF0C\u8BF7\u63D0\u4EA4\u6E38\u620F\u8D26\u53F7\u548C\u767B\u5F55\u5BC6\u94A5\u3002"
            "credentials_revision_required" -> "\u8D26\u53F7\u8D44\u6599\u6709\u8BEF\uFF0C\u8BF7\u6309\u63D0\u793A\u4FEE\u6539\u540E\u91CD\u65B0\u63D0\u4EA4\u3002"
            "review_failed_pending" -> "\u5BA1\u6838\u5931\u8D25\u53CD\u9988\u5DF2\u63D0\u4EA4\uFF0C\u7B49\u5F85\u5546\u5BB6\u5904\u7406\u3002"
            else -> "\u8BA2\u5355\u72B6\u6001\u4F1A\u4E0E\u5C0F\u7A0B\u5E8F\u53CA\u5546\u5BB6\u540E\u53F0\u5B9E\u65F6\u540C\u6B65\u3002"
        }
        binding.footerText.text = footerMsg

        binding.scrollView.visibility = View.VISIBLE
        binding.backButton.isEnabled = true
        // The checkout request is consumed only while the activity is at least RESUMED, so it
        // waits for a later load otherwise. It is cleared even when the back button is hidden, so
        // it fires at most once.
        if (activity.openCheckout && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            activity.openCheckout = false
            if (binding.backButton.visibility == View.VISIBLE) {
                activity.submitOrder()
            }
        }
    }
    val exc = result.exceptionOrNull()
    if (exc != null) {
        // Cancellation is rethrown so the coroutine ends as cancelled rather than showing a toast.
        // In that case the progress bar line below is skipped.
        if (exc is CancellationException) throw exc
        // The exception's message is shown as is, with fixed text only when the message is null.
        val toastMsg = exc.message ?: "\u5B9A\u5236\u8BA2\u5355\u52A0\u8F7D\u5931\u8D25"
        Toast.makeText(activity, toastMsg, Toast.LENGTH_LONG).show()
    }
    // Reached after a successful fill or a handled failure, so the spinner stops in both cases.
    activity.binding.progressBar.visibility = View.GONE
}

// The task CustomOrderDetailActivity.loadOrder(reveal) launches (Java passes the null completion
// second).
internal class CustomOrderDetailLoader(
    private val activity: CustomOrderDetailActivity,
    completion: Continuation<Unit>?,
    private val revealCredentials: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the given scope and runs the load on the caller's coroutine with the stored activity
     * and reveal flag.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadOrderDetail(activity, revealCredentials)
}
