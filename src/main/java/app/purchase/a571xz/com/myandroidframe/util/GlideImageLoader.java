/*
 * Supplies the album picker's image loading through Glide; a picked file is loaded by its path,
 * and every load on this instance shares one set of request options.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.widget.ImageView;

import app.purchase.a571xz.com.myandroidframe.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 图片加载
 */
public class GlideImageLoader implements AlbumLoader {

    /**
     * Built on the first load and then reused by this instance for every later request.
     */
    private RequestOptions requestOptions;

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        this.load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
            // RESOURCE caches only the decoded, center-cropped result on disk, not the source
            // data.
            requestOptions.centerCrop().dontAnimate().placeholder(R.mipmap.acq).error(R.mipmap.load_fail).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }
        Glide.with(imageView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
}
