// Item view binding under the name CallbackAdapter uses: d = the label shown when the item's image fails to load (app.views.RequestBuilder extends it).
package app.util2;

import android.view.View;

public class RequestBuilder {
    public final View d;

    public RequestBuilder(View errorLabel) {
        this.d = errorLabel;
    }
}
