/*
 * Wraps one private SharedPreferences file. get and put choose the Boolean, Integer or String
 * accessor from the runtime type of the value or default, so the type used to write a key must
 * match the one used to read it.
 */
package app.purchase.a571xz.com.myandroidframe.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的本地配置（登录状态、token、用户信息、未读数等），按值的类型存取
 */
public class SellerPreferences {
    private static final String FILE_NAME = "seller_preferences";

    private final SharedPreferences preferences;

    public SellerPreferences(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按默认值的类型读取：Boolean、Integer，其余按 String
     */
    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        }
        // A null default reads as a String and returns null when the key is missing. Any other
        // type, such as a Long, fails on the String cast.
        return preferences.getString(key, (String) defaultValue);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply makes the value visible to get at once and writes it to disk in the background.
        editor.apply();
    }
}
