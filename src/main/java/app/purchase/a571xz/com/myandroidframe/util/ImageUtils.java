/*
 * Helpers for getting and shrinking photos. decodeSampledBitmap reads an image from a content Uri
 * in two passes, first only its bounds and then subsampled pixels, and hands the result to
 * compressBitmap, which re-encodes it as JPEG at falling quality. scaleToMaxKb shrinks the pixel
 * dimensions instead, through scaleBitmap. startCamera and openGallery launch other activities
 * with request codes 6 and 7, which the calling activity's onActivityResult must match. The camera
 * writes its photo to the fixed file named by getTempImagePath.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片的工具类
 */
public class ImageUtils {
    /**
     * 收缩到规定尺寸
     *
     * @param bitMap 原比图
     * @return 新比图
     */
    public static Bitmap scaleToMaxKb(Bitmap bitMap, double maxKb) {
        // A null bitmap is returned unchanged. The size is measured by encoding at JPEG quality
        // 100, and length / 1024 is integer division, so 1500 bytes counts as 1 KB.
        if (bitMap != null) {
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitMap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            int length = baos.toByteArray().length;
            double currentKb = length / 1024;

            if (currentKb > maxKb) {
                // Encoded size roughly follows pixel area, so each side is divided by the square
                // root of the ratio. Example: 400 KB against a 100 KB limit gives factor 4 and
                // square root 2, so 1000x800 becomes 500x400, a quarter of the area. The result is
                // not measured again.
                double tempFactor = currentKb / maxKb;
                double dWidth = bitMap.getWidth() / Math.sqrt(tempFactor);
                double dHeight = bitMap.getHeight() / Math.sqrt(tempFactor);

                bitMap = scaleBitmap(bitMap, dWidth, dHeight);
            }
        }
        return bitMap;
    }

    /**
     * Builds a scaled copy through a matrix whose x and y factors are target size over current
     * size, so the aspect ratio changes when the two targets are not proportional; filtering is on
     * for smoother output.
     */
    public static Bitmap scaleBitmap(Bitmap origin, double newWidth, double newHeigth) {
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeigth / height);
        return Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
    }

    /**
     * 从内容提供者中查询出图片
     */
    public static Bitmap decodeSampledBitmap(Activity activity, Uri uri) throws FileNotFoundException, IOException {
        InputStream in;
        in = activity.getContentResolver().openInputStream(uri);
        // 获得图片等宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes the first decode fill only outWidth and outHeight without
        // allocating pixels; the stream is closed and opened again because the first pass has
        // consumed it.
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        double w = 480;
        double h = 800;
        int sampleSize = 1;
        int width = options.outWidth;
        int height = options.outHeight;

        // outWidth and outHeight stay -1 when the stream could not be decoded, and then null is
        // returned.
        if (width != -1 && height != -1) {
            // Only the longer side, checked against its own limit (480 for width, 800 for height),
            // picks the factor, truncated to an int. Example: 1920x1080 is landscape, and 1920 /
            // 480 = 4, so every fourth pixel is kept. A square image, or a longer side within its
            // limit, keeps factor 1.
            if (width > height && width > w) {
                sampleSize = (int) (width/w);
            } else if ((width < height) && height > h) {
                sampleSize = (int) (height/h);
            }

            if (sampleSize <= 0) {
                sampleSize = 1;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            in = activity.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            // The subsampled bitmap still passes through compressBitmap, so callers get a copy
            // decoded again from JPEG.
            return compressBitmap(bitmap);
        }
        return null;
    }

    /**
     * 压缩图片
     *
     * @param bitmap 未经过判断尺寸的图片
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // The first pass repeats quality 100, and each later pass is 10 lower. The loop stops once
        // the whole-KB size is 100 or less, or after quality 0.
        while (baos.toByteArray().length / 1024 > 100 && quality >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality = quality - 10;
        }
        // The returned bitmap is decoded from the last JPEG bytes, so it keeps the original
        // dimensions but carries the quality loss of that encoding.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 调用相机是否可用
     */
    public static boolean isCameraAvailable() {
        // Tries to open the default camera and round-trip its parameters. Any exception yields
        // false, including the case with no back-facing camera, where open returns null and the
        // next call throws. The camera is released in every case so this check does not keep
        // holding it.
        Camera camera = null;
        boolean available;
        try {
            camera = Camera.open();
            Camera.Parameters param = camera.getParameters();
            camera.setParameters(param);
            available = true;
        } catch (Exception e) {
            available = false;
        }
        if (camera != null) {
            camera.release();
        }
        return available;
    }

    // -----------------------拍摄图片和选择图片工具类--------------------------------
    public static void startCamera(Activity activity) {
        // Capture starts only when external storage is mounted, because the photo is written to
        // the temp path there.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 如果有sd卡
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(getTempImagePath());
            Uri imageUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 7.0增加共享文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageUri = FileProvider.getUriForFile(activity, "app.purchase.a571xz.com.myandroidframe.fileProvider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 6 marks the camera result in onActivityResult; the image itself is in
            // the output file, not in the result intent.
            activity.startActivityForResult(intent, 6);
        } else {
            Toast.makeText(activity, "请确认已经插入SD卡", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets the user pick any image through ACTION_GET_CONTENT; the result arrives under request
     * code 7, with the chosen content Uri as the returned intent's data.
     */
    public static void openGallery(Activity activity) {
        Intent intent = new Intent();
        // 开启Pictures画面Type设定为image
        intent.setType("image/*");
        // 使用Intent.ACTION_GET_CONTENT这个Action
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // 取得相片后返回本画面
        activity.startActivityForResult(intent, 7);
    }

    /**
     * 获取临时存储的图片路径
     */
    public static String getTempImagePath() {

        // The directory is created when needed. The file name is fixed, so each capture overwrites
        // the previous temp image.
        String path = Environment.getExternalStorageDirectory() + "/xz_gys/tempData/";
        File directory = new File(path);
        directory.mkdirs();
        return path + "imageTest.jpg";
    }
}
