/*
 * Copies up to a size limit of items from one list onto another.
 */
package com.bm.ybk.common.util;

import java.util.List;

public class ListHelper {

    public static <T> List<T> convert(List<? extends T> from, List<T> results, int size) {
        final int listSize = from.size();
        // The loop bound is min(size, from.size()); from 5 items with size 3, items 0 to 2 are
        // appended.
        for(int i = 0; i < (listSize > size ? size : listSize); i++) {
            results.add(from.get(i));
        }
        return results;
    }

    public static <T> List<T> convert(List<? extends T> from, List<T> results) {
        return ListHelper.convert(from, results, from.size());
    }
}
