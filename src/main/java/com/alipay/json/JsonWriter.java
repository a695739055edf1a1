/*
 * Converts Java objects to JSON text in two stages. toJsonValue asks the registered serializers in
 * order for an intermediate form. toJsonString then wraps a List in a_2 or a Map in b_2 and calls
 * toString, or passes a value that TypeUtils reports as simple to b_2.c. Codecs call toJsonValue
 * recursively for nested values.
 */
package com.alipay.json;

import com.SigL360;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.alipay.a_2;
import org.json.alipay.b_2;

import util.TypeUtils;

public final class JsonWriter {
    /**
     * Same order as JsonReader's list but without BaseTransport; BeanCodec, which supports every
     * class, catches what the others decline.
     */
    private static List<JsonSerializer> serializers = new ArrayList();

    static {
        serializers.add(new ReflectUtil());
        serializers.add(new DataReportInput());
        serializers.add(new DataReportOutput());
        serializers.add(new MapCodec());
        serializers.add(new CollectionCodec());
        serializers.add(new ArrayCodec());
        serializers.add(new BeanCodec());
    }

    public static String toJsonString(Object object) {
        // Null input gives null rather than JSON text.
        if (object == null) {
            return null;
        }
        Object jsonValue = toJsonValue(object);
        if (TypeUtils.isSimpleValue(jsonValue.getClass())) {
            return b_2.c(jsonValue.toString());
        }
        if (Collection.class.isAssignableFrom(jsonValue.getClass())) {
            return new a_2((List) jsonValue).toString();
        }
        if (Map.class.isAssignableFrom(jsonValue.getClass())) {
            return new b_2((Map) jsonValue).toString();
        }
        // Any intermediate form other than a simple value, a collection or a map is rejected.
        throw new IllegalArgumentException(SigL360.d(978) + jsonValue.getClass());
    }

    public static Object toJsonValue(Object object) {
        if (object == null) {
            return null;
        }
        for (JsonSerializer jsonSerializer : serializers) {
            if (jsonSerializer.supports(object.getClass())) {
                Object value = jsonSerializer.serialize(object);
                if (value != null) {
                    return value;
                }
            }
        }
        // Only reached when every supporting serializer returned null.
        throw new IllegalArgumentException(SigL360.d(978) + object.getClass());
    }
}
