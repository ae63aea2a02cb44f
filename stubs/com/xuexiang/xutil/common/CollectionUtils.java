// Stand-in for XUtil (not served here).
package com.xuexiang.xutil.common;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * @return the index of the first element equal to value (compared as strings), or -1
     */
    public static int arrayIndexOf(Object[] array, Object value) {
        if (array == null || value == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i] != null && array[i].toString().equals(value.toString())) {
                return i;
            }
        }
        return -1;
    }
}
