package com.example.obs.player.data

import android.graphics.Color
import com.StringDecoder.d
import com.example.obs.player.R
import com.example.obs.player.model.CFHistoryModel
import com.example.obs.player.model.LiveStreamRateModel
import com.example.obs.player.model.RechargeChannelModel
import com.example.obs.player.model.UserCenterData
import com.example.obs.player.utils.Security
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModelDisplayTest {

    @Test
    fun displayHelpers() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getColor(R.color.cf_win), CFHistoryModel.CfGameResultDTO(winTeam = 2).winOrTieColor())
        assertEquals(app.getColor(R.color.cf_tie), CFHistoryModel.CfGameResultDTO(winTeam = 3).winOrTieColor())
        assertEquals(Color.WHITE, CFHistoryModel.CfGameResultDTO(winTeam = 9).winOrTieColor())

        assertEquals(R.drawable.ic_channel_hot, RechargeChannelModel(badge = 4).imageSrc())
        assertEquals(-1, RechargeChannelModel(badge = 0).badgeBackground())
        assertNull(RechargeChannelModel(badge = 7).badgeText())

        assertEquals(LiveStreamRateModel.getRateText(d(10966)), LiveStreamRateModel.getRateText("unknown"))

        // Phone and email are kept encrypted; an empty or broken value hides the row.
        val user = UserCenterData(mobile = Security.encryptComId("13812345678"), phoneAreaCode = "86", email = "%%")
        assertEquals("13812345678", user.getPhoneText())
        assertEquals("+86 ", user.getPhoneSecureText().take(4))
        assertEquals(user.getPhoneText(), user.getPhoneSecureText(false))
        assertFalse(user.emailStatusIsVISIBLE())
        assertEquals(R.drawable.ic_unverified, user.emailStatus())
    }
}
