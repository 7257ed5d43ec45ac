// Bridge: androidx.transition ViewUtils' merged Property (kind 5 = TRANSITION_ALPHA, 6 = CLIP_BOUNDS).
package app.transition;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ViewPropertyCompat extends Property<View, Object> {
    public final int kind;

    public ViewPropertyCompat(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        // For kind 5, get boxes the transition alpha as a Float; for any other kind it returns the
        // clip-bounds Rect.
        return kind == 5 ? (Object) view.getTransitionAlpha() : view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        // set casts the value to match: kind 5 expects a Float, so a null or non-Float value
        // throws, while other kinds take a Rect, where null clears the clip.
        if (kind == 5) {
            view.setTransitionAlpha((Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
