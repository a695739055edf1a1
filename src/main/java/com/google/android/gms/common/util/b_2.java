/*
 * Static helpers for arrays: concatenation of object and byte arrays, membership tests, filtering
 * out excluded elements, conversions between arrays, lists and boxed or primitive ints, and
 * appending array contents to a StringBuilder with a separator between elements. Each method works
 * on its arguments alone, and no state is shared between them.
 */
package com.google.android.gms.common.util;

import androidx.annotation.o0_2;
import androidx.annotation.q0_2;

import com.SigL360;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * General utilities used for manipulating arrays.
 */
@annotations.KeepForSdk
public final class b_2 {
    /**
     * Concatenates the given arrays into a single array.
     */
    @o0_2
    @annotations.KeepForSdk
    public static <T> T[] a(@o0_2 T[]... tToAppend) {
        // With no arrays, the element type comes from the varargs array's class, taken from T[][]
        // down to T, since there is no element to copy from.
        if (tToAppend.length == 0) {
            return (T[]) Array.newInstance(tToAppend.getClass().getComponentType().getComponentType(), 0);
        }
        int totalLength = 0;
        for (int i = 0; i < tToAppend.length; i++) {
            totalLength += tToAppend[i].length;
        }
        // The first array is copied into a result already sized for all parts, which gives the
        // result that array's runtime type, and each later part is copied in after it. Example:
        // {a, b} and {c} give a total of 3, copyOf yields {a, b, null}, and c is written at offset
        // 2, giving {a, b, c}.
        T[] result = Arrays.copyOf(tToAppend[0], totalLength);
        int offset = tToAppend[0].length;
        for (int i2 = 1; i2 < tToAppend.length; i2++) {
            T[] part = tToAppend[i2];
            int length = part.length;
            System.arraycopy(part, 0, result, offset, length);
            offset = offset + length;
        }
        return result;
    }

    /**
     * Concatenates the given arrays into a single array.
     */
    @o0_2
    @annotations.KeepForSdk
    public static byte[] b(@o0_2 byte[]... arrayB) {
        // Same steps as the generic version; an empty argument list gives a zero-length byte
        // array.
        if (arrayB.length == 0) {
            return new byte[0];
        }
        int totalLength = 0;
        for (int i = 0; i < arrayB.length; i++) {
            totalLength += arrayB[i].length;
        }
        byte[] result = Arrays.copyOf(arrayB[0], totalLength);
        int offset = arrayB[0].length;
        for (int i2 = 1; i2 < arrayB.length; i2++) {
            byte[] part = arrayB[i2];
            int length = part.length;
            System.arraycopy(part, 0, result, offset, length);
            offset = offset + length;
        }
        return result;
    }

    @annotations.KeepForSdk
    public static boolean c(@q0_2 int[] array, int target) {
        // A null array contains nothing and gives false.
        if (array != null) {
            for (int i : array) {
                if (i == target) {
                    return true;
                }
            }
        }
        return false;
    }

    @annotations.KeepForSdk
    public static <T> boolean d(@o0_2 T[] array, @q0_2 T target) {
        int index;
        // A null array counts as length 0; each element is compared with target through t_2.b,
        // stopping at the first match.
        if (array != null) {
            index = array.length;
        } else {
            index = 0;
        }
        for (int i = 0; i < index; i++) {
            if (com.google.android.gms.common.internal.t_2.b(array[i], target)) {
                return true;
            }
        }
        return false;
    }

    @o0_2
    @annotations.KeepForSdk
    public static <T> ArrayList<T> e() {
        return new ArrayList<>();
    }

    /**
     * Returns a new array with the elements of {@code source} in their order, except for
     * those in {@code elementsToExclude}. The new array has the component type of
     * {@code elementsToExclude}.
     */
    @q0_2
    @annotations.KeepForSdk
    public static <T> T[] f(@o0_2 T[] source, @o0_2 T... elementsToExclude) {
        if (source == null) {
            return null;
        }
        // With nothing to exclude, a copy of source is returned, keeping source's own component
        // type.
        if (elementsToExclude == null || elementsToExclude.length == 0) {
            return Arrays.copyOf(source, source.length);
        }
        // The result takes the component type of elementsToExclude, not of source, and is first
        // made at full source length.
        Object[] result = (Object[]) Array.newInstance(elementsToExclude.getClass().getComponentType(), source.length);
        int pos = 0;
        // A single exclusion is compared directly; several exclusions are checked through d().
        if (elementsToExclude.length == 1) {
            for (int i = 0; i < source.length; i++) {
                T candidate = source[i];
                if (!com.google.android.gms.common.internal.t_2.b(elementsToExclude[0], candidate)) {
                    result[pos] = candidate;
                    pos++;
                }
            }
        } else {
            for (int i2 = 0; i2 < source.length; i2++) {
                T candidate2 = source[i2];
                if (!d(elementsToExclude, candidate2)) {
                    result[pos] = candidate2;
                    pos++;
                }
            }
        }
        // The array is trimmed to the kept count. Example: for source {x, y, x, z} excluding {x},
        // where only the x entries match, y and z are kept, pos is 2, and a length-2 array is
        // returned; if nothing was removed, the full array is returned as is.
        if (result != null && pos != result.length) {
            return (T[]) Arrays.copyOf(result, pos);
        }
        return (T[]) result;
    }

