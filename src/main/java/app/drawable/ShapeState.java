/*
 * Shared drawable state for a shape: the copy constructor duplicates another state, the shape
 * constructor sets defaults, and newDrawable hands this state to a fresh ShapeStateDrawable. The
 * fields are public and mutable, and every drawable built from one state reads the same object.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import material.ShadowSpec;

public class ShapeState extends Drawable.ConstantState {
    public Paint.Style paintStyle;
    public ShapeDefinition shape;
    public ShadowSpec shadow;
    public float cornerRadius;
    public ColorStateList fillColors;
    public ColorStateList strokeColors;
    public ColorStateList rippleColors;
    /**
     * Both constructors start from SRC_IN; the copy constructor then overwrites it with the
     * source's mode.
     */
    public PorterDuff.Mode tintMode;
    /**
     * Opacity from 0 to 255; new states start fully opaque at 255.
     */
    public int alpha;
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;

    public int shapeType;
    /**
     * Null unless set; each copied state gets its own Rect.
     */
    public Rect padding;
    public int flags;
    public float parentElevation;

    /**
     * The null and SRC_IN assignments at the top are replaced by the source's values. Shape,
     * shadow and the color lists are shared by reference, while padding is copied into a new Rect,
     * so editing one state's padding leaves the source unchanged.
     */
    public ShapeState(final ShapeState shapeState) {
        this.fillColors = null;
        this.strokeColors = null;
        this.rippleColors = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.shape = shapeState.shape;
        this.shadow = shapeState.shadow;
        this.cornerRadius = shapeState.cornerRadius;
        this.fillColors = shapeState.fillColors;
        this.strokeColors = shapeState.strokeColors;
        this.tintMode = shapeState.tintMode;
        this.rippleColors = shapeState.rippleColors;
        this.alpha = shapeState.alpha;
        this.scaleX = shapeState.scaleX;
        this.flags = shapeState.flags;
        this.scaleY = shapeState.scaleY;
        this.translationX = shapeState.translationX;
        this.translationY = shapeState.translationY;
        this.shapeType = shapeState.shapeType;
        this.paintStyle = shapeState.paintStyle;
        if (shapeState.padding != null) {
            this.padding = new Rect(shapeState.padding);
        }
    }

    /**
     * Defaults: scale 1 on both axes, no translation, alpha 255, type and flags 0,
     * FILL_AND_STROKE, and no shadow; the color lists and padding stay null.
     */
    public ShapeState(final ShapeDefinition shape) {
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.shapeType = 0;
        this.flags = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shape = shape;
        this.shadow = null;
    }

    @Override
    public final int getChangingConfigurations() {
        // Reports no configuration changes that this state depends on.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // Passes this same state object, so later changes to its fields show in every drawable
        // created from it.
        final ShapeStateDrawable drawable = new ShapeStateDrawable(this);
        drawable.pathDirty = true;
        return drawable;
    }
}
