// Bridge: androidx.constraintlayout.widget.ConstraintAttribute.parse.
package constraint;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

public final class ConstraintAttribute {
    private ConstraintAttribute() {
    }

    /** Keeps the custom attribute's name and its value, as given on the tag. */
    public static void a(Context context, XmlPullParser parser, HashMap<String, String> custom) {
        String name = null;
        String value = null;
        // Any attribute other than attributeName is taken as the value, and the last one wins;
        // e.g. attributeName="alpha" with customFloatValue="0.5" stores alpha → "0.5" as raw text.
        for (int index = 0; index < parser.getAttributeCount(); index++) {
            if ("attributeName".equals(parser.getAttributeName(index))) {
                name = parser.getAttributeValue(index);
            } else {
                value = parser.getAttributeValue(index);
            }
        }
        // A tag without attributeName adds nothing; one with a name but no other attribute stores
        // a null value.
        if (name != null) {
            custom.put(name, value);
        }
    }
}
