// Bridge: androidx.constraintlayout.widget.ConstraintSet.Constraint
// (a = mViewId, b = propertySet, c = motion, d = layout, e = transform, f = mCustomConstraints).
package constraint;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class Constraint {
    public int a;
    public final Part b = new Part();
    public final Part c = new Part();
    public final Layout d = new Layout();
    public final Part e = new Part();
    public final HashMap<String, String> f = new HashMap<>();

    /** One attribute group of a constraint; a(...) fills it from the tag's attributes. */
    public static class Part {
        public final HashMap<String, String> values = new HashMap<>();

        public void a(Context context, AttributeSet attrs) {
            for (int index = 0; index < attrs.getAttributeCount(); index++) {
                values.put(attrs.getAttributeName(index), attrs.getAttributeValue(index));
            }
        }
    }

    /** The Layout group (a = mIsGuideline, c0 = mBarrierDirection). */
    public static class Layout extends Part {
        public boolean a;
        public int c0 = -1;
    }
}
