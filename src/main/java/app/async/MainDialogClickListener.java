/*
 * Handles a MainActivity dialog button by type. Type 0 calls finishAffinity, which ends this
 * activity and those below it in the task that share its affinity. Any other type stores true
 * under privacy_accepted_v1 and then calls setupNavigation.
 */
package app.async;

import android.content.DialogInterface;

import com.braridex.app.ui.MainActivity;

import app.util.ViewUtils;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        switch (type) {
            case 0: {
                int i = MainActivity.defaultFlag;
                mainActivity.finishAffinity();
                break;
            }
            default: {
                int i = MainActivity.defaultFlag;
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so later reads in this process already see true.
                ViewUtils.getApp(mainActivity).getSettings().prefs.edit().putBoolean("privacy_accepted_v1", true).apply();
                mainActivity.setupNavigation();
                break;
            }
        }
    }
}
