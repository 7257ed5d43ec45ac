// Bridge: appcompat ResourceManagerInternal; loads through AppCompatResources.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class ResourceManager {
    /**
     * Eagerly created and holding no state; get() always returns this one instance.
     */
    private static final ResourceManager INSTANCE = new ResourceManager();

    private ResourceManager() {
    }

    public static ResourceManager get() {
        return INSTANCE;
    }

    /**
     * AppCompatResources also inflates vector drawables on API levels without native vector
     * support.
     */
    public Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
