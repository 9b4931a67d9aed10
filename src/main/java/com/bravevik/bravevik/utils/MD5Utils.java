/*
 * Hashes a string with MD5 over its GBK bytes and returns the digest as hex.
 */
package com.bravevik.bravevik.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * Lower-case hex MD5 of the GBK bytes of str.
     */
    public static String getMD5ByGBK(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("GBK"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // & 0xff makes each byte unsigned and %02x pads it, so the result is always 32
                // lower-case characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Both checked exceptions are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
