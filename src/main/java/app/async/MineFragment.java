/*
 * Builds and drives a profile-style screen with login-dependent content. t inflates the layout,
 * looks up seventeen required child views one at a time, and stores them with the root in a
 * DialogBinding. B attaches a MenuClickListener to eleven of those views, each with its own code
 * from 0 to 10. x calls refreshUi, which reads the session, switches buttons and texts between the
 * logged-in and logged-out states, and launches a CartCountLoader coroutine only when logged in. u
 * drops the binding, so t must run before B, x or refreshUi.
 */
package app.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.button.MaterialButton;
import com.braridex.app.BraridexApp;

import app.util.ViewUtils;
import app.ui.binding.DialogBinding;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class MineFragment extends fragment.Fragment {
    /**
     * Set by t and cleared by u; every other method reads it through checkNotNull, which throws
     * NullPointerException while it is null.
     */
    public DialogBinding binding;
    /**
     * Job from the last logged-in refresh, kept so the next refresh can cancel it before starting
     * another loader.
     */
    public Job userJob;

    @Override
    public final View t(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to the container here; the returned root is attached by the caller.
        View view = inflater.inflate(2131427385, container, false);
        // missingId is updated before each lookup, so a failure reports exactly the view that was
        // absent; e.g. if the first four lookups succeed and the fifth fails, it holds the fifth
        // id.
        int missingId = 2131230789;
        AppCompatButton titleText = (AppCompatButton) AppUtils.findChildView(view, 2131230789);
        if (titleText != null) {
            missingId = 2131230798;
            TextView messageText = (TextView) AppUtils.findChildView(view, 2131230798);
            if (messageText != null) {
                missingId = 2131230860;
                AppCompatButton headerLayout = (AppCompatButton) AppUtils.findChildView(view, 2131230860);
                if (headerLayout != null) {
                    missingId = 2131230876;
                    TextView detailText = (TextView) AppUtils.findChildView(view, 2131230876);
                    if (detailText != null) {
                        missingId = 2131230877;
                        LinearLayout counterText = (LinearLayout) AppUtils.findChildView(view, 2131230877);
                        if (counterText != null) {
                            missingId = 2131230881;
                            AppCompatButton confirmButton = (AppCompatButton) AppUtils.findChildView(view, 2131230881);
                            if (confirmButton != null) {
                                missingId = 2131230888;
                                AppCompatButton cancelButton = (AppCompatButton) AppUtils.findChildView(view, 2131230888);
                                if (cancelButton != null) {
                                    missingId = 2131230937;
                                    TextView hintText = (TextView) AppUtils.findChildView(view, 2131230937);
                                    if (hintText != null) {
                                        missingId = 2131230938;
                                        TextView footerLayout = (TextView) AppUtils.findChildView(view, 2131230938);
                                        if (footerLayout != null) {
                                            missingId = 2131231012;
                                            MaterialButton dividerView = (MaterialButton) AppUtils.findChildView(view, 2131231012);
                                            if (dividerView != null) {
                                                missingId = 2131231013;
                                                MaterialButton okButton = (MaterialButton) AppUtils.findChildView(view, 2131231013);
                                                if (okButton != null) {
                                                    missingId = 2131231102;
                                                    AppCompatButton leftButton = (AppCompatButton) AppUtils.findChildView(view,
                                                            2131231102);
                                                    if (leftButton != null) {
                                                        missingId = 2131231121;
                                                        TextView rightButton = (TextView) AppUtils.findChildView(view, 2131231121);
                                                        if (rightButton != null) {
                                                            missingId = 2131231127;
                                                            LinearLayout neutralButton = (LinearLayout) AppUtils.findChildView(view,
                                                                    2131231127);
                                                            if (neutralButton != null) {
                                                                missingId = 2131231152;
                                                                AppCompatButton contentView = (AppCompatButton) AppUtils.findChildView(
                                                                        view, 2131231152);
                                                                if (contentView != null) {
                                                                    missingId = 2131231306;
                                                                    TextView shadowView = (TextView) AppUtils.findChildView(view,
                                                                            2131231306);
                                                                    if (shadowView != null) {
                                                                        missingId = 2131231307;
                                                                        TextView overlayView = (TextView) AppUtils.findChildView(view,
                                                                                2131231307);
                                                                        if (overlayView != null) {
                                                                            // The layout root must be a ScrollView, or this cast
                                                                            // throws ClassCastException.
                                                                            ScrollView root = (ScrollView) view;
                                                                            this.binding = new DialogBinding(root,
                                                                                    titleText, messageText, headerLayout,
                                                                                    detailText, counterText, confirmButton,
                                                                                    cancelButton, hintText, footerLayout,
                                                                                    dividerView, okButton, leftButton,
                                                                                    rightButton, neutralButton,
                                                                                    contentView, shadowView, overlayView);
                                                                            Intrinsics.checkNotNullExpressionValue(root,
                                                                                    "getRoot(...)");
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
                }
            }
        }
        // Reached when any of the seventeen lookups returns null; getResourceName turns the id
        // into a readable name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void B(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogBinding dialogBinding = this.binding;
        Intrinsics.checkNotNull(dialogBinding);
        // Fixed about text, set only here; refreshUi never changes it.
        dialogBinding.titleText.setText("\u7403\u56fe\u5e93 Android · v3.3.0\n示例工作室");
        DialogBinding dialogBinding2 = this.binding;
        Intrinsics.checkNotNull(dialogBinding2);
        // The listener codes do not follow the order the views appear below; rightButton gets 1
        // and cancelButton gets 2 at the end.
        dialogBinding2.neutralButton.setOnClickListener(new MenuClickListener(this, 0));
        DialogBinding dialogBinding3 = this.binding;
        Intrinsics.checkNotNull(dialogBinding3);
        dialogBinding3.confirmButton.setOnClickListener(new MenuClickListener(this, 3));
        DialogBinding dialogBinding4 = this.binding;
        Intrinsics.checkNotNull(dialogBinding4);
        dialogBinding4.leftButton.setOnClickListener(new MenuClickListener(this, 4));
        DialogBinding dialogBinding5 = this.binding;
        Intrinsics.checkNotNull(dialogBinding5);
        dialogBinding5.footerLayout.setOnClickListener(new MenuClickListener(this, 5));
        DialogBinding dialogBinding6 = this.binding;
        Intrinsics.checkNotNull(dialogBinding6);
        dialogBinding6.headerLayout.setOnClickListener(new MenuClickListener(this, 6));
        DialogBinding dialogBinding7 = this.binding;
        Intrinsics.checkNotNull(dialogBinding7);
        dialogBinding7.okButton.setOnClickListener(new MenuClickListener(this, 7));
        DialogBinding dialogBinding8 = this.binding;
        Intrinsics.checkNotNull(dialogBinding8);
        ((AppCompatButton) dialogBinding8.contentView).setOnClickListener(new MenuClickListener(this, 8));
        DialogBinding dialogBinding9 = this.binding;
        Intrinsics.checkNotNull(dialogBinding9);
        ((AppCompatButton) dialogBinding9.dividerView).setOnClickListener(new MenuClickListener(this, 9));
        DialogBinding dialogBinding10 = this.binding;
        Intrinsics.checkNotNull(dialogBinding10);
        dialogBinding10.counterText.setOnClickListener(new MenuClickListener(this, 10));
        DialogBinding dialogBinding11 = this.binding;
        Intrinsics.checkNotNull(dialogBinding11);
        dialogBinding11.rightButton.setOnClickListener(new MenuClickListener(this, 1));
        DialogBinding dialogBinding12 = this.binding;
        Intrinsics.checkNotNull(dialogBinding12);
        dialogBinding12.cancelButton.setOnClickListener(new MenuClickListener(this, 2));
    }

    @Override
    public final void x() {
        // Each call re-reads the login state, so a login or logout that happened while the screen
        // was away shows up here.
        this.E_3 = true;
        refreshUi();
    }

    @Override
    public final void u() {
        // Clearing the binding drops the view references; any later binding read throws until t
        // builds a new one.
        this.E_3 = true;
        this.binding = null;
    }

    public final void refreshUi() {
        // Cancelling first, before the login check, also stops a loader from an earlier logged-in
        // refresh when the user is now logged out.
        Job previousJob = this.userJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // The session is queried fresh on every call; nothing in this class caches the login
        // state.
        BraridexApp app = ViewUtils.getApp(F());
        boolean isLoggedIn = app.session().isLoggedIn();
        DialogBinding dialogBinding = this.binding;
        Intrinsics.checkNotNull(dialogBinding);
        // confirmButton shows only when logged out and
        // cancelButton only when logged in, so exactly one of them is visible.
        dialogBinding.confirmButton.setVisibility(!isLoggedIn ? View.VISIBLE : View.GONE);
        DialogBinding dialogBinding2 = this.binding;
        Intrinsics.checkNotNull(dialogBinding2);
        dialogBinding2.cancelButton.setVisibility(!isLoggedIn ? View.GONE : View.VISIBLE);
        DialogBinding dialogBinding3 = this.binding;
        Intrinsics.checkNotNull(dialogBinding3);
        // detailText, hintText and messageText are hidden on every refresh in both states; no code
        // in this class makes them visible again.
        dialogBinding3.detailText.setVisibility(View.GONE);
        DialogBinding dialogBinding4 = this.binding;
        Intrinsics.checkNotNull(dialogBinding4);
        dialogBinding4.hintText.setVisibility(View.GONE);
        DialogBinding dialogBinding5 = this.binding;
        Intrinsics.checkNotNull(dialogBinding5);
        dialogBinding5.messageText.setVisibility(View.GONE);
        DialogBinding dialogBinding6 = this.binding;
        Intrinsics.checkNotNull(dialogBinding6);
        ((TextView) dialogBinding6.overlayView).setText(isLoggedIn ? "球图库用户" : "尚未登录");
        DialogBinding dialogBinding7 = this.binding;
        Intrinsics.checkNotNull(dialogBinding7);
        ((TextView) dialogBinding7.shadowView).setText(isLoggedIn ? "已通过微信登录" : "先打开球图库小程序，再用同一微信登录。");
        // The logged-out path stops here, so no loader is started and userJob keeps the job that
        // was just cancelled.
        if (!isLoggedIn) {
            return;
        }
        // The loader gets the app and this fragment; being launched in a lifecycle scope, it is
        // also cancelled when that lifecycle is destroyed.
        this.userJob = coroutines.CoroutineBuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(k()), null, new CartCountLoader(app, this, null), 3);
    }
}
