/*
 * Static helpers that load a URL into an ImageView or a Glide Target. Each call builds a fresh
 * Glide request tied to the given context.
 */
package network;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Image loading over Glide.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * Both ints are drawable resource ids: the first is shown while loading, the second if the
     * load fails.
     */
    public static void load(Context context, String url, int placeholderRes, int errorRes, ImageView view) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholderRes).error(errorRes)).into(view);
    }

    /**
     * The listener hears about the load's success or failure before the view is set.
     */
    public static void load(Context context, String url, ImageView view, RequestListener<Drawable> listener) {
        Glide.with(context).load(url).listener(listener).into(view);
    }

    /**
     * For callers that take the drawable themselves rather than through an ImageView.
     */
    public static void load(Context context, String url, Target<Drawable> target) {
        Glide.with(context).load(url).into(target);
    }
}
