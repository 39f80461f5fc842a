/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a fixed key and IV
 * held in constants. encrypt turns UTF-8 text into Base64 ciphertext, and decrypt reverses each
 * step in the opposite order, so the two only round-trip while both use the same key, IV and
 * transformation.
 */
package com.peldetec.shop.Utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    /**
     * The key's bytes must be 16, 24 or 32 long for AES, or cipher.init throws
     * InvalidKeyException.
     */
    private static final String CRYPT_KEY = "YOUR_AES_KEY_16B";
    /**
     * CBC needs an IV of exactly 16 bytes (one AES block), or init throws
     * InvalidAlgorithmParameterException.
     */
    private static final String IV_STRING = "YOUR_AES_IV_16BY";
    private static final String AES = "AES";

    /**
     * 加密 AES/CBC/PKCS5Padding
     *
     * @param content Content
     * @return String
     */
    public static String encrypt(String content) {
        // Starts as an empty array, so if any step below throws, the empty array is what gets
        // Base64-encoded and returned.
        byte[] encryptedText = new byte[0];
        try {
            byte[] byteContent = content.getBytes("UTF-8");
            // getBytes() uses the platform default charset, and decrypt derives the key the same
            // way.
            byte[] enCodeFormat = CRYPT_KEY.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, AES);
            byte[] initParam = IV_STRING.getBytes();
            IvParameterSpec ivParameterSpec = new IvParameterSpec(initParam);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            // PKCS5 padding always rounds up to the next 16-byte block, e.g. 5 input bytes give 16
            // bytes of ciphertext and 16 input bytes give 32.
            encryptedText = cipher.doFinal(byteContent);
        } catch (IOException | NoSuchAlgorithmException | NoSuchPaddingException e) {
        } catch (InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
        }
        BASE64Encoder encoder = new BASE64Encoder();
        String result = encoder.encode(encryptedText);
        return result;
    }

    /**
     * 解密 AES/CBC/PKCS5Padding
     *
     * @param content content
     * @return String
     */
    public static String decrypt(String content) {
        byte[] originalString = null;
        try {
            BASE64Decoder decoder = new BASE64Decoder();
            // Reverses the Base64 step of encrypt.
            byte[] encryptedText = decoder.decodeBuffer(content);
            byte[] enCodeFormat = CRYPT_KEY.getBytes();
            SecretKeySpec secretKey = new SecretKeySpec(enCodeFormat, AES);
            byte[] initParam = IV_STRING.getBytes();
            IvParameterSpec ivParameterSpec = new IvParameterSpec(initParam);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            // Removes the padding; a wrong key or IV or altered ciphertext usually throws
            // BadPaddingException here and so returns null.
            originalString = cipher.doFinal(encryptedText);
            // Decodes as UTF-8 to match the encoding used in encrypt.
            return new String(originalString, "utf-8");
        } catch (IOException | NoSuchAlgorithmException | NoSuchPaddingException e) {
            return null;
        } catch (InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            return null;
        }
    }
}
