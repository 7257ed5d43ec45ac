/*
 * Static helpers that forward to one ViewUtilsImpl, chosen once when the class loads:
 * ViewUtilsApi29 on API level 29 and above, ViewUtilsImpl below that.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
   public static final ViewPropertyCompat translationAlphaProperty;
   public static ViewUtilsImpl impl;

   static {
      Object instance;
      if (Build.VERSION.SDK_INT >= 29) {
         instance = new ViewUtilsApi29();
      } else {
         instance = new ViewUtilsImpl();
      }

      impl = (ViewUtilsImpl)instance;
      translationAlphaProperty = new ViewPropertyCompat(Float.class, "translationAlpha", 5);
      new ViewPropertyCompat(Rect.class, "clipBounds", 6);
   }

   public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
      // impl is public and not final, so replacing it changes every later call of these helpers.
      impl.setLeftTopRightBottom(view, left, top, right, bottom);
   }

   public static void setTransitionVisibility(View view, int visibility) {
      impl.setTransitionVisibility(view, visibility);
   }
}
