/*
 * Hashes a string with MD5 into 32 lowercase hex characters, returning an empty string for null or
 * empty input or when MD5 is unavailable.
 */
package com.zm.chengyu.wifi.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] digests = digest.digest(s.getBytes());
            String ret = "";
            for (byte d : digests) {
                // Masking turns negative bytes into 0 to 255, so -1 gives "ff".
                String e = Integer.toHexString(d & 0xFF);
                // Pads single digits, so 0x0a gives "0a" rather than "a".
                e = e.length() == 1 ? "0" + e : e;
                ret += e;
            }
            return ret;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
