/*
 * Fetches one order's details and renders them into OrderDetailActivity. On success it stores the
 * order on the activity and fills in status, price, info lines, images, the result screenshot, the
 * credential form, after-sales and dragon-crystal sections, then shows the scroll view. On failure
 * it shows a toast. In both non-cancelled paths the progress bar is hidden at the end. If the
 * activity asked to open checkout and is resumed, it clears that flag and calls confirmOrder when
 * the pending-only back button is visible.
 */
package app.async

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import app.util.ViewUtils
import app.util.AppUtils
import coil.Coil
import coil.request.ImageRequest
import com.braridex.app.ui.OrderDetailActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class OrderDetailLoader(
    private val activity: OrderDetailActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A getter, so each access reads activity.binding again rather than capturing it at
     * construction.
     */
    private val binding get() = activity.binding

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { ViewUtils.getApp(activity).api().fetchOrderDetail(
            activity.orderId
        ) }.onSuccess { detail ->
            val previousStatus = activity.order?.status
            activity.order = detail
            binding.statusText.setText(AppUtils.translateOrderStatus(detail.status))
            binding.captionText.setText(
                when (detail.status) {
                    "pending" -> "订单已保存，可前往球图库小程序支付"
                    "done" -> "订单已完成，可查看完成图片"
                    "paid" -> "支付成功，等待商家处理"
                    "submitted", "processing" -> "订单处理中，请耐心等待"
                    "credentials_required" -> "账号资料有误，请重新提交"
                    else -> detail.code
                }
            )
            // Amounts are in fen: 12345 is shown as ¥123.45, always with two decimals.
            binding.titleText.setText("¥" + String.format(Locale.CHINA, "%.2f", detail.totalAmountFen / 100.0))
            binding.counterText.setText(
                buildString {
                    // Code, account (an em dash if blank) and order time always appear; the other
                    // lines appear only when non-blank. The later time lines start with a newline
                    // because the order-time line has none.
                    append("订单号：${detail.code}\n")
                    append("账号：${detail.account.ifBlank { "—" }}\n")
                    if (detail.nickname.isNotBlank()) append("取名：${detail.nickname}\n")
                    if (detail.secondLevel.isNotBlank()) append("二级：${detail.secondLevel}\n")
                    if (detail.remark.isNotBlank()) append("备注：${detail.remark}\n")
                    append("下单时间：${AppUtils.formatDateTime(detail.createTime)}")
                    if (detail.payTime.isNotBlank()) append("\n支付时间：${AppUtils.formatDateTime(detail.payTime)}")
                    if (detail.completedAt.isNotBlank()) append("\n完成时间：${AppUtils.formatDateTime(detail.completedAt)}")
                }
            )
            val firstImage = detail.images.firstOrNull()
            Coil.imageLoader(binding.logoImage.context).enqueue(ImageRequest.Builder(binding.logoImage.context).data(firstImage?.thumbUrl.orEmpty()).target(binding.logoImage).crossfade(true).build())
            // With no images the footer falls back to a fixed label and the category text is
            // cleared.
            binding.footerText.setText(firstImage?.let { "${it.code}  ${it.displayName}" } ?: "图库订单")
            binding.categoryText.setText(firstImage?.categoryName.orEmpty())
            // Prefer the completion screenshot, otherwise the first screenshot of the newest result version
            val imageUrl = detail.completionScreenshots.firstOrNull() ?: detail.resultVersions.maxByOrNull { it.versionNo }?.let { it.screenshots.firstOrNull() }.orEmpty()
            // Example: with no completion screenshots and result versions 1 and 3, version 3's
            // first screenshot is picked. If version 3 has no screenshots, the URL is blank and
            // buttonRow is hidden.
            activity.imageUrl = imageUrl
            binding.buttonRow.setVisibility(if (imageUrl.isBlank()) View.GONE else View.VISIBLE)
            // Tests the value just stored, so the image request runs exactly when buttonRow was
            // made visible.
            if (!activity.imageUrl.isNullOrBlank()) {
                Coil.imageLoader(binding.iconImage.context).enqueue(ImageRequest.Builder(binding.iconImage.context).data(activity.imageUrl).target(binding.iconImage).crossfade(true).build())
            }
            binding.iconImage.setOnClickListener(OrderDetailClickListener(activity, 8))
            binding.subtitleText.setText(detail.completionNote.orEmpty())
            binding.subtitleText.setVisibility(if (detail.completionNote.isNullOrBlank()) View.GONE else View.VISIBLE)
            binding.formCard.setVisibility(if (detail.status == "credentials_required") View.VISIBLE else View.GONE)
            binding.errorText.setText(detail.credentialRevisionReason.ifBlank { "账号或登录密钥有误，请检查后重新提交。" })
            // Refilling only on a status change keeps the user's unsaved edits across reloads with
            // the same status. confirmInput is cleared rather than filled.
            if (previousStatus != detail.status) {
                binding.emailInput.setText(detail.account)
                binding.confirmInput.text?.clear()
                binding.passwordInput.setText(detail.nickname)
                binding.phoneInput.setText(detail.secondLevel)
                binding.nameInput.setText(detail.remark)
            }
            binding.skipButton.setVisibility(if (detail.status in setOf("paid", "processing", "credentials_required")) View.VISIBLE else View.GONE)
            binding.extraButton.setText(detail.afterSalesMessage)
            // Only a null message hides the button; an empty message still leaves it visible.
            binding.extraButton.setVisibility(if (detail.afterSalesMessage == null) View.GONE else View.VISIBLE)
            binding.summaryCard.setVisibility(if (detail.dragonCrystalRequired) View.VISIBLE else View.GONE)
            if (detail.dragonCrystalRequired) {
                // The reference price is added only when positive; for example 650 fen reads as
                // 6.50.
                val referenceText = if (detail.dragonCrystalReferencePriceFen > 0) "参考约 ¥${String.format(Locale.CHINA, "%.2f", detail.dragonCrystalReferencePriceFen / 100.0)}。" else ""
                binding.hintText.setText(
                    buildString {
                        append("本订单需要你在《球球大作战》游戏内或官方充值渠道自行准备 ${detail.dragonCrystalAmount} 龙晶。")
                        append(referenceText)
                        if (detail.dragonCrystalNoticeNote.isNotBlank()) append("\n商家说明：${detail.dragonCrystalNoticeNote}")
                        append("\n球图库不销售、不代充龙晶，也不会收取该笔费用。")
                    }
                )
                // secondaryButton shows until an ack time exists. cancelButton then shows until a
                // ready time exists, so at most one of the two is visible.
                binding.secondaryButton.setVisibility(if (detail.dragonCrystalAckAt.isBlank()) View.VISIBLE else View.GONE)
                binding.cancelButton.setVisibility(if (detail.dragonCrystalAckAt.isNotBlank() && detail.dragonCrystalReadyAt.isBlank()) View.VISIBLE else View.GONE)
            }
            binding.backButton.setVisibility(if (detail.status == "pending") View.VISIBLE else View.GONE)
            binding.scrollView.setVisibility(View.VISIBLE)
            binding.backButton.setEnabled(true)
            // Runs after backButton's visibility is set, so confirmOrder fires only for a pending
            // order. The flag is cleared whenever the screen is resumed, so this happens at most
            // once.
            if (activity.openCheckout && activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                activity.openCheckout = false
                if (binding.backButton.getVisibility() == View.VISIBLE) activity.confirmOrder()
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            Toast.makeText(activity, error.message ?: "订单加载失败", 1).show()
        }
        binding.progressBar.setVisibility(View.GONE)
    }
}
