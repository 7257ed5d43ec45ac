/*
 * Shows an order form for an image id passed in the launching intent and loads product data in the
 * background. onCreate inflates the layout and checks that all nine required child views exist. It
 * wraps them in a CardFormBinding, attaches OrderSubmitClickListener instances tagged 0 and 1 to
 * an image button and to the save button, and launches OrderProductLoader in the lifecycle scope.
 * The listeners and the loader receive the activity itself, and binding and imageId are public
 * fields they can reach.
 */
package com.braridex.app.ui;

import coroutines.CoroutineBuildersKt;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.CardFormBinding;

import app.async.OrderSubmitClickListener;
import app.async.OrderProductLoader;

public final class OrderActivity extends AppCompatActivity {
   public static final int STABILITY;
   public static final int ZERO = 0;
   /**
    * Set only in onCreate after every required view is found; reads check it for null and throw
    * the Kotlin uninitialized-property exception.
    */
   public CardFormBinding binding;
   /**
    * Never null: it starts as "", and a missing image_id extra also becomes "".
    */
   public String imageId = "";

   static {
      STABILITY = 0;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      View view = getLayoutInflater().inflate(2131427362, null, false);
      // Updated before each lookup so the exception names the first missing view; the nested
      // checks run in a fixed order and stop at the first null.
      int missingId = 2131230768;
      TextInputEditText addressInput = (TextInputEditText) AppUtils.findChildView(view, 2131230768);
      if (addressInput != null) {
         missingId = 2131230959;
         ImageView previewImage = (ImageView) AppUtils.findChildView(view, 2131230959);
         if (previewImage != null) {
            missingId = 2131230962;
            TextView previewText = (TextView) AppUtils.findChildView(view, 2131230962);
            if (previewText != null) {
               missingId = 2131231092;
               TextInputEditText nameInput = (TextInputEditText) AppUtils.findChildView(view, 2131231092);
               if (nameInput != null) {
                  missingId = 2131231138;
                  TextInputEditText phoneInput = (TextInputEditText) AppUtils.findChildView(view, 2131231138);
                  if (phoneInput != null) {
                     missingId = 2131231142;
                     TextView summaryText = (TextView) AppUtils.findChildView(view, 2131231142);
                     if (summaryText != null) {
                        missingId = 2131231159;
                        TextInputEditText postalInput = (TextInputEditText) AppUtils.findChildView(view, 2131231159);
                        if (postalInput != null) {
                           missingId = 2131231200;
                           TextInputEditText remarkInput = (TextInputEditText) AppUtils.findChildView(view, 2131231200);
                           if (remarkInput != null) {
                              missingId = 2131231245;
                              MaterialButton saveButton = (MaterialButton) AppUtils.findChildView(view, 2131231245);
                              if (saveButton != null) {
                                 LinearLayout layout = (LinearLayout) view;
                                 // Built only after every lookup succeeded, so none of its views
                                 // are null.
                                 this.binding = new CardFormBinding(layout, addressInput, previewImage, previewText, nameInput,
                                         phoneInput, summaryText, postalInput, remarkInput, saveButton);
                                 this.setContentView(layout);
                                 CardFormBinding currentBinding = this.binding;
                                 if (currentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                 }

                                 LinearLayout rootLayout = currentBinding.rootLayout;
                                 Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                 AppUtils.setSystemBarsAppearance(rootLayout, null, true);
                                 String stringExtra = this.getIntent().getStringExtra("image_id");
                                 this.imageId = stringExtra == null ? "" : stringExtra;
                                 ((ImageButton) this.findViewById(2131230807))
                                         .setOnClickListener(new OrderSubmitClickListener(this, 0));
                                 ((TextView) this.findViewById(2131231283)).setText("填写信息");
                                 CardFormBinding submitBinding = this.binding;
                                 if (submitBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                 }

                                 // Tag 1 goes to the save button and tag 0 to the image button
                                 // above, so one listener class handles both actions.
                                 OrderSubmitClickListener submitListener = new OrderSubmitClickListener(this, 1);
                                 submitBinding.saveButton.setOnClickListener(submitListener);
                                 // Loading starts only after both listeners are attached. It runs
                                 // in the lifecycle scope, so it stops when the activity is
                                 // destroyed.
                                 CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new OrderProductLoader(this, null), 3);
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

      // Reached only when a lookup returned null; the resource name of the id recorded in
      // missingId goes into the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
