/*
 * Lists the user's orders under two tabs, each backed by its own ProductAdapter; the custom flag
 * chooses which adapter the RecyclerView shows. onCreate builds a ListScreenBinding, restores
 * custom and calls setTabSelected without reloading, and onResume then calls reloadOrders.
 * reloadOrders cancels the previous loadJob. When ViewUtils.getApp(this).b().b() is false, it
 * shows a prompt and empties both adapters; otherwise it starts an OrdersLoader coroutine for the
 * chosen tab. setTabSelected can also trigger a reload.
 */
package com.braridex.app.ui;

import coroutines.CoroutineBuildersKt;
import kotlinx.coroutines.Job;

import app.util.AppUtils;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.async.OrderNavigationListener;
import app.async.OrdersClickListener;
import app.async.OrdersLoader;
import app.async.ProductAdapter;

import app.ui.binding.ListScreenBinding;

import app.util.ViewUtils;

import com.google.android.material.button.MaterialButton;

import com.braridex.app.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class OrdersActivity extends AppCompatActivity {
   public static final int $stable = 0;
   public static final int ZERO = 0;
   /**
    * Adapter for the non-custom tab. Both adapters live as long as the activity, so each keeps its
    * items while the other tab is shown.
    */
   public final ProductAdapter libraryAdapter = new ProductAdapter(new OrderNavigationListener(this, 0));
   /**
    * Adapter for the custom tab, built through the constructor that takes an extra byte. Its
    * listener index is 1, while libraryAdapter's is 0.
    */
   public final ProductAdapter customAdapter = new ProductAdapter(new OrderNavigationListener(this, 1), (byte) 0);
   /**
    * Selected tab; true selects customAdapter. It is saved under "custom", and in onCreate a saved
    * value takes precedence over the intent extra.
    */
   public boolean custom;
   public ListScreenBinding binding;
   /**
    * The current load. It stays null until the first load starts, and each reloadOrders call
    * cancels it so an older load cannot keep running beside a new one.
    */
   public Job loadJob;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View rootView = this.getLayoutInflater().inflate(2131427364, null, false);
      // Required child views are looked up in order; the first missing one is reported after the block.
      int missingId;
      views: {
         missingId = 2131230879;
         MaterialButton refreshButton = (MaterialButton) AppUtils.findChildView(rootView, missingId);
         if (refreshButton == null) break views;
         missingId = 2131230922;
         TextView titleText = (TextView) AppUtils.findChildView(rootView, missingId);
         if (titleText == null) break views;
         missingId = 2131231010;
         TextView emptyText = (TextView) AppUtils.findChildView(rootView, missingId);
         if (emptyText == null) break views;
         missingId = 2131231011;
         ProgressBar progressBar = (ProgressBar) AppUtils.findChildView(rootView, missingId);
         if (progressBar == null) break views;
         missingId = 2131231090;
         MaterialButton retryButton = (MaterialButton) AppUtils.findChildView(rootView, missingId);
         if (retryButton == null) break views;
         missingId = 2131231096;
         MaterialButton addButton = (MaterialButton) AppUtils.findChildView(rootView, missingId);
         if (addButton == null) break views;
         missingId = 2131231123;
         RecyclerView recyclerView = (RecyclerView) AppUtils.findChildView(rootView, missingId);
         if (recyclerView == null) break views;

         LinearLayout rootLayout = (LinearLayout) rootView;
         // Arguments must follow the constructor order. Four of them are MaterialButtons, so a
         // swap compiles but would wire tabs and actions to the wrong buttons.
         this.binding = new ListScreenBinding(rootLayout, refreshButton, titleText, emptyText, progressBar,
               retryButton, addButton, recyclerView);
         this.setContentView(rootLayout);
         ListScreenBinding current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            LinearLayout root = current.rootLayout;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            AppUtils.setSystemBarsAppearance(root, null, true);
            boolean restoredCustom;
            if (savedInstanceState != null) {
               restoredCustom = savedInstanceState.getBoolean("custom");
            } else {
               restoredCustom = this.getIntent().getBooleanExtra("custom", false);
            }

            this.custom = restoredCustom;
            ((ImageButton) this.findViewById(R.id.btn_left)).setOnClickListener(new OrdersClickListener(this, 0));
            ((TextView) this.findViewById(R.id.tv_title)).setText("我的订单");
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
               current.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
               current = this.binding;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  current.addButton.setOnClickListener(new OrdersClickListener(this, 1));
                  current = this.binding;
                  if (current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     current.refreshButton.setOnClickListener(new OrdersClickListener(this, 2));
                     current = this.binding;
                     if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     } else {
                        current.retryButton.setOnClickListener(new OrdersClickListener(this, 3));
                        // reload is false because onResume, which follows onCreate, already loads.
                        // Passing true would start two loads, and the second would cancel the
                        // first.
                        this.setTabSelected(this.custom, false);
                     }
                  }
               }
            }
         }
         return;
      }
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Runs on every resume, so the list refreshes after the user returns from another screen.
      this.reloadOrders();
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      super.onSaveInstanceState(outState);
      outState.putBoolean("custom", this.custom);
   }

   /**
    * custom is read once into requestedCustom, so a started load keeps its target tab even if
    * custom changes while it runs.
    */
   public final void reloadOrders() {
      // Any earlier job is cancelled before a new load. loadJob is replaced only in the
      // branch that starts a load, so the other branch keeps the old reference.
      Job previousJob = this.loadJob;
      if (previousJob != null) {
         previousJob.cancel((CancellationException) null);
      }

      final boolean requestedCustom = this.custom;
      String emptyText;
      // The heading is set before either branch, so it changes with the tab even when no load
      // starts.
      if (requestedCustom) {
         emptyText = "给图定制";
      } else {
         emptyText = "图库订单";
      }

      ListScreenBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         current.summaryText.setText(emptyText);
         // When this check is false, no load runs. The progress bar is hidden, titleText shows a
         // prompt, and both adapters are emptied so neither tab shows stale orders.
         if (!ViewUtils.getApp(this).b().b()) {
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               current.progressBar.setVisibility(View.GONE);
               current = this.binding;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  current.titleText.setVisibility(View.VISIBLE);
                  current = this.binding;
                  if (current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     current.titleText.setText("请先返回“我的”页面使用微信登录\n登录后即可同步小程序与 APP 订单");
                     // Each list is cleared, then filled from an empty list, and
                     // notifyDataSetChanged makes the RecyclerView redraw with no rows.
                     EmptyList emptyList = EmptyList.INSTANCE;
                     ArrayList libraryItems = this.libraryAdapter.items;
                     libraryItems.clear();
                     libraryItems.addAll(emptyList);
                     this.libraryAdapter.notifyDataSetChanged();
                     ArrayList customItems = this.customAdapter.items;
                     customItems.clear();
                     customItems.addAll(emptyList);
                     this.customAdapter.notifyDataSetChanged();
                  }
               }
            }
         } else {
            current = this.binding;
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
                  current.titleText.setVisibility(View.GONE);
                  final String requestedEmptyText = emptyText;
                  // The loader receives the tab flag and heading captured at call time. The
                  // returned Job is stored so the next call can cancel it.
                  this.loadJob = CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new OrdersLoader(requestedCustom, this, requestedEmptyText, null), 3);
               }
            }
         }
      }
   }

   /**
    * Switches tabs: it updates custom, checks exactly one toggle (addButton for the non-custom
    * tab, refreshButton for custom) and recolours both. It then shows retryButton only for custom
    * and swaps the RecyclerView adapter. reload decides whether a fetch starts right away.
    */
   public final void setTabSelected(boolean selectedCustom, boolean reload) {
      this.custom = selectedCustom;
      ListScreenBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         current.addButton.setChecked(!selectedCustom);
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            current.refreshButton.setChecked(selectedCustom);
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               MaterialButton[] buttons = new MaterialButton[]{current.addButton, current.refreshButton};
               for (Object next : ArraysKt.asList(buttons)) {
                  Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                  MaterialButton button = (MaterialButton) next;
                  // Each button's colours come from its checked state, read after the setChecked calls
                  // above. Those calls must stay before this loop.
                  boolean isChecked = button.isChecked();
                  // For the custom tab, refreshButton is checked and gets the checked background
                  // and text colours, while addButton gets the unchecked pair. The non-custom tab
                  // gives the reverse.
                  int textColor = isChecked ? 2131034882 : 2131034889;
                  button.setBackgroundTintList(ColorStateList.valueOf(this.getColor(isChecked ? 2131034891 : 2131034890)));
                  button.setTextColor(this.getColor(textColor));
               }

               current = this.binding;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  int visibility;
                  if (selectedCustom) {
                     visibility = View.VISIBLE;
                  } else {
                     visibility = View.GONE;
                  }

                  current.retryButton.setVisibility(visibility);
                  current = this.binding;
                  if (current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     ProductAdapter adapter;
                     if (selectedCustom) {
                        adapter = this.customAdapter;
                     } else {
                        adapter = this.libraryAdapter;
                     }

                     // Swapping adapters immediately shows the selected tab's last items, before
                     // any reload finishes.
                     current.recyclerView.setAdapter(adapter);
                     if (reload) {
                        // Reload comes last because reloadOrders reads custom, which must already
                        // hold the new tab.
                        this.reloadOrders();
                     }
                  }
               }
            }
         }
      }
   }
}
