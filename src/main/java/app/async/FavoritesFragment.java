/*
 * Shows the signed-in user's favourite images in a two-column grid, switching between a progress
 * spinner, the grid and a login prompt. t inflates the layout and builds the binding, B attaches
 * the grid layout manager and adapter, x reloads, and u drops the binding again. The binding is
 * non-null only between t and u, and every access asserts it. loadFavorites cancels any earlier
 * load, then either shows a login prompt over an empty list or launches LoadFavoritesTask in a
 * lifecycle scope. Tapping an image goes through ActionHandler action 0 to the detail screen.
 */
package app.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.braridex.app.R;
import com.braridex.app.BraridexApp;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;
import app.util.AppUtils;
import app.ui.binding.FavoritesBinding;

import kotlinx.coroutines.Job;

public final class FavoritesFragment extends fragment.Fragment {
    public FavoritesBinding binding;
    /**
     * Created once per fragment instance with ActionHandler action 0 and this fragment as target,
     * so a tapped item opens the detail screen for its image id.
     */
    public final ProductAdapter adapter = new ProductAdapter(new ActionHandler(0, this));
    /**
     * When the user is signed out, the already-cancelled job stays stored here until the next load
     * replaces it.
     */
    public Job loadJob;

    public final void loadFavorites() {
        Job job = this.loadJob;
        if (job != null) {
            // Cancelling first means at most one load started by this method is active at a time.
            job.cancel(null);
        }
        BraridexApp app = ViewUtils.getApp(F());
        FavoritesBinding messageBinding = this.binding;
        Intrinsics.checkNotNull(messageBinding);
        // All sections are hidden first so that only the state chosen below ends
        // up visible.
        messageBinding.a.setVisibility(View.GONE);
        FavoritesBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        ((RecyclerView) listBinding.c).setVisibility(View.GONE);
        FavoritesBinding promptBinding = this.binding;
        Intrinsics.checkNotNull(promptBinding);
        ((ScrollView) promptBinding.b).setVisibility(View.GONE);
        FavoritesBinding progressBinding = this.binding;
        Intrinsics.checkNotNull(progressBinding);
        ((ProgressBar) progressBinding.d).setVisibility(app.getLoginManager().isLoggedIn() ? View.VISIBLE : View.GONE);
        if (!app.getLoginManager().isLoggedIn()) {
            // Clearing the adapter keeps earlier favourites from staying in the list behind the
            // login prompt.
            this.adapter.setItems(EmptyList.INSTANCE);
            showLoginPrompt("\u767b\u5f55\u67e5\u770b\u6536\u85cf",
                    "\u4f7f\u7528\u540c\u4e00\u5fae\u4fe1\u8d26\u53f7\uff0c\u53ef\u4ee5\u540c\u6b65\u5c0f\u7a0b\u5e8f\u6536\u85cf\u7684\u56fe\u7247\u3002",
                    "\u5fae\u4fe1\u767b\u5f55", new app.callbacks.LoginPromptAction(5, this));
            return;
        }
        // The launched job is stored before the method returns, so the next loadFavorites call can
        // cancel it.
        loadJob = coroutines.CoroutineBuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(k()), null, new LoadFavoritesTask(app, this, null), 3);
    }

    @Override
    public final void B(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FavoritesBinding layoutBinding = this.binding;
        Intrinsics.checkNotNull(layoutBinding);
        F();
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(F(), 2);
        ((RecyclerView) layoutBinding.c).setLayoutManager(gridLayoutManager);
        FavoritesBinding adapterBinding = this.binding;
        Intrinsics.checkNotNull(adapterBinding);
        ((RecyclerView) adapterBinding.c).setAdapter(this.adapter);
    }

    /**
     * Fills the title, subtitle and button text, wires the button to onClick through a
     * LambdaClickListener with id 4, then makes the prompt visible. It never hides the list or
     * spinner, so callers must hide them first, as loadFavorites does.
     */
    public final void showLoginPrompt(String title, String subtitle, String buttonText, Function0 onClick) {
        FavoritesBinding titleBinding = this.binding;
        Intrinsics.checkNotNull(titleBinding);
        ((TextView) titleBinding.f).setText(title);
        FavoritesBinding subtitleBinding = this.binding;
        Intrinsics.checkNotNull(subtitleBinding);
        ((TextView) subtitleBinding.g).setText(subtitle);
        FavoritesBinding buttonBinding = this.binding;
        Intrinsics.checkNotNull(buttonBinding);
        ((MaterialButton) buttonBinding.e).setText(buttonText);
        FavoritesBinding listenerBinding = this.binding;
        Intrinsics.checkNotNull(listenerBinding);
        ((MaterialButton) listenerBinding.e).setOnClickListener(new app.callbacks.LambdaClickListener(4, onClick));
        FavoritesBinding promptBinding = this.binding;
        Intrinsics.checkNotNull(promptBinding);
        ((ScrollView) promptBinding.b).setVisibility(View.VISIBLE);
    }

    /**
     * The empty-state action: selects the home tab of the host's bottom navigation (0x7f080060), whose
     * listener shows the gallery.
     */
    public final void openGallery() {
        ((BottomNavigationView) requireActivity().findViewById(2131230816)).setSelectedItemId(R.id.navHome);
    }

    @Override
    public final View t(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, so the view is returned rather than added to the
        // container here.
        View inflate = inflater.inflate(2131427383, container, false);
        // missingId is updated before each lookup, so if a lookup returns null it names the absent
        // view in the exception thrown at the end.
        int missingId = 2131230844;
        TextView messageView = (TextView) AppUtils.findChildView(inflate, 2131230844);
        if (messageView != null) {
            missingId = 2131230923;
            ScrollView scrollView = (ScrollView) AppUtils.findChildView(inflate, 2131230923);
            if (scrollView != null) {
                missingId = 2131230983;
                RecyclerView recyclerView = (RecyclerView) AppUtils.findChildView(inflate, 2131230983);
                if (recyclerView != null) {
                    missingId = 2131231011;
                    ProgressBar progressBar = (ProgressBar) AppUtils.findChildView(inflate, 2131231011);
                    if (progressBar != null) {
                        missingId = 2131231234;
                        MaterialButton materialButton = (MaterialButton) AppUtils.findChildView(inflate, 2131231234);
                        if (materialButton != null) {
                            missingId = 2131231237;
                            TextView titleView = (TextView) AppUtils.findChildView(inflate, 2131231237);
                            if (titleView != null) {
                                missingId = 2131231238;
                                TextView subtitleView = (TextView) AppUtils.findChildView(inflate, 2131231238);
                                if (subtitleView != null) {
                                    // The binding is set only when all seven child views are
                                    // found; a root that is not a LinearLayout would fail this
                                    // cast.
                                    this.binding = new FavoritesBinding((LinearLayout) inflate, messageView, scrollView, recyclerView, progressBar, materialButton, titleView, subtitleView);
                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                    Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                                    return linearLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void u() {
        FavoritesBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        ((RecyclerView) currentBinding.c).setAdapter(null);
        // From here until the next t call, any binding access fails its checkNotNull.
        this.binding = null;
        E_3 = true;
    }

    @Override
    public final void x() {
        E_3 = true;
        // Reloading on every x call refreshes both the list and the signed-in state each time.
        loadFavorites();
    }
}
