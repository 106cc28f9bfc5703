package com.mimedex.commonlib.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password hashing before a password leaves the device: the server stores and compares the MD5
 * digest of the UTF-8 text, written as 32 lowercase hex digits.
 */
public class EncryptUtils {

    /**
     * For example "123456" gives "e10adc3949ba59abbe56e057f20f883e". A null text gives null, so an
     * unset field stays unset.
     */
    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masked to 0..255 so negative bytes do not print as ffffff..
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform has MD5 and UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
