package com.example.obs.player.data

import com.StringDecoder.d
import com.example.obs.player.component.net.withPath
import org.junit.Assert.assertEquals
import org.junit.Test

class ApiTest {

    @Test
    fun pathsAreJoined() {
        assertEquals("http://h/a" + d(2427) + "7", "http://h".withPath("a", 7))
        assertEquals("x" + d(2427) + "b", ("x" + d(2427)).withPath("b"))
    }
}
