/*
 * Lazily created singleton that loads a URL into an ImageView with Glide, sized and centre-cropped
 * to given dimensions, with placeholder and error images and full disk caching.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.content.Context;
import android.widget.ImageView;

import app.purchase.a571xz.com.myandroidframe.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 列表图片加载
 */
public class ImageLoader {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                // The second check under the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 按width x height加载url，加载中与失败时显示占位图
     */
    public void loadImage(ImageView imageView, Context context, String url, int width, int height) {
        // override decodes to exactly width by height pixels, and centerCrop fills that box,
        // cutting off whatever overflows.
        RequestOptions options = new RequestOptions()
                .override(width, height)
                .centerCrop()
                .placeholder(R.mipmap.acq)
                .error(R.mipmap.load_fail)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The request follows the lifecycle of the given context, such as an activity.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