    @o0_2
    @annotations.KeepForSdk
    public static <T> ArrayList<T> g(@o0_2 T[] array) {
        // A null array throws here; the list is presized to the array length.
        int length = array.length;
        ArrayList<T> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            list.add(array[i]);
        }
        return list;
    }

    @o0_2
    @annotations.KeepForSdk
    public static int[] h(@q0_2 Collection<Integer> collection) {
        // Null and empty collections both give a zero-length array. Otherwise values are unboxed
        // in iteration order, and a null element throws NullPointerException when unboxed.
        if (collection == null || collection.isEmpty()) {
            return new int[0];
        }
        int[] blockList = new int[collection.size()];
        Iterator<Integer> it = collection.iterator();
        int pos = 0;
        while (it.hasNext()) {
            blockList[pos] = it.next().intValue();
            pos++;
        }
        return blockList;
    }

    @q0_2
    @annotations.KeepForSdk
    public static Integer[] i(@q0_2 int[] array) {
        // Null gives null; otherwise each value is boxed at the same index.
        if (array == null) {
            return null;
        }
        Integer[] someIntegers = new Integer[array.length];
        for (int i = 0; i < array.length; i++) {
            someIntegers[i] = Integer.valueOf(array[i]);
        }
        return someIntegers;
    }

    private b_2() {
    }

    @annotations.KeepForSdk
    public static void j(@o0_2 StringBuilder stringBuilder, @o0_2 double[] array) {
        // The separator is appended before every element except the first, so nothing trails the
        // last one; an empty array appends nothing.
        for (int i = 0; i < array.length; i++) {
            if (i != 0) {
                stringBuilder.append(SigL360.d(868));
            }
            stringBuilder.append(array[i]);
        }
    }

    @annotations.KeepForSdk
    public static void k(@o0_2 StringBuilder stringBuilder, @o0_2 float[] array) {
        for (int i = 0; i < array.length; i++) {
            if (i != 0) {
                stringBuilder.append(SigL360.d(868));
            }
            stringBuilder.append(array[i]);
        }
    }

    @annotations.KeepForSdk
    public static void l(@o0_2 StringBuilder stringBuilder, @o0_2 int[] array) {
        for (int i = 0; i < array.length; i++) {
            if (i != 0) {
                stringBuilder.append(SigL360.d(868));
            }
            stringBuilder.append(array[i]);
        }
    }

    @annotations.KeepForSdk
    public static void m(@o0_2 StringBuilder stringBuilder, @o0_2 long[] array) {
        for (int i = 0; i < array.length; i++) {
            if (i != 0) {
                stringBuilder.append(SigL360.d(868));
            }
            stringBuilder.append(array[i]);
        }
    }

    /**
     * Each element goes through StringBuilder.append(Object), so a null element appears as "null".
     */
    @annotations.KeepForSdk
    public static <T> void n(@o0_2 StringBuilder stringBuilder, @o0_2 T[] array) {
        for (int i = 0; i < array.length; i++) {
            if (i != 0) {
                stringBuilder.append(SigL360.d(868));
            }
            stringBuilder.append(array[i]);
        }
    }

    @annotations.KeepForSdk
    public static void o(@o0_2 StringBuilder stringBuilder, @o0_2 boolean[] array) {
        for (int i = 0; i < array.length; i++) {
            if (i != 0) {
                stringBuilder.append(SigL360.d(868));
            }
            stringBuilder.append(array[i]);
        }
    }

    @annotations.KeepForSdk
    public static void p(@o0_2 StringBuilder stringBuilder, @o0_2 String[] array) {
        for (int i = 0; i < array.length; i++) {
            if (i != 0) {
                stringBuilder.append(SigL360.d(868));
            }
            // Each element is wrapped in the same string on both sides, with the same separator
            // rule as the other overloads.
            String quoteString = SigL360.d(1012);
            stringBuilder.append(quoteString).append(array[i]).append(quoteString);
        }
    }
}
