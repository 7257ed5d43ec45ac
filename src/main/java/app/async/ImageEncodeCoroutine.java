/*
 * Coroutine body that turns a picked image URI into a JPEG data URI string. It reads the image's
 * dimensions, decodes a power-of-two subsample, scales the result so its longer side is at most
 * 1600 pixels, compresses it and Base64-encodes the bytes. The URI is opened twice through the
 * activity's ContentResolver, once for bounds and once for pixels, and each stream is closed on
 * both success and failure. g makes a fresh instance bound to a continuation, and e runs that
 * instance's i with Unit, so each run works on its own copy.
 */
package app.async;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.braridex.app.ui.CustomCreateActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ImageEncodeCoroutine extends coroutines.SuspendLambda implements functions.Function2 {
    public final CustomCreateActivity activity;
    public final Uri uri;

    public ImageEncodeCoroutine(CustomCreateActivity activity, Uri uri, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((ImageEncodeCoroutine) g((CoroutineScope) obj, (Continuation) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        return new ImageEncodeCoroutine(activity, uri, continuation);
    }

    @Override
    public final Object i(Object obj) {
        try {
            // The resumed value goes through throwIfFailure before any stream is opened.
            ViewUtils.throwIfFailure(obj);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            Context context = this.activity;
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = this.uri;
            InputStream boundsStream = contentResolver.openInputStream(uri);
            try {
                BitmapFactory.decodeStream(boundsStream, null, options);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(boundsStream, th);
                }
            }
            CloseableKt.closeFinally(boundsStream, null);
            // Halve the sample size until both sides fit within 1800 pixels.
            int sampleSize;
            // Example: 3400x2000 fails at 1 (3400 > 1800) but fits at 2 (1700x1000), so sampleSize
            // is 2. 5000x3000 doubles on to 4, giving 1250x750.
            for (sampleSize = 1; options.outWidth / sampleSize > 1800 || options.outHeight / sampleSize > 1800; sampleSize *= 2) {}
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = sampleSize;
            InputStream decodeStream = context.getContentResolver().openInputStream(uri);
            Bitmap bitmapDecodeStream;
            try {
                bitmapDecodeStream = BitmapFactory.decodeStream(decodeStream, null, options2);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(decodeStream, th);
                }
            }
            CloseableKt.closeFinally(decodeStream, null);
            // A null bitmap means the data could not be decoded, and the coroutine ends with
            // IllegalStateException.
            if (bitmapDecodeStream == null) {
                throw new IllegalStateException("无法读取所选图片");
            }
            // A decoded 1700x1000 gives 1600/1700 ≈ 0.941 and is scaled to 1600x941. A 1250x750
            // bitmap gives a factor above 1, which is clamped to 1, so it is used unscaled.
            float fMin = Math.min(1.0F, (float) 1600 / Math.max(bitmapDecodeStream.getWidth(), bitmapDecodeStream.getHeight()));
            Bitmap bitmapCreateScaledBitmap;
            if (fMin < 1.0F) {
                bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmapDecodeStream, (int) (bitmapDecodeStream.getWidth() * fMin),
                        (int) (bitmapDecodeStream.getHeight() * fMin), true);
            } else {
                bitmapCreateScaledBitmap = bitmapDecodeStream;
            }
            Intrinsics.checkNotNull(bitmapCreateScaledBitmap);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] byteArray;
            try {
                bitmapCreateScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 86, byteArrayOutputStream);
                byteArray = byteArrayOutputStream.toByteArray();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(byteArrayOutputStream, th);
                }
            }
            byteArrayOutputStream.close();
            // The scaled copy is recycled only when it is a separate bitmap, and the decoded one
            // is recycled in every case, so neither is recycled twice.
            if (bitmapCreateScaledBitmap != bitmapDecodeStream) {
                bitmapCreateScaledBitmap.recycle();
            }
            bitmapDecodeStream.recycle();
            return "data:image/jpeg;base64," + Base64.encodeToString(byteArray, 2);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
