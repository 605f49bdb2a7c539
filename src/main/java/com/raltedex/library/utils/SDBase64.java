/*
 * Decodes Base64 text with the default flags and reads the resulting bytes as UTF-8 text.
 */
package com.raltedex.library.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class SDBase64 {

    public static String decodeToString(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
