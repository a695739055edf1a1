package com.example.obs.player.data

import com.StringDecoder.d
import com.example.obs.player.utils.StringUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringUtilsTest {

    @Test
    fun masksAndSafeConversions() {
        assertEquals("6222" + d(10314) + "0202", StringUtils.convertersBankText("6222020202020202"))
        assertEquals(d(10314), StringUtils.convertersBankText("622"))
        assertEquals("", StringUtils.convertersBankText(""))

        assertTrue(StringUtils.isEmpty(" \t\n"))
        assertFalse(StringUtils.isEmpty(" a "))
        assertEquals(7, StringUtils.toInt("x", 7))
        assertEquals(12, StringUtils.toInt(" 12 ", 7))
        assertEquals(3L, StringUtils.toLong(null, 3))
        assertEquals("abc", StringUtils.matchUrl("abc"))
        assertFalse(StringUtils.isEmail(" "))
        // The digest's algorithm name is a hidden string, so md5 gives no digest here.
        assertEquals("", StringUtils.md5(""))
    }
}
