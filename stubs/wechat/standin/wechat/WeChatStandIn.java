package standin.wechat;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Stand-in for the WeChat app on the Robolectric device (the real one is a sign-in and billing
 * service that can't be had here). It registers the package com.tencent.mm so that the real OpenSDK
 * sees WeChat installed, takes what the SDK sends (SendAuth and SendMessageToWX requests as started
 * activities, mini-program launches through WeChat's content provider) and answers through the
 * app's own {@code <package>.wxapi.WXEntryActivity} with the SDK's own response classes. A login is
 * answered with the request's state and a fresh one-time code ("wxcode-<user>.<nonce>"), which the backend
 * stand-in in stubs/api exchanges for a token. The mini program does nothing: orders stay unpaid.
 * It can also ask the app to show a message (ShowMessageFromWX), as when a person opens the app from WeChat.
 */
public final class WeChatStandIn {
    public static final String PACKAGE = "com.tencent.mm";
    private static final String PROVIDER = "com.tencent.mm.sdk.comm.provider";
    private static final int SUPPORT_API = 0x28000000; // what getWXAppSupportAPI() reads: a recent WeChat
    private static final List<String[]> miniProgramLaunches = new ArrayList<>();

    /** What the next login answers: ERR_OK, ERR_USER_CANCEL or ERR_AUTH_DENIED. */
    public int authOutcome = BaseResp.ErrCode.ERR_OK;
    /** The WeChat user who signs in: the backend stand-in maps code "wxcode-<user>.<nonce>" to openid "wx-<user>". */
    public String user = "standin";
    /** What was last sent to WeChat, for a reader: "auth", "share", "miniProgram:<path>". */
    public final List<String> received = new ArrayList<>();
    /** What the device does when WeChat comes to the front (the app's screen pauses until WeChat answers). */
    public Runnable comesToFront = () -> {
    };
    private final Application app;

    private WeChatStandIn(Application app) {
        this.app = app;
    }

    /** Installs WeChat on the device: its package, its build info and its content provider. */
    public static WeChatStandIn install(Application app) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", SUPPORT_API);
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        Robolectric.setupContentProvider(Provider.class, PROVIDER);
        synchronized (miniProgramLaunches) {
            miniProgramLaunches.clear();
        }
        return new WeChatStandIn(app);
    }

    /**
     * Answers one activity the app started, if it was sent to WeChat (a login or a share); the
     * response activities it starts in the app are added to {@code entries}.
     */
    public boolean answer(Intent sent, List<ActivityController<?>> entries) {
        if (sent.getComponent() == null || !PACKAGE.equals(sent.getComponent().getPackageName())) {
            return false;
        }
        comesToFront.run();
        Bundle extras = sent.getExtras();
        int type = extras == null ? 0 : extras.getInt("_wxapi_command_type", 0);
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Req req = new SendAuth.Req(extras);
            received.add("auth");
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = authOutcome;
            resp.state = req.state;
            resp.transaction = req.transaction;
            if (authOutcome == BaseResp.ErrCode.ERR_OK) {
                resp.code = "wxcode-" + user + "." + randomHex();
            }
            entries.add(reply(resp));
        } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            received.add("share");
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.transaction = extras.getString("_wxapi_basereq_transaction");
            entries.add(reply(resp));
        }
        return true;
    }

    /** Answers the mini-program launches the app made through WeChat's content provider: opened, nothing paid. */
    public boolean answerMiniPrograms(List<ActivityController<?>> entries) {
        List<String[]> launches;
        synchronized (miniProgramLaunches) {
            launches = new ArrayList<>(miniProgramLaunches);
            miniProgramLaunches.clear();
        }
        if (!launches.isEmpty()) {
            comesToFront.run();
        }
        for (String[] args : launches) {
            received.add("miniProgram:" + (args.length > 2 ? args[2] : ""));
            WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            entries.add(reply(resp));
        }
        return !launches.isEmpty();
    }

    /**
     * WeChat asks the app to show a message; the entry activity it starts is added to {@code entries}.
     * It is alone in its task when the app has no screen open.
     */
    public void showMessage(List<ActivityController<?>> entries, boolean appClosed) {
        comesToFront.run();
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.transaction = randomHex();
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        entries.add(send(bundle, appClosed));
    }

    /** Answers a request the app sent: the app's task is alive, so the entry joins it. */
    private ActivityController<?> reply(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return send(bundle, false);
    }

    /** Sends a message the way WeChat does: to the app's wxapi.WXEntryActivity, through the SDK's channel. */
    private ActivityController<?> send(Bundle bundle, boolean taskRoot) {
        Intent[] out = new Intent[1];
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }

            @Override
            public void startActivity(Intent intent) {
                out[0] = intent;
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.launchMode = 1; // a plain startActivity, not the SDK's pending-intent route
        args.content = "weixin://sendresp?appid=" + app.getPackageName();
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token"); // what handleIntent takes as "from WeChat"
        args.bundle = bundle;
        if (!MMessageActV2.send(weChat, args) || out[0] == null) {
            throw new IllegalStateException("could not send command " + bundle.getInt("_wxapi_command_type"));
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> entry = (Class<? extends Activity>) Class.forName(out[0].getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(entry, out[0]);
            // While the app's task is alive the singleTask entry joins it, not as its root.
            Shadows.shadowOf(controller.get()).setIsTaskRoot(taskRoot);
            return controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the app has no wxapi.WXEntryActivity", e);
        }
    }

    private static String randomHex() {
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** WeChat's content provider: records mini-program launches; answers nothing else. */
    public static final class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if ("launchWXMiniprogram".equals(uri.getLastPathSegment())) {
                synchronized (miniProgramLaunches) {
                    miniProgramLaunches.add(selectionArgs == null ? new String[0] : selectionArgs);
                }
                return new MatrixCursor(new String[] {"result"});
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
