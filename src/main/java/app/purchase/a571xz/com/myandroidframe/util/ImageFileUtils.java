/*
 * Reads, shrinks, re-encodes and saves bitmaps, and uploads picked images to OSS storage.
 * Shrinking works in two ways. In one, a bounds-only decode gives the size, and an integer
 * inSampleSize is computed from it for a second decode. In the other, JPEG quality is lowered step
 * by step until the bytes fit a KB limit. handlePickResult joins these: it decodes the picked
 * image at reduced size, shows it, inserts it into the MediaStore, resolves that entry to a file
 * path and uploads it under a timestamped name.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.OSS;

import app.purchase.a571xz.com.myandroidframe.data.OssFileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片文件的读取、压缩、保存与上传
 */
public class ImageFileUtils {

    /**
     * 从文件中加载图片
     */
    public Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPurgeable = true; // 同时设置才会有效
        options.inInputShareable = true; // 当系统内存不够时候图片自动被回收
        options.inSampleSize = 1;
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Returns null if the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 以JPEG格式保存到指定路径
     */
    public void saveBitmap(Bitmap bitmap, String path)
            throws IOException {
        // try-with-resources closes the stream even when compress throws; JPEG keeps no alpha, so
        // transparency is lost even at quality 100.
        try (FileOutputStream fout = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
        }
    }

    /**
     * 按照最大宽高加载缩小后的图片
     */
    public Bitmap loadScaledBitmap(String path, float maxSizeWidth,
                                   float maxSizeHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 只读取图片宽高，不分配内存
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // This pass only fills outWidth and outHeight, which stay -1 if the file cannot be read.
        BitmapFactory.decodeFile(path, opts);
        // 设置为false以允许为位图分配内存
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        // Only the longer side is checked against its limit. Example: 3000x2000 with limits 400
        // gives 3000/400 = 7.5, truncated to 7; the decoder rounds that down to a power of two, so
        // the image decodes at 750x500, still above the limit. A square image matches neither
        // branch and decodes at full size.
        if (width > height && width > maxSizeWidth) {
            // 从宽处进行压缩
            opts.inSampleSize = (int) (opts.outWidth / maxSizeWidth);
        } else if (width < height && height > maxSizeHeight) {
            // 从高处进行压缩
            opts.inSampleSize = (int) (opts.outHeight / maxSizeHeight);
        } else {
            opts.inSampleSize = 1;
        }
        // Keeps the factor at least 1, for instance when a negative limit makes the quotient
        // negative.
        if (opts.inSampleSize <= 0) {
            opts.inSampleSize = 1;
        }
        // opts still carries RGB_565 from the bounds pass, so the real decode uses it too.
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * <br>
     * 压缩图片
     */
    public Bitmap compressScaleBitmap(Bitmap bitmap, float maxSizeWidth,
                                      float maxSizeHeight) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is first encoded to JPEG in memory so its byte size can be checked; above
        // 1024 KB it is re-encoded once at quality 50, and the new size is not checked again.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 这里压缩50%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 设置成了true,不占用内存，只获取bitmap宽高
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(isBm, null, opts);
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        // Same sizing rule as loadScaledBitmap, applied to the re-encoded bytes instead of a file.
        if (width > height && width > maxSizeWidth) {
            // 从宽处进行压缩
            opts.inSampleSize = (int) (opts.outWidth / maxSizeWidth);
        } else if (width < height && height > maxSizeHeight) {
            // 从高处进行压缩
            opts.inSampleSize = (int) (opts.outHeight / maxSizeHeight);
        } else {
            opts.inSampleSize = 1;
        }
        if (opts.inSampleSize <= 0) {
            opts.inSampleSize = 1;
        }
        // A fresh stream over the same bytes is needed because the bounds decode consumed the
        // first one.
        ByteArrayInputStream isBm2 = new ByteArrayInputStream(baos.toByteArray());
        // Returns a new bitmap decoded from the JPEG bytes; the input bitmap is not recycled.
        return BitmapFactory.decodeStream(isBm2, null, opts);
    }

    /**
     * 降低JPEG质量直到不超过maxSize(kb)后保存到指定路径
     */
    public void saveBitmapWithSizeLimit(Bitmap bitmap, String path, int maxSize)
            throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Sizes are whole KB by integer division, so 100.9 KB counts as 100. Quality steps 100, 90
        // and so on down to 0; after the pass at 0 the loop stops, and those bytes are written
        // even if still over maxSize.
        while (baos.toByteArray().length / 1024 > maxSize && quality >= 10) {
            baos.reset();// 重置baos即清空baos
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        try (FileOutputStream fout = new FileOutputStream(path)) {
            // The stored bytes are written directly, so the file size equals the last size
            // checked.
            fout.write(baos.toByteArray());
            fout.flush();
        }
    }

