package app.async;

import android.text.style.ClickableSpan;
import android.view.View;

import com.braridex.app.ui.LegalActivity;
import com.braridex.app.ui.MainActivity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clickable text span that opens a legal screen. showPrivacy is passed unchanged to ViewUtils.createPrivacyIntent,
 * which builds the intent.
 */
public final class PrivacyLinkSpan extends ClickableSpan {
    public final MainActivity activity;
    public final boolean showPrivacy;

    public PrivacyLinkSpan(MainActivity mainActivity, boolean showPrivacy) {
        this.activity = mainActivity;
        this.showPrivacy = showPrivacy;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        int i = LegalActivity.ZERO;
        this.activity.startActivity(ViewUtils.createPrivacyIntent(this.activity, this.showPrivacy));
    }
}
