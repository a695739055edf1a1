package app.serialization

import kotlin.reflect.KClass
import kotlin.t_2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.f_2
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanArraySerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntArraySerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongArraySerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.ShortArraySerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.UnitSerializer
import kotlinx.serialization.internal.e2_2
import kotlinx.serialization.internal.f2_2
import kotlinx.serialization.internal.g2_2
import kotlinx.serialization.internal.q0_2
import kotlinx.serialization.internal.s0_2

/**
 * Each factory returns the shared serializer object rather than a new instance, so repeated calls
 * give the same object.
 */
public fun CharArraySerializer(): KSerializer<CharArray> = CharArraySerializer

public fun IntArraySerializer(): KSerializer<IntArray> = IntArraySerializer

public fun BooleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer

/**
 * The companion argument is never read. It only lets callers select this overload through the
 * type's companion.
 */
public fun BooleanSerializer(companion: Boolean.Companion): KSerializer<Boolean> = BooleanSerializer

public fun ByteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer

public fun ShortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer

public fun LongArraySerializer(): KSerializer<LongArray> = LongArraySerializer

public fun FloatArraySerializer(): KSerializer<FloatArray> = FloatArraySerializer

public fun DoubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer

public fun byteSerializer(companion: Byte.Companion): KSerializer<Byte> = ByteSerializer

public fun shortSerializer(companion: Short.Companion): KSerializer<Short> = ShortSerializer

public fun intSerializer(companion: Int.Companion): KSerializer<Int> = IntSerializer

public fun longSerializer(companion: Long.Companion): KSerializer<Long> = LongSerializer

public fun floatSerializer(companion: Float.Companion): KSerializer<Float> = FloatSerializer

public fun doubleSerializer(companion: Double.Companion): KSerializer<Double> = DoubleSerializer

@f_2
@t_2
public fun UnsignedByteSerializer(companion: kotlin.z1_2.a_2): KSerializer<kotlin.z1_2> = e2_2.a

@f_2
@t_2
public fun UnsignedShortSerializer(companion: kotlin.d2_2.a_2): KSerializer<kotlin.d2_2> = f2_2.a

@f_2
@t_2
public fun UnsignedIntSerializer(companion: kotlin.h2_2.a_2): KSerializer<kotlin.h2_2> = g2_2.a

@f_2
@t_2
public fun UnsignedLongSerializer(companion: kotlin.n2_2.a_2): KSerializer<kotlin.n2_2> =
    kotlinx.serialization.internal.h2_2.a

/**
 * Unit itself is the argument, because Unit is an object with no separate companion.
 */
public fun UnitSerializer(companion: Unit): KSerializer<Unit> = UnitSerializer

public fun CharSerializer(companion: Char.Companion): KSerializer<Char> = CharSerializer

public fun StringSerializer(companion: String.Companion): KSerializer<String> = StringSerializer

/**
 * The body is empty, so a call only evaluates its argument.
 */
@Suppress("UNUSED_PARAMETER")
public fun <T> consume(serializer: KSerializer<T>) {
}

/**
 * kClass gives the element class needed to create an Array<E> when decoding.
 */
@f_2
public fun <T : Any, E : T?> ArraySerializer(kClass: KClass<T>, elementSerializer: KSerializer<E>): KSerializer<Array<E>> = ReferenceArraySerializer(kClass, elementSerializer)

/**
 * Reified T supplies the KClass, so callers pass only the element serializer.
 */
@f_2
public inline fun <reified T : Any, E : T?> ObjectArraySerializer(elementSerializer: KSerializer<E>): KSerializer<Array<E>> = ArraySerializer(T::class, elementSerializer)

/**
 * Decoded lists are built by ArrayListSerializer.
 */
public fun <T> ListSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
    ArrayListSerializer(elementSerializer)

public fun <T> SetSerializer(elementSerializer: KSerializer<T>): KSerializer<Set<T>> =
    s0_2(elementSerializer)

public fun <K, V> MapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> =
    q0_2(keySerializer, valueSerializer)


public fun <K, V> MapEntrySerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map.Entry<K, V>> =
    kotlinx.serialization.internal.MapEntrySerializer(keySerializer, valueSerializer)

public fun <K, V> PairSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Pair<K, V>> =
    kotlinx.serialization.internal.PairSerializer(keySerializer, valueSerializer)

public fun <K, V, E> TripleSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>, elementSerializer: KSerializer<E>): KSerializer<Triple<K, V, E>> =
    kotlinx.serialization.internal.TripleSerializer(keySerializer, valueSerializer, elementSerializer)

/**
 * An already nullable serializer is returned as is, so repeated calls never nest null handling.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Any> NullableSerializer(serializer: KSerializer<T>): KSerializer<T?> = when {
    // This cast is unchecked. It relies on the descriptor reporting that null is already handled.
    serializer.descriptor.isNullable -> serializer as KSerializer<T?>
    else -> kotlinx.serialization.internal.NullableSerializer(serializer)
}
