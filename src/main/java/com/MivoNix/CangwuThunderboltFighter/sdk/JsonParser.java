/*
 * Null-tolerant string lookup, so callers can read a JSON field without first checking the object.
 */
package com.MivoNix.CangwuThunderboltFighter.sdk;

import org.json.JSONObject;

public class JsonParser {

    /**
     * The named value as a string; "" when json is null or has no such name.
     */
    public static String getString(JSONObject json, String name) {
        return json == null ? "" : json.optString(name);
    }
}
