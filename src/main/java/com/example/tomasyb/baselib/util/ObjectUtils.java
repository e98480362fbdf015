/*
 * Tests values for emptiness across strings, collections, maps and arrays.
 */
package com.example.tomasyb.baselib.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    /**
     * False for null, and for an empty string, collection, map or array.
     */
    public static boolean isNotEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return !((Map<?, ?>) obj).isEmpty();
        }
        // Any other object counts as not empty. Arrays of any element type are measured by
        // reflection, so new int[0] gives false and new Object[]{null} gives true.
        return !obj.getClass().isArray() || Array.getLength(obj) > 0;
    }
}
