/*
 * Treats a null collection and a collection with no elements the same way, as empty.
 */
package com.raltedex.library.utils;

import java.util.Collection;

public class SDCollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
