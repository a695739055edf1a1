/*
 * Holds the state of one login or register form entry and derives from it what the form shows and
 * what it submits. The companion reads server settings in AppConfig.serverStatus and builds one
 * model for each enabled kind, where a kind is the registerOrLoginType list. Each is… check
 * compares that list against the companion's type lists. Data binding writes the input fields.
 * afterTextChanged and checkedChangeListener then call notifyChange so that bound getters such as
 * isLoginOrRegisterBtnEnable and hintText are read again. When isAutoGeneratePassword is set,
 * generateRandomPassword must run before getDecryptPassword, because it fills the private password
 * that gets hashed.
 */
package com.example.obs.player.model

import android.text.InputType
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.databinding.BaseObservable
import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.component.install.LiveInstall
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.utils.MD5Util
import com.example.obs.player.utils.Region
import com.example.obs.player.utils.languageString
import java.security.SecureRandom
import java.util.regex.Pattern

/**
 * registerOrLoginType picks the kind and defaults to a list equal to userNameOnlyType. Because
 * this is a data class, equality and copy cover only these constructor properties, so the private
 * autoGeneratePassword is left out of both. isOpen reads a server flag only for register models;
 * login models always start open.
 */
data class LoginOrRegisterModel(
    val isRegister: Boolean,
    var accountInput: String = "",
    var passwordInput: String = "",
    var optInputInput: String = "",
    var agreeTerms: Boolean = true,
    var inviteCode: String = LiveInstall.inviteCode,
    val registerOrLoginType: List<String> = listOf(StringDecoder.decode(1176)),
    val registerWay: String = StringDecoder.decode(1176),
    var loginWithPassword: Boolean = true,
    var isAutoGeneratePassword: Boolean = false,
    var isOpen: Boolean = if (isRegister) AppConfig.serverStatus.registerMethodV58.asBoolean() else true,
) : BaseObservable() {

    /**
     * Filled only by generateRandomPassword and cleared by emptyInput. getDecryptPassword hashes
     * it only when a verify login also has isAutoGeneratePassword set.
     */
    private var autoGeneratePassword = ""

    /**
     * The type lists are compared by content through containsAll and List equality, not by
     * identity. remove(emailOnlyType) therefore drops the first equal element in a list.
     */
    companion object {
        val phoneType = listOf(StringDecoder.decode(1744))
        var emailAndUserNameType = listOf(StringDecoder.decode(3118), StringDecoder.decode(1176))
        var emailOnlyType = listOf(StringDecoder.decode(3118))
        var userNameOnlyType = listOf(StringDecoder.decode(1176))
        var googleType = listOf(StringDecoder.decode(3120))
        var facebookType = listOf(StringDecoder.decode(1216))
        var guestLoginType = listOf(StringDecoder.decode(3126))

        /**
         * Has the same value as the default registerWay, so phone kind register models with no
         * server value fall into the password branch of isLoginOrRegisterBtnEnable.
         */
        private var phoneRegisterWithPassword = StringDecoder.decode(1176)
        var phoneRegisterWithOpt = StringDecoder.decode(1744)

        // 根据当前配置生成注册或登录模型
        fun generateModelList(isRegister: Boolean): MutableList<LoginOrRegisterModel> {
            // Each call builds fresh models, so input typed into an earlier list is not carried
            // over.
            return if (isRegister) generateRegisterList() else generateLoginList()
        }

        // 生成登陆模型
        private fun generateLoginList(): MutableList<LoginOrRegisterModel> {
            // 获取登陆类型
            val loginTypeArray = AppConfig.serverStatus.loginTypeV58.split(StringDecoder.decode(868))
            // Models follow the order of types, not the order in the server string.
            val models = mutableListOf<LoginOrRegisterModel>()

            val types = mutableListOf(
                phoneType,
                emailAndUserNameType,
                emailOnlyType,
                userNameOnlyType,
                googleType,
                guestLoginType,
            )

            // Shows either the combined model or the two single models, never both. If the server
            // string holds both entries of emailAndUserNameType, only the combined model can
            // appear. Otherwise each single type appears on its own if it is listed.
            if (loginTypeArray.containsAll(emailAndUserNameType)) {
                types.remove(emailOnlyType)
                types.remove(userNameOnlyType)
            } else {
                types.remove(emailAndUserNameType)
            }

            types.forEach {
                if (loginTypeArray.containsAll(it)) {
                    models.add(LoginOrRegisterModel(false, registerOrLoginType = it))
                }
            }

            return models
        }

        // 生成注册模型
        private fun generateRegisterList(): MutableList<LoginOrRegisterModel> {
            // 获取注册类型
            val registerTypeArray = AppConfig.serverStatus.registerTypeV58.split(StringDecoder.decode(868))
            val models = mutableListOf<LoginOrRegisterModel>()
            // A null or empty server value falls back to decoded string 1176, the same value as
            // phoneRegisterWithPassword.
            val registerWay = if (AppConfig.serverStatus.registerWayV58.isNullOrEmpty()) {
                StringDecoder.decode(1176)
            } else {
                AppConfig.serverStatus.registerWayV58
            }

            val types = mutableListOf(
                phoneType,
                emailAndUserNameType,
                emailOnlyType,
                userNameOnlyType,
                googleType,
            )

            if (registerTypeArray.containsAll(emailAndUserNameType)) {
                types.remove(emailOnlyType)
                types.remove(userNameOnlyType)
                if (AppConfig.serverStatus.registerWayEmailV58 == StringDecoder.decode(1744)) {
                    // After the two removals the list is [phoneType, emailAndUserNameType,
                    // googleType], so index 1 is the combined type. It is swapped for
                    // emailOnlyType, and the loop below then shows it only if the register string
                    // also contains that single type.
                    types[1] = emailOnlyType
                }
            } else {
                types.remove(emailAndUserNameType)
            }

            types.forEach {
                if (registerTypeArray.containsAll(it)) {
                    models.add(LoginOrRegisterModel(true, registerOrLoginType = it, registerWay = registerWay))
                }
            }

            // 单独添加游客
            if (AppConfig.serverStatus.loginTypeV58.split(StringDecoder.decode(868)).containsAll(guestLoginType)) {
                // The guest model is added to the register list when the login type string lists
                // it, whatever the register type string says. It is always placed last.
                models.add(LoginOrRegisterModel(true, registerOrLoginType = guestLoginType, registerWay = registerWay))
            }

            return models
        }
    }

    // 当前登陆方式
    fun getLoginType(): String {
        // 手机登陆
        if (isPhoneKind()) {
            return if (loginWithPassword || isAutoGeneratePassword) {
                StringDecoder.decode(1744)
            } else { // opt 登陆
                StringDecoder.decode(3125)
            }
        }
        // 邮箱和用户名登陆
        if (isEmailAndUsernameKind() || isEmailOnly() || isUsernameOnly()) {
            // For all three text kinds, the type is chosen per input: an account containing
            // decoded string 644 gives decoded string 3118, and anything else gives 1176.
            return if (isAccountContainEmailSymbol()) StringDecoder.decode(3118) else StringDecoder.decode(1176)
        }
        if (isGuest()) {
            return StringDecoder.decode(3126)
        }
        return ""
    }

    // 当前注册方式
    fun getRegisterType(): String {
        // Google and guest models reach the final empty string.
        if (isPhoneKind()) return phoneType[0]
        // 邮箱和用户名注册
        if (isEmailAndUsernameKind() || isEmailOnly() || isUsernameOnly()) {
            // Uses the same containment test as isAccountContainEmailSymbol, so login and register
            // classify an account the same way.
            val type = if (accountInput.contains(StringDecoder.decode(644))) {
                emailOnlyType
            } else {
                userNameOnlyType
            }
            return type[0]
        }

        return ""
    }

    // 注册或登录提交按钮文案
    fun getButtonText(): String {
        // The combined kind must be checked before isEmailOnly and isUsernameOnly because those
        // require a one-element list. Google models get an empty label.
        return if (isPhoneKind()) {
            languageString(StringDecoder.decode(11033))
        } else if (isEmailAndUsernameKind()) {
            languageString(StringDecoder.decode(11034))
        } else if (isEmailOnly()) {
            languageString(StringDecoder.decode(11035))
        } else if (isUsernameOnly()) {
            languageString(StringDecoder.decode(11036))
        } else if (isGuest()) {
            languageString(StringDecoder.decode(11038))
        } else {
            ""
        }
    }

    // 是否是手机登陆
    fun isPhoneKind(): Boolean {
        // Only first elements are compared, so any list whose first entry matches phoneType counts
        // as phone kind.
        return registerOrLoginType.firstOrNull() == phoneType.firstOrNull()
    }

    // 是否是用户名和邮箱登陆
    fun isEmailAndUsernameKind(): Boolean {
        return this.registerOrLoginType.containsAll(emailAndUserNameType)
    }

    fun isShowLoginPhoneOption(): Boolean {
        return !this.isRegister && isPhoneKind()
    }

    /**
     * Register models always show a password field, guest and Google included. Login hides it for
     * guest and Google, and for phone kind when loginWithPassword is false.
     */
    fun isPasswordAvailable(): Boolean {
        if (isRegister) return true
        if (isPhoneKind() && loginWithPassword) return true
        if (isEmailAndUsernameKind() || isEmailOnly() || isUsernameOnly()) return true
        return false
    }

    // 是否是 Google 登陆
    fun isGoogle(): Boolean {
        return registerOrLoginType.containsAll(googleType)
    }

    // 是否只有邮箱登陆或注册
    fun isEmailOnly(): Boolean {
        return this.registerOrLoginType.size == 1 && this.registerOrLoginType.containsAll(emailOnlyType)
    }

    // 是否是用户名
    fun isUsernameOnly(): Boolean {
        return this.registerOrLoginType.size == 1 && this.registerOrLoginType.containsAll(userNameOnlyType)
    }

    // 是否是游客
    fun isGuest(): Boolean {
        return this.registerOrLoginType.containsAll(guestLoginType)
    }

    fun getDecryptPassword(): String? {
        if (isVerifyLogin()) {
            if (!isAutoGeneratePassword) {
                return this.optInputInput.trim()
            } else {
                return MD5Util.md5(this.autoGeneratePassword.trim() + UserConfig.key) ?: ""
            }
        }
        return MD5Util.md5(this.passwordInput.trim() + UserConfig.key) ?: ""
    }

    // 注册或登录按钮是否可用
    fun isLoginOrRegisterBtnEnable(): Boolean {
        // Every branch also requires agreeTerms. Guest and Google models, and phone kind register
        // models whose registerWay matches neither constant, fall through to false.
        if (isRegister) {
            if (isPhoneKind() && registerWay == phoneRegisterWithOpt) { // 手机注册
                return !(accountInput.isEmpty() || optInputInput.isEmpty() ||
                    passwordInput.isEmpty() || !agreeTerms)
            } else if (isPhoneKind() && registerWay == phoneRegisterWithPassword) { // 手机密码注册方式
                return !(accountInput.isEmpty() || passwordInput.isEmpty() || !agreeTerms)
            } else if (isEmailAndUsernameKind() || isEmailOnly() || isUsernameOnly()) { // 邮箱用户名注册
                return !(accountInput.isEmpty() || passwordInput.isEmpty() || !agreeTerms)
            }
        } else {
            if (isPhoneKind() && !loginWithPassword) { // opt登录
                return !(accountInput.isEmpty() || optInputInput.isEmpty() || !agreeTerms)
            } else if (isPhoneKind() && loginWithPassword) { // 手机密码登录
                return !(accountInput.isEmpty() || passwordInput.isEmpty() || !agreeTerms)
            } else if (isEmailAndUsernameKind() || isEmailOnly() || isUsernameOnly()) {
                return !(accountInput.isEmpty() || passwordInput.isEmpty() || !agreeTerms)
            }
        }
        return false
    }

    fun isOptAvailable(): Boolean {
        if (isRegister) {
            // Phone kind register needs a code only when registerWay equals decoded string 1744.
            // Email-only register needs one only when the server's email register way equals that
            // same value.
            if (isPhoneKind() && registerWay == StringDecoder.decode(1744)) {
                return true
            }
            if (isEmailOnly() && isEmailRegisterWithVerifyCode()) {
                return true
            }
            return false
        } else {
            if (isPhoneKind() && !loginWithPassword) {
                return true
            }
        }

        return false
    }

    /**
     * True only for phone kind login with loginWithPassword off. phoneChecked and
     * getDecryptPassword branch on it.
     */
    fun isVerifyLogin() = !isRegister && isPhoneKind() && !loginWithPassword

    fun isBtnClearShow(): Boolean {
        return accountInput.isNotEmpty()
    }

    val inputType: Int
        get() {
            // Phone kind and every other non-text kind, Google and guest included, get a numeric
            // keyboard.
            return if (isPhoneKind()) {
                InputType.TYPE_CLASS_NUMBER
            } else if (isEmailAndUsernameKind() || isEmailOnly() || isUsernameOnly()) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            } else {
                InputType.TYPE_CLASS_NUMBER
            }
        }

    val buttonImage: Int
        get() {
            // 0 means no drawable, which is the result for Google models.
            return if (isPhoneKind()) {
                R.drawable.icon_authorization_phone
            } else if (isEmailAndUsernameKind() || isEmailOnly() || isUsernameOnly()) {
                R.drawable.icon_authorization_email
            } else if (isGuest()) {
                R.drawable.icon_authorization_guest
            } else {
                0
            }
        }

    val hintText: String
        get() {
            return if (isPhoneKind()) {
                languageString(StringDecoder.decode(11041))
            } else if (isEmailAndUsernameKind()) {
                languageString(StringDecoder.decode(11042))
            } else if (isEmailOnly()) {
                LanguageConstants.language(StringDecoder.decode(9806))
            } else if (isUsernameOnly()) {
                languageString(StringDecoder.decode(11043))
            } else {
                languageString(StringDecoder.decode(11041))
            }
        }

    val accountMaxLength: Int
        get() = if (isRegister) {
            if (isEmailAndUsernameKind() || isEmailOnly() || isUsernameOnly()) {
                100
            } else if (isPhoneKind()) {
                UserConfig.phoneLengthLimit
            } else {
                12
            }
        } else {
            100
        }

    // 检查用户名
    fun userNameCheck(): Boolean {
        // Both bounds are inclusive: 5 characters fails, and 6 and 20 pass.
        return this.accountInput.length in 6..20
    }

    // 检查密码
    fun passwordCheck(): Boolean {
        return this.passwordInput.length in 6..20
    }

    fun passwordCheck2(): Boolean {
        val p = Pattern.compile(StringDecoder.decode(11047)) // 匹配的模式
        val m = p.matcher(this.passwordInput)
        return m.matches()
    }

    // 校验手机号码是否有效
    fun phoneChecked(region: Region?): Boolean {
        // Register and verify login parse "+" plus the region's phone code plus the account, using
        // the region abbreviation. Any exception from parsing gives false. A password login only
        // needs at least 7 characters.
        if (isRegister || isVerifyLogin()) {
            val phoneNumberUtils = Region.phoneNumberUtils
            return runCatching {
                val phoneNumber = phoneNumberUtils.parse("+${region?.phoneCode}" + accountInput, region?.abbr)
                phoneNumberUtils.isValidNumber(phoneNumber)
            }.getOrDefault(false)
        }

        return accountInput.length >= 7
    }

    fun isAccountContainEmailSymbol(): Boolean {
        return this.accountInput.contains(StringDecoder.decode(644))
    }

    fun isValidEmailAddress() = Regex(StringDecoder.decode(11046)).matches(this.accountInput)

    fun isCurrentAreaDisabled(region: Region?): Boolean {
        // Applies only to phone kind register. A setting that holds nothing but separators blocks
        // no area.
        if (!this.isRegister || !isPhoneKind()) {
            return false
        }
        val localCode = region?.phoneCode
        val forbidArea = AppConfig.serverStatus.forbidAreaCode
        if (TextUtils.isEmpty(forbidArea.replace(StringDecoder.decode(868), ""))) {
            return false
        }
        val forbidAreaArray = forbidArea.split(StringDecoder.decode(868))

        // Needs an exact match of the whole phone code string. A null region never matches.
        return forbidAreaArray.contains(localCode)
    }

    // 校验类型
    fun getCheckType(): String {
        return if (this.isRegister || isAutoGeneratePassword) {
            StringDecoder.decode(11040)
        } else {
            StringDecoder.decode(11039)
        }
    }

    // 邮箱注册是否需要验证码
    fun isEmailRegisterWithVerifyCode(): Boolean {
        return isRegister && AppConfig.serverStatus.registerWayEmailV58 == StringDecoder.decode(1744)
    }

    fun getPhoneLoginOptionStr(): String {
        // The label switches with loginWithPassword, so toggling it flips between the two texts.
        return if (loginWithPassword) {
            languageString(StringDecoder.decode(11044))
        } else {
            languageString(StringDecoder.decode(11045))
        }
    }

    fun afterTextChanged(editText: EditText, borderLayout: ViewGroup?) {
        // Any edit resets the border from the error drawable that showErrorBorder sets.
        // notifyChange then makes bound getters such as isLoginOrRegisterBtnEnable and
        // isBtnClearShow refresh.
        borderLayout?.setBackgroundResource(R.drawable.bg_corner_24_d1d1d1)
        notifyChange()
    }

    fun showErrorBorder(borderLayout: ViewGroup) {
        borderLayout.setBackgroundResource(R.drawable.bg_corner_24_e2c55)
    }

    fun checkedChangeListener(buttonView: CompoundButton, isChecked: Boolean) {
        // Only the notification matters here: the binding has already written the new value, so
        // getters that depend on agreeTerms or loginWithPassword are read again.
        notifyChange()
    }

    fun generateRandomPassword(minDigits: Int = 6, maxDigits: Int = 20) {
        val random = SecureRandom()
        // The length is uniform in [minDigits, maxDigits]. With the defaults, nextInt(15) plus 6
        // gives 6 to 20 digits. maxDigits must be at least minDigits, because SecureRandom.nextInt
        // rejects a bound of zero or less.
        val length = random.nextInt(maxDigits - minDigits + 1) + minDigits
        buildString {
            for (i in 0 until length) {
                val digit = random.nextInt(10)
                append(digit)
            }
        }.also {
            this.autoGeneratePassword = it
        }
    }

    fun inviteCodeText(): String {
        // inviteCode is appended directly after the localized text, with no separator.
        return languageString(StringDecoder.decode(8851), *emptyArray()) + inviteCode
    }

    /**
     * 获取清空数据
     */
    fun emptyInput() {
        // Keeps agreeTerms and inviteCode. It does not call notifyChange, so bound views show the
        // cleared values only after a later notification.
        this.accountInput = ""
        this.passwordInput = ""
        this.optInputInput = ""
        this.loginWithPassword = true
        this.isAutoGeneratePassword = false
        autoGeneratePassword = ""
    }

    fun getSubmitStr(): String {
        return if (isRegister) {
            languageString(StringDecoder.decode(9768))
        } else {
            languageString(StringDecoder.decode(9771))
        }
    }
}
