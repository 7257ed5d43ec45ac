/*
 * Shows one order's details. onCreate inflates the layout, resolves each required child view into
 * a RegisterBinding, reads the order id and the openCheckout flag, and wires the title-bar button
 * and seven binding buttons to OrderDetailClickListener instances. onResume calls loadOrder every
 * time the screen comes to the foreground. loadOrder shows the progress bar, disables backButton
 * and starts an OrderDetailLoader coroutine. backButton's enabled state is a busy flag that
 * loadOrder and confirmOrder share. showConfirmDialog and openImageUrl do nothing while order is
 * null or imageUrl is blank.
 */
package com.braridex.app.ui;

import coroutines.CoroutineBuildersKt;

import dialog.MaterialDialogBuilder;

import app.util.AppUtils;

import app.util.ViewUtils;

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

import androidx.lifecycle.LifecycleOwnerKt;

import app.async.ConfirmDialogListener;
import app.async.OrderDetailClickListener;
import app.async.OrderDetailLoader;

import app.ui.binding.RegisterBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import com.braridex.app.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.data.model.OrderDetail;
import result.Result;

public final class OrderDetailActivity extends AppCompatActivity {
   public static final int $stable = 0;
   public static final int ZERO = 0;
   public static final int INITIAL_VALUE = 0;
   /**
    * Filled from the "order_id" intent extra and passed to the mini-program launch in
    * confirmOrder. It starts as the empty string and falls back to it when the extra is absent, so
    * it is never null after onCreate.
    */
   public String orderId;
   /**
    * Loaded order. While it is null, showConfirmDialog returns without showing anything.
    */
   public OrderDetail order;
   /**
    * Kept across recreation: onSaveInstanceState writes it under "open_checkout", and onCreate
    * prefers that saved value over the intent extra.
    */
   public boolean openCheckout;
   /**
    * Target of the VIEW intent in openImageUrl. A blank value makes that method do nothing.
    */
   public String imageUrl;
   /**
    * Built in onCreate. Every method re-reads it and throws UninitializedPropertyAccessException
    * if it is still null, so none of them may run before onCreate has assigned it.
    */
   public RegisterBinding binding;

