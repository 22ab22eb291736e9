/*
 * Hashes a string's bytes with MD5 and writes the 16-byte digest as 32 hex digits, upper case
 * through toHexString or lower case in md5Lower.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密算法
 */

public class Md5Utils {

    /**
     * 将字符串通过md5加密(大写)
     */
    public static String md5Upper(String string) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so equal text hashes alike only under
            // the same charset. Any exception, including one from a null string, gives "".
            byte[] byteArray = md.digest(string.getBytes());
            result = toHexString(byteArray);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * 转化十六进制
     *
     * @param byteArray 字节数组
     * @return 大写十六进制字符串
     */
    public static String toHexString(byte[] byteArray) {
        final StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            int j = byteArray[i];
            // Adding 256 maps a signed byte into 0..255. Example: byte -1 becomes 255 and prints
            // ff, later FF; byte 10 gets a leading zero and becomes 0A.
            if (j < 0) {
                j += 256;
            }
            if (j < 16) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(j));
        }
        return hexString.toString().toUpperCase();
    }

    /**
     * 将字符串通过md5加密(小写)
     *
     * @param string 需要加密的字符串
     * @return 加密后的字符串
     */
    public static String md5Lower(String string) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("md5");
            byte messageDigest[] = digest.digest(string.getBytes());

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (byte b : messageDigest) {
                // Masking with 0xFF gives the same unsigned mapping as toHexString.
                String h = Integer.toHexString(0xFF & b);
                if (h.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Only NoSuchAlgorithmException is caught, so a null string throws here instead of
        // returning "".
        return "";
    }
}
