/*
 * Static Glide helpers that decode a URL as a Bitmap into an ImageView. Each request is tied to
 * the view's Context, so it follows that Context's lifecycle.
 */
package app.purchase.a571xz.com.myandroidframe.network;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    
    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .into(imageView);
    }
    
    public static void loadImageWithOptions(String url, ImageView imageView, RequestOptions options) {
        // The options are applied before load, so they shape this one request only.
        Glide.with(imageView.getContext())
                .asBitmap()
                .apply(options)
                .load(url)
                .into(imageView);
    }
}
