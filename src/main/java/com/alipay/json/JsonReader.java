/*
 * Decodes parsed JSON into Java values by asking each registered JsonDeserializer in a fixed
 * order. parse first wraps JSON text as a_2 or b_2, chosen by its first and last characters, and
 * then hands it to decodeValue. Codecs call decodeValue recursively for nested elements.
 */
package com.alipay.json;

import com.SigL360;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a_2;
import org.json.alipay.b_2;

import util.TypeUtils;

public final class JsonReader {
    /**
     * Order matters: the first deserializer that supports the raw type and returns non-null wins,
     * so BeanCodec, which supports everything, has to stay last.
     */
    static List<JsonDeserializer> deserializers = new ArrayList();

    static {
        deserializers.add(new ReflectUtil());
        deserializers.add(new DataReportInput());
        deserializers.add(new DataReportOutput());
        deserializers.add(new MapCodec());
        deserializers.add(new BaseTransport());
        deserializers.add(new CollectionCodec());
        deserializers.add(new ArrayCodec());
        deserializers.add(new BeanCodec());
    }

    public static final <T> T decodeValue(Object object, Type type) {
        Class rawType = TypeUtils.getRawType(type);
        for (JsonDeserializer jsonDeserializer2 : deserializers) {
            Object decoded;
            if (jsonDeserializer2.supports(rawType)) {
                decoded = jsonDeserializer2.deserialize(object, type);
                if (decoded != null) {
                    return (T) decoded;
                }
            }
        }
        // Reached when every supporting deserializer returned null, such as a non-b_2 value that
        // falls through to BeanCodec.
        return null;
    }

    public static final Object parse(String str, Type type) {
        // Null or empty text yields null without any decoding.
        if (str == null || str.length() == 0) {
            return null;
        }
        str = str.trim();
        Object value;
        if (str.startsWith(SigL360.d(27)) && str.endsWith(SigL360.d(869))) {
            value = new a_2(str);
        } else if (str.startsWith(SigL360.d(870)) && str.endsWith(SigL360.d(36))) {
            value = new b_2(str);
        } else {
            // Trimmed text matching neither delimiter pair is decoded as a plain String.
            value = str;
        }
        return decodeValue(value, type);
    }
}
