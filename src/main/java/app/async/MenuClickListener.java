/*
 * Dispatches clicks on the account screen's menu rows by the type fixed at construction, covering
 * types 0 to 9 and a default branch. Types 1 and 2 open confirmation dialogs whose confirm buttons
 * use AccountDialogClickListener: type 0 for the mail request and type 1 for logout. Types 0 and 4
 * call runShare on the app's WxShareHolder and show its status text. Type 3 asks a hosting
 * MainActivity to start login. The remaining types build intents and pass them to the fragment's
 * J.
 */
package app.async;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.util.ViewUtils;
import app.wxshare.WxShareHolder;
import com.braridex.app.ui.CustomCreateActivity;
import com.braridex.app.ui.LegalActivity;
import com.braridex.app.ui.MainActivity;
import com.braridex.app.ui.OrdersActivity;

import kotlin.Unit;
import result.Result;

public final class MenuClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int type;

    public MenuClickListener(MineFragment mineFragment, int type) {
        this.type = type;
        this.fragment = mineFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object result;
        MineFragment mineFragment = this.fragment;
        MainActivity mainActivity = null;
        switch (type) {
            case 0:
                WxShareHolder wxShare = ViewUtils.getApp(mineFragment.F()).getWxShare();
                // runShare is given an ActionHandler for the index page path. getStatusMessage
                // turns its return value into text, and a long toast appears only when that text
                // is non-null.
                String statusMessage = ViewUtils.getStatusMessage(wxShare.runShare(new ActionHandler(3, "pages/index/index")));
                if (statusMessage != null) {
                    Toast.makeText(mineFragment.F(), statusMessage, 1).show();
                    break;
                }
                break;
            case 1:
                // Account-management dialog with cancel and a confirm button that sends the
                // request mail through AccountDialogClickListener type 0. The cancel button is
                // given a null listener.
                dialog.MaterialDialogBuilder dialogBuilder = new dialog.MaterialDialogBuilder(mineFragment.F());
                compat.AlertParams band = dialogBuilder.b;
                band.d = "账号与个人信息管理";
                String str = "你可以申请查阅、更正、复制或删除个人信息，也可以申请注销账号。我们核验身份后将在15个工作日内处理。联系邮箱：privacy@app.example";
                band.f = str;
                dialogBuilder.g("取消", null);
                dialogBuilder.h("发送申请邮件", new AccountDialogClickListener(mineFragment, 0));
                dialogBuilder.f();
                break;
            case 2:
                // Logout confirmation. The message says only the local login token is removed and
                // server orders are kept. Confirm goes to AccountDialogClickListener type 1, which
                // logs out and refreshes this fragment.
                dialog.MaterialDialogBuilder logoutDialog = new dialog.MaterialDialogBuilder(mineFragment.F());
                compat.AlertParams logoutParams = logoutDialog.b;
                logoutParams.d = "退出登录";
                logoutParams.f = "将删除本机登录令牌，不会删除服务器中的订单。以后仍可通过微信重新登录。";
                logoutDialog.g("取消", null);
                logoutDialog.h("退出", new AccountDialogClickListener(mineFragment, 1));
                logoutDialog.f();
                break;
            case 3:
                FragmentActivity host = mineFragment.getActivity();
                Object activity = host;
                // instanceof is also false for a null activity, so a detached fragment or a
                // different host ignores the click instead of throwing.
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.startWechatLogin();
                    break;
                }
                break;
            case 4:
                WxShareHolder wxShare2 = ViewUtils.getApp(mineFragment.F()).getWxShare();
                String statusMessage2 = ViewUtils.getStatusMessage(wxShare2.runShare(new ActionHandler(3, "pages/mine/mine")));
                // Unlike type 0, a null status still shows a short toast, telling the user to open
                // the mini program's "Mine" tab and tap contact support.
                Toast.makeText(mineFragment.F(), statusMessage2 == null ? "请在小程序「我的」点「联系客服」" : statusMessage2, 0).show();
                break;
            case 5: {
                int i = OrdersActivity.ZERO;
                // The only difference between types 5 and 6 is the boolean given to
                // createOrdersIntent: false here and true for type 6.
                mineFragment.J(ViewUtils.createOrdersIntent(mineFragment.F(), false));
                break;
            }
            case 6: {
                int i = OrdersActivity.ZERO;
                mineFragment.J(ViewUtils.createOrdersIntent(mineFragment.F(), true));
                break;
            }
            case 7:
                mineFragment.J(new Intent(mineFragment.F(), CustomCreateActivity.class));
                break;
            case 8: {
                int i = LegalActivity.ZERO;
                // The only difference between types 8 and 9 is the boolean given to
                // createPrivacyIntent: true here and false for type 9.
                mineFragment.J(ViewUtils.createPrivacyIntent(mineFragment.F(), true));
                break;
            }
            case 9: {
                int i = LegalActivity.ZERO;
                mineFragment.J(ViewUtils.createPrivacyIntent(mineFragment.F(), false));
                break;
            }
            default:
                // The default branch opens a public web page with a VIEW intent. Any Throwable is
                // caught and wrapped, and a long toast asking the user to retry later replaces the
                // crash.
                try {
                    mineFragment.J(new Intent("android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn/")));
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ViewUtils.createFailure(th);
                }
                if (Result.a(result) != null) {
                    Toast.makeText(mineFragment.F(), "无法打开链接，请稍后重试", 1).show();
                    break;
                }
                break;
        }
    }
}
