/*
 * Builds Universal Image Loader display options that use one drawable for every placeholder state,
 * cache in memory and on disk, and draw bitmaps with rounded corners.
 */
package common;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageOptionsFactory {
    /**
     * resId is the stub, loading and empty-uri image; RGB_565 bitmaps carry no alpha, scaled with
     * EXACTLY_STRETCHED.
     */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions createOptions(int resId) {
        // The view is cleared before each load, loading starts after a 100 ms delay, and
        // RoundedBitmapDisplayer gets a corner radius of 20 pixels.
        return new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showStubImage(resId).showImageOnLoading(resId).showImageForEmptyUri(resId)
                .resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).delayBeforeLoading(100)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20))
                .build();
    }
}
