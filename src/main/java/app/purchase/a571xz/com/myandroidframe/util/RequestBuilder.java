package app.purchase.a571xz.com.myandroidframe.util;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * 请求参数（request_json_str_）的 JSON 与 JSON 解析
 */
public class RequestBuilder {
    private static volatile RequestBuilder instance;

    private final Gson gson = new GsonBuilder()
            // RequestBean 自己的字段不进 JSON
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getDeclaringClass() == RequestBean.class;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    public static RequestBuilder getInstance() {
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
