/*
 * Reads and writes strings in private SharedPreferences files chosen by name, and stores string
 * lists as one "##"-joined string. removeHistory ties these together by removing an item and
 * saving the rejoined list under a key.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 工具，列表以"##"分隔存为一个字符串
 */
public class SpUtils {

    private static final String SEPARATOR = "##";

    private static SharedPreferences getPreferences(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 读取字符串，没有时为""
     */
    public static String getString(Context context, String fileName, String key) {
        return getPreferences(context, fileName).getString(key, "");
    }

    public static void putString(Context context, String fileName, String key, String value) {
        // apply writes to disk asynchronously, but the in-memory value is visible to getString at
        // once.
        getPreferences(context, fileName).edit().putString(key, value).apply();
    }

    /**
     * 清空整个文件
     */
    public static void clear(Context context, String fileName) {
        getPreferences(context, fileName).edit().clear().apply();
    }

    /**
     * "a##b##c" 转为 [a, b, c]，空项略去
     */
    public static List<String> stringToList(String value) {
        List<String> list = new ArrayList<>();
        if (value == null) {
            return list;
        }
        // A doubled separator as in "a####b" yields an empty item that is skipped, giving [a, b];
        // an empty string gives [].
        for (String item : value.split(SEPARATOR)) {
            if (!item.isEmpty()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * [a, b, c] 转为 "a##b##c"
     */
    public static String listToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            // The separator goes only between items, so [a] gives "a" and an empty list gives "".
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * 从列表中删除一条记录并保存，返回删除后的列表
     */
    public static List<String> removeHistory(Context context, String fileName, String key,
                                             List<String> list, String item) {
        // Removes only the first equal item; the list passed in is changed in place and the same
        // object is returned.
        list.remove(item);
        putString(context, fileName, key, listToString(list));
        return list;
    }
}
