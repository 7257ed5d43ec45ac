/*
 * Carries the three strings of a login result, token, openId and inviteCode, as an immutable value
 * with field-by-field equals, hashCode and toString.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResult {
    public final String inviteCode;
    public final String openId;
    public final String token;

    public LoginResult(final String token, final String openId, final String inviteCode) {
        this.token = token;
        this.openId = openId;
        this.inviteCode = inviteCode;
    }

    /**
     * Compares token, openId and inviteCode in that order with Intrinsics.areEqual, so two null
     * values count as equal.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginResult)) {
            return false;
        }
        final LoginResult loginResult = (LoginResult) obj;
        if (!Intrinsics.areEqual(token, loginResult.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(openId, loginResult.openId)) {
            return false;
        }
        if (!Intrinsics.areEqual(inviteCode, loginResult.inviteCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = token.hashCode() * 31;
        result = runtime.DataClassOutlines.c(openId, result, 31);
        return inviteCode.hashCode() + result;
    }

    /**
     * The output contains all three values, token included.
     */
    @Override
    public final String toString() {
        return "LoginResult(token=" + token + ", openId=" + openId + ", inviteCode=" + inviteCode + ")";
    }

}
