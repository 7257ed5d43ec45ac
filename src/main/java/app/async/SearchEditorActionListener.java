/*
 * Lets the keyboard of the search field start a search. It calls SearchFragment.search and returns
 * true, either for the search IME action or for an Enter key-down event. For anything else it
 * returns false, so the framework's default handling continues.
 */
package app.async;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;

    public SearchEditorActionListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SearchFragment searchFragment = this.fragment;
        boolean isEnterDown = false;
        // 3 is the search IME action; otherwise accept an Enter key (66) press (action 0)
        if (actionId != 3) {
            // keyEvent can be null for a plain IME action, so only a real key event can match as
            // Enter.
            if (keyEvent != null) {
                isEnterDown = keyEvent.getKeyCode() == 66 && keyEvent.getAction() == 0;
            }
            if (!isEnterDown) {
                return false;
            }
        }
        searchFragment.search();
        return true;
    }
}
