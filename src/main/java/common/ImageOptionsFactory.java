package common;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageOptionsFactory {
    /**
     * resId is passed to a, b and c; RGB_565 bitmaps carry no alpha, scaled with
     * EXACTLY_STRETCHED.
     */
    public static com.nostra13.universalimageloader.core.c_2 createOptions(int resId) {
        return new com.nostra13.universalimageloader.core.c_2.a_2().a(resId).b(resId).c(resId)
                .a(true).b(true).d(true)
                .a(ImageScaleType.EXACTLY_STRETCHED)
                .a(Bitmap.Config.RGB_565).d(true).d(100)
                .a(new com.nostra13.universalimageloader.core.b.b_2(20))
                .a();
    }
}
