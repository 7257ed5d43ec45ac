/*
 * A grab-bag of static helpers used across the app, plus four abstract members for subclasses to
 * implement. The helpers cover several areas: view styling (drawable elevation, icon tint,
 * clickability, scale types, system bars), order-status labels and launching the order page
 * through the share holder, and stream and socket wrappers. Others parse HTTP status lines, check
 * and open trace sections, pick lazy strategies, combine coroutine contexts, build the image
 * loader and create ViewModels reflectively. Most methods are independent and take all their input
 * as arguments. The only shared mutable state is the static reflection cache used by
 * isTraceEnabled and the sUseLegacyInsets flag used by setSuppressLayout.
 */
package app.util;

import compat.ViewCompat;
import compat.ViewCompatImpl;
import compat.WindowInsetsControllerApi26;
import compat.WindowInsetsControllerApi30;
import compat.WindowInsetsControllerApi35;
import compat.WindowInsetsControllerLegacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import bytes.BufferedByteSink;
import bytes.BufferedByteSource;
import bytes.IoLogging;
import bytes.SocketTimeout;
import bytes.StreamSink;
import bytes.StreamSource;

import okio.Sink;
import okio.Source;
import okio.Timeout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import strings.StringFormatter;

import collections.EmptyList;
import collections.ListBuilder;
import collections.MapUtils;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.braridex.app.ui.GalleryActivity;

import kotlin.coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;
import coroutines.IndexedLambda;

import app.drawable.ArcTransform;
import app.drawable.ShapeState;

import material.RoundedCornerTreatment;
import material.ShadowSpec;
import material.SurfaceDrawable;

import compat.ViewAction;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.internal.http.StatusLine;

import imaging.ComponentConfig;
import imaging.DefaultComponentFactory;
import imaging.ImageLoaderCore;
import imaging.LazyComponentFactory;

import compat.WindowInsetsControllerBase;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ProtocolException;
import java.net.Socket;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.logging.Logger;

import imaging.ImageLoaderBuilder;
import imaging.RequestDefaults;

import imaging.LoaderOptions;

import okhttp3.Protocol;

import compat.ResourceManager;

import app.callbacks.ActivityFilter;
import app.async.InsetsPaddingListener;
import app.async.ActionHandler;

import app.util.result.AtomicLazy;
import result.LazyMode;
import app.util.result.LazyValue;
import app.util.result.PairValue;
import app.util.result.SynchronizedLazy;
import result.UninitializedValue;
import app.util.result.UnsafeLazy;

import imaging.ScaleMode;

import app.lambda.ContextProvider;
import sequences.DerivedSequence;
import sequences.EmptySequence;
import sequences.SequenceIterator;
import sequences.SequenceLambda;

import kotlin.text.StringsKt;
import strings.StringUtils;

import tracing.TraceHelper;

import app.transition.ViewGroupSupport;

import app.wxshare.DisabledResult;
import app.wxshare.NoApiResult;
import app.wxshare.NotInstalledResult;
import app.wxshare.ShareFailed;
import app.wxshare.ShareResult;
import app.wxshare.SuccessResult;
import app.wxshare.WxShareHolder;

public abstract class AppUtils {
   public static Field sGetFieldCache;
   public static boolean sLegacyFlag;
   public static Class sTypeCache;
   public static boolean sFlagD;
   public static Field sFieldE;
   public static boolean sFlagF;
   public static Field sFieldG;
   public static boolean sFlagH;
   /**
    * Value of Trace.TRACE_TAG_APP, read by reflection on the first pre-29 call of isTraceEnabled
    * and passed to the cached isTagEnabled method on every later call.
    */
   public static long sTraceTagApp;
   /**
    * Cached reflective handle for Trace.isTagEnabled. Null means the lookup has not yet succeeded,
    * so isTraceEnabled tries it again.
    */
   public static Method sIsTagEnabledMethod;
   /**
    * Starts true and is cleared permanently by setSuppressLayout the first time suppressLayout
    * throws NoSuchMethodError below API 29, so later calls skip the attempt.
    */
   public static boolean sUseLegacyInsets = true;

