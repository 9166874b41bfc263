package com.dranemex.module.clean.common.utils;

import java.util.ArrayList;
import java.util.List;

/** Splits a list into consecutive groups of at most size elements. */
public class ListPartitioner {
    public static <T> List<List<T>> partition(List<T> list, int size) {
        List<List<T>> groups = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            groups.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + size))));
        }
        return groups;
    }
}
