/*
 * Lazily created singleton around one Gson instance, used to serialize request beans and other
 * objects to JSON and to parse JSON back into a given type.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 请求参数（request_json_str_）的 JSON 与 JSON 解析
 */
public class RequestBuilder {
    /**
     * Volatile so the unlocked first check in getInstance sees a fully constructed builder.
     */
    private static volatile RequestBuilder instance;

    private final Gson gson = new Gson();

    public static RequestBuilder getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (RequestBuilder.class) {
                if (instance == null) {
                    instance = new RequestBuilder();
                }
            }
        }
        return instance;
    }

    /**
     * 请求类（其字段、签名 signOpenApi 与时间戳 timeOpenApi）转成请求参数 JSON
     */
    public String build(RequestBean request) {
        return gson.toJson(request);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
