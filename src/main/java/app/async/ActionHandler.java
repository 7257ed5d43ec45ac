/*
 * Runs one of several unrelated single-argument callbacks, picked by the integer fixed at
 * construction. invoke switches on that integer and casts both its argument and the stored target
 * to the types the chosen branch expects. The branches open the detail screen for an image, open a
 * category gallery, launch a WeChat mini program, render a collection element as text, or set a
 * field on a DiskLruCache after an I/O error. Most branches return Unit; the mini-program branch
 * returns its outcome object.
 */
package app.async;

import android.content.Context;
import android.content.Intent;

import app.data.model.Category;
import app.data.model.GalleryImage;
import app.util.AppUtils;
import app.wxshare.ShareFailed;
import app.wxshare.SuccessResult;

import com.braridex.app.ui.DetailActivity;
import com.braridex.app.ui.GalleryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared single-argument callback; {@code actionId} selects the behaviour and
 * {@code target} holds the object the callback was created for.
 */
public final class ActionHandler implements Function1 {
    /**
     * Any value other than 0 to 4 falls to the default branch, which casts the argument to
     * IOException, so a mismatched id ends in a ClassCastException rather than being rejected.
     */
    public final int actionId;
    /**
     * Its required type depends on actionId: FavoritesFragment for 0, GalleryActivity for 1,
     * SearchFragment for 2, a String path for 3, an AbstractCollection for 4, and DiskLruCache
     * otherwise.
     */
    public final Object target;

    public ActionHandler(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        int action = this.actionId;
        Object receiver = this.target;
        switch (action) {
            case 0:
                GalleryImage image = (GalleryImage) arg;
                Intrinsics.checkNotNullParameter(image, "image");
                int detailId = DetailActivity.DEFAULT_ID;
                FavoritesFragment favoritesFragment = (FavoritesFragment) receiver;
                Context fragmentContext = favoritesFragment.F();
                String imageId = image.id;
                // The intent carries only the image id, under the extra key image_id.
                Intent detailIntent = new Intent(fragmentContext, DetailActivity.class).putExtra("image_id", imageId);
                Intrinsics.checkNotNullExpressionValue(detailIntent, "putExtra(...)");
                favoritesFragment.J(detailIntent);
                return unit;
            case 1:
                GalleryImage galleryImage = (GalleryImage) arg;
                int galleryCount = GalleryActivity.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(galleryImage, "image");
                GalleryActivity galleryActivity = (GalleryActivity) receiver;
                Context context = ((Context) galleryActivity);
                String galleryImageId = galleryImage.id;
                Intent galleryIntent = new Intent(context, DetailActivity.class).putExtra("image_id", galleryImageId);
                Intrinsics.checkNotNullExpressionValue(galleryIntent, "putExtra(...)");
                // Unlike case 0, the target activity is itself the Context and starts the detail
                // screen directly.
                context.startActivity(galleryIntent);
                return unit;
            case 2:
                Category category = (Category) arg;
                Intrinsics.checkNotNullParameter(category, "category");
                int categoryCount = GalleryActivity.DEFAULT_COUNT;
                SearchFragment categoryFragment = (SearchFragment) receiver;
                Context categoryContext = categoryFragment.F();
                String categoryName = category.name;
                categoryFragment.J(AppUtils.createGalleryIntent(categoryContext, category.id, categoryName, ""));
                return unit;
            case 3:
                IWXAPI wxApi = (IWXAPI) arg;
                Intrinsics.checkNotNullParameter(wxApi, "wxApi");
                Object result;
                // A client reporting a support level below this threshold gets a ShareFailed
                // result, and no request is sent.
                if (wxApi.getWXAppSupportAPI() < 620757000) {
                    result = new ShareFailed("\u5f53\u524d\u5fae\u4fe1\u7248\u672c\u4e0d\u652f\u6301\u6253\u5f00\u5c0f\u7a0b\u5e8f\uff0c\u8bf7\u5347\u7ea7\u5fae\u4fe1");
                } else {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "gh_000000000000";
                    // The stored target is used as the mini-program path, so this branch needs a
                    // String target.
                    req.path = (String) receiver;
                    req.miniprogramType = 0;
                    // The caller gets back either SuccessResult.INSTANCE or a ShareFailed with a
                    // fixed message, typed only as Object.
                    result = wxApi.sendReq(req) ? SuccessResult.INSTANCE
                            : new ShareFailed("\u5fae\u4fe1\u672a\u80fd\u6253\u5f00\u7403\u56fe\u5e93\u5c0f\u7a0b\u5e8f");
                }
                return result;
            case 4:
                // The identity check means a collection that contains itself prints a placeholder
                // instead of recursing into its own string form.
                return arg == (AbstractCollection) receiver ? "(this Collection)" : String.valueOf(arg);
            default:
                // A non-IOException argument fails this cast; apart from the cast, the branch only
                // sets the cache's k field to true.
                IOException exception = (IOException) arg;
                ((imaging.DiskLruCache) receiver).k = true;
                return unit;
        }
    }
}
