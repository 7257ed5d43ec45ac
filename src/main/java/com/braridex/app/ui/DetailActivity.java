/*
 * Shows the details of one gallery image. onCreate inflates the layout, checks that every required
 * child view exists and wraps them in a DialogBinding. It then reads the "image_id" extra into
 * imageId, wires the click listeners and calls loadDetail, which switches the screen to its
 * loading state and launches LoadImageDetail on the activity's lifecycle scope. showDetail fills
 * the text views from a GalleryImage and ends with loadImage, which hands the picture URL to Coil.
 * toggleFavorite and updateFavoriteButton drive the favorite button from the favorited flag, and
 * every method reads the binding field, so none may run before onCreate assigns it.
 */
package com.braridex.app.ui;

import kotlin.text.StringsKt;

import coroutines.CoroutineBuildersKt;

import app.util.AppUtils;

import app.callbacks.CallbackAdapter;

import app.data.model.GalleryImage;

import app.ui.binding.DialogBinding;

import app.async.DetailClickListener;
import app.async.LoadImageDetail;
import app.async.ToggleFavorite;

import imaging.ImageRequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;
import com.braridex.app.R;

import androidx.appcompat.app.AppCompatActivity;

import coil.Coil;
import coil.ImageLoader;

/**
 * State lives in public fields, and several helpers are static methods that take the activity as a
 * parameter, so code outside this class can reach the same binding and flags.
 */
