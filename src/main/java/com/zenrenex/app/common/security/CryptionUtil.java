/*
 * Three static helpers with no shared state beyond constants. des3 encrypts a string with DESede
 * under a built-in key and returns Base64. objectToBase64 and base64ToObject turn a Serializable
 * object into Base64 text and back. Each catches any exception, prints it and returns null.
 */
package com.zenrenex.app.common.security;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 加密与对象序列化
 */
public class CryptionUtil {

    /**
     * Key and text both use UTF-8, so the bytes, and thus the ciphertext, do not depend on the
     * device's default charset.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** 3DES 密钥，24 字节 */
    private static final String DES3_KEY = "ZenrenexApp3DesKey#2020$";

    /**
     * 3DES 加密（DESede/ECB/PKCS5Padding，固定密钥），结果为 Base64 (NO_WRAP)。
     * 同样的输入总是得到同样的输出，服务端只比较加密后的字符串。
     *
     * @return 密文，加密失败时返回 null
     */
    public static String des3(String text) {
        if (text == null) {
            return null;
        }
        try {
            DESedeKeySpec keySpec = new DESedeKeySpec(DES3_KEY.getBytes(UTF_8));
            // PKCS5 padding rounds up to the next 8 bytes and adds a full block when already
            // aligned: 10 bytes become 16 (24 Base64 chars), and 8 bytes also become 16.
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(keySpec));
            byte[] encrypted = cipher.doFinal(text.getBytes(UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 对象 Java 序列化后转成 Base64 字符串（对象须实现 Serializable）
     *
     * @return Base64 字符串，失败时返回 null
     */
    public static String objectToBase64(Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // Every object reached from this one must be Serializable, or writeObject throws and
            // null is returned; a null object also reads back as null, so the two cases look
            // alike.
            oos.writeObject(object);
            oos.close();
            return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * objectToBase64 的逆过程
     *
     * @return 对象，失败时返回 null
     */
    public static Object base64ToObject(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            // The class must be present with a matching serialVersionUID, or readObject throws and
            // null comes back.
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
