/*
 * Top-level factory functions that forward to the kotlinx.serialization builtins. They hand out
 * serializers for primitives, primitive and object arrays, unsigned types, collections, pairs and
 * triples. Primitive variants take the type's companion object and call its serializer()
 * extension. Array and collection variants build the library serializer from the element
 * serializers passed in. No state is kept, and each call returns whatever the library call
 * returns.
 */
package app.serialization

import kotlin.reflect.KClass

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

public fun CharArraySerializer(): KSerializer<CharArray> = kotlinx.serialization.builtins.CharArraySerializer()

public fun IntArraySerializer(): KSerializer<IntArray> = kotlinx.serialization.builtins.IntArraySerializer()

public fun BooleanArraySerializer(): KSerializer<BooleanArray> = kotlinx.serialization.builtins.BooleanArraySerializer()

/**
 * The companion parameter only selects the serializer() extension, so callers pass the type
 * itself, as in BooleanSerializer(Boolean).
 */
public fun BooleanSerializer(companion: Boolean.Companion): KSerializer<Boolean> = companion.serializer()

public fun ByteArraySerializer(): KSerializer<ByteArray> = kotlinx.serialization.builtins.ByteArraySerializer()

public fun ShortArraySerializer(): KSerializer<ShortArray> = kotlinx.serialization.builtins.ShortArraySerializer()

public fun LongArraySerializer(): KSerializer<LongArray> = kotlinx.serialization.builtins.LongArraySerializer()

public fun FloatArraySerializer(): KSerializer<FloatArray> = kotlinx.serialization.builtins.FloatArraySerializer()

public fun DoubleArraySerializer(): KSerializer<DoubleArray> = kotlinx.serialization.builtins.DoubleArraySerializer()

public fun byteSerializer(companion: Byte.Companion): KSerializer<Byte> = companion.serializer()

public fun shortSerializer(companion: Short.Companion): KSerializer<Short> = companion.serializer()

public fun intSerializer(companion: Int.Companion): KSerializer<Int> = companion.serializer()

public fun longSerializer(companion: Long.Companion): KSerializer<Long> = companion.serializer()

public fun floatSerializer(companion: Float.Companion): KSerializer<Float> = companion.serializer()

public fun doubleSerializer(companion: Double.Companion): KSerializer<Double> = companion.serializer()

/**
 * Each unsigned factory repeats both opt-in annotations, so its callers must opt in to the
 * experimental APIs as well.
 */
@ExperimentalSerializationApi
@ExperimentalUnsignedTypes
public fun UnsignedByteSerializer(companion: UByte.Companion): KSerializer<UByte> = companion.serializer()

@ExperimentalSerializationApi
@ExperimentalUnsignedTypes
public fun UnsignedShortSerializer(companion: UShort.Companion): KSerializer<UShort> = companion.serializer()

@ExperimentalSerializationApi
@ExperimentalUnsignedTypes
public fun UnsignedIntSerializer(companion: UInt.Companion): KSerializer<UInt> = companion.serializer()

@ExperimentalSerializationApi
@ExperimentalUnsignedTypes
public fun UnsignedLongSerializer(companion: ULong.Companion): KSerializer<ULong> =
    companion.serializer()

/**
 * Unit has no companion, so this takes the Unit object itself and calls Unit.serializer().
 */
public fun UnitSerializer(companion: Unit): KSerializer<Unit> = companion.serializer()

public fun CharSerializer(companion: Char.Companion): KSerializer<Char> = companion.serializer()

public fun StringSerializer(companion: String.Companion): KSerializer<String> = companion.serializer()

@Suppress("UNUSED_PARAMETER")
public fun <T> consume(serializer: KSerializer<T>) {
}

/**
 * kClass supplies the runtime element class, which decoding needs to create an Array<E> because E
 * is erased at runtime.
 */
@ExperimentalSerializationApi
public fun <T : Any, E : T?> ArraySerializer(kClass: KClass<T>, elementSerializer: KSerializer<E>): KSerializer<Array<E>> = kotlinx.serialization.builtins.ArraySerializer(kClass, elementSerializer)

/**
 * Reified T lets callers drop the KClass argument, as in ObjectArraySerializer<String,
 * String?>(String.serializer().nullable).
 */
@ExperimentalSerializationApi
public inline fun <reified T : Any, E : T?> ObjectArraySerializer(elementSerializer: KSerializer<E>): KSerializer<Array<E>> = ArraySerializer(T::class, elementSerializer)

public fun <T> ListSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
    kotlinx.serialization.builtins.ListSerializer(elementSerializer)

public fun <T> SetSerializer(elementSerializer: KSerializer<T>): KSerializer<Set<T>> =
    kotlinx.serialization.builtins.SetSerializer(elementSerializer)

public fun <K, V> MapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> =
    kotlinx.serialization.builtins.MapSerializer(keySerializer, valueSerializer)


public fun <K, V> MapEntrySerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map.Entry<K, V>> =
    kotlinx.serialization.builtins.MapEntrySerializer(keySerializer, valueSerializer)

public fun <K, V> PairSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Pair<K, V>> =
    kotlinx.serialization.builtins.PairSerializer(keySerializer, valueSerializer)

/**
 * The key, value and element serializers handle the triple's first, second and third components in
 * that order.
 */
public fun <K, V, E> TripleSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>, elementSerializer: KSerializer<E>): KSerializer<Triple<K, V, E>> =
    kotlinx.serialization.builtins.TripleSerializer(keySerializer, valueSerializer, elementSerializer)

/**
 * Returns the serializer unchanged when its descriptor already allows null, so it is never wrapped
 * twice. Otherwise it wraps the serializer with the library's nullable. For example,
 * String.serializer() comes back wrapped, while a serializer that is already nullable returns the
 * same instance.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Any> NullableSerializer(serializer: KSerializer<T>): KSerializer<T?> = when {
    serializer.descriptor.isNullable -> serializer as KSerializer<T?>
    else -> serializer.nullable
}
