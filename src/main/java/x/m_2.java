// Bridge: androidx.constraintlayout.widget.ConstraintSet
// (c = mConstraints, d = fillFromAttributeList).
package x;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class m_2 {
    public final HashMap<Integer, h> c = new HashMap<>();

    public static h d(Context context, AttributeSet attrs) {
        h constraint = new h();
        constraint.a = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1);
        return constraint;
    }
}
