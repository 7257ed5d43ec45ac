/*
 * When the dialog is dismissed, cancels any Coil image request still attached to the binding's
 * main image view, so a load still in flight is not delivered to it after the dialog closes.
 */
package app.async;

import android.content.DialogInterface;
import android.widget.ImageView;

import app.ui.binding.GalleryActivityBinding;
import coil.util.CoilUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDismissListener implements DialogInterface.OnDismissListener {
    public final GalleryActivityBinding binding;

    public ImageDismissListener(GalleryActivityBinding galleryActivityBinding) {
        this.binding = galleryActivityBinding;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ImageView imageView = (ImageView) this.binding.mainView;
        Intrinsics.checkNotNullExpressionValue(imageView, "image");
        CoilUtils.dispose(imageView);
    }
}
