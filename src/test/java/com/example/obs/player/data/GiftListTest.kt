package com.example.obs.player.data

import backend.Backend
import com.StringDecoder
import com.drake.net.NetConfig
import com.example.obs.player.utils.GiftAndToyListProvider
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftListTest {

    @Before
    fun start() {
        Backend.start()
        Backend.state.clear()
        Backend.files.clear()
    }

    @Test
    fun giftListComesThroughItsVersionedAddress() = runBlocking {
        Backend.list("gifts").put(JSONObject().put("id", "1").put("giftName", "Rose").put("priceStr", "100"))
        assertEquals(listOf("Rose"), GiftAndToyListProvider.getGiftList(true).map { it.giftName })
        assertTrue(Backend.requests.any { it.path == "/files/gifts.json" })

        Backend.list("gifts").put(JSONObject().put("id", "2").put("giftName", "Car"))
        assertEquals(listOf("Rose", "Car"), GiftAndToyListProvider.getGiftList(true).map { it.giftName })
        // Without a forced update the stored list comes back without a request.
        val count = Backend.requests.size
        assertEquals(2, GiftAndToyListProvider.getGiftList().size)
        assertEquals(count, Backend.requests.size)
    }

    @Test
    fun packageGiftsAndTheMerchantsToys() = runBlocking {
        Backend.list("packageGifts").put(JSONObject().put("id", "9").put("giftCount", 3))
        Backend.list("toys").put(JSONObject().put("id", "t1").put("merchantId", "1"))
        Backend.list("toys").put(JSONObject().put("id", "t2").put("merchantId", "2"))

        assertEquals(3, GiftAndToyListProvider.getPackageGiftList().single().giftCount)
        assertEquals(listOf("t1"), GiftAndToyListProvider.getToyList(true).map { it.id })
        val call = Backend.requests.last()
        assertEquals("1", call.params.getString(StringDecoder.d(5684)))
    }

    @Test
    fun failedRequestsKeepTheStoredGiftsAndGiveNoPackage() = runBlocking {
        Backend.list("gifts").put(JSONObject().put("id", "1").put("giftName", "Rose"))
        GiftAndToyListProvider.getGiftList(true)
        NetConfig.host = okhttp3.mockwebserver.MockWebServer().run { start(); shutdown(); url("/").toString() }
        try {
            assertEquals(listOf("Rose"), GiftAndToyListProvider.getGiftList(true).map { it.giftName })
            assertEquals(emptyList<Any>(), GiftAndToyListProvider.getPackageGiftList())
            assertEquals(emptyList<Any>(), GiftAndToyListProvider.getToyList(true))
        } finally {
            Backend.start()
        }
    }
}
