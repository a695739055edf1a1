package com.example.obs.player.ui.fragment.verify

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.obs.player.BR
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.UserCenterData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The verification dialog: the user picks the bound phone or email, has a code sent to it and
 * types the code. [onSendCode] and [onVerify] hand the request on to the host.
 */
class VerifyViewModel(private val user: UserCenterData = UserConfig.userData) : ViewModel() {

    enum class Method { PHONE, EMAIL }

    /** What the countdown button shows: the seconds left while it waits, enabled when it may send. */
    data class CountDownState(val countDownText: String?, val enabled: Boolean)

    class VerifyUiState : BaseObservable() {
        @get:Bindable
        var showSelectVerifyMethodUi = false
            set(value) { field = value; notifyPropertyChanged(BR.showSelectVerifyMethodUi) }
        @get:Bindable
        var showPhoneVerifyOption = false
            set(value) { field = value; notifyPropertyChanged(BR.showPhoneVerifyOption) }
        @get:Bindable
        var showEmailVerifyOption = false
            set(value) { field = value; notifyPropertyChanged(BR.showEmailVerifyOption) }
        @get:Bindable
        var showServiceUnavailableUi = false
            set(value) { field = value; notifyPropertyChanged(BR.showServiceUnavailableUi) }
        @get:Bindable
        var showChangeOtherVerifyMethod = false
            set(value) { field = value; notifyPropertyChanged(BR.showChangeOtherVerifyMethod) }
        @get:Bindable
        var showGetVerifyCodeUi = false
            set(value) { field = value; notifyPropertyChanged(BR.showGetVerifyCodeUi) }
        @get:Bindable
        var sendCodeTitleText: String? = null
            set(value) { field = value; notifyPropertyChanged(BR.sendCodeTitleText) }
        @get:Bindable
        var sendCodeContentText: String? = null
            set(value) { field = value; notifyPropertyChanged(BR.sendCodeContentText) }
        @get:Bindable
        var showVerifyCodeInput = false
            set(value) { field = value; notifyPropertyChanged(BR.showVerifyCodeInput) }
        @get:Bindable
        var verifyCodeInputBackground = 0
            set(value) { field = value; notifyPropertyChanged(BR.verifyCodeInputBackground) }
        @get:Bindable
        var countDownState = CountDownState(null, true)
            set(value) { field = value; notifyPropertyChanged(BR.countDownState) }
        @get:Bindable
        var verifyInputText: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(BR.verifyInputText)
                verifyActionEnabled = !value.isNullOrBlank()
            }
        @get:Bindable
        var verifyActionBigMarginStyle = false
            set(value) { field = value; notifyPropertyChanged(BR.verifyActionBigMarginStyle) }
        @get:Bindable
        var verifyActionEnabled = false
            set(value) { field = value; notifyPropertyChanged(BR.verifyActionEnabled) }
        @get:Bindable
        var verifyActionText: String? = null
            set(value) { field = value; notifyPropertyChanged(BR.verifyActionText) }
        @get:Bindable
        var methodNotAvailableTipsText: String? = null
            set(value) { field = value; notifyPropertyChanged(BR.methodNotAvailableTipsText) }
    }

    val uiState = ObservableField(VerifyUiState())

    /** The method in use, null while the user has not picked one. */
    var method: Method? = null
        private set

    var onSendCode: ((Method) -> Unit)? = null
    var onVerify: ((Method, String) -> Unit)? = null

    private var countDown: Job? = null
    private val hasPhone get() = user.mobile.isNotEmpty()
    private val hasEmail get() = user.email.isNotEmpty()

    init {
        when {
            hasPhone && hasEmail -> showSelectMethod()
            hasPhone -> usePhoneVerify()
            hasEmail -> useEmailVerify()
            else -> showMethodUnavailable()
        }
    }

    private fun state() = uiState.get()!!

    private fun showSelectMethod() = state().run {
        method = null
        showServiceUnavailableUi = false
        showGetVerifyCodeUi = false
        showVerifyCodeInput = false
        showPhoneVerifyOption = hasPhone
        showEmailVerifyOption = hasEmail
        showSelectVerifyMethodUi = true
    }

    private fun use(method: Method, target: String) = state().run {
        this@VerifyViewModel.method = method
        showSelectVerifyMethodUi = false
        showServiceUnavailableUi = false
        sendCodeContentText = target
        showChangeOtherVerifyMethod = hasPhone && hasEmail
        showGetVerifyCodeUi = true
        showVerifyCodeInput = true
        verifyInputText = null
    }

    fun usePhoneVerify() = use(Method.PHONE, user.getPhoneSecureText())

    fun useEmailVerify() = use(Method.EMAIL, user.getEmailSecureText())

    fun useOtherVerifyMethod() = showSelectMethod()

    /** Shows the way to customer service, for a user who can use neither method. */
    fun showMethodUnavailable() = state().run {
        showSelectVerifyMethodUi = false
        showGetVerifyCodeUi = false
        showVerifyCodeInput = false
        showServiceUnavailableUi = true
    }

    /** Back from the customer-service page to where the user was. */
    fun comeBack() {
        val current = method
        when {
            current == Method.PHONE -> usePhoneVerify()
            current == Method.EMAIL -> useEmailVerify()
            hasPhone || hasEmail -> showSelectMethod()
        }
    }

    /** Asks the host to send a code, then allows the next one after [COUNT_DOWN_SECONDS]. */
    fun sendVerifyCode() {
        val current = method ?: return
        if (countDown?.isActive == true) return
        onSendCode?.invoke(current)
        countDown = viewModelScope.launch {
            for (left in COUNT_DOWN_SECONDS downTo 1) {
                state().countDownState = CountDownState("${left}s", false)
                delay(1000)
            }
            state().countDownState = CountDownState(null, true)
        }
    }

    fun performVerifyAction() {
        val current = method ?: return
        val code = state().verifyInputText
        if (code.isNullOrBlank()) return
        onVerify?.invoke(current, code)
    }

    companion object {
        const val COUNT_DOWN_SECONDS = 60
    }
}
