package com.example.obs.player.data

import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.MultiUserConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.UserCenterData
import com.example.obs.player.utils.Language
import com.example.obs.player.utils.NumberFormatUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun user(name: String) {
        UserConfig.userData = UserCenterData(username = name)
    }

    @Test
    fun settingsAreKeptPerUserName() {
        user("alice")
        MultiUserConfig.numberFormatSelected = 2
        MultiUserConfig.isEnableMultiBet = false
        user("bob")
        assertEquals(NumberFormatUtils.getCurrentNumberFormatType(Language.getSystemLanguage()), MultiUserConfig.numberFormatSelected)
        MultiUserConfig.numberFormatSelected = 4

        // A new start of the store reads what was kept.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        user("alice")
        assertEquals(2, MultiUserConfig.numberFormatSelected)
        assertFalse(MultiUserConfig.isEnableMultiBet)
        user("bob")
        assertEquals(4, MultiUserConfig.numberFormatSelected)
    }

    @Test
    fun separatorsFollowTheUsersNumberFormat() {
        user("carol")
        val expected = mapOf(1 to (',' to '.'), 2 to ('.' to ','), 3 to (' ' to '.'), 4 to (' ' to ','), 5 to ('\'' to '.'))
        expected.forEach { (type, separators) ->
            MultiUserConfig.numberFormatSelected = type
            assertEquals(separators, NumberFormatUtils.getCachedSeparators())
        }
        // Any other type takes the separators of the app language.
        AppConfig.currentLanguage = Language("de-DE", "de")
        MultiUserConfig.numberFormatSelected = 0
        assertEquals('.' to ',', NumberFormatUtils.getCachedSeparators())
        MultiUserConfig.numberFormatSelected = 2
        assertEquals("1234,5", NumberFormatUtils.formatNumberWithSpace(1234.5).substring(0, 6))
    }
}