   /**
    * Sums the elevation of every View ancestor into the drawable's parentElevation, so its shadow
    * can account for how high the view sits. Nothing is done when the shadow spec is missing or
    * disabled.
    */
   public static void accumulateParentOffset(View view, SurfaceDrawable drawable) {
      ShadowSpec shadow = drawable.state.shadow;
      if (shadow != null && shadow.enabled) {
         float parentElevation = 0.0F;
         ViewParent parent = view.getParent();

         // The walk stops at the first parent that is not a View, such as the view root. A
         // detached view has a null parent, so the sum stays 0.
         while(parent instanceof View) {
            View parentView = (View)parent;
            WeakHashMap viewMap = ViewCompat.viewMap;
            parentElevation += ViewCompatImpl.getElevation(parentView);
            parent = parent.getParent();
         }

         ShapeState state = drawable.state;
         // Writes the value and calls updateZ only when the sum actually changed, so repeated
         // calls with an unchanged hierarchy cause no redraw work.
         if (state.parentElevation != parentElevation) {
            state.parentElevation = parentElevation;
            drawable.updateZ();
         }
      }

   }

   /**
    * Only a stateful tint list is handled here; otherwise the button's drawable is left untouched.
    * The tint is resolved against the combined state of the layout and the button, then applied as
    * a single flat colour.
    */
   public static void applyIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList tintList) {
      Drawable drawable = button.getDrawable();
      if (button.getDrawable() != null && tintList != null && tintList.isStateful()) {
         int[] states = layout.getDrawableState();
         int[] buttonStates = button.getDrawableState();
         int layoutStateCount = states.length;
         // Appends the button's states after the layout's. For example, 3 layout states and 2
         // button states give a 5-slot array with the button states copied into slots 3 and 4.
         states = Arrays.copyOf(states, layoutStateCount + buttonStates.length);
         System.arraycopy(buttonStates, 0, states, layoutStateCount, buttonStates.length);
         // mutate() gives this button its own drawable state, so the tint does not leak into other
         // drawables loaded from the same resource.
         drawable = drawable.mutate();
         // If no state in the merged set matches, the list's default colour is used.
         int color = tintList.getColorForState(states, tintList.getDefaultColor());
         drawable.setTintList(ColorStateList.valueOf(color));
         button.setImageDrawable(drawable);
      }

   }

   /**
    * Like applyIconTint, but it also covers non-stateful lists and applies an optional tint mode.
    * A missing drawable is skipped without error.
    */
   public static void applyIconTintAndMode(
           TextInputLayout layout, CheckableImageButton button, ColorStateList tintList, PorterDuff.Mode mode) {
      Drawable original = button.getDrawable();
      Drawable drawable = original;
      if (original != null) {
         drawable = original.mutate();
         if (tintList != null && tintList.isStateful()) {
            int[] states = layout.getDrawableState();
            int[] buttonStates = button.getDrawableState();
            int layoutStateCount = states.length;
            states = Arrays.copyOf(states, layoutStateCount + buttonStates.length);
            System.arraycopy(buttonStates, 0, states, layoutStateCount, buttonStates.length);
            int color = tintList.getColorForState(states, tintList.getDefaultColor());
            drawable.setTintList(ColorStateList.valueOf(color));
         } else {
            drawable.setTintList(tintList);
         }

         if (mode != null) {
            drawable.setTintMode(mode);
         }
      }

      // mutate() may return the same instance; the image is re-set only when a new drawable object
      // was produced.
      if (button.getDrawable() != drawable) {
         button.setImageDrawable(drawable);
      }

   }

   /**
    * Clickability follows whether listeners are present. Focus is granted if either kind exists,
    * click and press only for click listeners, long-click only for a non-null long-click listener.
    * The listener is only checked for null here and is not attached to the button.
    */
   public static void setIconClickable(CheckableImageButton button, View.OnLongClickListener onLongClickListener) {
      WeakHashMap viewMap = ViewCompat.viewMap;
      boolean hasOnClickListeners = button.hasOnClickListeners();
      boolean hasOnLongClickListener = onLongClickListener != null;
      boolean clickable = hasOnClickListeners || hasOnLongClickListener;
      button.setFocusable(clickable);
      button.setClickable(hasOnClickListeners);
      button.setPressable(hasOnClickListeners);
      button.setLongClickable(hasOnLongClickListener);
      // 1 = important for accessibility, 2 = not important
      button.setImportantForAccessibility(clickable ? 1 : 2);
   }

   /**
    * Type 1 yields an ArcTransform; 0 and every other value yield a RoundedCornerTreatment.
    */
   public static ViewUtils createPresenter(int type) {
      if (type != 0) {
         return (ViewUtils)(type != 1 ? new RoundedCornerTreatment() : new ArcTransform());
      } else {
         return new RoundedCornerTreatment();
      }
   }

   /**
    * Maps an integer mode to a scale type: 0 FIT_XY, 1 FIT_START, 2 FIT_CENTER, 3 FIT_END, 5
    * CENTER_CROP, 6 CENTER_INSIDE. Any other value, including 4 and negatives, falls back to
    * CENTER.
    */
   public static ImageView.ScaleType scaleTypeFor(int mode) {
      if (mode != 0) {
         if (mode != 1) {
            if (mode != 2) {
               if (mode != 3) {
                  return mode != 5
                          ? (mode != 6 ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_INSIDE)
                          : ImageView.ScaleType.CENTER_CROP;
               } else {
                  return ImageView.ScaleType.FIT_END;
               }
            } else {
               return ImageView.ScaleType.FIT_CENTER;
            }
         } else {
            return ImageView.ScaleType.FIT_START;
         }
      } else {
         return ImageView.ScaleType.FIT_XY;
      }
   }

   public static Intent createGalleryIntent(Context context, String categoryId, String categoryName, String highlight) {
      // The extras carry the category id, the category name under the key "title" and the
      // highlight term under the key "keyword"; GalleryActivity reads them by these keys.
      Intent intent = (new Intent(context, GalleryActivity.class)).putExtra("category_id", categoryId).putExtra("title", categoryName).putExtra("keyword", highlight);
      Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
      return intent;
   }

   /**
    * Returns the factor by which the original size must be multiplied. Ordinal 0 takes the larger
    * ratio so the result covers the target; ordinal 1 takes the smaller so it fits inside. For
    * 100x200 into 50x50 the ratios are 0.5 and 0.25, giving 0.5 for ordinal 0 and 0.25 for ordinal
    * 1. A zero original dimension yields Infinity, or NaN if the target is also 0.
    */
   public static final double computeScale(int originalWidth, int originalHeight, int targetWidth, int targetHeight, ScaleMode mode) {
      double widthRatio = (double)targetWidth / (double)originalWidth;
      double heightRatio = (double)targetHeight / (double)originalHeight;
      int modeValue = mode.ordinal();
      if (modeValue != 0) {
         if (modeValue != 1) {
            throw new NoWhenBranchMatchedException();
         } else {
            return Math.min(widthRatio, heightRatio);
         }
      } else {
         return Math.max(widthRatio, heightRatio);
      }
   }

   public static final void checkToIndex(int index, int size) {
      // toIndex equal to size is allowed, because it is an exclusive end bound.
      if (index > size) {
         throw new IndexOutOfBoundsException("toIndex (" + index + ") is greater than size (" + size + ").");
      }
   }

   public static final String formatDateTime(String dateTimeString) {
      // Every 'T' is replaced, not just the date/time separator, and the result is then passed to
      // StringUtils.take with a count of 16.
      dateTimeString = dateTimeString.replace('T', ' ');
      Intrinsics.checkNotNullExpressionValue(dateTimeString, "replace(...)");
      return StringUtils.take(16, dateTimeString);
   }

   /**
    * Clears the half-open range fromIndex inclusive to toIndex exclusive. An empty or reversed
    * range does nothing; indices outside the array throw ArrayIndexOutOfBoundsException.
    */
   public static final void fillWithNulls(Object[] array, int fromIndex, int toIndex) {
      Intrinsics.checkNotNullParameter(array, "<this>");
      for(int idx = fromIndex; idx < toIndex; ++idx) {
         array[idx] = null;
      }

   }

   public static void findViewParentForHint(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
      // The walk runs only when there is a connection and the editor has no hint text yet.
      if (inputConnection != null && editorInfo.hintText == null) {
         ViewParent parentView = textView.getParent();

         // Only walks up the parent chain; nothing is read from the parents.
         while(parentView instanceof View) {
            parentView = parentView.getParent();
         }
      }

   }

   public static Drawable resolveDrawable(Context context, int resId) {
      return ResourceManager.get().getDrawable(context, resId);
   }

   /**
    * Returns true only on a SuccessResult. Every other outcome shows a long toast built from a
    * fixed prefix plus a reason, then returns false.
    */
   public static final boolean openOrderMiniProgram(AppCompatActivity activity, String orderId, boolean isCustomized) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      Intrinsics.checkNotNullParameter(orderId, "orderId");
      WxShareHolder holder = ViewUtils.getApp(activity).getWxShareHolder();
      ShareResult result;
      // A blank order id produces a failure result directly, so the share holder is never asked to
      // launch anything.
      if (StringUtils.isBlank(orderId)) {
         result = new ShareFailed("订单编号无效，请刷新订单后重试");
      } else {
         // The customised-order flag chooses the detail page, and the id is URL-encoded before
         // being appended as the id query parameter.
         String path = (isCustomized ? "pages/customDetail/customDetail" : "pages/orderDetail/orderDetail") + "?id="
                 + ViewUtils.urlEncode(orderId);
         result = holder.launch(new ActionHandler(3, path));
      }

      if (Intrinsics.areEqual(result, SuccessResult.INSTANCE)) {
         return true;
      }

      String message;
      if (Intrinsics.areEqual(result, NotInstalledResult.INSTANCE)) {
         message = "请先安装并登录微信";
      } else if (Intrinsics.areEqual(result, NoApiResult.INSTANCE)) {
         message = "移动应用微信 AppID 尚未配置";
      } else if (Intrinsics.areEqual(result, DisabledResult.INSTANCE)) {
         message = "小程序原始 ID 尚未配置";
      } else {
         // Any result type outside the five known kinds ends in NoWhenBranchMatchedException
         // instead of a toast.
         if (!(result instanceof ShareFailed)) {
            throw new NoWhenBranchMatchedException();
         }

         message = ((ShareFailed)result).message;
      }

      Toast.makeText(activity, "订单已保存，暂时无法打开小程序。".concat(message), 1).show();
      return false;
   }

   /**
    * Looks up a display label for an order status code. The 11-entry map is rebuilt on every call.
    */
   public static final String translateOrderStatus(String status) {
      PairValue[] pairs = new PairValue[]{new PairValue("pending", "待支付"), new PairValue("paid", "已支付"), new PairValue("processing", "处理中"), new PairValue("credentials_required", "待修改账号资料"), new PairValue("submitted", "已提交"), new PairValue("refund_requested", "退款申请中"), new PairValue("done", "已完成"), new PairValue("review_failed", "审核失败待处理"), new PairValue("refunding", "退款中"), new PairValue("refunded", "已退款"), new PairValue("canceled", "已取消")};
      LinkedHashMap map = new LinkedHashMap<>(MapUtils.mapCapacity(11));
      MapUtils.putAll(map, pairs);
      String label = (String)map.get(status);
      // An unknown code comes back unchanged; for example, "shipped" returns "shipped". A blank
      // code gets the same label as "processing".
      if (label == null) {
         label = StringUtils.isBlank(status) ? "处理中" : status;
      }

      return label;
   }

   public abstract View findChildViewById(int resId);

   public abstract void setMode(int indicatorMode);

   public abstract void setTypeface(Typeface typeface, boolean z);

   public abstract boolean isReady();

   /**
    * Compares size elements of array, starting at offset, with other element by element using
    * null-safe equality. A length mismatch returns false before any element is read. If offset +
    * size runs past the array, ArrayIndexOutOfBoundsException is thrown.
    */
   public static final boolean rangeEquals(Object[] array, int offset, int size, List other) {
      if (size != other.size()) {
         return false;
      } else {
         int i = 0;

         while(i < size) {
            if (!Intrinsics.areEqual(array[offset + i], other.get(i))) {
               return false;
            }

            ++i;
         }

         return true;
      }
   }

   /**
    * Falls back to defaultValue when the attribute is not set in the theme or resolves to
    * something other than a boolean.
    */
   public static boolean resolveThemeBoolean(Context context, int attrResId, boolean defaultValue) {
      TypedValue typedValue = resolveThemeValue(context, attrResId);
      boolean value = defaultValue;
      if (typedValue != null) {
         value = defaultValue;
         // Only a resolved value of type 18 is read as a boolean, with any non-zero data counting
         // as true.
         if (typedValue.type == 18) {
            value = typedValue.data != 0;
         }
      }

      return value;
   }

   /**
    * Produces "[a, b, ...]" for size elements starting at offset. For two elements x and y it
    * returns "[x, y]"; for size 0 it returns "[]".
    */
   public static final String rangeToString(Object[] array, int offset, int size, ListBuilder collection) {
      // size * 3 + 2 is only the initial capacity guess; the builder grows as needed.
      StringBuilder sb = (new StringBuilder(size * 3 + 2)).append("[");

      for(int i = 0; i < size; ++i) {
         if (i > 0) {
            sb.append(", ");
         }

         Object element = array[offset + i];
         // An element that is the owning collection itself is printed as a placeholder, which
         // keeps a self-containing collection from recursing forever through toString.
         if (element == collection) {
            sb.append("(this Collection)");
         } else {
            sb.append(element);
         }
      }

      String text = sb.append("]").toString();
      Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
      return text;
   }

   /**
    * Builds a sink over the socket's output stream and wraps it in a second StreamSink built from
    * the same SocketTimeout. The outer one is what callers write to. getOutputStream can throw
    * IOException, which is passed on.
    */
   public static final StreamSink createSocketSink(Socket socket) throws IOException {
      Logger logger = IoLogging.logger;
      SocketTimeout socketTimeout = new SocketTimeout(socket);
      OutputStream outStream = socket.getOutputStream();
      Intrinsics.checkNotNullExpressionValue(outStream, "getOutputStream(...)");
      StreamSink sink = new StreamSink(outStream, socketTimeout, 1);
      return new StreamSink(socketTimeout, sink, 0);
   }

   public static final StreamSource sourceFromStream(InputStream stream) {
      Logger logger = IoLogging.logger;
      Intrinsics.checkNotNullParameter(stream, "<this>");
      // A fresh okio Timeout carries no deadline, so reads from a plain stream are not
      // time-limited here.
      return new StreamSource(stream, new Timeout());
   }

   /**
    * Mirrors createSocketSink for input: the stream source is wrapped in an outer StreamSource
    * that shares the SocketTimeout.
    */
   public static final StreamSource sourceFromSocket(Socket socket) throws IOException {
      Logger logger = IoLogging.logger;
      SocketTimeout socketTimeout = new SocketTimeout(socket);
      InputStream inStream = socket.getInputStream();
      Intrinsics.checkNotNullExpressionValue(inStream, "getInputStream(...)");
      StreamSource source = new StreamSource(inStream, socketTimeout);
      return new StreamSource(socketTimeout, source);
   }

   /**
    * Like resolveThemeValue, but a missing attribute throws IllegalArgumentException naming the
    * caller-given attrName and the attribute's resource name.
    */
   public static TypedValue requireThemeValue(Context context, int attrResId, String attrName) {
      TypedValue typedValue = resolveThemeValue(context, attrResId);
      if (typedValue != null) {
         return typedValue;
      } else {
         throw new IllegalArgumentException(
                 String.format(
                         "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                         attrName,
                         context.getResources().getResourceName(attrResId))
         );
      }
   }

   /**
    * Returns the nested Bundle stored under key. An absent key or a non-Bundle value throws
    * IllegalArgumentException instead of returning null.
    */
   public static final Bundle requireBundle(Bundle bundle, String key) {
      Bundle result = bundle.getBundle(key);
      if (result != null) {
         return result;
      } else {
         throw new IllegalArgumentException(
                 StringFormatter.concat(
                         "No valid saved state was found for the key '",
                         key,
                         "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                 )
         );
      }
   }

   /**
    * Label lookup for the second status vocabulary; the 15-entry map is rebuilt on every call. The
    * code "processing" gets a different label here than in translateOrderStatus. Unknown codes are
    * returned unchanged and blank codes get the fixed fallback label.
    */
   public static final String translatePendingStatus(String status) {
      PairValue[] pairs = new PairValue[]{
              new PairValue("waiting_pay", "待支付"),
              new PairValue("reviewing", "商家审核中"),
              new PairValue("processing", "制作中"),
              new PairValue("awaiting_confirmation", "待确认制作结果"),
              new PairValue("credentials_pending", "待提交账号资料"),
              new PairValue("credentials_revision_required", "待修改账号资料"),
              new PairValue("confirmed", "账号资料已提交"),
              new PairValue("downgrade_selection_pending", "待选择单色/灰白颜色"),
              new PairValue("delivered", "已传图"),
              new PairValue("completed", "已完成"),
              new PairValue("reupload_required", "需要更换图片"),
              new PairValue("review_failed_pending", "审核失败待处理"),
              new PairValue("price_adjustment_pending", "待补差价"),
              new PairValue("refunding", "退款处理中"),
              new PairValue("refunded", "已退款")
      };
      LinkedHashMap map = new LinkedHashMap<>(MapUtils.mapCapacity(15));
      MapUtils.putAll(map, pairs);
      String label = (String)map.get(status);
      if (label == null) {
         label = StringUtils.isBlank(status) ? "处理中" : status;
      }

      return label;
   }

   /**
    * Accepts only "HTTP/1.0", "HTTP/1.1" or "ICY" status lines. For "HTTP/1.1 200 OK" it finds
    * minor version 1, reads the code from indices 9 to 12 and the message from 13, giving
    * HTTP_1_1, 200 and "OK". "ICY 200 OK" reads the code from 4 to 7 and keeps the HTTP_1_0
    * default.
    */
   public static StatusLine parseStatusLine(String statusLine) throws ProtocolException {
      Intrinsics.checkNotNullParameter(statusLine, "statusLine");
      boolean isHttp1 = StringsKt.startsWith(statusLine, "HTTP/1.", false);
      Protocol protocol = Protocol.HTTP_1_0;
      int codeStart;
      if (isHttp1) {
         codeStart = 9;
         // Requires at least "HTTP/1.x" and a space at index 8 before the code is read.
         if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
            throw new ProtocolException("Unexpected status line: " + statusLine);
         }

         // Subtracting 48, the code of '0', turns the minor version digit into an int. Only 0 and
         // 1 are accepted, so "HTTP/1.2 ..." is rejected.
         int minorVersion = statusLine.charAt(7) - 48;
         if (minorVersion != 0) {
            if (minorVersion != 1) {
               throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            protocol = Protocol.HTTP_1_1;
         }
      } else {
         if (!StringsKt.startsWith(statusLine, "ICY ", false)) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
         }

         codeStart = 4;
      }

      int codeEnd = codeStart + 3;
      // A line that ends before three code characters is rejected; a missing reason phrase is
      // allowed.
      if (statusLine.length() < codeEnd) {
         throw new ProtocolException("Unexpected status line: " + statusLine);
      }

      int code;
      try {
         String codeText = statusLine.substring(codeStart, codeEnd);
         Intrinsics.checkNotNullExpressionValue(codeText, "this as java.lang.String…ing(startIndex, endIndex)");
         code = Integer.parseInt(codeText);
      } catch (NumberFormatException e) {
         throw new ProtocolException("Unexpected status line: " + statusLine);
      }

      String message;
      // When anything follows the code, it must start with a space. The message then begins right
      // after that space, at codeStart + 4; "HTTP/1.0 404" with nothing after yields an empty
      // message.
      if (statusLine.length() > codeEnd) {
         if (statusLine.charAt(codeEnd) != ' ') {
            throw new ProtocolException("Unexpected status line: " + statusLine);
         }

         message = statusLine.substring(codeStart + 4);
         Intrinsics.checkNotNullExpressionValue(message, "this as java.lang.String).substring(startIndex)");
      } else {
         message = "";
      }

      return new StatusLine(protocol, code, message);
   }

   public static final BufferedByteSource wrapSource(Source delegate) {
      Intrinsics.checkNotNullParameter(delegate, "<this>");
      return new BufferedByteSource(delegate);
   }

   public static final BufferedByteSink wrapSink(Sink delegate) {
      Intrinsics.checkNotNullParameter(delegate, "<this>");
      return new BufferedByteSink(delegate);
   }

   /**
    * On API 29 and later the check is delegated to TraceHelper. Below that, the hidden Trace field
    * and method are looked up once by reflection and cached in static fields.
    */
   public static boolean isTraceEnabled() {
      if (Build.VERSION.SDK_INT >= 29) {
         return TraceHelper.isEnabled();
      } else {
         String logTag = "Trace";

         try {
            if (sIsTagEnabledMethod == null) {
               sTraceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
               Class[] parameterTypes = new Class[]{Long.TYPE};
               sIsTagEnabledMethod = Trace.class.getMethod("isTagEnabled", parameterTypes);
            }

            Object enabled = sIsTagEnabledMethod.invoke(null, sTraceTagApp);
            return (Boolean) enabled;
         } catch (Exception e) {
            // An exception thrown inside isTagEnabled is unwrapped and rethrown, kept as is if
            // unchecked and wrapped otherwise. Lookup or access failures are only logged and
            // reported as disabled.
            if (e instanceof InvocationTargetException) {
               Throwable cause = e.getCause();
               if (cause instanceof RuntimeException) {
                  throw (RuntimeException)cause;
               } else {
                  throw new RuntimeException(cause);
               }
            } else {
               Log.v(logTag, "Unable to call isTagEnabled via reflection", e);
               return false;
            }
         }
      }
   }

   /**
    * Chooses a lazy holder by mode ordinal: 0 gives SynchronizedLazy, 1 gives AtomicLazy and 2
    * gives UnsafeLazy. The last two start holding the UninitializedValue sentinel so the first
    * read knows to run the initializer. Any other ordinal throws NoWhenBranchMatchedException.
    */
   public static LazyValue createStrategy(LazyMode mode, Function0 initializer) {
      int modeValue = mode.ordinal();
      if (modeValue != 0) {
         Object lazy;
         if (modeValue != 1) {
            if (modeValue == 2) {
               UninitializedValue uninitialized = UninitializedValue.INSTANCE;
               lazy = new UnsafeLazy();
               ((UnsafeLazy)lazy).initializer = initializer;
               ((UnsafeLazy)lazy).value = uninitialized;
            } else {
               throw new NoWhenBranchMatchedException();
            }
         } else {
            UninitializedValue uninitialized = UninitializedValue.INSTANCE;
            lazy = new AtomicLazy();
            ((AtomicLazy)lazy).initializer = initializer;
            ((AtomicLazy)lazy).value = uninitialized;
         }

         return (LazyValue)lazy;
      } else {
         return new SynchronizedLazy(initializer);
      }
   }

   public static CoroutineContext plusCoroutineContext(CoroutineContext.Element element, CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Adding to an empty context returns the element itself. Otherwise the context's elements
      // are folded onto the element using the combining lambda.
      return context == EmptyCoroutineContext.INSTANCE ? element : (CoroutineContext)context.fold(element, new IndexedLambda(7));
   }

   public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
      Intrinsics.checkNotNullParameter(key, "key");
      // A single element minus its own key becomes the empty context; any other key leaves the
      // element unchanged.
      return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
   }

   /**
    * True only when the error has a cause and its message contains "getsockname failed". An error
    * without a cause, or with a null message, gives false.
    */
   public static final boolean isSockNameFailure(AssertionError assertionError) {
      Logger logger = IoLogging.logger;
      if (assertionError.getCause() != null) {
         String message = assertionError.getMessage();
         boolean matches = false;
         if (message != null) {
            matches = StringUtils.contains(message, "getsockname failed");
         }

         if (matches) {
            return true;
         }
      }

      return false;
   }

   /**
    * The three component factories are wrapped in SynchronizedLazy, so each is built only on first
    * use rather than when the loader is created. All five component lists in the config start
    * empty. Context, defaults and options are taken from the builder's fields.
    */
   public static final ImageLoaderCore createImageLoader(Context context) {
      ImageLoaderBuilder loaderBuilder = new ImageLoaderBuilder(context);
      LazyComponentFactory result0 = new LazyComponentFactory(loaderBuilder, 0);
      SynchronizedLazy coilLoader = new SynchronizedLazy(result0);
      LazyComponentFactory result1 = new LazyComponentFactory(loaderBuilder, 1);
      SynchronizedLazy albumLoader = new SynchronizedLazy(result1);
      DefaultComponentFactory result2 = new DefaultComponentFactory();
      SynchronizedLazy mcLoader = new SynchronizedLazy(result2);
      EmptyList emptyList = EmptyList.INSTANCE;
      ComponentConfig config = new ComponentConfig(emptyList, emptyList, emptyList, emptyList, emptyList);
      LoaderOptions client = (LoaderOptions)loaderBuilder.options;
      Context appContext = (Context)loaderBuilder.context;
      RequestDefaults flags = (RequestDefaults)loaderBuilder.defaults;
      return new ImageLoaderCore(appContext, flags, coilLoader, albumLoader, mcLoader, config, client);
   }

   public static void beginTraceSection(String name) {
      String section = name;
      // Section names longer than 127 characters are truncated to 127, because the platform Trace
      // API rejects longer names. A 200-character name keeps its first 127 characters.
      if (name.length() > 127) {
         section = name.substring(0, 127);
      }

      Trace.beginSection(section);
   }

   /**
    * Searches each direct child's subtree in child order and returns the first match. The view
    * itself is never matched, and a non-ViewGroup always yields null.
    */
   public static View findChildView(View view, int id) {
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;
         int childCount = group.getChildCount();

         for(int index = 0; index < childCount; ++index) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
               return found;
            }
         }
      }

      return null;
   }

   /** Same lookup as findChildView. */
   public static View findChildViewById(View view, int id) {
      return findChildView(view, id);
   }

   /** Same as ViewUtils.getApp (the application object). */
   public static com.braridex.app.BraridexApp getApp(Context context) {
      return ViewUtils.getApp(context);
   }

   /** Custom-order work-status label: the same lookup as translatePendingStatus. */
   public static final String describeProcessStatus(String status) {
      return translatePendingStatus(status);
   }

   /** Same as setSystemBarsAppearance. */
   public static final void applySystemBarsAppearance(View view, Window window, boolean lightIcons) {
      setSystemBarsAppearance(view, window, lightIcons);
   }

   public static TypedValue resolveThemeValue(Context context, int attrResId) {
      TypedValue typedValue = new TypedValue();
      // Theme references are followed (resolveRefs is true). Null means the attribute is not
      // defined in the context's theme.
      return context.getTheme().resolveAttribute(attrResId, typedValue, true) ? typedValue : null;
   }

   /**
    * Requires a public no-argument constructor. Reflection failures become a RuntimeException
    * naming the class, while an exception thrown by the constructor propagates still wrapped in
    * its InvocationTargetException.
    */
   public static ViewModel newViewModel(Class modelClass) {
      try {
         Object obj = modelClass.getDeclaredConstructor().newInstance();
         Intrinsics.checkNotNull(obj);
         return (ViewModel)obj;
      } catch (InstantiationException cause) {
         throw new RuntimeException("Cannot create an instance of " + modelClass, cause);
      } catch (IllegalAccessException cause) {
         throw new RuntimeException("Cannot create an instance of " + modelClass, cause);
      } catch (NoSuchMethodException cause) {
         throw new RuntimeException("Cannot create an instance of " + modelClass, cause);
      } catch (InvocationTargetException cause) {
         // rethrowUnchecked never returns; the throw keyword only satisfies the compiler's flow
         // analysis.
         throw rethrowUnchecked(cause);
      }
   }

   /**
    * When window is null, it is taken from the first Activity found from the view's context. If
    * none is found, the method returns without changing anything.
    */
   public static final void setSystemBarsAppearance(View view, Window window, boolean lightIcons) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      if (window == null) {
         Context context = view.getContext();
         SequenceLambda returnValue = new SequenceLambda(4);
         Object source = context == null ? EmptySequence.INSTANCE : new DerivedSequence(new ContextProvider(0, context), returnValue, 1);
         ActivityFilter activityFilter = ActivityFilter.INSTANCE;
         DerivedSequence activities = new DerivedSequence(source, activityFilter, 0);
         SequenceIterator iterator = new SequenceIterator(activities);
         Activity activity = (Activity)(!iterator.hasNext() ? null : iterator.next());
         if (activity == null) {
            return;
         }

         window = activity.getWindow();
         if (window == null) {
            return;
         }
      }

      // Turns off decor fitting so content draws behind the system bars; the insets listener
      // installed below then pads the view instead.
      WindowInsetsControllerBase.setDecorFitsSystemWindows(window, false);
      ViewAction controller = new ViewAction(view, 5);
      WindowInsetsControllerBase controller2;
      // The controller implementation is chosen by API level: 35+, 30 to 34, 26 to 29, and the
      // legacy one below 26. The two newest also receive the window directly.
      if (Build.VERSION.SDK_INT >= 35) {
         WindowInsetsControllerApi35 api35Controller = new WindowInsetsControllerApi35(window.getInsetsController(), controller);
         controller2 = api35Controller;
         api35Controller.window = window;
      } else if (Build.VERSION.SDK_INT >= 30) {
         WindowInsetsControllerApi30 api30Controller = new WindowInsetsControllerApi30(window.getInsetsController(), controller);
         controller2 = api30Controller;
         api30Controller.window = window;
      } else if (Build.VERSION.SDK_INT >= 26) {
         controller2 = new WindowInsetsControllerApi26(window, controller);
      } else {
         controller2 = new WindowInsetsControllerLegacy(window, controller);
      }

      controller2.setLightStatusBars(lightIcons);
      // Navigation bar colour and icon style are changed only from API 26; below that, only the
      // status bar icons are set.
      if (Build.VERSION.SDK_INT >= 26) {
         window.setNavigationBarColor(view.getContext().getColor(lightIcons ? 2131034898 : 17170444));
         controller2.setLightNavigationBars(lightIcons);
      }

      // The view's current padding is read before the listener is installed and handed to it.
      int initialLeft = view.getPaddingLeft();
      int initialTop = view.getPaddingTop();
      int initialRight = view.getPaddingRight();
      int initialBottom = view.getPaddingBottom();
      InsetsPaddingListener listener = new InsetsPaddingListener(initialLeft, initialTop, initialRight, initialBottom);
      WeakHashMap viewMap = ViewCompat.viewMap;
      ViewCompatImpl.setOnApplyWindowInsetsListener(view, listener);
      // Requests an insets pass right away, so the new listener runs without waiting for the next
      // layout.
      androidx.core.view.ViewCompat.requestApplyInsets(view);
   }

   /**
    * On API 29 and later the call is made directly. Below that, it is attempted only while
    * sUseLegacyInsets is true; after a NoSuchMethodError the flag is cleared and later calls do
    * nothing.
    */
   public static void setSuppressLayout(final ViewGroup viewGroup, final boolean suppress) {
      if (Build.VERSION.SDK_INT >= 29) {
         ViewGroupSupport.suppressLayout(viewGroup, suppress);
      } else if (sUseLegacyInsets) {
         try {
            ViewGroupSupport.suppressLayout(viewGroup, suppress);
         } catch (NoSuchMethodError e) {
            sUseLegacyInsets = false;
         }
      }

   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
      // T is erased at runtime, so the cast performs no check and the original throwable, checked
      // or not, leaves this method unchanged.
      throw (T) exception;
   }
}
