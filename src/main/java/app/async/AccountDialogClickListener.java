/*
 * Handles a button press in one of the account screen's confirmation dialogs, choosing the action
 * by the type fixed at construction. Type 0 builds a SENDTO intent with a mailto URI and a
 * URI-encoded subject, then hands it to the fragment's J. Any other type logs out through the app
 * settings and then calls the fragment's refreshUi.
 */
package app.async;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.util.ViewUtils;

import kotlin.Unit;
import result.Result;

public final class AccountDialogClickListener implements DialogInterface.OnClickListener {
    public final MineFragment fragment;
    public final int type;

    public AccountDialogClickListener(MineFragment mineFragment, int type) {
        this.type = type;
        this.fragment = mineFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object result;
        MineFragment mineFragment = this.fragment;
        switch (type) {
            case 0:
                fragment.Fragment baseFragment = mineFragment;
                // Encoding the subject keeps spaces and non-ASCII text valid inside the mailto
                // query string.
                String subject = Uri.encode("球图库APP账号注销或个人信息申请");
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:privacy@app.example?subject=" + subject));
                // Any Throwable from handing off the intent is caught and wrapped by
                // createFailure, so the long toast with the mail address is shown instead of a
                // crash.
                try {
                    baseFragment.J(intent);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ViewUtils.createFailure(th);
                }
                if (Result.a(result) != null) {
                    Toast.makeText(baseFragment.F(), "请发送邮件至 privacy@app.example", 1).show();
                    break;
                }
                break;
            default:
                ViewUtils.getApp(mineFragment.F()).getSettings().logout();
                // refreshUi runs only after logout has returned, so the redrawn screen sees the
                // cleared settings.
                mineFragment.refreshUi();
                break;
        }
    }
}
