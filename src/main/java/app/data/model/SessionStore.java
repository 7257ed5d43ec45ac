/*
 * Wraps the session preferences. A non-blank "api_token" means signed in, and clearSession drops
 * the token and the sign-in keys. A separate error text is saved and read back. hasApiToken,
 * isLoggedIn and b return the same value, and logout only calls clearSession.
 */
package app.data.model;

import android.content.SharedPreferences;

import com.braridex.app.BraridexApp;

import kotlin.text.StringsKt;

/**
 * Session values live in the "braridex_session" preferences file, opened in mode 0.
 */
public final class SessionStore {
    public final SharedPreferences prefs;

    public SessionStore(BraridexApp app) {
        this.prefs = app.getSharedPreferences("braridex_session", 0);
    }

    public final void clearSession() {
        // Removes six keys but keeps "wechat_error". apply updates the in-memory values at once
        // and writes to disk in the background.
        this.prefs.edit().remove("api_token").remove("openid").remove("invite_code").remove("wechat_state").remove("wechat_code").remove("wechat_validated_state").apply();
    }

    public final boolean hasApiToken() {
        String token = this.prefs.getString("api_token", "");
        if (token == null) token = "";
        // XOR with true negates the check, so an empty or whitespace-only token counts as absent.
        return StringsKt.isBlank(token) ^ true;
    }

    public final void setWechatError(String error) {
        this.prefs.edit().putString("wechat_error", error).apply();
    }

    public final String getWechatError() {
        // Returns null when no error text has been stored.
        return this.prefs.getString("wechat_error", null);
    }

    public final boolean isLoggedIn() {
        return hasApiToken();
    }

    public final boolean b() {
        return hasApiToken();
    }

    public final void logout() {
        clearSession();
    }
}
