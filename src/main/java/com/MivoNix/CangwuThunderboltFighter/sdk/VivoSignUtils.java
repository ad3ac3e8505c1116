/*
 * Builds the MD5 signature for vivo order requests; the tests' order server recomputes it from the
 * fields it receives, so both sides must build the same string.
 */
package com.MivoNix.CangwuThunderboltFighter.sdk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo's payment signature: md5 of the non-empty parameters but signature and signMethod, sorted
 * by name as name=value joined with &amp;, then &amp; and md5(appKey).
 */
public class VivoSignUtils {

    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts names in String order, so appId comes before version; it throws
        // NullPointerException if params holds a null key.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            String name = e.getKey();
            if (!name.equals("signature") && !name.equals("signMethod") && e.getValue() != null && !e.getValue().isEmpty()) {
                sb.append(name).append('=').append(e.getValue()).append('&');
            }
        }
        // The loop's trailing & separates the last pair from md5(appKey); when no pair is kept,
        // only md5(appKey) is hashed.
        return md5(sb.append(md5(appKey)).toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros, so the result is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
