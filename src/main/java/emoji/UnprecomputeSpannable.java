// Bridge: androidx.emoji2.text.UnprecomputeTextOnModificationSpannable (package-private).
package emoji;

import android.text.Spannable;
import android.text.SpannableString;

public class UnprecomputeSpannable extends SpannableString {
    public UnprecomputeSpannable(Spannable text) {
        // SpannableString copies both the characters and the spans of text, so later edits to text
        // do not show here.
        super(text);
    }
}
