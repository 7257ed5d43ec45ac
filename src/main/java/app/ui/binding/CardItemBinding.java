// View binding of two item layouts merged under one name: category card (a = card, b = name, c = count) and showcase card (a = card, b = error label, c = image).
package app.ui.binding;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding {
    public final Object a;
    public final Object b;
    public final Object c;

    public CardItemBinding(MaterialCardView card, TextView label, android.view.View third) {
        this.a = card;
        this.b = label;
        this.c = third;
    }

    /**
     * The same name also stands for appcompat's TintTypedArray (b = the TypedArray) in
     * ViewUtils.getColorStateListFromAttrs.
     */
    /**
     * The same name also stands for a coil request helper: whether a
     * cached bitmap of this config may serve the request (hardware bitmaps only when allowed).
     */
    public static boolean r(imaging.ImageRequest request, android.graphics.Bitmap.Config config) {
        return config != android.graphics.Bitmap.Config.HARDWARE || request.allowHardware;
    }

    public final ColorStateList m(int index) {
        return ((TypedArray) b).getColorStateList(index);
    }
}
