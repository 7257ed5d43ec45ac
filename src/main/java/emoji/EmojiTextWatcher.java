// Bridge: androidx.emoji2.viewsintegration.EmojiTextWatcher (package-private).
package emoji;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText a;

    /**
     * Keeps the given EditText in a. Null is not checked.
     */
    public EmojiTextWatcher(EditText editText) {
        this.a = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * All three callbacks have empty bodies, so attaching this watcher leaves the text and its
     * spans as they are after each edit.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
