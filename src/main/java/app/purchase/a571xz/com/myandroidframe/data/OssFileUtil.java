/*
 * Uploads images to one OSS bucket and builds their URLs. createOssClient makes a client with
 * fixed credentials, 15-second timeouts and the bucket host as the Host header. uploadImageSync
 * puts a local file under a key, and buildTmpUrl turns the same key into its URL. Both read the
 * endpoint from the oss.endpoint system property and fall back to the HTTPS OSS host, so the
 * uploads and the URLs agree. getFilePathFromUri turns a picked image URI into the file path the
 * upload needs, and currentTimeStamp gives a millisecond string usable in keys.
 */
package app.purchase.a571xz.com.myandroidframe.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * 阿里云 OSS 图片上传。终端地址默认阿里云，-Doss.endpoint 可指向其他地址（如本机）。
 */
public class OssFileUtil {
    private static final String OSS_HOST = "oss-cn-hangzhou.aliyuncs.com";
    private static final String BUCKET = "sjxz-seller";
    private static final String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";

    private static String endpoint() {
        return System.getProperty("oss.endpoint", "https://" + OSS_HOST);
    }

    public static OSS createOssClient(Context context) {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        // 终端为 IP 时，请求以此作 Host（bucket 的域名）
        conf.setIpWithHeader(BUCKET + "." + OSS_HOST);
        return new OSSClient(context.getApplicationContext(), endpoint(), credentialProvider, conf);
    }

    /**
     * 上传后的图片地址：域名终端为 bucket 子域名，IP 终端为 /bucket/key
     */
    public static String buildTmpUrl(String key) {
        Uri endpoint = Uri.parse(endpoint());
        // A host made only of digits and dots counts as an IP. For example, key a.jpg on an IP
        // endpoint gives the endpoint, then /sjxz-seller/a.jpg. On a domain endpoint the bucket
        // becomes a subdomain.
        if (endpoint.getHost().matches("[\\d.]+")) {
            return endpoint() + "/" + BUCKET + "/" + key;
        }
        // Uses the authority rather than the host, so a port in the endpoint is kept after the
        // bucket subdomain.
        return endpoint.getScheme() + "://" + BUCKET + "." + endpoint.getAuthority() + "/" + key;
    }

    public static String currentTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 同步上传（在子线程调用），成功返回 true
     */
    public static boolean uploadImageSync(OSS oss, String path, String key) {
        try {
            // This is a blocking network call, which is why the method must not run on the main
            // thread.
            oss.putObject(new PutObjectRequest(BUCKET, key, path));
            return true;
        } catch (ClientException | ServiceException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        // A file URI already holds the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other URIs are resolved through MediaStore's DATA column. The result is null when the
        // query returns no cursor or the cursor has no rows.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
