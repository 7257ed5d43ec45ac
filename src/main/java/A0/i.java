// Bridge: coil.request.ImageRequest.Listener under the name the decompiled code uses (R8 renamed onError, its arguments unused, to onShow).
package A0;

import coil.request.ErrorResult;
import coil.request.ImageRequest;

public interface i extends ImageRequest.Listener {
    void onShow();

    @Override
    default void onError(ImageRequest request, ErrorResult result) {
        onShow();
    }
}
