// Coil listener for a showcase preview card (merged class; kind 5): on error, shows the card's label view.
package l;

import android.widget.TextView;

import coil.request.ErrorResult;
import coil.request.ImageRequest;

public final class k_2 implements ImageRequest.Listener {
    public final int kind;
    public final A0.r_2 binding;

    public k_2(int kind, A0.r_2 binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onError(ImageRequest request, ErrorResult result) {
        ((TextView) binding.b).setVisibility(0);
    }
}
