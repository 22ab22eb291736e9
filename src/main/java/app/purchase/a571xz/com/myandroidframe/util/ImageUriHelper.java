/*
 * Helpers that turn a local path into a file Uri and write a Bitmap as a JPEG file on external
 * storage, returning the written file's absolute path or null.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 本地图片文件与Uri
 */
public class ImageUriHelper {

    /**
     * 本地文件路径转为file Uri
     */
    public static Uri toUri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * 把图片以JPEG存到 xz_gys/images/name.jpg，返回文件路径，失败时为null
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        // The directory is created on demand; when it already exists mkdirs leaves it as it is, so
        // repeated saves reuse it.
        File dir = new File(Environment.getExternalStorageDirectory(), "xz_gys/images");
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality, and a file with the same name is
            // overwritten because FileOutputStream truncates it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
