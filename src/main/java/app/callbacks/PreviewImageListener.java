// Coil listener for a showcase preview card (merged class; kind 5): on error, shows the card's label view.
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import coil.request.ErrorResult;
import coil.request.ImageRequest;

public final class PreviewImageListener implements ImageRequest.Listener {
    public final int kind;
    public final app.ui.binding.CardItemBinding binding;

    public PreviewImageListener(int kind, app.ui.binding.CardItemBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onError(ImageRequest request, ErrorResult result) {
        ((TextView) binding.b).setVisibility(View.VISIBLE);
    }
}
