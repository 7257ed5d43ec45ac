/*
 * Builds a WeChat mini program share for one gallery image and sends it through the IWXAPI it is
 * invoked with, as the action that WxShareHolder.runShare runs after its checks. The holder
 * supplies the stored invite code and the app resources, and the image supplies the id, code and
 * display name used for the path and title. A 256 by 256 JPEG thumbnail is attached, and the
 * result of sendReq picks the ShareResult returned.
 */
package app.wxshare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.data.model.GalleryImage;
import app.miniprogram.MiniProgramPaths;

import com.braridex.app.R;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MiniProgramShareAction implements Function1 {
    public final GalleryImage info;
    public final WxShareHolder context;

    public MiniProgramShareAction(GalleryImage galleryImage, WxShareHolder wxShareHolder) {
        this.info = galleryImage;
        this.context = wxShareHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        byte[] byteArray;
        // An argument that is not an IWXAPI fails this cast with a ClassCastException, which
        // runShare catches as a RuntimeException and reports as ShareFailed.
        IWXAPI iwxapi = (IWXAPI) obj;
        Intrinsics.checkNotNullParameter(iwxapi, "wxApi");
        WXMiniProgramObject wXMiniProgramObject = new WXMiniProgramObject();
        wXMiniProgramObject.miniprogramType = 0;
        wXMiniProgramObject.webpageUrl = "https://gallery.example";
        GalleryImage galleryImage = this.info;
        String imageId = galleryImage.id;
        WxShareHolder wxShareHolder = this.context;
        String savedInviteCode = wxShareHolder.prefs.prefs.getString("invite_code", "");
        // A missing invite code reads as the empty string, so buildPath never receives null here.
        String inviteCode = savedInviteCode != null ? savedInviteCode : "";
        wXMiniProgramObject.path = MiniProgramPaths.buildPath(imageId, inviteCode);
        wXMiniProgramObject.userName = "gh_MINI_PROGRAM_ID";
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXMiniProgramObject);
        // Without a display name the title shows only the code
        boolean displayNameBlank = StringsKt.isBlank(galleryImage.getDisplayName());
        String code = galleryImage.code;
        wXMediaMessage.title = displayNameBlank ? runtime.DataClassOutlines.j("【", code, "】示例相册")
                : "【" + code + "】" + galleryImage.getDisplayName() + " - 示例相册";
        wXMediaMessage.description = "点击进入示例相册小程序查看图片";
        Bitmap decodeResource = BitmapFactory.decodeResource(wxShareHolder.appContext.getResources(), R.drawable.wechat_share_cover);
        // createScaledBitmap can hand back the source bitmap itself when no scaling is needed,
        // which is why the scaled bitmap is recycled only when it is a different object.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, 256, 256, true);
        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // Compression must finish before either bitmap is recycled; after it the stream
            // already holds the JPEG bytes, so recycling does not affect the thumbnail.
            createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 82, byteArrayOutputStream);
            if (createScaledBitmap != decodeResource) {
                createScaledBitmap.recycle();
            }
            decodeResource.recycle();
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                CloseableKt.closeFinally(byteArrayOutputStream, throwable);
            }
        }
        CloseableKt.closeFinally(byteArrayOutputStream, null);
        Intrinsics.checkNotNullExpressionValue(byteArray, "use(...)");
        wXMediaMessage.thumbData = byteArray;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = runtime.DataClassOutlines.h("miniProgram_", System.currentTimeMillis());
        req.message = wXMediaMessage;
        req.scene = 0;
        // A false from sendReq gives a ShareFailed with a fixed message, and true gives the
        // SuccessResult singleton.
        return iwxapi.sendReq(req) ? SuccessResult.INSTANCE : new ShareFailed("微信分享请求未能发送");
    }
}
