package com.example.obs.player.constant

import com.example.obs.player.component.net.Api
import com.example.obs.player.model.LoginData
import com.example.obs.player.model.PriceMethodData
import com.example.obs.player.model.SystemCurrencyBean
import com.example.obs.player.model.UserCenterData
import com.example.obs.player.utils.Region
import com.example.obs.player.utils.StringUtils
import com.drake.net.Post
import kotlinx.coroutines.coroutineScope
import mmkv.cachedMmkvProperty
import mmkv.mmkvProperty
import java.math.BigDecimal

/**
 * The signed-in member: tokens, profile and display choices, kept in MMKV so they outlive a
 * restart. Where callers use both forms, the property is the one definition and get...() returns it.
 */
object UserConfig {

    @JvmStatic
    var loginData: LoginData by mmkvProperty(LoginData())

    @get:JvmName("userData") @set:JvmName("userData")
    var userData: UserCenterData by cachedMmkvProperty(UserCenterData())

    fun getUserData() = userData

    /** The password salt the server hands over. */
    var key: String by mmkvProperty("")

    @get:JvmName("priceMethod") @set:JvmName("priceMethod")
    var priceMethod: PriceMethodData by mmkvProperty(PriceMethodData())

    fun getPriceMethod() = priceMethod

    /** The member's own currency. */
    var currencyCode: String by mmkvProperty("")

    var phoneRegion: Region by mmkvProperty(Region.of(""))

    /** Areas whose phone numbers this device has signed in with. */
    var usedAreaSet: HashSet<String> by mmkvProperty(HashSet())

    var phoneLengthLimit: Int by mmkvProperty(15)

    private var pushRegistrationId: String by mmkvProperty("")

    val userName: String
        get() = userData.username

    @get:JvmName("memberId")
    val memberId: String
        get() = userData.id

    fun getMemberId() = memberId

    val visitorId: String
        get() = loginData.visitorId

    val merchantId: String
        get() = AppConfig.merchantId

    fun isLogin(): Boolean = LoginCondition.INSTANCE.invoke()

    /** Loads the member's profile from the server and keeps it. */
    suspend fun fetch(): UserCenterData = coroutineScope {
        Post<UserCenterData>(Api.getUserInfo).await().also { userData = it }
    }

    fun goldToPriceMethod(gold: String): String = priceMethod.goldToPriceMethod(gold)

    fun priceMethodToGold(money: BigDecimal): BigDecimal = priceMethod.priceMethodToGold8Decimal(money.toPlainString(), true)

    /** Every number format type is offered. */
    fun isSupportMultiLocalFormat() = true

    /** The member's currency when the list has it, else the first one. */
    fun getUseCurrency(list: List<SystemCurrencyBean>): SystemCurrencyBean =
        list.firstOrNull { it.currencyCode == currencyCode } ?: list.first()

    fun getEmailSecureText(email: String): String = StringUtils.getEmailMask(email).orEmpty()

    fun getPhoneSecureText(areaCode: String, phone: String, includeArea: Boolean): String =
        (if (includeArea && areaCode.isNotEmpty()) "+$areaCode " else "") + StringUtils.getMobileNumberMask(phone).orEmpty()

    fun getXgPushRegistrationId() = pushRegistrationId

    fun setXgPushRegistrationId(id: String) {
        pushRegistrationId = id
    }
}
