/*
 * Search screen fragment. t inflates the layout and resolves each required child view into a
 * FragmentSearchBinding. B sizes and fills the category grid and the horizontal product list,
 * attaches the helper listeners from this package, starts both loads and launches ViewCreatedTask.
 * Each load and retry follows the same steps: show a loading state, hide the retry button, then
 * launch a coroutine task in a lifecycle scope. u clears the binding when the view goes away, and
 * every method that reads the binding checks it with checkNotNull, so these methods are valid only
 * between t and u.
 */
package app.async;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.braridex.app.ui.GalleryActivity;

import app.ui.binding.FragmentSearchBinding;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchFragment extends fragment.Fragment {
    public FragmentSearchBinding binding;
    /**
     * Both adapters are created once with the fragment and outlive any one view. They are attached
     * in B and detached in u. The category adapter is built with an ActionHandler holding this
     * fragment.
     */
    public final CategoryAdapter galleryAdapter = new CategoryAdapter(new ActionHandler(2, this));
    /**
     * Backs the horizontal product list. It takes the true flag and PreviewClickListener type 1 at
     * construction.
     */
    public final PreviewAdapter tagAdapter = new PreviewAdapter(true, new app.callbacks.PreviewClickListener(1, this));

    /**
     * Runs after t has set binding. Each checkNotNull throws if it is still null, so this must not
     * run before the view is inflated.
     */
    @Override
    public final void B(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context requireContext = F();
        // one grid column per 168dp of screen width, kept between 2 and 5
        int columns = F().getResources().getConfiguration().screenWidthDp / 168;
        if (columns < 2) {
            columns = 2;
        }
        // For example, 411dp gives 2 (411/168), 1000dp gives 5 after capping, and 300dp gives 1,
        // which is raised to 2.
        int spanCount = columns <= 5 ? columns : 5;
        FragmentSearchBinding fragmentSearchBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding);
        fragmentSearchBinding.categoryList.setLayoutManager(new GridLayoutManager(F(), spanCount));
        FragmentSearchBinding fragmentSearchBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding2);
        fragmentSearchBinding2.categoryList.setAdapter(this.galleryAdapter);
        FragmentSearchBinding fragmentSearchBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding3);
        // Orientation 0 is horizontal, and false keeps the items in normal, not reversed, order.
        fragmentSearchBinding3.productList.setLayoutManager(new LinearLayoutManager(F(), 0, false));
        FragmentSearchBinding fragmentSearchBinding4 = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding4);
        fragmentSearchBinding4.productList.setAdapter(this.tagAdapter);
        FragmentSearchBinding fragmentSearchBinding5 = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding5);
        // The type numbers select behaviour in the shared listener classes. Here 0 opens the
        // showcase, and 1 on customCreateEntry opens custom creation.
        fragmentSearchBinding5.showcaseButton.setOnClickListener(new LaunchActivityClickListener(this, requireContext, 0));
        FragmentSearchBinding fragmentSearchBinding6 = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding6);
        // ActionClickListener types 0, 1 and 2 map to loadProducts, loadRecommended and search
        // respectively.
        fragmentSearchBinding6.productRetryButton.setOnClickListener(new ActionClickListener(this, 0));
        FragmentSearchBinding fragmentSearchBinding7 = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding7);
        fragmentSearchBinding7.categoryRetryButton.setOnClickListener(new ActionClickListener(this, 1));
        FragmentSearchBinding fragmentSearchBinding8 = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding8);
        fragmentSearchBinding8.searchButton.setOnClickListener(new ActionClickListener(this, 2));
        FragmentSearchBinding fragmentSearchBinding9 = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding9);
        fragmentSearchBinding9.customCreateEntry.setOnClickListener(new LaunchActivityClickListener(this, requireContext, 1));
        FragmentSearchBinding fragmentSearchBinding10 = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding10);
        fragmentSearchBinding10.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        // Both loads start at once, and each launches its own coroutine, so they run independently
        // and either can fail and be retried alone.
        loadProducts();
        loadRecommended();
        coroutines.CoroutineBuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(k()), null, new ViewCreatedTask(this, null), 3);
    }

    /**
     * Also serves as the category retry handler. It resets the category area to its loading state
     * (progress shown, message and retry hidden) and then launches LoadCategoriesContinuation, so
     * a retry begins from the same state as the first load.
     */
    public final void loadRecommended() {
        FragmentSearchBinding fragmentSearchBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding);
        fragmentSearchBinding.categoryProgress.setVisibility(View.VISIBLE);
        FragmentSearchBinding fragmentSearchBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding2);
        fragmentSearchBinding2.categoryMessage.setVisibility(View.GONE);
        FragmentSearchBinding fragmentSearchBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding3);
        MaterialButton retryButton = fragmentSearchBinding3.categoryRetryButton;
        retryButton.setVisibility(View.GONE);
        coroutines.CoroutineBuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(k()), null, new LoadCategoriesContinuation(this, null), 3);
    }

    /**
     * Also serves as the product retry handler. The product area uses a status text instead of a
     * progress bar, so it is set to the loading message before LoadFeaturedContinuation is
     * launched.
     */
    public final void loadProducts() {
        FragmentSearchBinding fragmentSearchBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding);
        fragmentSearchBinding.productStatus.setVisibility(View.VISIBLE);
        FragmentSearchBinding fragmentSearchBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding2);
        fragmentSearchBinding2.productStatus.setText("正在加载成品…");
        FragmentSearchBinding fragmentSearchBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding3);
        MaterialButton retryButton = fragmentSearchBinding3.productRetryButton;
        retryButton.setVisibility(View.GONE);
        coroutines.CoroutineBuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(k()), null, new LoadFeaturedContinuation(this, null), 3);
    }

    /**
     * Reads and trims the query. A null Editable becomes an empty string, so the blank check below
     * handles it.
     */
    public final void search() {
        String str;
        FragmentSearchBinding fragmentSearchBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding);
        Editable text = fragmentSearchBinding.searchInput.getText();
        if (text == null || (str = text.toString()) == null) {
            str = null;
        } else {
            str = StringsKt.trim((CharSequence) str).toString();
        }
        if (str == null) {
            str = "";
        }
        // Blank input shows a short toast and stops. For example, "  12 " is trimmed to "12" and
        // searched, while "   " is rejected.
        if (StringsKt.isBlank(str)) {
            Toast.makeText(F(), "请输入编号或名称", 0).show();
            return;
        }
        int i = GalleryActivity.DEFAULT_COUNT;
        // The trimmed query is the last argument to createGalleryIntent, after an empty string and
        // the results title. The intent is then passed to J.
        J(AppUtils.createGalleryIntent(F(), "", "搜索结果", str));
    }

    /**
     * Inflates the layout without attaching it, then looks up each required child in turn. id
     * always holds the id being looked up, so when a child is missing, the exception below names
     * that resource.
     */
    @Override
    public final View t(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131427384, viewGroup, false);
        int id = 2131230793;
        MaterialButton materialButton = (MaterialButton) AppUtils.findChildView(inflate, 2131230793);
        if (materialButton != null) {
            id = 2131230821;
            TextView textView = (TextView) AppUtils.findChildView(inflate, 2131230821);
            if (textView != null) {
                id = 2131230822;
                RecyclerView recyclerView = (RecyclerView) AppUtils.findChildView(inflate, 2131230822);
                if (recyclerView != null) {
                    id = 2131230824;
                    TextView textView2 = (TextView) AppUtils.findChildView(inflate, 2131230824);
                    if (textView2 != null) {
                        id = 2131230872;
                        LinearLayout linearLayout = (LinearLayout) AppUtils.findChildView(inflate, 2131230872);
                        if (linearLayout != null) {
                            id = 2131231011;
                            ProgressBar progressBar = (ProgressBar) AppUtils.findChildView(inflate, 2131231011);
                            if (progressBar != null) {
                                id = 2131231103;
                                ImageButton imageButton = (ImageButton) AppUtils.findChildView(inflate, 2131231103);
                                if (imageButton != null) {
                                    id = 2131231168;
                                    MaterialButton materialButton2 = (MaterialButton) AppUtils.findChildView(inflate, 2131231168);
                                    if (materialButton2 != null) {
                                        id = 2131231169;
                                        MaterialButton materialButton3 = (MaterialButton) AppUtils.findChildView(inflate, 2131231169);
                                        if (materialButton3 != null) {
                                            id = 2131231191;
                                            MaterialButton materialButton4 = (MaterialButton) AppUtils.findChildView(inflate, 2131231191);
                                            if (materialButton4 != null) {
                                                id = 2131231195;
                                                EditText editText = (EditText) AppUtils.findChildView(inflate, 2131231195);
                                                if (editText != null) {
                                                    id = 2131231210;
                                                    RecyclerView recyclerView2 = (RecyclerView) AppUtils.findChildView(inflate, 2131231210);
                                                    if (recyclerView2 != null) {
                                                        id = 2131231211;
                                                        TextView textView3 = (TextView) AppUtils.findChildView(inflate, 2131231211);
                                                        if (textView3 != null) {
                                                            id = 2131231286;
                                                            TextView textView4 = (TextView) AppUtils.findChildView(inflate, 2131231286);
                                                            if (textView4 != null) {
                                                                // All fourteen children were found. The root is a
                                                                // NestedScrollView and is stored in the binding
                                                                // together with them.
                                                                NestedScrollView root = (NestedScrollView) inflate;
                                                                this.binding = new FragmentSearchBinding(root, materialButton, textView, recyclerView, textView2, linearLayout, progressBar, imageButton, materialButton2, materialButton3, materialButton4, editText, recyclerView2, textView3, textView4);
                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the saved id into a
        // readable name for the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The teardown step that matches t. It detaches both long-lived adapters from the old
     * RecyclerViews and then drops the binding. After this, B, the loaders and search would fail
     * their checkNotNull calls until t runs again.
     */
    @Override
    public final void u() {
        FragmentSearchBinding fragmentSearchBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding);
        fragmentSearchBinding.productList.setAdapter(null);
        FragmentSearchBinding fragmentSearchBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentSearchBinding2);
        fragmentSearchBinding2.categoryList.setAdapter(null);
        this.binding = null;
        E_3 = true;
    }
}
