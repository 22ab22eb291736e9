package app.purchase.a571xz.com.myandroidframe.server;

import java.io.IOException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for Aliyun OSS (the real service can't be had here); test side, on loopback. It takes the OSS Android
 * SDK's signed PutObject, keeps the object in memory and serves it back on GET and HEAD. Virtual-host style: the SDK,
 * given an IP endpoint, sends "//key" with Host = ClientConfiguration's ipWithHeader ("bucket.oss-host"); path style
 * (/bucket/key, Host = the IP) is how {@link #url} serves it back. start() sets -Doss.endpoint for OssFileUtil.
 */
public class OssServer {
    private static OssServer running;

    private final MockWebServer http = new MockWebServer();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();  // "bucket/key" -> bytes
    private final Map<String, String> types = new ConcurrentHashMap<>();

    private OssServer() throws IOException {
        SellerServer.serve(http, this::handle);
    }

    /** Starts the stand-in on a free loopback port, or empties the running one; sets -Doss.endpoint. */
    public static synchronized OssServer start() throws IOException {
        if (running == null) running = new OssServer();
        running.objects.clear();
        running.types.clear();
        System.setProperty("oss.endpoint", running.endpoint());
        return running;
    }

    public String endpoint() {
        return "http://127.0.0.1:" + http.getPort();
    }

    /** Where a stored object is served (path style). */
    public String url(String bucket, String key) {
        return endpoint() + "/" + bucket + "/" + key;
    }

    /** The stored bytes, or null. */
    public byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** The stored objects, as "bucket/key". */
    public TreeSet<String> keys() {
        return new TreeSet<>(objects.keySet());
    }

    private MockResponse handle(RecordedRequest request) {
        String host = String.valueOf(request.getHeader("Host")).replaceFirst(":\\d+$", "");
        String path;
        try {
            path = URLDecoder.decode(request.getPath().replaceFirst("\\?.*", "").replace("+", "%2B"), "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        boolean virtualHost = !host.matches("[\\d.]+|localhost|\\[.*]|null") && host.contains(".");
        String name = virtualHost ? host.substring(0, host.indexOf('.')) + "/" + path.replaceFirst("^/+", "") : path.substring(1);
        String method = request.getMethod();
        if (!name.matches("[^/]+/.+")) return error(400, "InvalidObjectName", "The object name is missing.");
        if ("PUT".equals(method)) {
            String auth = request.getHeader("Authorization");
            if (auth == null || !auth.startsWith("OSS ")) return error(403, "AccessDenied", "The request is not signed.");
            byte[] body = request.getBody().readByteArray();
            objects.put(name, body);
            types.put(name, String.valueOf(request.getHeader("Content-Type")));
            return answer(200).setHeader("ETag", etag(body)).setHeader("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
        }
        if ("GET".equals(method) || "HEAD".equals(method)) {
            byte[] object = objects.get(name);
            if (object == null) return error(404, "NoSuchKey", "The specified key does not exist.");
            MockResponse r = answer(200).setHeader("ETag", etag(object)).setHeader("Content-Type", types.get(name));
            return "HEAD".equals(method) ? r.setHeader("Content-Length", object.length) : r.setBody(new Buffer().write(object));
        }
        return error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
    }

    private static MockResponse answer(int status) {
        return new MockResponse().setResponseCode(status)
                .setHeader("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
    }

    private static MockResponse error(int status, String code, String message) {
        MockResponse r = answer(status).setHeader("Content-Type", "application/xml");
        return r.setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + r.getHeaders().get("x-oss-request-id") + "</RequestId></Error>");
    }

    private static String etag(byte[] body) {
        try {
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) hex.append(String.format("%02X", b));
            return hex.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, initial and final value all ones). */
    static long crc64(byte[] body) {
        long crc = -1;
        for (byte b : body) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
        }
        return ~crc;
    }
}
