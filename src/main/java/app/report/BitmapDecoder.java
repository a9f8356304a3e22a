/*
 * Decodes a Base64 string into an image and wraps it in a BitmapDrawable scaled for the activity's
 * screen density. Returns null if any step throws, and always closes the stream.
 */
package app.report;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import app.codec.Base64Codec;

import java.io.ByteArrayInputStream;

public final class BitmapDecoder {
    public static BitmapDrawable decodeDrawable(Activity paramActivity, String base64) {
        BitmapDrawable drawable = null;
        ByteArrayInputStream stream = null;
        try {
            byte[] bytes = Base64Codec.decode(base64);
            stream = new ByteArrayInputStream(bytes);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Treats the source as 480 dpi so BitmapFactory rescales to the device density; a
            // 300x300 image on a 240 dpi screen decodes to 150x150.
            options.inDensity = 480;
            options.inTargetDensity = paramActivity.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            drawable = new BitmapDrawable(paramActivity.getResources(), bitmap);
        } catch (Throwable ignored) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return drawable;
    }
}
