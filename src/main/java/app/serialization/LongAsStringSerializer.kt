/*
 * Writes Long values as their decimal text and parses them back, with a STRING-kind primitive
 * descriptor so formats emit a string.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import com.StringDecoder

public object LongAsStringSerializer : KSerializer<Long> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(StringDecoder.decode(45627), PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Long) = encoder.encodeString(value.toString())
    /**
     * toLong throws NumberFormatException on text that is not a number or is out of range, such as
     * "9223372036854775808".
     */
    override fun deserialize(decoder: Decoder): Long = decoder.decodeString().toLong()
}
