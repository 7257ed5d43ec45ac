// Bridge: androidx.emoji2.text.UnprecomputeTextOnModificationSpannable (package-private).
package T;

import android.text.Spannable;
import android.text.SpannableString;

public class A_2 extends SpannableString {
    public A_2(Spannable text) {
        super(text);
    }
}
