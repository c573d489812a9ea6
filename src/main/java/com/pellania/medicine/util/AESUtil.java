/*
 * AES-encrypts a string with a caller-supplied key and returns the ciphertext as single-line
 * Base64. encode handles the empty-input and empty-key cases and error handling, and delegates the
 * cipher work to encrypt.
 */
package com.pellania.medicine.util;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    private static final String ALGORITHM = "AES";
    private static final String ALGORITHMSTR = "AES/ECB/PKCS7Padding";

    //加密
    public static String encode(String content, String AESKey) {
        if (TextUtils.isEmpty(content)) {
            // Empty or null content, and likewise a null or empty key, are returned unchanged
            // rather than encrypted.
            return content;
        }
        if (AESKey == null ||AESKey.isEmpty()) return content;
        try {
            byte[] b = encrypt(AESKey, content);
            //采用base64算法进行转码
            String encodeStr = Base64.encodeToString(b, Base64.DEFAULT);
            // Base64.DEFAULT wraps its output with line breaks, so they are removed to give one
            // continuous string.
            if (encodeStr != null && encodeStr.contains("\n")) {
                encodeStr = encodeStr.replace("\n", "");
            }
            return encodeStr;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a key whose byte length AES does not accept (16, 24 or 32
            // bytes), yields an empty string instead of an exception.
            return "";
        }
    }

    /**
     * 加密
     *
     * @return 加密后的byte型数据
     */
    private static byte[] encrypt(String AESKey, String content) throws Exception {
        // The key bytes come from the platform default charset, while the content below is encoded
        // as UTF-8.
        SecretKeySpec key = new SecretKeySpec(AESKey.getBytes(), ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        //创建密码器
        cipher.init(Cipher.ENCRYPT_MODE, key);//初始化
        //加密操作,返回加密后的字节数组
        return cipher.doFinal(content.getBytes("UTF-8"));
    }
}
