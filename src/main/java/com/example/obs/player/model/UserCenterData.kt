/*
 * Holds a user profile that can be serialized, parcelled and observed by data binding, with helper
 * methods that turn its raw fields into display values. The email and mobile fields are decrypted
 * with Security.decryptComId on every call. The visibility and masked-text helpers build on those
 * decrypted values. Balance display reads balanceStr, not balance.
 */
package com.example.obs.player.model

import android.os.Parcelable
import android.text.TextUtils
import androidx.databinding.BaseObservable
import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.utils.Security
import com.example.obs.player.utils.formatMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import java.math.RoundingMode

@Serializable
@Parcelize
data class UserCenterData(
    var area: String = "",
    var avatarUrl: String = "",
    @Deprecated(
        message = "2024-12-5 精度改造，改用字符串",
        replaceWith = ReplaceWith(expression = "balanceStr")
    )
    var balance: Long = 0,
    var id: String = "",
    var mobile: String = "",
    var nickname: String = "",
    var phoneAreaCode: String = "",
    var isGoogleRegister: Boolean = false,
    var realName: String = "",
    var username: String = "",
    var vipId: Int = 0,
    var vipImageUrl: String = "",
    var agentInviteCode: String = "",
    var email: String = "",
    var txPin: String = "",
    var isVisitorFirstLogin: Boolean = false,
    var loginTimes: Long = 0,
    var emailStatus: Int = 0,
    var mobileStatus: Int = 0,
    var fbid: String = "",
    var balanceStr: String = StringDecoder.decode(286),
) : BaseObservable(), Parcelable {
    /**
     * Maps the status code to a drawable: 0 gives the unverified icon, and any other value gives
     * the verified icon.
     */
    fun emailStatus(): Int {
        return if (emailStatus == 0) R.drawable.ic_unverified else R.drawable.ic_verified
    }

    /**
     * The badge shows only when the decrypted email is non-empty, so an empty stored email hides
     * it.
     */
    fun emailStatusIsVISIBLE(): Boolean {
        return getEmailText().isNotEmpty()
    }

    /**
     * Rounds down, so the shown amount is never above the stored string value.
     */
    fun formatBalance(): String =
        balanceStr.formatMoney(roundingMode = RoundingMode.DOWN)

    /**
     * Converts balanceStr through the current price method before formatting, also rounding down.
     */
    fun formatCurrencyAmount(): String =
        UserConfig.goldToPriceMethod(balanceStr).formatMoney(roundingMode = RoundingMode.DOWN)

    fun getEmailSecureText(): String {
        return UserConfig.getEmailSecureText(getEmailText())
    }

    @JvmOverloads
    fun getPhoneSecureText(includeArea: Boolean = true): String {
        return UserConfig.getPhoneSecureText(phoneAreaCode, getPhoneText(), includeArea)
    }

    fun mobileStatus(): Int {
        return if (mobileStatus == 0) R.drawable.ic_unverified else R.drawable.ic_verified
    }

    fun mobileStatusIsVISIBLE(): Boolean {
        return getPhoneText().isNotEmpty()
    }

    /**
     * True while realName is empty.
     */
    fun showRealNameIv(): Boolean {
        return realName.isEmpty()
    }

    fun isGOld(): Boolean {
        val code = UserConfig.getPriceMethod().code
        // Compares the current price-method code against a decoded constant.
        return StringDecoder.decode(7154) == code
    }

    fun getEmailText(): String = if (TextUtils.isEmpty(email)) {
        ""
    } else {
        Security.decryptComId(email).toString()
    }

    fun getPhoneText(): String = if (TextUtils.isEmpty(mobile)) {
        ""
    } else {
        val phone: String = Security.decryptComId(mobile)
        // A decryption result that is empty also becomes "", matching the empty-mobile branch.
        if (TextUtils.isEmpty(phone)) "" else phone
    }
}
