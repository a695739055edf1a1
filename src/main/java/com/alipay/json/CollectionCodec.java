/*
 * Converts Collection values. serialize turns any Iterable into a List of JsonWriter.toJsonValue
 * results. deserialize reads an a_2 value into a fresh collection whose concrete class
 * newCollection picks from the declared raw type. Element types come only from the first type
 * argument, so decoding needs a parameterized type.
 */
package com.alipay.json;

import com.SigL360;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import org.json.alipay.a_2;

import util.TypeUtils;

public final class CollectionCodec implements JsonDeserializer, JsonSerializer {

    @Override
    public final Object deserialize(Object object, Type type) {
        if (!object.getClass().equals(a_2.class)) {
            return null;
        }
        Class rawType = TypeUtils.getRawType(type);
        a_2 jSONArray = (a_2) object;
        Collection newCollection = newCollection(rawType, type);
        // For example, List<Integer> gives raw type List, newCollection returns an ArrayList, and
        // each element is decoded against Integer.
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            for (int i = 0; i < jSONArray.a(); i++) {
                newCollection.add(JsonReader.decodeValue(jSONArray.a(i), type2));
            }
            return newCollection;
        }
        // A raw type such as plain ArrayList, with no element type, ends here.
        throw new IllegalArgumentException(SigL360.d(977));
    }

    @Override
    public final Object serialize(Object obj) {
        List arrayList = new ArrayList();
        for (Object jsonValue : (Iterable) obj) {
            arrayList.add(JsonWriter.toJsonValue(jsonValue));
        }
        return arrayList;
    }

    @Override
    public final boolean supports(Class<?> cls) {
        return Collection.class.isAssignableFrom(cls);
    }

    /**
     * Returns the first candidate the declared type can hold, in this order: AbstractCollection,
     * HashSet, LinkedHashSet, TreeSet, ArrayList, EnumSet. So Collection and Set get HashSet,
     * SortedSet gets TreeSet and List gets ArrayList. Other types need a public no-argument
     * constructor.
     */
    private static Collection<Object> newCollection(Class<?> cls, Type type) {
        if (cls == AbstractCollection.class) {
            return new ArrayList();
        }
        if (cls.isAssignableFrom(HashSet.class)) {
            return new HashSet();
        }
        if (cls.isAssignableFrom(LinkedHashSet.class)) {
            return new LinkedHashSet();
        }
        if (cls.isAssignableFrom(TreeSet.class)) {
            return new TreeSet();
        }
        if (cls.isAssignableFrom(ArrayList.class)) {
            return new ArrayList();
        }
        if (cls.isAssignableFrom(EnumSet.class)) {
            // EnumSet needs its element class, which is taken from the first type argument.
            return EnumSet.noneOf((Class) (type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class));
        }
        try {
            return (Collection) cls.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(SigL360.d(929) + cls.getName());
        }
    }
}