public final class DetailActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate after every view lookup succeeds. Each later read checks it for
     * null and throws through Intrinsics.throwUninitializedPropertyAccessException if it is unset;
     * the following throw null is never reached because that call always throws.
     */
    public DialogBinding binding;
    /**
     * Starts false; updateFavoriteButton uses it to choose both the button label and the star
     * icon.
     */
    public boolean favorited;

    public GalleryImage detail;
    /**
     * Starts as the empty string and is overwritten in onCreate with the "image_id" extra, or with
     * the empty string again when the extra is absent, so it never holds null.
     */
    public String imageId = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflated with no parent and attachToRoot false; the view is attached later by
        // setContentView(contentRoot).
        View view = getLayoutInflater().inflate(2131427358, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131230800;
        // findChildViewById yields null for a missing child. Each nested if continues only on
        // success, so the first null leaves missingId at that view's id and control drops to the
        // throw at the bottom of the method.
        MaterialButton button = (MaterialButton) AppUtils.findChildViewById(view, 2131230800);
        if (button != null) {
            missingId = 2131230815;
            LinearLayout layout = (LinearLayout) AppUtils.findChildViewById(view, 2131230815);
            if (layout != null) {
                missingId = 2131230819;
                MaterialButton button1 = (MaterialButton) AppUtils.findChildViewById(view, 2131230819);
                if (button1 != null) {
                    missingId = 2131230854;
                    ScrollView scrollView = (ScrollView) AppUtils.findChildViewById(view, 2131230854);
                    if (scrollView != null) {
                        missingId = 2131230928;
                        LinearLayout layout1 = (LinearLayout) AppUtils.findChildViewById(view, 2131230928);
                        if (layout1 != null) {
                            missingId = 2131230929;
                            TextView textView = (TextView) AppUtils.findChildViewById(view, 2131230929);
                            if (textView != null) {
                                missingId = 2131230936;
                                MaterialButton button2 = (MaterialButton) AppUtils.findChildViewById(view, 2131230936);
                                if (button2 != null) {
                                    missingId = 2131230980;
                                    TextView textView1 = (TextView) AppUtils.findChildViewById(view, 2131230980);
                                    if (textView1 != null) {
                                        missingId = 2131230981;
                                        TextView textView2 = (TextView) AppUtils.findChildViewById(view, 2131230981);
                                        if (textView2 != null) {
                                            missingId = 2131230984;
                                            TextView textView3 = (TextView) AppUtils.findChildViewById(view, 2131230984);
                                            if (textView3 != null) {
                                                missingId = 2131230985;
                                                TextView textView4 = (TextView) AppUtils.findChildViewById(view, 2131230985);
                                                if (textView4 != null) {
                                                    missingId = 2131231011;
                                                    ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(view, 2131231011);
                                                    if (progressBar != null) {
                                                        missingId = 2131231016;
                                                        ImageView imageView = (ImageView) AppUtils.findChildViewById(view, 2131231016);
                                                        if (imageView != null) {
                                                            missingId = 2131231102;
                                                            MaterialButton button3 = (MaterialButton) AppUtils.findChildViewById(view,
                                                                    2131231102);
                                                            if (button3 != null) {
                                                                missingId = 2131231167;
                                                                MaterialButton button4 = (MaterialButton) AppUtils.findChildViewById(view,
                                                                        2131231167);
                                                                if (button4 != null) {
                                                                    missingId = 2131231205;
                                                                    MaterialButton button5 = (MaterialButton) AppUtils.findChildViewById(view,
                                                                            2131231205);
                                                                    if (button5 != null) {
                                                                        // The inflated root itself is cast to LinearLayout;
                                                                        // a layout with any other root type would fail here
                                                                        // with ClassCastException.
                                                                        LinearLayout contentRoot = (LinearLayout) view;
                                                                        // Arguments are positional and several share a type,
                                                                        // such as the six MaterialButtons and five
                                                                        // TextViews, so reordering them still compiles but
                                                                        // binds the wrong widgets.
                                                                        this.binding = new DialogBinding(contentRoot,
                                                                                button, layout, button1, scrollView, layout1,
                                                                                textView, button2, textView1, textView2, textView3,
                                                                                textView4, progressBar, imageView, button3, button4,
                                                                                button5);
                                                                        setContentView(contentRoot);

                                                                        // This check cannot fail just after the assignment;
                                                                        // it only mirrors the pattern used on every read of
                                                                        // binding.
                                                                        DialogBinding dialogBinding = this.binding;
                                                                        if (dialogBinding == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        LinearLayout root = dialogBinding.root;
                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

                                                                        AppUtils.setSystemBarsAppearance(root, null, true);

                                                                        String str = "";
                                                                        // getStringExtra returns null when the key is
                                                                        // missing, and the fallback below replaces it with
                                                                        // the empty string.
                                                                        String stringExtra = getIntent().getStringExtra("image_id");
                                                                        if (stringExtra == null) {
                                                                            stringExtra = str;
                                                                        }
                                                                        this.imageId = stringExtra;

                                                                        ((ImageButton) findViewById(R.id.backButton)).setOnClickListener(new DetailClickListener(this, 0));

                                                                        ((TextView) findViewById(R.id.titleText)).setText("\u56fe\u7247\u8be6\u60c5");

                                                                        // Every button gets a DetailClickListener built with
                                                                        // this activity and a distinct integer from 0 to 6,
                                                                        // so one listener class serves all seven views.
                                                                        DialogBinding dialogBinding2 = this.binding;
                                                                        if (dialogBinding2 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }

                                                                        ((MaterialButton) dialogBinding2.retryButton).setOnClickListener(new DetailClickListener(this, 1));

                                                                        DialogBinding dialogBinding1 = this.binding;
                                                                        if (dialogBinding1 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        dialogBinding1.imageErrorView.setOnClickListener(new DetailClickListener(this, 2));

                                                                        DialogBinding dialogBinding12 = this.binding;
                                                                        if (dialogBinding12 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        ((MaterialButton) dialogBinding12.downloadButton).setOnClickListener(new DetailClickListener(this, 3));

                                                                        DialogBinding dialogBinding13 = this.binding;
                                                                        if (dialogBinding13 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        ((MaterialButton) dialogBinding13.shareButton).setOnClickListener(new DetailClickListener(this, 4));

                                                                        DialogBinding dialogBinding14 = this.binding;
                                                                        if (dialogBinding14 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        ((MaterialButton) dialogBinding14.favoriteButton).setOnClickListener(new DetailClickListener(this, 5));

                                                                        DialogBinding dialogBinding15 = this.binding;
                                                                        if (dialogBinding15 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        dialogBinding15.buyButton.setOnClickListener(new DetailClickListener(this, 6));

                                                                        // The first load starts only after all listeners are
                                                                        // set, so every button already responds if that load
                                                                        // ends with the error layout shown.
                                                                        loadDetail();
                                                                        return;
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
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Puts the screen into its loading state by hiding errorLayout and showing progressBar, then
     * launches LoadImageDetail with this activity. Each call starts its own coroutine in the
     * lifecycle scope, which is cancelled when the activity's lifecycle is destroyed.
     */
    public final void loadDetail() {
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) dialogBinding.errorLayout).setVisibility(View.GONE);

        DialogBinding dialogBinding1 = this.binding;
        if (dialogBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) dialogBinding1.progressBar).setVisibility(View.VISIBLE);

        CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoadImageDetail(this, null), 3);
    }

    /**
     * Hides the image error view first, so a new attempt starts from a clean state, and then
     * queues an asynchronous Coil request into imageView.
     */
    public final void loadImage(GalleryImage image) {
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogBinding.imageErrorView.setVisibility(View.GONE);

        DialogBinding dialogBinding1 = this.binding;
        if (dialogBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = (ImageView) dialogBinding1.imageView;
        String originalUrl = image.originalUrl;
        // Kotlin isBlank is true for empty or whitespace-only text. So an originalUrl of "  " with
        // a thumbUrl set loads the thumbnail, and if both are blank the blank thumbUrl is still
        // passed on.
        String url = StringsKt.isBlank(originalUrl) ? image.thumbUrl : originalUrl;

        // Coil.imageLoader returns the shared loader for the view's context; enqueue returns at
        // once and the image arrives later on imageView.
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView.getContext());
        imageRequestBuilder.data = url;
        imageRequestBuilder.target(imageView);
        imageRequestBuilder.applyDefaults();
        // The listener is set before build(), so the request that gets enqueued carries it.
        imageRequestBuilder.listener = new CallbackAdapter(3, this);
        imageLoader.enqueue(imageRequestBuilder.build());
    }

    /** The image-error view's tap: loads the image again. */
    public final void openImage(GalleryImage image) {
        loadImage(image);
    }

    /**
     * Disables the favorite button before launching ToggleFavorite, so further taps do nothing
     * while the button stays disabled; this method never enables it again.
     */
    public static final void toggleFavorite(DetailActivity detailActivity) {
        DialogBinding dialogBinding = detailActivity.binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) dialogBinding.favoriteButton).setEnabled(false);
        CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(detailActivity), null,
                new ToggleFavorite(detailActivity, null), 3);
    }

    /**
     * Switches from the loading state to the content state and fills every text view from the
     * given image, finishing with loadImage.
     */
    public static final void showDetail(DetailActivity detailActivity, GalleryImage image) {
        boolean nameBlank = StringsKt.isBlank(image.getDisplayName());
        String code = image.code;
        // Title order: a non-blank display name wins, otherwise a non-blank code, otherwise a
        // fixed fallback label. For example, a blank name with code "A12" gives the title "A12".
        String title = nameBlank ? StringsKt.isBlank(code) ? "\u56fe\u5e93\u56fe\u7247" : code : image.getDisplayName();

        DialogBinding dialogBinding = detailActivity.binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) dialogBinding.progressBar).setVisibility(View.GONE);

        DialogBinding dialogBinding1 = detailActivity.binding;
        if (dialogBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ScrollView) dialogBinding1.contentScroll).setVisibility(View.VISIBLE);

        DialogBinding dialogBinding2 = detailActivity.binding;
        if (dialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogBinding2.actionsLayout.setVisibility(View.VISIBLE);

        DialogBinding dialogBinding3 = detailActivity.binding;
        if (dialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogBinding3.nameText.setText(title);

        DialogBinding dialogBinding4 = detailActivity.binding;
        if (dialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The code line is a fixed label, two spaces and the raw code. It is set even when the
        // code is blank, but the visibility check below then hides it.
        dialogBinding4.codeText.setText("\u56fe\u7247\u7f16\u53f7  " + code);

        DialogBinding dialogBinding5 = detailActivity.binding;
        if (dialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The code line shows only when the display name is the title and the code is non-blank.
        // When the code itself became the title, the line is hidden so the code does not appear
        // twice.
        boolean showCode = !StringsKt.isBlank(image.getDisplayName()) && !StringsKt.isBlank(code);
        dialogBinding5.codeText.setVisibility(showCode ? View.VISIBLE : View.GONE);

        DialogBinding dialogBinding6 = detailActivity.binding;
        if (dialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String categoryName = image.categoryName;
        // A blank category name is replaced with a fixed label, so categoryText is never left
        // empty.
        if (StringsKt.isBlank(categoryName)) {
            categoryName = "\u7403\u56fe\u5e93";
        }
        dialogBinding6.categoryText.setText(categoryName);

        DialogBinding dialogBinding7 = detailActivity.binding;
        if (dialogBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // When priceFen is above zero, the label is a fixed prefix joined to getPriceYuan(). Zero
        // or a negative value shows a fixed label instead.
        int priceFen = image.priceFen;
        String priceLabel = priceFen > 0 ? "\u00a5".concat(image.getPriceYuan()) : "\u514d\u8d39";
        dialogBinding7.priceText.setText(priceLabel);

        DialogBinding dialogBinding8 = detailActivity.binding;
        if (dialogBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Same test as the price label, so the buy button appears exactly when a price is shown.
        dialogBinding8.buyButton.setVisibility(priceFen > 0 ? View.VISIBLE : View.GONE);

        // The content description is copied from nameText after its text was set above, so it
        // equals the chosen title.
        DialogBinding dialogBinding9 = detailActivity.binding;
        if (dialogBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ImageView) dialogBinding9.imageView).setContentDescription(dialogBinding9.nameText.getText());

        // The image loads last, after every text view is filled; a failed load therefore leaves
        // the details visible.
        detailActivity.loadImage(image);
    }

    /**
     * Both the label and the icon follow favorited. When it is true, the button gets the first
     * label and ic_star; when it is false, the second label and ic_star_border. Calling it after
     * favorited changes keeps the two in step.
     */
    public static final void updateFavoriteButton(DetailActivity detailActivity) {
        String label;
        int iconRes;
        if (detailActivity.favorited) {
            label = "\u5df2\u6536\u85cf";
        } else {
            label = "\u6536\u85cf";
        }
        DialogBinding dialogBinding = detailActivity.binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) dialogBinding.favoriteButton).setText(label);

        DialogBinding dialogBinding1 = detailActivity.binding;
        if (dialogBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (detailActivity.favorited) {
            iconRes = R.drawable.ic_star;
        } else {
            iconRes = R.drawable.ic_star_border;
        }
        ((MaterialButton) dialogBinding1.favoriteButton).setIconResource(iconRes);
    }

    public static final int DEFAULT_ID = 0;
}
