package com.example.obs.player.data

import com.StringDecoder.d
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.model.LoginOrRegisterModel
import com.example.obs.player.model.ServerStatusData
import com.example.obs.player.utils.Region
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginOrRegisterModelTest {

    private val sep = d(868)

    @Test
    fun optionsFollowTheServerStatus() {
        AppConfig.setServerStatus(ServerStatusData(loginTypeV58 = listOf(d(1744), d(3118), d(1176), d(3126)).joinToString(sep)))
        val login = LoginOrRegisterModel.generateModelList(false)
        assertEquals(3, login.size)
        assertTrue(login[0].isPhoneKind())
        assertTrue(login[1].isEmailAndUsernameKind())
        assertTrue(login[2].isGuest())

        AppConfig.setServerStatus(ServerStatusData(registerTypeV58 = d(3118), registerWayEmailV58 = d(1744), loginTypeV58 = d(3126)))
        val register = LoginOrRegisterModel.generateModelList(true)
        assertTrue(register[0].isEmailOnly() && register[0].isOptAvailable())
        assertTrue(register[1].isGuest())
    }

    @Test
    fun buttonAndChecksRefuseEmptyOrShortInput() {
        val phone = LoginOrRegisterModel(false, registerOrLoginType = LoginOrRegisterModel.phoneType)
        assertFalse(phone.isLoginOrRegisterBtnEnable())
        phone.accountInput = "13812345678"
        phone.passwordInput = "12345"
        assertTrue(phone.isLoginOrRegisterBtnEnable())
        assertFalse(phone.passwordCheck())
        phone.passwordInput = "123456"
        assertTrue(phone.passwordCheck())
        phone.agreeTerms = false
        assertFalse(phone.isLoginOrRegisterBtnEnable())

        // A code login checks the number against its region.
        phone.loginWithPassword = false
        assertTrue(phone.phoneChecked(Region.of("CN")))
        phone.accountInput = "1381234"
        assertFalse(phone.phoneChecked(Region.of("CN")))
        assertFalse(phone.copy(accountInput = "").phoneChecked(Region.of("CN")))
    }

    @Test
    fun forbiddenAreasRefuseTheirPhoneRegions() {
        AppConfig.setServerStatus(ServerStatusData(forbidAreaCode = "86${sep}63"))
        val register = LoginOrRegisterModel(true, registerOrLoginType = LoginOrRegisterModel.phoneType)
        assertTrue(register.isCurrentAreaDisabled(Region.of("CN")))
        assertFalse(register.isCurrentAreaDisabled(Region.of("US")))
        AppConfig.setServerStatus(ServerStatusData(forbidAreaCode = sep))
        assertFalse(register.isCurrentAreaDisabled(Region.of("CN")))
    }
}
