package app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Looper
import app.bitmap.ByteArrayDecoder
import app.bitmap.FileDecoder
import app.locale.LocaleHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUtilJobsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun gzipRoundTripsAndRejectsPlainBytes() {
        val data = "hello hello hello hello".toByteArray()
        val packed = GZipUtil.compress(data)
        assertFalse(data.contentEquals(packed))
        assertArrayEquals(data, GZipUtil.decompress(packed))
        assertThrows(IOException::class.java) { GZipUtil.decompress(data) }
    }

    @Test
    fun encodingUtilsBase64AndShortString() {
        assertEquals("aGVsbG8=", EncodingUtils.encodeBase64("hello"))
        assertEquals("hello", EncodingUtils.decodeBase64("aGVsbG8="))
        assertEquals("", EncodingUtils.decodeBase64(null))
        val text = "文字".toByteArray(Charsets.UTF_8)
        val buffer = ByteBuffer.allocate(2 + text.size).putShort(text.size.toShort()).put(text)
        buffer.flip()
        assertEquals("文字", EncodingUtils.readShortString(buffer))
        // A length past the remaining bytes gives "".
        assertEquals("", EncodingUtils.readShortString(ByteBuffer.wrap(byteArrayOf(0, 9, 1))))
    }

    @Test
    fun fileUtilsStoreObjectsAndTrimOldestFiles() {
        val file = File(FileUtils.getDirectoryPath(context, "cache") + "list.bin")
        assertTrue(FileUtils.writeObject(file, arrayListOf("a", "b")))
        assertEquals(listOf("a", "b"), FileUtils.readObject(file))
        assertNull(FileUtils.readObject(File(file.parent, "missing")))

        val dir = File(context.filesDir, "trim").apply { mkdirs() }
        for (i in 0 until 4) {
            File(dir, "f$i").apply { writeText("$i") }.setLastModified(1_000_000L * (i + 1))
        }
        FileUtils.trimDirectory(dir.path, 2)
        assertEquals(setOf("f2", "f3"), dir.list()!!.toSet())
        assertTrue(FileUtils.deleteRecursively(dir))
        assertFalse(dir.exists())
    }

    @Test
    fun commonUtilsDistanceAndJoin() {
        assertEquals(111319.4908, CommonUtils.haversineDistance(0.0, 0.0, 1.0, 0.0), 0.001)
        assertEquals(0.0, CommonUtils.haversineDistance(10.0, 20.0, 10.0, 20.0), 0.0)
        assertEquals("a, b, c", CommonUtils.joinStrings(listOf("a", "b", "c"), ", "))
        assertEquals("a|b", CommonUtils.joinStrings(listOf("a", "b"), "|"))
        assertEquals("", CommonUtils.joinStrings(emptyList(), ", "))
    }

    @Test
    fun xorCodecRoundTrips() {
        val data = "payload".toByteArray()
        assertArrayEquals(data, XorCodec.xorBytes(XorCodec.xorBytes(data)))
        assertEquals("payload", XorCodec.xorToString(XorCodec.xorBytes(data)))
        assertEquals(0, XorCodec.xorBytes(null).size)
    }

    @Test
    fun receiverCompatDeliversBroadcasts() {
        val received = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                received += intent.action!!
            }
        }
        ReceiverCompat.registerReceiverCompat(context, receiver, IntentFilter("test.PING"))
        context.sendBroadcast(Intent("test.PING"))
        context.sendBroadcast(Intent("test.OTHER"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("test.PING"), received)
    }

    @Test
    fun systemUtilFallsBackWhenLookupsFail() {
        // Service and class names are hidden strings, so each lookup takes its fallback.
        assertFalse(SystemUtil.isNetworkConnected(context))
        assertEquals("", SystemUtil.readSystemServiceString(context))
        assertEquals("", SystemUtil.callReflectiveStringMethod(context, "a", "b"))
        assertEquals(0, SystemUtil.getInstallLocationCode(context))
    }

    @Test
    fun localeHelperSwitchesTheContextLocale() {
        LocaleHelper.setAppLanguage(context, 1)
        assertEquals(Locale.ENGLISH, context.resources.configuration.locales[0])
        LocaleHelper.setAppLanguage(context, 0)
        assertEquals(Locale.SIMPLIFIED_CHINESE, context.resources.configuration.locales[0])
        LocaleHelper.setAppLanguage(context, -1)
        assertEquals(Locale.getDefault(), context.resources.configuration.locales[0])
    }

    @Test
    fun decodersSampleDownToTheRequestedSize() {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val file = File(context.filesDir, "image.png").apply { writeBytes(png) }

        val fromBytes = ByteArrayDecoder.decodeSampled(png, 100, 75)!!
        assertEquals(100 to 75, fromBytes.width to fromBytes.height)
        val fromFile = FileDecoder.decodeSampled(file.path, 150, 150)!!
        assertEquals(200 to 150, fromFile.width to fromFile.height)
        // Requests larger than the image keep it whole.
        assertEquals(400, ByteArrayDecoder.decodeSampled(png, 800, 600)!!.width)
    }
}
