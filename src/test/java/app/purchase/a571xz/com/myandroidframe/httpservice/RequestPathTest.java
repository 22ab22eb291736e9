package app.purchase.a571xz.com.myandroidframe.httpservice;

import android.os.Looper;

import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ApiService;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.RetrofitClient;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.LoginRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.LoginResponse;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A request built by RequestBuilder goes through RetrofitClient, ApiService and the converter to a server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
    private final MockWebServer server = new MockWebServer();
    private LoginResponse response;
    private Throwable failure;
    private boolean finished;

    private String apiUrl;

    @Before
    public void setUp() throws Exception {
        server.start();
        apiUrl = System.getProperty("seller.api.url");
        useApiUrl(server.url("/app/seller/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        useApiUrl(apiUrl);
    }

    /** RetrofitClient reads its base URL when it is made: point it at the server and let the next call make it. */
    private static void useApiUrl(String url) throws Exception {
        if (url == null) {
            System.clearProperty("seller.api.url");
        } else {
            System.setProperty("seller.api.url", url);
        }
        Field instance = RetrofitClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void successComesBackAsTheResponseClass() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"success\":true,\"users\":{\"imSeller\":true,\"imgsrc\":\"h.png\",\"userNick\":\"档口\",\"token\":\"t1\"}}"));
        login("seller01", "123456");

        assertTrue(response.isSuccess());
        assertTrue(response.getUsers().getImSeller());
        assertEquals("档口", response.getUsers().getUserNick());
        assertEquals("t1", response.getUsers().getToken());
        assertEquals("/app/seller/login_V241.json", server.takeRequest().getPath());
    }

    @Test
    public void requestCarriesTheBeanFieldsAndTheirSign() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        login("档口01", "123456");

        RecordedRequest request = server.takeRequest();
        Map<String, String> form = form(request.getBody().readUtf8());
        assertEquals("241", form.get(ApiService.VERSION_PARAM));
        JsonObject json = new JsonParser().parse(form.get(ApiService.REQUEST_JSON_PARAM)).getAsJsonObject();
        assertFalse(json.has("selfRef"));
        // names go as the hex of their GB2312 bytes
        assertEquals("b5b5bfda3031", json.get("userName").getAsString());
        // the sign, as a server checks it: the sorted "_field" + value pairs with the time, md5, salt, md5
        String time = json.get("timeOpenApi").getAsString();
        TreeMap<String, String> signed = new TreeMap<>();
        signed.put("request_json_str_", time);
        signed.put("_signOpenApi", "");
        signed.put("_timeOpenApi", time);
        for (String field : new String[]{"userName", "password", "type"}) {
            signed.put("_" + field, json.get(field).getAsString());
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) {
            text.append(e.getKey()).append(e.getValue());
        }
        assertEquals(Md5Utils.md5Lower(Md5Utils.md5Lower(text.toString()) + "YOUR_SIGN_SALT"),
                json.get("signOpenApi").getAsString());
    }

    @Test
    public void failedAnswerReachesOnFailureWithTheServersMessage() {
        server.enqueue(new MockResponse().setBody(
                "{\"success\":false,\"exception\":{\"code\":\"2002\",\"errMsg\":\"用户名或密码错误\"}}"));
        login("seller01", "wrong");

        assertNull(response);
        assertEquals("用户名或密码错误", failure.getMessage());
    }

    private void login(String user, String password) {
        String json = RequestBuilder.getInstance().build(new LoginRequest(user, password, 1));
        HttpHelper.getInstance().subscribe(HttpHelper.getInstance().getHttpConfig().login(json, "241"),
                new ResponseObserver<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        response = loginResponse;
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        failure = throwable;
                    }

                    @Override
                    public void onFinish() {
                        finished = true;
                    }
                }, null);
        long end = System.currentTimeMillis() + 10_000;
        while (!finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(finished);
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> form = new TreeMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return form;
    }
}
