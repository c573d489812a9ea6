/*
 * Provides null-tolerant helpers for collections: emptiness checks, a pairwise overlap test and a
 * join that passes each element through StringUtil.trim. A null collection counts as empty, and
 * isContain returns false when either argument is null.
 */
package com.pellania.medicine.util;

import java.util.Collection;

public class CollectionUtil {

    /**
     * 判断集合是否为空
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 判断集合是否非空
     */
    public static boolean isNotEmpty(Collection<?> collection) {
        return !CollectionUtil.isEmpty(collection);
    }

    /**
     * 判断两个集合是否存在交集。如果集合中有自定义类的话，需要重写类中的equals.依次比较自定义类成员是否相等。
     */
    public static boolean isContain(Collection<?> a, Collection<?> b) {
        // isFlag is checked at the top of both loops, so the scan stops at the first equal pair;
        // for example a=[1,2] and b=[3,2] stop when 2 equals 2. At worst every pair is compared,
        // |a|·|b| calls to equals.
        boolean isFlag = false;
        if (a == null || b == null) {
            return isFlag;
        }
        for (Object o1 : a) {
            if (isFlag) {
                break;
            }
            for (Object o2 : b) {
                if (isFlag) {
                    break;
                }
                isFlag = o1.equals(o2);
            }
        }
        return isFlag;
    }

    /**
     * join去除首尾空白符
     */
    public static String join(Collection<String> iterable, CharSequence separator) {
        // A null collection gives null, but an empty one gives an empty string.
        if (iterable == null) {
            return null;
        }
        final StringBuilder buf = new StringBuilder();
        // The separator is written before every element except the first, so three elements get
        // two separators.
        boolean isFirst = true;
        for (String next : iterable) {
            if (isFirst) {
                isFirst = false;
            } else {
                buf.append(separator);
            }
            buf.append(StringUtil.trim(next));
        }
        return buf.toString();
    }
}
