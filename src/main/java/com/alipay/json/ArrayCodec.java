/*
 * Converts between Java arrays and JSON values. serialize maps each element through
 * JsonWriter.toJsonValue into a List. deserialize builds an array of the target component type
 * from an a_2 value and decodes each element recursively with JsonReader.decodeValue.
 */
package com.alipay.json;

import com.SigL360;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a_2;

public final class ArrayCodec implements JsonDeserializer, JsonSerializer {

    @Override
    @SuppressWarnings("unchecked")
    public final Object deserialize(Object object, Type type) {
        // Returning null on other input lets JsonReader.decodeValue go on to the next registered
        // deserializer.
        if (!object.getClass().equals(a_2.class)) {
            return null;
        }
        a_2 jSONArray = (a_2) object;
        if (type instanceof GenericArrayType) {
            throw new IllegalArgumentException(SigL360.d(976));
        }
        // Only a plain Class is handled here; for example, String[] gives component String, and an
        // a_2 of length 3 fills a new String[3].
        Class componentType = ((Class) type).getComponentType();
        int length = jSONArray.a();
        Object newInstance = Array.newInstance(componentType, length);
        for (int i = 0; i < length; i++) {
            Array.set(newInstance, i, JsonReader.decodeValue(jSONArray.a(i), componentType));
        }
        return newInstance;
    }

    @Override
    public final Object serialize(Object obj) {
        Object[] objArr = (Object[]) obj;
        List arrayList = new ArrayList();
        for (Object jsonValue : objArr) {
            arrayList.add(JsonWriter.toJsonValue(jsonValue));
        }
        return arrayList;
    }

    @Override
    public final boolean supports(Class<?> cls) {
        return cls.isArray();
    }
}