    /**
     * @param inputPath:      输入图片路径
     * @param outputPath:     输出图片路径
     * @param maxSize:        kb
     * @param deleteOriginal: 是否删除原始图片
     * @throws IOException
     */
    public void compressImageFile(String inputPath, String outputPath,
                                  int maxSize, boolean deleteOriginal) throws IOException {
        // The whole image is decoded at full size before the quality loop, so memory use grows
        // with the pixel count.
        Bitmap bitmap = loadBitmap(inputPath);
        saveBitmapWithSizeLimit(bitmap, outputPath, maxSize);
        // The delete runs only after the save returns; an IOException from the save skips it, and
        // the result of delete is ignored.
        if (deleteOriginal) {
            File file = new File(inputPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public void saveScaledBitmap(Bitmap bitmap, String path, float maxSizeWidth,
                                 float maxSizeHeight) throws IOException {
        // The bitmap passes through compressScaleBitmap's in-memory JPEG and resample step, then
        // saveBitmap encodes the result again at quality 100.
        saveBitmap(compressScaleBitmap(bitmap, maxSizeWidth, maxSizeHeight), path);
    }

    /**
     * @param inputPath:      输入图片路径
     * @param outputPath:     输出图片路径
     * @param maxSizeWidth:   最大宽度
     * @param maxSizeHeight:  最大高度
     * @param deleteOriginal: 是否删除原始图片
     * @throws IOException
     */
    public void saveScaledImageFile(String inputPath, String outputPath,
                                    float maxSizeWidth, float maxSizeHeight, boolean deleteOriginal)
            throws IOException {
        // Shrinks only by sample size at decode time, without the quality step that
        // saveScaledBitmap applies.
        Bitmap bitmap = loadScaledBitmap(inputPath, maxSizeWidth, maxSizeHeight);
        saveBitmap(bitmap, outputPath);
        if (deleteOriginal) {
            File file = new File(inputPath);
            if (file.exists()) {
                file.delete();
            }
        }

    }

    /**
     * 处理图片
     * @param oss oss实例
     * @param context 上下文实例
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data 数据
     * @param imageView 图片控件
     * @return 上传后的云端图片名，失败时为null
     */
    public String handlePickResult(OSS oss, Context context, int requestCode,
                                   int resultCode, Intent data, ImageView imageView) {
        // 6: 读取临时图片文件
        if (requestCode == 6
                && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            try {
                // This branch reads the shared temp image path and ignores data.
                Uri img_uri = Uri.fromFile(new File(ImageUtils.getTempImagePath()));

                // The cast requires context to be an Activity; loadBitmapFromUri caps the longer
                // side at about 400 px and then squeezes the JPEG toward 100 KB.
                bitmap = loadBitmapFromUri((Activity) context, img_uri);
            } catch (IOException e) {
                bitmap = null;
                e.printStackTrace();
            }
            if (bitmap != null) {
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
                // insertImage stores a copy in the MediaStore and returns its content Uri string;
                // that entry is resolved to a file path for the upload.
                Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null));
                // The name is a fixed prefix plus OssFileUtil's timestamp, and it is returned only
                // when the upload reports success.
                String ossImageName = "imgSearch" + OssFileUtil.currentTimeStamp();

                if (OssFileUtil.uploadImageSync(oss, OssFileUtil.getFilePathFromUri(context, uri), ossImageName)) {
                    return ossImageName;
                }

                return  null;
            } else {
                return  null;
            }
        // 7: 读取返回数据中的图片Uri
        } else if (requestCode == 7
                && resultCode == Activity.RESULT_OK) {
            // The image comes from data here, so data must be non-null and carry a Uri.
            Uri uri = data.getData();
            ContentResolver cr = context.getContentResolver();
            Bitmap bitmap = null;
            try (InputStream in = cr.openInputStream(uri)) {
                // Decoded at full size here; compressScaleBitmap then limits it to 400x400 before
                // it is shown and uploaded.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                bitmap = null;
                e.printStackTrace();
            }
            if (bitmap != null) {
                bitmap = compressScaleBitmap(bitmap, 400, 400);

                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }

                Uri uri_new = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null));
                String ossImageName = "imgSearch" + OssFileUtil.currentTimeStamp();

                if (OssFileUtil.uploadImageSync(oss, OssFileUtil.getFilePathFromUri(context, uri_new), ossImageName)) {
                    return ossImageName;
                }

                return null;
            } else {
                return null;
            }
        }

        // Any other request code, or a result other than RESULT_OK, yields null.
        return null;
    }

    /**
     * 按比例缩放图片
     *
     * @param path
     *            图片路径
     * @param toWidth
     *            目标宽度
     * @param toHeight
     *            目标高度
     * @return 新的bitmap
     */
    private Bitmap loadResizedBitmap(String path, double toWidth, double toHeight) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap origin = BitmapFactory.decodeFile(path);
        options.inJustDecodeBounds = false;

        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = 0;
        float scaleHeight = 0;
        // For a landscape source the two targets trade places. Example: with toWidth 300 and
        // toHeight 400, an 800x600 source gives scales 400/800 = 0.5 and 300/600 = 0.5, so the
        // result is 400x300; a 600x800 source gives 300x400. Each axis scales on its own, so other
        // aspect ratios get stretched.
        if (width > height) {
            // 横图时目标宽高互换
            scaleWidht = (float) (toHeight / width);
            scaleHeight = (float) (toWidth / height);
        } else {
            scaleWidht = (float) (toWidth / width);
            scaleHeight = (float) (toHeight / height);
        }
        matrix.postScale(scaleWidht, scaleHeight);// 产生缩放后的Bitmap对象
        Bitmap resizedBitmap = Bitmap.createBitmap(origin, 0, 0, width, height,
                matrix, true);
        origin.recycle();// 销毁原始图片,释放资源，节省内存
        return resizedBitmap;
    }


    public static Bitmap loadBitmapFromUri(Activity activity, Uri uri)
            throws FileNotFoundException, IOException {
        // The Uri is opened twice because the bounds-only decode consumes this first stream.
        InputStream input = activity.getContentResolver().openInputStream(uri);
        final BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;

        onlyBoundsOptions.inDither = true;// optional

        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;// optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // -1 means the bounds decode could not read the image, so null is returned without a
        // second pass.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;

        // Image width and height at maximum 400 pixels
        float maxHeight = 400f; // Maximum height
        float maxWidth = 400f; // Maximum width
        // Sample size from the longer side
        int sampleSize = 1; // 1 means no scaling
        // Example: 1200x800 gives 1200/400 = 3, which the decoder rounds down to 2, so 600x400 is
        // decoded. A square image keeps sample size 1.
        if (originalWidth > originalHeight && originalWidth > maxWidth) {
            sampleSize = (int) (originalWidth / maxWidth);
        } else if (originalWidth < originalHeight && originalHeight > maxHeight) {
            sampleSize = (int) (originalHeight / maxHeight);
        }
        if (sampleSize <= 0)
            sampleSize = 1;
        // Decode again with the sample size
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = sampleSize;// Set compression ratio

        bitmapOptions.inDither = true;// optional

        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;// optional
        input = activity.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();

        // compressImage re-encodes and decodes again, so the caller gets a different bitmap from
        // the one decoded here.
        return compressImage(bitmap);// Mass compression to continue
    }

    /**
     * Re-encodes as JPEG until the bytes are at most 100 KB, then decodes those bytes so that the
     * quality loss shows in the returned bitmap.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// Quality 100 means no quality loss; the data is stored in baos
        int quality = 100;
        // quality drops after each compress, so the first pass repeats quality 100, then 90, 80
        // and so on until the bytes are at most 100 KB or quality 0 has been tried.
        while (baos.toByteArray().length / 1024 > 100 && quality >= 0) { // Keep compressing while larger than 100kb
            baos.reset(); // Reset baos is empty baos
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);// Resets will compress the input image into baos
            quality -= 10; // Each time 10 decreases
        }
        // Decode the compressed bytes
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 上传单个文件
     * @param oss oss实例
     * @param context 上下文实例
     * @param path 本地图片路径
     * @return 云端图片名
     */
    public String uploadImageByPath(OSS oss, Context context, String path) {
        // The path becomes a Uri and is then turned back into a file path for OssFileUtil; the
        // upload name is returned, or null when the upload fails.
        Uri uri = ImageUriHelper.toUri(context, path);
        String ossImageName = "imgSearch" + OssFileUtil.currentTimeStamp();

        if (OssFileUtil.uploadImageSync(oss, OssFileUtil.getFilePathFromUri(context, uri), ossImageName)) {
            return ossImageName;
        }

        return null;
    }
}
