/*
 * Runs the app's bottom-navigation screen and holds all setup back until a stored
 * privacy-acceptance flag is set: onCreate either calls setupNavigation directly or shows a
 * consent dialog that cannot be cancelled, whose buttons are handled by MainDialogClickListener.
 * setupNavigation sets the initialized flag, which onResume also requires before it consumes
 * values that payment and WeChat callbacks left in the session SharedPreferences. startWechatLogin
 * writes a fresh random state to those same preferences before sending the auth request. A later
 * onResume picks up the returned code and validated state and hands them to WechatLoginTask in the
 * lifecycle scope.
 */
package com.braridex.app.ui;

import kotlin.text.StringsKt;

import coroutines.CoroutineBuildersKt;
import kotlin.NoWhenBranchMatchedException;

import dialog.AlertBuilder;

import app.util.AppUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.ViewUtils;

import app.api.AppRepository;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import compat.AppAlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import compat.DialogParams;

import java.security.SecureRandom;
import java.util.Arrays;

import app.data.model.SessionStore;

import app.async.SearchFragment;
import app.async.MainDialogClickListener;
import app.callbacks.DialogShowListener;
import app.async.WechatLoginTask;
import app.async.PrivacyLinkSpan;

import app.callbacks.NavigationSelectListener;

import app.callbacks.ReselectListener;

import app.wxshare.ShareFailed;
import app.wxshare.DisabledResult;
import app.wxshare.SuccessResult;
import app.wxshare.NoApiResult;
import app.wxshare.NotInstalledResult;
import app.wxshare.WxShareHolder;

import app.util.result.PairValue;
import result.Failure;

public final class MainActivity extends AppCompatActivity {
   public static final int STABILITY;
   public static final int defaultFlag = 0;
   /**
    * Set once by setupNavigation and never cleared in this class; it limits navigation setup to a
    * single run and keeps onResume from acting before consent has led to setup.
    */
   public boolean initialized;
   /**
    * View holder built in onCreate: primary is the root LinearLayout and secondary the
    * BottomNavigationView. Every read checks it for null and throws the Kotlin
    * uninitialized-property exception if it is unset.
    */
   public AppRepository binding;

