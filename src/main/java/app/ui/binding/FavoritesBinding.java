// View binding of the favorites tab layout (fragment_favorites) under the name FavoritesFragment uses; the Kotlin loaders read the same views by name.
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class FavoritesBinding {
    public final LinearLayout root;
    /** count "N 张" */
    public final TextView a;
    /** prompt container (login, empty or error) */
    public final ScrollView b;
    public final RecyclerView c;
    public final ProgressBar d;
    /** prompt action button */
    public final MaterialButton e;
    /** prompt title */
    public final TextView f;
    /** prompt subtitle */
    public final TextView g;
    public final TextView countText;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    public FavoritesBinding(LinearLayout root, TextView countText, ScrollView prompt, RecyclerView recyclerView, ProgressBar progressBar,
                MaterialButton promptButton, TextView promptTitle, TextView promptSubtitle) {
        this.root = root;
        this.a = countText;
        this.b = prompt;
        this.c = recyclerView;
        this.d = progressBar;
        this.e = promptButton;
        this.f = promptTitle;
        this.g = promptSubtitle;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }
}
