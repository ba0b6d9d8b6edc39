/*
 * Gives YuvImage a JPEG encoder that keeps only brightness. It reads the first plane of the YUV
 * data, using the image width as the row stride. It builds an opaque grey ARGB bitmap of the
 * requested rectangle and returns whatever Bitmap.compress reports. The chroma bytes are ignored.
 */
package telvetro.toolbox.protractor;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

/**
 * The host's missing part: Robolectric has no JPEG encoder for YuvImage. This one encodes the
 * luminance plane as a grey picture.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {
    @RealObject
    private YuvImage yuvImage;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        byte[] data = yuvImage.getYuvData();
        int[] pixels = new int[rect.width() * rect.height()];
        for (int y = 0; y < rect.height(); y++) {
            for (int x = 0; x < rect.width(); x++) {
                // For example, with image width 640 and a rect starting at left 2, top 1, the
                // pixel at x 0, y 0 reads byte 1*640+2 = 642. The mask makes the signed byte
                // unsigned, so -1 becomes 255.
                int luminance = data[(rect.top + y) * yuvImage.getWidth() + rect.left + x] & 0xff;
                // Multiplying by 0x010101 copies the value into red, green and blue. For example,
                // 0x80 gives 0xff808080 and 255 gives opaque white.
                pixels[y * rect.width() + x] = 0xff000000 | luminance * 0x010101;
            }
        }
        return Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }
}