   static {
      STABILITY = 0;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      View view = getLayoutInflater().inflate(2131427361, null, false);
      // Tracks which required view is being looked up, so the exception at the end names the first
      // one that was missing; it is overwritten before each lookup.
      int missingId = 2131230816;
      BottomNavigationView navigation = (BottomNavigationView) AppUtils.findChildView(view, 2131230816);
      if (navigation != null) {
         missingId = 2131231015;
         if ((FrameLayout) AppUtils.findChildView(view, 2131231015) != null) {
            LinearLayout root = (LinearLayout) view;
            this.binding = new AppRepository(root, navigation, 18);
            this.setContentView(root);
            AppRepository currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            LinearLayout rootView = (LinearLayout) currentBinding.primary;
            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
            AppUtils.setSystemBarsAppearance(rootView, null, true);
            // Consent is read under privacy_accepted_v1 with a default of false, so a fresh
            // install always gets the dialog.
            if (ViewUtils.getApp(this).sessionStore().prefs.getBoolean("privacy_accepted_v1", false)) {
               this.setupNavigation();
               return;
            }

            // Nothing is loaded until the privacy prompt has been accepted.
            SpannableString message = new SpannableString("\u6b22\u8fce\u4f7f\u7528\u7403\u56fe\u5e93\u3002\u8bf7\u9605\u8bfb\u300a\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\uff0c\u4e86\u89e3\u6211\u4eec\u5982\u4f55\u63d0\u4f9b\u56fe\u5e93\u3001\u8ba2\u5355\u3001\u5fae\u4fe1\u767b\u5f55\u4e0e\u652f\u4ed8\u53ca\u7ed9\u56fe\u5b9a\u5236\u670d\u52a1\u3002\u70b9\u51fb\u201c\u540c\u610f\u5e76\u7ee7\u7eed\u201d\u540e\u624d\u4f1a\u8054\u7f51\u52a0\u8f7d\u6570\u636e\u6216\u521d\u59cb\u5316\u5fae\u4fe1\u80fd\u529b\u3002");
            // Each clickable range covers exactly the searched text: the first search string is 8
            // characters long and the second is 6, which matches the end offsets below. A search
            // that finds nothing returns -1 and leaves that part as plain text.
            int termsStart = StringsKt.indexOf(message, "\u300a\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b", 0, false);
            if (termsStart >= 0) {
               // PrivacyLinkSpan gets false here and true for the second range, so one class
               // serves both links.
               PrivacyLinkSpan termsSpan = new PrivacyLinkSpan(this, false);
               // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
               message.setSpan(termsSpan, termsStart, termsStart + 8, 33);
            }

            int policyStart = StringsKt.indexOf(message, "\u300a\u9690\u79c1\u653f\u7b56\u300b", 0, false);
            if (policyStart >= 0) {
               PrivacyLinkSpan policySpan = new PrivacyLinkSpan(this, true);
               message.setSpan(policySpan, policyStart, policyStart + 6, 33);
            }

            AlertBuilder builder = new AlertBuilder(this);
            DialogParams params = (DialogParams) builder.params;
            params.title = "\u9690\u79c1\u4fdd\u62a4\u63d0\u793a";
            params.message = message;
            builder.setNegativeButton("\u4e0d\u540c\u610f\u5e76\u9000\u51fa", new MainDialogClickListener(this, 0));
            builder.setPositiveButton("\u540c\u610f\u5e76\u7ee7\u7eed", new MainDialogClickListener(this, 1));
            // Because the dialog is not cancelable, back presses and outside taps cannot dismiss
            // it; only the two buttons, tagged 0 and 1 on MainDialogClickListener, close it.
            params.cancelable = false;
            AppAlertDialog dialog = builder.create();
            // DialogShowListener receives the dialog itself and runs once the dialog is on screen.
            dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.show();
            return;
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the id into its resource
      // name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Acts only after setupNavigation has run and consent is stored, so callbacks that arrive
      // earlier stay in preferences until a later resume.
      if (this.initialized && ViewUtils.getApp(this).sessionStore().prefs.getBoolean("privacy_accepted_v1", false)) {
         SharedPreferences prefs = ViewUtils.getApp(this).sessionStore().prefs;
         String kind = "";
         String error = prefs.getString("wechat_error", "");
         if (error == null) {
            error = "";
         }

         // The error is removed from storage as soon as it is read, so it is shown at most once,
         // whichever branch below displays it.
         if (!StringsKt.isBlank(error)) {
            prefs.edit().remove("wechat_error").apply();
         }

         SharedPreferences paymentPrefs = ViewUtils.getApp(this).sessionStore().prefs;
         String orderId = paymentPrefs.getString("payment_order_id", "");
         if (orderId == null) {
            orderId = "";
         }

         String storedKind = paymentPrefs.getString("payment_kind", "");
         if (storedKind != null) {
            kind = storedKind;
         }

         PairValue payment;
         // A blank order id means there is no pending payment. Otherwise both payment keys are
         // removed before navigating, so each payment opens its detail screen once. Example: order
         // id "A1" with kind "custom" gives the pair ("A1", "custom").
         if (StringsKt.isBlank(orderId)) {
            payment = null;
         } else {
            paymentPrefs.edit().remove("payment_order_id").remove("payment_kind").apply();
            payment = new PairValue(orderId, kind);
         }

         // A pending payment result takes precedence over a pending WeChat login.
         if (payment != null) {
            if (!StringsKt.isBlank(error)) {
               this.showToast(error);
            }

            String paymentOrderId = (String) payment.first;
            Intent intent;
            // Only the exact kind "custom" opens the custom order screen; every other kind,
            // including an empty one, goes to the normal order screen, and both open with
            // open_checkout false.
            if (Intrinsics.areEqual((String) payment.second, "custom")) {
               Intrinsics.checkNotNullParameter(paymentOrderId, "orderId");
               intent = (new Intent(this, CustomOrderDetailActivity.class)).putExtra("order_id", paymentOrderId).putExtra("open_checkout", false);
               Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
            } else {
               Intrinsics.checkNotNullParameter(paymentOrderId, "orderId");
               intent = (new Intent(this, OrderDetailActivity.class)).putExtra("order_id", paymentOrderId).putExtra("open_checkout", false);
               Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
            }

            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. Returning here leaves any stored WeChat
            // code untouched, so it is handled on a later resume.
            this.startActivity(intent.addFlags(67108864));
            return;
         }

         // Blank errors become null, so the toast below fires only for real text.
         if (StringsKt.isBlank(error)) {
            error = null;
         }

         if (error != null) {
            this.showToast(error);
         }

         SharedPreferences loginPrefs = ViewUtils.getApp(this).sessionStore().prefs;
         String code = loginPrefs.getString("wechat_code", null);
         PairValue login;
         if (code != null) {
            String validatedState = loginPrefs.getString("wechat_validated_state", null);
            // Both login keys are removed whenever a code exists, even if the pair is then
            // rejected, so a half-written response is not retried on every resume.
            loginPrefs.edit().remove("wechat_code").remove("wechat_validated_state").apply();
            // The code and the validated state must both be non-blank; a missing or blank
            // validated state drops the login.
            if (!StringsKt.isBlank(code) && validatedState != null && !StringsKt.isBlank(validatedState)) {
               login = new PairValue(code, validatedState);
            } else {
               login = null;
            }
         } else {
            login = null;
         }

         if (login != null) {
            String loginCode = (String) login.first;
            String loginState = (String) login.second;
            // The task runs in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new WechatLoginTask(this, loginCode, loginState, null), 3);
         }
      }

   }

   /**
    * Guarded by initialized so it runs once. It wires item selection and reselection on the bottom
    * navigation, then loads the first screen.
    */
   public final void setupNavigation() {
      if (!this.initialized) {
         this.initialized = true;
         AppRepository currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         NavigationSelectListener selectListener = new NavigationSelectListener(this);
         ((BottomNavigationView) currentBinding.secondary).setOnItemSelectedListener(selectListener);
         AppRepository reselectBinding = this.binding;
         if (reselectBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ReselectListener reselectListener = new ReselectListener(9);
         ((BottomNavigationView) reselectBinding.secondary).setOnItemReselectedListener(reselectListener);
         // SearchFragment is added only when container 2131231015 is empty. After recreation the
         // fragment manager has already restored the earlier fragment, and replacing it would
         // throw that state away.
         if (getSupportFragmentManager().findFragmentById(2131231015) == null) {
            this.replaceFragment(new SearchFragment());
         }
      }

   }

   /**
    * Replaces the container's content without adding a back-stack entry, so back does not return
    * to the previous tab; commit schedules the change instead of running it at once.
    */
   public final void replaceFragment(Fragment fragment) {
      FragmentManager manager = getSupportFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.replace(2131231015, fragment, null);
      transaction.commit();
   }

   /**
    * Tries to send a WeChat auth request and maps each outcome to a toast; only success shows
    * nothing.
    */
   public final void startWechatLogin() {
      WxShareHolder holder = ViewUtils.getApp(this).wechat();
      IWXAPI api = holder.getWxApi();
      SuccessResult success = SuccessResult.INSTANCE;
      NotInstalledResult notInstalled = NotInstalledResult.INSTANCE;
      NoApiResult noApi = NoApiResult.INSTANCE;
      Object result;
      // A null API is checked first, before the installed check, and reports that no client is
      // configured.
      if (api == null) {
         result = noApi;
      } else if (!api.isWXAppInstalled()) {
         result = notInstalled;
      } else {
         // Random hex state that is checked again when the auth response comes back.
         byte[] randomBytes = new byte[18];
         (new SecureRandom()).nextBytes(randomBytes);
         StringBuilder builder = new StringBuilder();
         int index = 0;

         for (int length = randomBytes.length; index < length; ++index) {
            byte value = randomBytes[index];
            if (index > 0) {
               builder.append("");
            }

            // Each of the 18 random bytes is formatted with %02x, giving a 36-character lowercase
            // hex string. A byte of -1 formats as ff because Formatter treats negative bytes as
            // unsigned for x.
            String hex = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
            builder.append(hex);
         }

         builder.append("");
         String state = builder.toString();
         SessionStore store = holder.prefs;
         Intrinsics.checkNotNullParameter(state, "state");
         SharedPreferences prefs = store.prefs;
         // The new state is stored and any earlier code, validated state and error are cleared
         // before sending, so onResume cannot mix a stale response with this request.
         prefs.edit().putString("wechat_state", state).remove("wechat_code").remove("wechat_validated_state").remove("wechat_error").apply();
         SendAuth.Req request = new SendAuth.Req();
         request.scope = "snsapi_userinfo";
         request.state = state;

         Object sent;
         try {
            // sendReq's boolean result is kept; any throwable is wrapped as a Failure and then
            // treated as false.
            sent = api.sendReq(request);
         } catch (Throwable error) {
            sent = ViewUtils.createFailure(error);
         }

         if (sent instanceof Failure) {
            sent = Boolean.FALSE;
         }

         if ((Boolean) sent) {
            result = success;
         } else {
            // The state is removed only if it still equals the one written above, so a state
            // stored by a newer call is not erased.
            if (Intrinsics.areEqual(prefs.getString("wechat_state", null), state)) {
               prefs.edit().remove("wechat_state").apply();
            }

            result = new ShareFailed("微信授权请求未能发送");
         }
      }

      // Results are compared by equals against the singleton objects. A ShareFailed carries its
      // own message, and any other type throws NoWhenBranchMatchedException.
      if (!result.equals(success)) {
         if (result.equals(noApi)) {
            this.showToast("等待配置微信开放平台移动应用 AppID");
         } else if (result.equals(notInstalled)) {
            this.showToast("请先安装并登录微信");
         } else if (result.equals(DisabledResult.INSTANCE)) {
            this.showToast("小程序原始 ID 尚未配置");
         } else {
            if (!(result instanceof ShareFailed)) {
               throw new NoWhenBranchMatchedException();
            }

            this.showToast(((ShareFailed) result).message);
         }
      }
   }

   public final void showToast(String text) {
      // Duration 1 is Toast.LENGTH_LONG.
      Toast toast = Toast.makeText(this, text, 1);
      toast.show();
   }
}
