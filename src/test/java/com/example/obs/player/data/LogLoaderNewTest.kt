package com.example.obs.player.data

import android.os.Looper
import backend.Backend
import com.StringDecoder.d
import com.example.obs.player.service.LogLoaderNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogLoaderNewTest {

    @Test
    fun signedParametersArePostedToTheLogServer() {
        Backend.start()
        val loader = LogLoaderNew()
        assertEquals(emptyMap<String, String>(), loader.generateParameterMap())
        loader.addPramValue("b", "2")
        loader.addPramValue("A", "1")
        loader.addPramValue("c", null)

        val map = loader.generateParameterMap()
        assertEquals(listOf("A", "b", "c", d(340)), map.keys.toList())
        // The sign is not hashed along on the next call.
        assertEquals(map, loader.generateParameterMap())

        val before = Backend.list("heartBeats").length()
        loader.load()
        val deadline = System.currentTimeMillis() + 5000
        while (Backend.list("heartBeats").length() == before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val report = Backend.list("heartBeats").getJSONObject(before)
        assertEquals("1", report.getString("A"))
        assertTrue(report.has(d(340)))
    }
}
