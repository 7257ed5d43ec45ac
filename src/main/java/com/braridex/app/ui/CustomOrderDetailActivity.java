/*
 * Shows one custom order's details in an activity. onCreate binds the inflated layout into a
 * SignInBinding, reads the order id and the checkout flag, and hands click handling to
 * CustomOrderClickListener instances built with this activity. Every onResume then calls
 * loadOrder, which launches a CustomOrderDetailLoader coroutine tied to this activity's lifecycle.
 * The public fields order and imageUrls are only read here: showConfirmDialog returns early while
 * order is null, and showImageChooser does nothing while imageUrls is empty. Every method that
 * touches binding relies on onCreate having finished first.
 */
package com.braridex.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.async.ConfirmDialogListener;
import app.async.CustomOrderClickListener;
import app.async.DialogClickListener;
import app.async.CustomOrderDetailLoader;
import app.ui.binding.SignInBinding;
import app.data.model.CustomOrderDetail;
import app.util.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CustomOrderDetailActivity extends AppCompatActivity {
    public static final int FLAGS = 0;
    public static final int INITIAL_VALUE = 0;
    /**
     * Starts as an empty string so it is never null; onCreate keeps the empty string when the
     * intent has no order_id extra.
     */
    public String orderId = "";
    public SignInBinding binding;
    /**
     * Null until assigned elsewhere; while null, showConfirmDialog returns without showing
     * anything.
     */
    public CustomOrderDetail order;
    public String detailText;
    /**
     * Starts as an empty Kotlin list, so the image chooser does nothing until another list is
     * assigned.
     */
    public List imageUrls = CollectionsKt.emptyList();
    /**
     * Read in onCreate from the saved state or the intent, and written back in onSaveInstanceState
     * so it survives recreation.
     */
    public boolean openCheckout;

    public static final void openImage(CustomOrderDetailActivity activity, String url) {
        try {
            // ACTION_VIEW with the parsed URL lets the system choose which app displays it.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Throwable e) {
            // Catching Throwable covers both a URL no app can handle and any other failure while
            // starting the intent, so the user gets a toast instead of a crash.
            activity.showToast("无法打开制作图片");
        }
    }

    /** A picked entry of the image chooser: opens that image. */
    public static final void handleOptionSelected(CustomOrderDetailActivity activity, String url) {
        openImage(activity, url);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached, because this view itself becomes the content
        // view below and must be a LinearLayout for the cast there to succeed.
        View view = getLayoutInflater().inflate(2131427357, null, false);
        // Always holds the id of the lookup being tried, so after a break it names the view that
        // was not found.
        int missingId;
        // Looks up every view of the layout; the first missing one aborts with its resource name.
        bind:
        {
            missingId = 2131230795;
            TextView firstText = (TextView) AppUtils.findChildViewById(view, 2131230795);
            if (firstText == null) {
                break bind;
            }
            missingId = 2131230848;
            MaterialButton firstButton = (MaterialButton) AppUtils.findChildViewById(view, 2131230848);
            if (firstButton == null) {
                break bind;
            }
            missingId = 2131230850;
            ScrollView scrollView = (ScrollView) AppUtils.findChildViewById(view, 2131230850);
            if (scrollView == null) {
                break bind;
            }
            missingId = 2131230861;
            TextInputEditText firstInput = (TextInputEditText) AppUtils.findChildViewById(view, 2131230861);
            if (firstInput == null) {
                break bind;
            }
            missingId = 2131230862;
            MaterialCardView firstCard = (MaterialCardView) AppUtils.findChildViewById(view, 2131230862);
            if (firstCard == null) {
                break bind;
            }
            missingId = 2131230863;
            TextInputEditText secondInput = (TextInputEditText) AppUtils.findChildViewById(view, 2131230863);
            if (secondInput == null) {
                break bind;
            }
            missingId = 2131230864;
            TextInputEditText thirdInput = (TextInputEditText) AppUtils.findChildViewById(view, 2131230864);
            if (thirdInput == null) {
                break bind;
            }
            missingId = 2131230865;
            TextView secondText = (TextView) AppUtils.findChildViewById(view, 2131230865);
            if (secondText == null) {
                break bind;
            }
            missingId = 2131230866;
            TextInputEditText fourthInput = (TextInputEditText) AppUtils.findChildViewById(view, 2131230866);
            if (fourthInput == null) {
                break bind;
            }
            missingId = 2131230867;
            TextInputEditText fifthInput = (TextInputEditText) AppUtils.findChildViewById(view, 2131230867);
            if (fifthInput == null) {
                break bind;
            }
            missingId = 2131230868;
            MaterialButton secondButton = (MaterialButton) AppUtils.findChildViewById(view, 2131230868);
            if (secondButton == null) {
                break bind;
            }
            missingId = 2131230869;
            TextView thirdText = (TextView) AppUtils.findChildViewById(view, 2131230869);
            if (thirdText == null) {
                break bind;
            }
            missingId = 2131230873;
            TextView fourthText = (TextView) AppUtils.findChildViewById(view, 2131230873);
            if (fourthText == null) {
                break bind;
            }
            missingId = 2131230909;
            MaterialButton thirdButton = (MaterialButton) AppUtils.findChildViewById(view, 2131230909);
            if (thirdButton == null) {
                break bind;
            }
            missingId = 2131230910;
            MaterialCardView secondCard = (MaterialCardView) AppUtils.findChildViewById(view, 2131230910);
            if (secondCard == null) {
                break bind;
            }
            missingId = 2131230911;
            MaterialButton fourthButton = (MaterialButton) AppUtils.findChildViewById(view, 2131230911);
            if (fourthButton == null) {
                break bind;
            }
            missingId = 2131230912;
            TextView fifthText = (TextView) AppUtils.findChildViewById(view, 2131230912);
            if (fifthText == null) {
                break bind;
            }
            missingId = 2131231011;
            ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(view, 2131231011);
            if (progressBar == null) {
                break bind;
            }
            missingId = 2131231128;
            LinearLayout firstLayout = (LinearLayout) AppUtils.findChildViewById(view, 2131231128);
            if (firstLayout == null) {
                break bind;
            }
            missingId = 2131231129;
            ImageView firstImage = (ImageView) AppUtils.findChildViewById(view, 2131231129);
            if (firstImage == null) {
                break bind;
            }
            missingId = 2131231143;
            MaterialButton submitButton = (MaterialButton) AppUtils.findChildViewById(view, 2131231143);
            if (submitButton == null) {
                break bind;
            }
            missingId = 2131231155;
            TextView sixthText = (TextView) AppUtils.findChildViewById(view, 2131231155);
            if (sixthText == null) {
                break bind;
            }
            missingId = 2131231160;
            MaterialButton fifthButton = (MaterialButton) AppUtils.findChildViewById(view, 2131231160);
            if (fifthButton == null) {
                break bind;
            }
            missingId = 2131231162;
            TextView seventhText = (TextView) AppUtils.findChildViewById(view, 2131231162);
            if (seventhText == null) {
                break bind;
            }
            missingId = 2131231163;
            LinearLayout secondLayout = (LinearLayout) AppUtils.findChildViewById(view, 2131231163);
            if (secondLayout == null) {
                break bind;
            }
            missingId = 2131231164;
            ImageView secondImage = (ImageView) AppUtils.findChildViewById(view, 2131231164);
            if (secondImage == null) {
                break bind;
            }
            missingId = 2131231165;
            MaterialButton sixthButton = (MaterialButton) AppUtils.findChildViewById(view, 2131231165);
            if (sixthButton == null) {
                break bind;
            }
            missingId = 2131231204;
            MaterialButton seventhButton = (MaterialButton) AppUtils.findChildViewById(view, 2131231204);
            if (seventhButton == null) {
                break bind;
            }
            missingId = 2131231239;
            TextView eighthText = (TextView) AppUtils.findChildViewById(view, 2131231239);
            if (eighthText == null) {
                break bind;
            }
            missingId = 2131231240;
            TextView ninthText = (TextView) AppUtils.findChildViewById(view, 2131231240);
            if (ninthText == null) {
                break bind;
            }
            // Reached only when every lookup succeeded; a root that is not a LinearLayout would
            // throw ClassCastException here.
            LinearLayout rootView = (LinearLayout) view;
            // Arguments are positional, so they must follow the SignInBinding constructor order;
            // swapping two views of the same type would still compile but bind the wrong view to a
            // field.
            this.binding = new SignInBinding(rootView,
                    firstText, firstButton, scrollView, firstInput, firstCard,
                    secondInput, thirdInput, secondText, fourthInput, fifthInput,
                    secondButton, thirdText, fourthText, thirdButton, secondCard,
                    fourthButton, fifthText, progressBar, firstLayout, firstImage,
                    submitButton, sixthText, fifthButton, seventhText,
                    secondLayout, secondImage, sixthButton, seventhButton,
                    eighthText, ninthText);
            setContentView(rootView);
            LinearLayout root = this.binding.rootView;
            // Applied to the root after setContentView, once the view hierarchy is in place.
            AppUtils.setSystemBarsAppearance(root, null, true);
            String orderId = getIntent().getStringExtra("order_id");
            this.orderId = orderId != null ? orderId : "";
            // Saved state takes priority over the intent, so a recreated activity keeps the
            // runtime value rather than the original extra; on a first launch without the extra
            // the flag is false.
            this.openCheckout = savedInstanceState != null
                    ? savedInstanceState.getBoolean("open_checkout")
                    : getIntent().getBooleanExtra("open_checkout", false);
            ((ImageButton) findViewById(2131230807)).setOnClickListener(new CustomOrderClickListener(this, 0));
            ((TextView) findViewById(2131231283)).setText("定制订单详情");
            // All nine listeners are the same class and differ only by the integer passed with the
            // activity: code 0 goes to the toolbar image button and codes 1 to 8 go to the eight
            // binding buttons.
            this.binding.backButton.setOnClickListener(new CustomOrderClickListener(this, 1));
            this.binding.fifthButton.setOnClickListener(new CustomOrderClickListener(this, 2));
            this.binding.seventhButton.setOnClickListener(new CustomOrderClickListener(this, 3));
            this.binding.firstButton.setOnClickListener(new CustomOrderClickListener(this, 4));
            this.binding.secondButton.setOnClickListener(new CustomOrderClickListener(this, 5));
            this.binding.sixthButton.setOnClickListener(new CustomOrderClickListener(this, 6));
            this.binding.thirdButton.setOnClickListener(new CustomOrderClickListener(this, 7));
            this.binding.fourthButton.setOnClickListener(new CustomOrderClickListener(this, 8));
            // Returning here skips the throw below, which runs only after a break out of the
            // block.
            return;
        }
        // getResourceName turns the numeric id into its full resource name, making the failure
        // message readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreate and again every time the activity returns to the foreground, so the
        // details reload on each resume, always with forceRefresh false.
        loadOrder(false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the saved-state read in onCreate, which gives this value priority over the
        // intent extra.
        outState.putBoolean("open_checkout", this.openCheckout);
    }

    public final void submitOrder() {
        // The enabled state doubles as a guard: a tap while the button is disabled, including
        // during a load, does nothing.
        if (this.binding.backButton.isEnabled()) {
            // Disabled before the open call, so repeated taps cannot start it twice while it runs.
            this.binding.backButton.setEnabled(false);
            // The button becomes usable again when the order could not be opened.
            if (!AppUtils.openOrderMiniProgram(this, this.orderId, true)) {
                this.binding.backButton.setEnabled(true);
            }
        }
    }

    /**
     * isCheckout chooses the title, message and positive label, and is also passed to
     * ConfirmDialogListener so the listener knows which of the two prompts was confirmed.
     */
    public final void showConfirmDialog(final boolean isCheckout) {
        CustomOrderDetail currentOrder = this.order;
        if (currentOrder == null) {
            return;
        }
        // The amount appears as-is in either message; for example, 60 yields text containing " 60
        // " followed by the currency word.
        final int crystalAmount = currentOrder.dragonCrystalAmount;
        String message = isCheckout
                ? "确认你已通过《球球大作战》官方渠道自行准备好 " + crystalAmount + " 龙晶。"
                : "本订单需要自行准备 " + crystalAmount + " 龙晶。球图库不销售、不代充，也不收取该笔费用。";

        // The negative button has a null listener, so tapping it only dismisses the dialog.
        new MaterialAlertDialogBuilder(this)
                .setTitle((CharSequence) (isCheckout ? "确认龙晶已准备" : "确认已知晓龙晶提醒"))
                .setMessage((CharSequence) message)
                .setNegativeButton("取消", null)
                .setPositiveButton((CharSequence) (isCheckout ? "已准备好" : "我已知晓"), new ConfirmDialogListener(this, isCheckout, 0))
                .show();
    }

    /**
     * Shows the progress bar and disables the button before launching; nothing in this method
     * hides or re-enables them again.
     */
    public final void loadOrder(boolean forceRefresh) {
        this.binding.progressBar.setVisibility(View.VISIBLE);
        this.binding.backButton.setEnabled(false);
        // Runs in the lifecycle scope, so the load is cancelled when the activity is destroyed.
        // Context and start mode are the defaults.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomOrderDetailLoader(this, (Continuation) null, forceRefresh));
    }

    public final void showImageChooser() {
        if (this.imageUrls.isEmpty()) {
            return;
        }
        // With exactly one image the dialog is skipped and that image opens at once.
        if (this.imageUrls.size() == 1) {
            openImage(this, (String) CollectionsKt.first(this.imageUrls));
            return;
        }
        // The labels and the click listener are built from this single reference, so the dialog's
        // items line up with the list it was built from.
        List imageUrls = this.imageUrls;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle((CharSequence) "查看制作图片");
        IntRange indices = CollectionsKt.getIndices(imageUrls);
        // The second argument is only a fallback size for the initial capacity; the list still
        // grows to hold every label.
        ArrayList<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        IntIterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            // Labels are 1-based while indices are 0-based: three URLs give indices 0 to 2 and
            // labels numbered 1 to 3, and item position equals list index.
            labels.add("第 " + (iterator.nextInt() + 1) + " 张");
        }
        CharSequence[] items = (CharSequence[]) labels.toArray(new String[0]);
        // DialogClickListener receives the list together with this activity; the picked entry is
        // opened through handleOptionSelected.
        builder.setItems(items, new DialogClickListener(imageUrls, this));
        builder.show();
    }

    public final void showToast(String message) {
        // A duration of 1 is Toast.LENGTH_LONG.
        Toast.makeText(this, message, 1).show();
    }
}
