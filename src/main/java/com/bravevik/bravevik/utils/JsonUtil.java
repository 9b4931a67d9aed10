/*
 * Serializes any object to a JSON string with fastjson's defaults.
 */
package com.bravevik.bravevik.utils;

import com.alibaba.fastjson.JSON;

public class JsonUtil {

    public static String object2json(Object object) {
        return JSON.toJSONString(object);
    }
}
