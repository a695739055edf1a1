/*
 * Static helpers for building collections. They test whether a collection is null or empty, and
 * they build lists, sets and maps that cannot be modified, either from fixed arguments or from
 * arrays. The map and set builders get their backing store from the private helpers k and l, which
 * choose ArrayMap/ArraySet for small sizes and HashMap/HashSet above a threshold. The result is
 * then wrapped in an unmodifiable view. Empty and one-element inputs skip the helpers and return
 * the shared empty or singleton instances from Collections.
 */
package com.google.android.gms.common.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import com.StringDecoder;

import inline.InlineWith;
import sdk.SdkApi;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SdkApi
public final class h_2 {
    @SdkApi
    public static boolean a(@Nullable Collection<?> collection) {
        // A null collection counts as empty, so callers can pass a possibly-null reference without
        // checking it first.
        if (collection == null) {
            return true;
        }
        return collection.isEmpty();
    }

    @InlineWith(imports = {"java.util.Collections"}, replacement = "Collections.emptyList()")
    @Deprecated
    @NonNull
    @SdkApi
    public static <T> List<T> b() {
        return Collections.emptyList();
    }

    @InlineWith(imports = {"java.util.Collections"}, replacement = "Collections.singletonList(item)")
    @Deprecated
    @NonNull
    @SdkApi
    public static <T> List<T> c(@NonNull T item) {
        return Collections.singletonList(item);
    }

    @SdkApi
    @Deprecated
    @NonNull
    public static <T> List<T> d(@NonNull T... items) {
        // Zero items give the shared empty list and one item gives a singleton. Two or more give
        // an unmodifiable view over Arrays.asList, which is backed by the caller's array, so later
        // writes to that array show through the returned list.
        int length = items.length;
        if (length == 0) {
            return Collections.emptyList();
        }
        if (length != 1) {
            return Collections.unmodifiableList(Arrays.asList(items));
        }
        return Collections.singletonList(items[0]);
    }

    @SdkApi
    @NonNull
    public static <K, V> Map<K, V> e(@NonNull K key1, @NonNull V value1, @NonNull K key2, @NonNull V value2, @NonNull K key3, @NonNull V value3) {
        // Keys are put in order, so a duplicate key overwrites the earlier value and the map can
        // hold fewer than three entries; e(k,1,k,2,x,3) gives {k=2, x=3}.
        Map map = k(3, false);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        return Collections.unmodifiableMap(map);
    }

    @SdkApi
    @NonNull
    public static <K, V> Map<K, V> f(@NonNull K key1, @NonNull V value1, @NonNull K key2, @NonNull V value2, @NonNull K key3, @NonNull V value3, @NonNull K key4, @NonNull V value4, @NonNull K key5, @NonNull V value5, @NonNull K key6, @NonNull V value6) {
        Map map = k(6, false);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
        map.put(key5, value5);
        map.put(key6, value6);
        return Collections.unmodifiableMap(map);
    }

    @SdkApi
    @NonNull
    public static <T> Set<T> h(int expectedSize) {
        // Unlike the other builders, this returns a mutable, empty set. A size of 0 gives a
        // default ArraySet; otherwise l is called with preserved=true, so sizes up to 128 get an
        // ArraySet and larger sizes get a HashSet with load factor 0.75.
        if (expectedSize == 0) {
            return new ArraySet<>();
        }
        return l(expectedSize, true);
    }

    @Deprecated
    @NonNull
    @SdkApi
    public static <T> Set<T> i(@NonNull T item1, @NonNull T item2, @NonNull T item3) {
        // Equal items collapse, so i(x, x, y) holds two elements.
        Set set = l(3, false);
        set.add(item1);
        set.add(item2);
        set.add(item3);
        return Collections.unmodifiableSet(set);
    }

    @Deprecated
    @NonNull
    @SdkApi
    public static <T> Set<T> j(@NonNull T... items) {
        // The set is built according to length: 0 and 1 use the shared Collections instances, 2
        // and 4 add the items directly, 3 goes through i, and 5 or more use addAll. Every
        // non-empty result is an unmodifiable wrapper.
        int length = items.length;
        if (length == 0) {
            return Collections.emptySet();
        }
        if (length == 1) {
            return Collections.singleton(items[0]);
        }
        if (length == 2) {
            T first = items[0];
            T second = items[1];
            Set set = l(2, false);
            set.add(first);
            set.add(second);
            return Collections.unmodifiableSet(set);
        } else if (length == 3) {
            return i(items[0], items[1], items[2]);
        } else {
            if (length != 4) {
                Set set = l(length, false);
                Collections.addAll(set, items);
                return Collections.unmodifiableSet(set);
            }
            T first = items[0];
            T second = items[1];
            T third = items[2];
            T fourth = items[3];
            Set set = l(4, false);
            set.add(first);
            set.add(second);
            set.add(third);
            set.add(fourth);
            return Collections.unmodifiableSet(set);
        }
    }

    /**
     * The preserved flag is ignored here. Sizes up to 256 get a presized ArrayMap; larger sizes
     * get a HashMap with load factor 1.0, so k(300, false) returns new HashMap(300, 1.0f).
     */
    private static Map k(int size, boolean preserved) {
        if (size <= 256) {
            return new ArrayMap<>(size);
        }
        return new HashMap(size, 1.0f);
    }

    private static Set l(int size, boolean preserved) {
        Set set;
        // The preserved flag picks the threshold and load factor: false gives 256 and 1.0, true
        // gives 128 and 0.75. For example, l(200, false) yields ArraySet(200), while l(200, true)
        // yields HashSet(200, 0.75f).
        if (size <= (true != preserved ? 256 : 128)) {
            set = new ArraySet<>(size);
        } else {
            set = new HashSet(size, true != preserved ? 1.0f : 0.75f);
        }
        return set;
    }

    private h_2() {
    }

    @SdkApi
    @NonNull
    public static <K, V> Map<K, V> g(@NonNull K[] keys, @NonNull V[] values) {
        int length = keys.length;
        int length2 = values.length;
        // Arrays of different lengths are rejected, and both lengths go into the exception
        // message.
        if (length != length2) {
            throw new IllegalArgumentException(StringDecoder.decode(18948) + length + StringDecoder.decode(18949) + length2);
        } else if (length == 0) {
            return Collections.emptyMap();
        } else {
            if (length != 1) {
                // Keys are inserted by index, so a repeated key keeps the value from its highest
                // index.
                Map map = k(length, false);
                for (int i = 0; i < keys.length; i++) {
                    map.put(keys[i], values[i]);
                }
                return Collections.unmodifiableMap(map);
            }
            return Collections.singletonMap(keys[0], values[0]);
        }
    }
}
