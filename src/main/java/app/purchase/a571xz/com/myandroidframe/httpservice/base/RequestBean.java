/*
 * Base for request beans: subclasses put their parameters in a key-sorted TreeMap and hash it with
 * md5OfParams, and they hex-encode free text with strToHex before signing.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.base;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

public class RequestBean {
    public RequestBean() {
    }

    public void getAll() {
        Class clx = getClass();
        TreeMap<String, String> map = new TreeMap<>();//按字母排序好的map
        Field[] array = clx.getDeclaredFields();

        for (Field f : array) {
            String s = f.getName();
            if (!s.equals("$change") && !s.equals("serialVersionUID")) {
            }
        }
    }


/**
 * 对字符串和值做md5加密
 * */
public String md5OfParams(TreeMap<String, String> map) {
    // Appends key then value for each entry in ascending key order, so {_b=2, _a=1} becomes
    // "_a1_b2", and returns Md5Utils.md5Lower of that string. A null value makes toString throw
    // NullPointerException.
    String str = "";
    for (Map.Entry entry : map.entrySet()) {
        str += entry.getKey().toString() + entry.getValue().toString();
    }
    return Md5Utils.md5Lower(str);
}

    /**
     * Encodes s as GB2312 and writes each byte as two lowercase hex digits, high nibble first:
     * byte 0x41 gives "41", and byte -1 masks to 0xf0 and 0x0f, giving "ff". If the charset is
     * unsupported, the trace is printed and the result is empty.
     */
    public static String strToHex(String s) { // 字符串转换成十六进制字符串
        char[] hexDigits = "0123456789abcdef".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = new byte[0];
        try {
            bs = s.getBytes("GB2312");//保存中文汉字
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        int bit;
        for (int i = 0; i < bs.length; i++)   // 每个字节转成两位小写十六进制字符
        {
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(hexDigits[bit]);
            bit = bs[i] & 0x0f;
            sb.append(hexDigits[bit]);
        }
        return sb.toString().trim();//去掉空格
    }
}
