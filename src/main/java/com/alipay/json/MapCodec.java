/*
 * Converts Map values. serialize copies entries into a TreeMap with values converted by
 * JsonWriter.toJsonValue, so keys come out sorted. deserialize fills a map chosen by
 * newMapInstance from a b_2 value. Both directions accept only String keys, and decoding needs a
 * parameterized type to learn the value type.
 */
package com.alipay.json;

import com.SigL360;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.alipay.b_2;

import util.TypeUtils;

public final class MapCodec implements JsonDeserializer, JsonSerializer {
    @Override
    public final Object serialize(Object object) {
        Map map = (Map) object;
        Map treeMap = new TreeMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Any non-String key, null included, aborts the whole map with
            // IllegalArgumentException.
            if (entry.getKey() instanceof String) {
                treeMap.put((String) entry.getKey(), JsonWriter.toJsonValue(entry.getValue()));
            } else {
                throw new IllegalArgumentException(SigL360.d(980));
            }
        }
        return treeMap;
    }

    @Override
    public final Object deserialize(Object object, Type type) {
        if (!object.getClass().equals(b_2.class)) {
            return null;
        }
        b_2 jSONObject = (b_2) object;
        // The map is created before the parameterized check, so an unsupported map class fails
        // inside newMapInstance first.
        Map newMapInstance = newMapInstance(type);
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            Type type3 = ((ParameterizedType) type).getActualTypeArguments()[1];
            // For example, Map<Integer, String> fails here, while Map<String, V> goes on with V
            // from the second type argument.
            if (String.class != type2) {
                throw new IllegalArgumentException(SigL360.d(981));
            }
            Iterator fieldIterator = jSONObject.a();
            while (fieldIterator.hasNext()) {
                String str = (String) fieldIterator.next();
                // For a Class that TypeUtils treats as simple, the stored value is
                // jSONObject.a(str) unconverted; other value types such as beans, lists or nested
                // maps go through JsonReader.decodeValue.
                Object decodeValue = type3 instanceof Class && TypeUtils.isSimpleValue((Class) type3) ? jSONObject.a(str) : JsonReader.decodeValue(jSONObject.a(str), type3);
                newMapInstance.put(str, decodeValue);
            }
            return newMapInstance;
        }
        throw new IllegalArgumentException(SigL360.d(982));
    }

    @Override
    public final boolean supports(Class<?> cls) {
        return Map.class.isAssignableFrom(cls);
    }

    /**
     * Resolves the concrete map class. Listed interfaces and classes map to fixed implementations,
     * a ParameterizedType is unwrapped to its raw type and checked again, and any other class must
     * be concrete with a no-argument constructor. For example, Map<String, Foo> first misses every
     * check, is unwrapped to Map on the next pass, and returns a HashMap.
     */
    private static Map<Object, Object> newMapInstance(Type type) {
        // Properties is tested by the loop condition and built after the loop ends.
        while (type != Properties.class) {
            if (type == Hashtable.class) {
                return new Hashtable();
            }
            if (type == IdentityHashMap.class) {
                return new IdentityHashMap();
            }
            if (type == SortedMap.class || type == TreeMap.class) {
                return new TreeMap();
            }
            if (type == ConcurrentMap.class || type == ConcurrentHashMap.class) {
                return new ConcurrentHashMap();
            }
            if (type == Map.class || type == HashMap.class) {
                return new HashMap();
            }
            if (type == LinkedHashMap.class) {
                return new LinkedHashMap();
            }
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                Class cls = (Class) type;
                // Interfaces not listed above, such as NavigableMap, cannot be instantiated and
                // are rejected here.
                if (cls.isInterface()) {
                    throw new IllegalArgumentException(SigL360.d(896) + type);
                }
                try {
                    return (Map) cls.newInstance();
                } catch (Exception e) {
                    throw new IllegalArgumentException(SigL360.d(896) + type, e);
                }
            }
        }
        return new Properties();
    }
}
