package com.mimedex.commonlib.util;

import okio.ByteString;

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
        return text == null ? null : ByteString.encodeUtf8(text).md5().hex();
    }
}
