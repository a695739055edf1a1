/*
 * Maps ordinary objects to and from JSON by reflection over declared fields, walking from the
 * concrete class up to, but not including, Object. serialize converts non-null field values with
 * JsonWriter.toJsonValue into a TreeMap keyed by field name, so output keys come out sorted.
 * deserialize builds the class with its no-argument constructor and sets each field for which
 * b(name) on the b_2 value is true, decoding with JsonReader.decodeValue. Because supports accepts
 * every class, both registries list this codec last as the fallback.
 */
package com.alipay.json;

import com.SigL360;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b_2;

public final class BeanCodec implements JsonDeserializer, JsonSerializer {

    @Override
    @SuppressWarnings("unchecked")
    public final Object deserialize(Object object, Type type) {
        try {
            // Non-b_2 input yields null; since this is the last deserializer, decodeValue then
            // returns null too.
            if (!object.getClass().equals(b_2.class)) {
                return null;
            }
            b_2 jSONObject = (b_2) object;
            Class cls = (Class) type;
            // Needs an accessible no-argument constructor; reflection failures leave through
            // rethrow with their original type.
            Object newInstance = cls.newInstance();
            while (!cls.equals(Object.class)) {
                Field[] declaredFields = cls.getDeclaredFields();
                if (declaredFields == null || declaredFields.length <= 0) {
                    cls = cls.getSuperclass();
                } else {
                    for (Field field : declaredFields) {
                        String name = field.getName();
                        Type genericType = field.getGenericType();
                        // Subclass fields are visited first; a superclass field with the same name
                        // is then also set from the same JSON key.
                        if (jSONObject.b(name)) {
                            field.setAccessible(true);
                            field.set(newInstance, JsonReader.decodeValue(jSONObject.a(name), genericType));
                        }
                    }
                    cls = cls.getSuperclass();
                }
            }
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object serialize(Object object) {
        try {
            Map treeMap = new TreeMap();
            Class cls = object.getClass();
            Field[] declaredFields;
            while (true) {
                declaredFields = cls.getDeclaredFields();
                // The loop stops at Object before its fields are used, so only fields of user
                // classes are written.
                if (cls.equals(Object.class)) {
                    break;
                }
                if (declaredFields != null && declaredFields.length > 0) {
                    int length = declaredFields.length;
                    for (int i = 0; i < length; i++) {
                        Field field = declaredFields[i];
                        Object obj = null;
                        if (field != null) {
                            String name = field.getName();
                            // The field whose name equals SigL360.d(979) is never serialized.
                            if (!SigL360.d(979).equals(name)) {
                                boolean isAccessible = field.isAccessible();
                                field.setAccessible(true);
                                Object obj2 = field.get(object);
                                if (obj2 != null) {
                                    field.setAccessible(isAccessible);
                                    obj = JsonWriter.toJsonValue(obj2);
                                }
                            }
                        }
                        // Null field values are left out rather than written as JSON null; a later
                        // superclass field with the same name replaces the subclass entry.
                        if (obj != null) {
                            treeMap.put(field.getName(), obj);
                        }
                    }
                }
                cls = cls.getSuperclass();
            }
            return treeMap;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean supports(Class<?> cls) {
        return true;
    }

    // Rethrows checked reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