   public OrderDetailActivity() {
      this.orderId = "";
      this.imageUrl = "";
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated without a parent. The root only becomes the activity content later, through
      // setContentView, once every child view has been found.
      View rootView = this.getLayoutInflater().inflate(2131427363, null, false);
      // Required child views are looked up in order; the first missing one is reported after the block.
      int missingId;
      views: {
         missingId = 2131230795;
         TextView textView1 = (TextView) AppUtils.findChildView(rootView, missingId);
         if (textView1 == null) break views;
         missingId = 2131230845;
         TextView textView2 = (TextView) AppUtils.findChildView(rootView, missingId);
         if (textView2 == null) break views;
         missingId = 2131230850;
         ScrollView scrollView = (ScrollView) AppUtils.findChildView(rootView, missingId);
         if (scrollView == null) break views;
         missingId = 2131230861;
         TextInputEditText input1 = (TextInputEditText) AppUtils.findChildView(rootView, missingId);
         if (input1 == null) break views;
         missingId = 2131230862;
         MaterialCardView card1 = (MaterialCardView) AppUtils.findChildView(rootView, missingId);
         if (card1 == null) break views;
         missingId = 2131230863;
         TextInputEditText input2 = (TextInputEditText) AppUtils.findChildView(rootView, missingId);
         if (input2 == null) break views;
         missingId = 2131230864;
         TextInputEditText input3 = (TextInputEditText) AppUtils.findChildView(rootView, missingId);
         if (input3 == null) break views;
         missingId = 2131230865;
         TextView textView3 = (TextView) AppUtils.findChildView(rootView, missingId);
         if (textView3 == null) break views;
         missingId = 2131230866;
         TextInputEditText input4 = (TextInputEditText) AppUtils.findChildView(rootView, missingId);
         if (input4 == null) break views;
         missingId = 2131230867;
         TextInputEditText input5 = (TextInputEditText) AppUtils.findChildView(rootView, missingId);
         if (input5 == null) break views;
         missingId = 2131230868;
         MaterialButton primaryButton = (MaterialButton) AppUtils.findChildView(rootView, missingId);
         if (primaryButton == null) break views;
         missingId = 2131230909;
         MaterialButton secondaryButton = (MaterialButton) AppUtils.findChildView(rootView, missingId);
         if (secondaryButton == null) break views;
         missingId = 2131230910;
         MaterialCardView card2 = (MaterialCardView) AppUtils.findChildView(rootView, missingId);
         if (card2 == null) break views;
         missingId = 2131230911;
         MaterialButton cancelButton = (MaterialButton) AppUtils.findChildView(rootView, missingId);
         if (cancelButton == null) break views;
         missingId = 2131230912;
         TextView textView4 = (TextView) AppUtils.findChildView(rootView, missingId);
         if (textView4 == null) break views;
         missingId = 2131230960;
         ImageView imageView1 = (ImageView) AppUtils.findChildView(rootView, missingId);
         if (imageView1 == null) break views;
         missingId = 2131230961;
         TextView textView5 = (TextView) AppUtils.findChildView(rootView, missingId);
         if (textView5 == null) break views;
         missingId = 2131230963;
         TextView textView6 = (TextView) AppUtils.findChildView(rootView, missingId);
         if (textView6 == null) break views;
         missingId = 2131231011;
         ProgressBar progressBar = (ProgressBar) AppUtils.findChildView(rootView, missingId);
         if (progressBar == null) break views;
         missingId = 2131231122;
         TextView textView7 = (TextView) AppUtils.findChildView(rootView, missingId);
         if (textView7 == null) break views;
         missingId = 2131231143;
         MaterialButton backButton = (MaterialButton) AppUtils.findChildView(rootView, missingId);
         if (backButton == null) break views;
         missingId = 2131231160;
         MaterialButton skipButton = (MaterialButton) AppUtils.findChildView(rootView, missingId);
         if (skipButton == null) break views;
         missingId = 2131231163;
         LinearLayout innerLayout = (LinearLayout) AppUtils.findChildView(rootView, missingId);
         if (innerLayout == null) break views;
         missingId = 2131231164;
         ImageView imageView2 = (ImageView) AppUtils.findChildView(rootView, missingId);
         if (imageView2 == null) break views;
         missingId = 2131231165;
         MaterialButton actionButton = (MaterialButton) AppUtils.findChildView(rootView, missingId);
         if (actionButton == null) break views;
         missingId = 2131231204;
         MaterialButton extraButton = (MaterialButton) AppUtils.findChildView(rootView, missingId);
         if (extraButton == null) break views;
         missingId = 2131231239;
         TextView textView8 = (TextView) AppUtils.findChildView(rootView, missingId);
         if (textView8 == null) break views;
         missingId = 2131231240;
         TextView textView9 = (TextView) AppUtils.findChildView(rootView, missingId);
         if (textView9 == null) break views;

         // The inflated root itself must be a LinearLayout. A layout with any other root type
         // fails at this cast with ClassCastException.
         LinearLayout rootLayout = (LinearLayout) rootView;
         // Views are passed in the fixed constructor order. Several arguments share a type, such
         // as the nine TextViews, so swapping two of them compiles silently but binds the wrong
         // views.
         this.binding = new RegisterBinding(rootLayout, textView1, textView2, scrollView, input1, card1, input2,
               input3, textView3, input4, input5, primaryButton, secondaryButton, card2, cancelButton, textView4,
               imageView1, textView5, textView6, progressBar, textView7, backButton, skipButton, innerLayout,
               imageView2, actionButton, extraButton, textView8, textView9);
         this.setContentView(rootLayout);
         RegisterBinding current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            LinearLayout root = current.rootLayout;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            AppUtils.setSystemBarsAppearance(root, null, true);
            // A launch without "order_id" still opens the screen; orderId then falls back to the
            // empty string instead of null.
            String extraOrderId = this.getIntent().getStringExtra("order_id");
            String resolvedOrderId;
            if (extraOrderId == null) {
               resolvedOrderId = "";
            } else {
               resolvedOrderId = extraOrderId;
            }

            this.orderId = resolvedOrderId;
            boolean restoredOpenCheckout;
            // On recreation the saved flag wins even if the intent says otherwise. On a first
            // launch a missing extra gives false.
            if (savedInstanceState != null) {
               restoredOpenCheckout = savedInstanceState.getBoolean("open_checkout");
            } else {
               restoredOpenCheckout = this.getIntent().getBooleanExtra("open_checkout", false);
            }

            this.openCheckout = restoredOpenCheckout;
            ((ImageButton) this.findViewById(R.id.btn_left)).setOnClickListener(new OrderDetailClickListener(this, 0));
            ((TextView) this.findViewById(R.id.tv_title)).setText("订单详情");
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               // Every button gets its own listener instance. Only the integer differs between
               // them: 0 for the title-bar button and 1 to 7 for the binding buttons.
               current.backButton.setOnClickListener(new OrderDetailClickListener(this, 1));
               current = this.binding;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  current.skipButton.setOnClickListener(new OrderDetailClickListener(this, 2));
                  current = this.binding;
                  if (current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     current.extraButton.setOnClickListener(new OrderDetailClickListener(this, 3));
                     current = this.binding;
                     if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     } else {
                        current.primaryButton.setOnClickListener(new OrderDetailClickListener(this, 4));
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        } else {
                           current.secondaryButton.setOnClickListener(new OrderDetailClickListener(this, 5));
                           current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           } else {
                              current.cancelButton.setOnClickListener(new OrderDetailClickListener(this, 6));
                              current = this.binding;
                              if (current == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              } else {
                                 current.actionButton.setOnClickListener(new OrderDetailClickListener(this, 7));
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // Success path. Leaving the labeled block by break means a lookup returned null and goes
         // to the exception below.
         return;
      }
      // missingId still holds the id set just before the failed lookup. For example, if the third
      // lookup fails, the message names the ScrollView's id.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Runs on every resume, including the first one after onCreate, so the order is fetched
      // again whenever the user returns to this screen.
      this.loadOrder();
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      super.onSaveInstanceState(outState);
      // Only openCheckout is saved. orderId is read again from the intent in onCreate, and the
      // order is reloaded in onResume.
      outState.putBoolean("open_checkout", this.openCheckout);
   }

   /**
    * Builds and shows a dialog about the loaded order's dragonCrystalAmount. prepared picks one of
    * two sets of title, message and positive label. The cancel button gets no listener, and the
    * positive button hands prepared on to ConfirmDialogListener. Nothing happens while order is
    * null.
    */
   public final void showConfirmDialog(boolean prepared) {
      OrderDetail current = this.order;
      if (current != null) {
         int amount = current.dragonCrystalAmount;
         // Both messages embed the amount by concatenation. For example, a dragonCrystalAmount of
         // 30 puts 30 into whichever text prepared selects.
         String message = prepared ? "确认你已在《球球大作战》官方渠道自行准备好 " + amount + " 龙晶。确认后商家可以继续上号处理。" : "本订单需要自行准备 " + amount + " 龙晶。球图库不销售、不代充，也不会收取这笔费用。";
         MaterialDialogBuilder builder = new MaterialDialogBuilder(this);
         String title;
         if (prepared) {
            title = "确认龙晶已准备";
         } else {
            title = "确认已知晓龙晶提醒";
         }

         // Title and message are written directly into the builder's params object rather than
         // through builder methods.
         compat.AlertParams params = builder.b;
         params.d = title;
         params.f = message;
         builder.g("取消", null);
         String positiveText;
         if (prepared) {
            positiveText = "已准备好";
         } else {
            positiveText = "我已知晓";
         }

         builder.h(positiveText, new ConfirmDialogListener(this, prepared, 1));
         builder.f();
      }
   }

   /**
    * Marks the screen busy before the async load: the progress bar is shown and backButton is
    * disabled. This also makes confirmOrder ignore taps until something enables backButton again.
    */
   public final void loadOrder() {
      RegisterBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         current.progressBar.setVisibility(View.VISIBLE);
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            current.backButton.setEnabled(false);
            // Runs in the activity's lifecycle scope, so the coroutine is cancelled when the
            // activity is destroyed. No earlier load is cancelled here, so a quick second resume
            // can start a second loader.
            CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new OrderDetailLoader(this, null), 3);
         }
      }
   }

   /**
    * Opens imageUrl in whatever app handles a VIEW intent. Any Throwable from parsing or from
    * startActivity, such as ActivityNotFoundException when no app matches, is caught and shown as
    * a toast instead of crashing.
    */
   public final void openImageUrl() {
      if (!StringsKt.isBlank(this.imageUrl)) {
         // Holds either Unit on success or the wrapped failure, checked below.
         Object result;
         try {
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.imageUrl)));
            result = Unit.INSTANCE;
         } catch (Throwable error) {
            result = ViewUtils.createFailure(error);
         }

         // On the success path result is Unit. The toast appears whenever Result.a returns
         // non-null for the value held.
         if (Result.a(result) != null) {
            this.showToast("无法打开完成图片");
         }
      }

   }

   /**
    * Launches the order mini program for orderId, using backButton's enabled state as a guard.
    * Taps while it is disabled are ignored, and it is disabled before the launch so a double tap
    * cannot launch twice. It is re-enabled only when openOrderMiniProgram returns false; after a
    * true return it stays disabled until another path enables it.
    */
   public final void confirmOrder() {
      RegisterBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         if (current.backButton.isEnabled()) {
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            current.backButton.setEnabled(false);
            if (!AppUtils.openOrderMiniProgram(this, this.orderId, false)) {
               current = this.binding;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               current.backButton.setEnabled(true);
            }
         }

      }
   }

   /** Same toast as showToast, under the name the click listeners use. */
   public final void showMessage(String message) {
      this.showToast(message);
   }

   public final void showToast(String message) {
      // Every message from this screen, including those passed through showMessage, uses
      // LENGTH_LONG.
      Toast.makeText(this, message, Toast.LENGTH_LONG).show();
   }
}
