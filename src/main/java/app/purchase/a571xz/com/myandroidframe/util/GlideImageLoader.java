package app.purchase.a571xz.com.myandroidframe.util;

import android.widget.ImageView;

import app.purchase.a571xz.com.myandroidframe.R;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 图片加载
 */
public class GlideImageLoader implements AlbumLoader {

    private com.bumptech.glide.g.g requestOptions;

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // Delegates to the String overload so both entry points share the same options.
        this.load(imageView, albumFile.a());
    }

    @Override
    public void load(ImageView imageView, String url) {
        // Options are built on the first load and reused for every later load through this
        // instance.
        if (requestOptions == null) {
            requestOptions = new com.bumptech.glide.g.g();
            requestOptions.m().u().f(R.mipmap.acq).h(R.mipmap.load_fail).b(com.bumptech.glide.d.b.i.d);
        }
        com.bumptech.glide.d_2.c(imageView.getContext())
                .b(url)
                .a(requestOptions)
                .a(imageView);
    }
}
