/*
 * Holds the application context and session preferences and gates every WeChat share behind them.
 * The API object is built lazily, and only once the privacy flag is set. runShare checks the API,
 * the configured app id and mini program name, and WeChat's presence in that order, returning a
 * distinct result for the first failing check before it runs the share action.
 */
package app.wxshare;

import android.content.Context;

import app.data.model.SessionStore;
import app.lambda.ContextProvider;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class WxShareHolder {
    public final Context appContext;
    public final SessionStore prefs;
    /**
     * result.LockedLazy runs this initializer once, under a lock, on the first getValue.
     */
    public final result.LockedLazy wxApi = new result.LockedLazy(new ContextProvider(6, this));

    public WxShareHolder(Context context, SessionStore sessionStore) {
        this.prefs = sessionStore;
        // Keeping the application context rather than the given one means the holder does not hold
        // on to an Activity passed in.
        this.appContext = context.getApplicationContext();
    }

    public final IWXAPI getWxApi() {
        // Until the privacy flag is true this returns null and the lazy API is never created.
        if (this.prefs.prefs.getBoolean("privacy_accepted_v1", false)) {
            return (IWXAPI) this.wxApi.getValue();
        }
        return null;
    }

    public final IWXAPI api() {
        return getWxApi();
    }

    public final ShareResult launch(Function1 shareAction) {
        return runShare(shareAction);
    }

    public final ShareResult runShare(Function1 shareAction) {
        IWXAPI iwxapi = getWxApi();
        if (iwxapi == null) {
            return NoApiResult.INSTANCE;
        }
        // Sharing needs an app id and a mini program user name of the "gh_" form
        if (StringsKt.isBlank("YOUR_WECHAT_APP_ID") || !StringsKt.startsWith("gh_MINI_PROGRAM_ID", "gh_", false)) {
            return DisabledResult.INSTANCE;
        }
        if (!iwxapi.isWXAppInstalled()) {
            return NotInstalledResult.INSTANCE;
        }
        try {
            return (ShareResult) shareAction.invoke(iwxapi);
        } catch (RuntimeException e) {
            return new ShareFailed("暂时无法连接微信，请稍后重试");
        }
    }
}
