// Bridge: coil.request.ImageRequest.Listener (onError, its arguments unused, named onShow).
package imaging;

import coil.request.ErrorResult;
import coil.request.ImageRequest;

public interface ImageRequestListener extends ImageRequest.Listener {
    void onShow();

    @Override
    default void onError(ImageRequest request, ErrorResult result) {
        onShow();
    }
}
