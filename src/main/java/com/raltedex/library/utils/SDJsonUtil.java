/*
 * Parses JSON into an instance of the given class with fastjson, also filling non-public fields.
 */
package com.raltedex.library.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

public class SDJsonUtil {

    public static <T> T json2Object(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz, Feature.SupportNonPublicField);
    }
}
