package app.purchase.a571xz.com.myandroidframe.network;

import android.widget.ImageView;

import com.bumptech.glide.g.g;

public class ImageLoader {
    
    /**
     * The view's own context is used, so imageView must be non-null. url is passed on unchecked.
     */
    public static void loadImage(String url, ImageView imageView) {
        com.bumptech.glide.d_2.c(imageView.getContext())
                .j()
                .b(url)
                .a(imageView);
    }
    
    public static void loadImageWithOptions(String url, ImageView imageView, g options) {
        com.bumptech.glide.d_2.c(imageView.getContext())
                .j()
                .a(options)
                .b(url)
                .a(imageView);
    }
}
