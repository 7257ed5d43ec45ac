/*
 * Dispatches the clicks of the image detail screen by the mode given at construction. The actions
 * are: close, reload the detail, view the image, two kinds of share through the app's share
 * holder, toggle a favorite, and, for any other mode, open the order screen for this image. The
 * actions that need the loaded detail do nothing while it is null. Each share result is turned
 * into an optional message that is shown as a toast only when it is not null.
 */
package app.async;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.braridex.app.ui.DetailActivity;
import com.braridex.app.ui.OrderActivity;

import app.util.ViewUtils;
import app.data.model.GalleryImage;
import app.ui.binding.DialogBinding;
import app.wxshare.MiniProgramShareAction;
import app.wxshare.WxShareHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DetailClickListener implements View.OnClickListener {
    public final int mode;
    public final DetailActivity activity;

    public DetailClickListener(DetailActivity detailActivity, int i) {
        this.mode = i;
        this.activity = detailActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailActivity detailActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = DetailActivity.DEFAULT_ID;
                detailActivity.finish();
                break;
            case 1:
                int i2 = DetailActivity.DEFAULT_ID;
                detailActivity.loadDetail();
                break;
            case 2:
                GalleryImage galleryImage = detailActivity.detail;
                if (galleryImage != null) {
                    detailActivity.openImage(galleryImage);
                    break;
                }
                break;
            case 3:
                GalleryImage galleryImage2 = detailActivity.detail;
                if (galleryImage2 != null) {
                    WxShareHolder shareHolder = ViewUtils.getApp(detailActivity).getShareHolder();
                    // The result of runShare is mapped to a message; a null message shows nothing,
                    // and any other message appears as a toast with duration 1, which is
                    // Toast.LENGTH_LONG.
                    String str = ViewUtils.getStatusMessage(shareHolder.runShare(new MiniProgramShareAction(galleryImage2, shareHolder)));
                    if (str != null) {
                        Toast.makeText(detailActivity, str, 1).show();
                        break;
                    }
                }
                break;
            case 4:
                GalleryImage galleryImage3 = detailActivity.detail;
                if (galleryImage3 != null) {
                    WxShareHolder shareHolder2 = ViewUtils.getApp(detailActivity).getShareHolder();
                    String str2 = galleryImage3.id;
                    // When createDetailUrl returns null, the share falls back to the fixed path
                    // pages/index/index.
                    String path = ViewUtils.createDetailUrl(str2, "");
                    if (path == null) {
                        path = "pages/index/index";
                    }
                    String str3 = ViewUtils.getStatusMessage(shareHolder2.runShare(new ActionHandler(3, path)));
                    if (str3 != null) {
                        Toast.makeText(detailActivity, str3, 1).show();
                        break;
                    }
                }
                break;
            case 5:
                int i6 = DetailActivity.DEFAULT_ID;
                // Toggling a favorite needs a logged-in session; otherwise a long toast asks the
                // user to log in from the 我的 page and nothing else happens.
                if (!ViewUtils.getApp(detailActivity).getSession().isLoggedIn()) {
                    Toast.makeText(detailActivity, "请先在“我的”页面使用微信登录", 1).show();
                    break;
                } else {
                    // The ok button is disabled before ToggleFavorite is launched so it cannot
                    // start a second toggle while it stays disabled.
                    DialogBinding dialogBinding = detailActivity.binding;
                    if (dialogBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) dialogBinding.okButton).setEnabled(false);
                    coroutines.CoroutineBuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(detailActivity), null, new ToggleFavorite(detailActivity, null), 3);
                    break;
                }
            default:
                String str4 = detailActivity.imageId;
                // This throws if imageId is null, before any Intent is built; the id reaches
                // OrderActivity as the image_id extra.
                Intrinsics.checkNotNullParameter(str4, "imageId");
                Intent putExtra = new Intent(detailActivity, (Class<?>) OrderActivity.class).putExtra("image_id", str4);
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                detailActivity.startActivity(putExtra);
                break;
        }
    }
}
