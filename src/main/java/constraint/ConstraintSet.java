// Bridge: androidx.constraintlayout.widget.ConstraintSet
// (c = mConstraints, d = fillFromAttributeList).
package constraint;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class ConstraintSet {
    public final HashMap<Integer, Constraint> c = new HashMap<>();

    public static Constraint d(Context context, AttributeSet attrs) {
        Constraint constraint = new Constraint();
        // Only android:id is read, as a resource reference; with no id the constraint keeps -1,
        // and all its attribute groups stay empty.
        constraint.a = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1);
        return constraint;
    }
}
