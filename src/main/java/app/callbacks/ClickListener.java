// The app callback interface CallbackAdapter implements (its renamed callbacks; onShow is the image-load error).
package app.callbacks;

public interface ClickListener {
    void onIndexChanged(int index);

    void onCompleted();

    void onSelected(int index);

    void onShow();

    void onHide(int index);

    void onScrolled(int position, float offset);
}
