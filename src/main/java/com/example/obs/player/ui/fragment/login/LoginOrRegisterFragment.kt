package com.example.obs.player.ui.fragment.login

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.withArguments
import com.drake.tooltip.toast
import com.example.obs.player.R
import com.example.obs.player.base.BasicFragment
import com.example.obs.player.component.net.Api
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.FragmentLoginOrRegisterBinding
import com.example.obs.player.model.LoginData
import com.example.obs.player.model.LoginOrRegisterModel
import com.example.obs.player.ui.activity.login.LoginOrRegisterActivity
import com.example.obs.player.ui.activity.login.PhoneRegionActivity
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.utils.Region
import com.example.obs.player.vm.AuthorizationViewModel
import kotlinx.serialization.json.JsonObject

/**
 * The register or the login page of LoginOrRegisterActivity, driven by the first way the server
 * status opens (LoginOrRegisterModel): the account, with its phone region for a phone, the
 * password and the code where the model asks for them, checked before they are sent.
 */
class LoginOrRegisterFragment : BasicFragment<FragmentLoginOrRegisterBinding>(R.layout.fragment_login_or_register) {

    companion object {
        const val REQUEST_PHONE_REGION = 1001

        fun getInstance(isRegister: Boolean) = LoginOrRegisterFragment().withArguments("isRegister" to isRegister)
    }

    private val isRegister: Boolean by bundle(false)

    private val viewModel by lazy { ViewModelProvider(requireActivity())[AuthorizationViewModel::class.java] }

    private lateinit var model: LoginOrRegisterModel

    override fun initView() {
        model = LoginOrRegisterModel.generateModelList(isRegister).firstOrNull() ?: LoginOrRegisterModel(isRegister)
        binding.etAccount.hint = model.hintText
        binding.etAccount.inputType = model.inputType
        binding.etAccount.filters = arrayOf(InputFilter.LengthFilter(model.accountMaxLength))
        binding.tvRegion.isVisible = model.isPhoneKind()
        binding.passwordLayout.isVisible = model.isPasswordAvailable()
        binding.optLayout.isVisible = model.isOptAvailable()
        binding.submit.text = model.getSubmitStr()

        binding.etAccount.doAfterTextChanged {
            model.accountInput = it.toString()
            model.afterTextChanged(binding.etAccount, binding.accountLayout)
        }
        binding.etPassword.doAfterTextChanged {
            model.passwordInput = it.toString()
            model.afterTextChanged(binding.etPassword, binding.passwordLayout)
        }
        binding.etOpt.doAfterTextChanged {
            model.optInputInput = it.toString()
            model.afterTextChanged(binding.etOpt, binding.optLayout)
        }
        // The activity forwards the result to the page shown (onFragmentResult).
        binding.tvRegion.setOnClickListener {
            requireActivity().startActivityForResult(Intent(requireContext(), PhoneRegionActivity::class.java), REQUEST_PHONE_REGION)
        }
        binding.submit.setOnClickListener { submit() }
    }

    override fun initData() {
        viewModel.region.observe(viewLifecycleOwner) { binding.tvRegion.text = "+${it.phoneCode}" }
    }

    /**
     * Refuses input that does not pass the model's checks, marking the field (a refused account
     * shows the model's hint). Else the register page registers the account and shows the login
     * page; the login page signs in, loads the member and opens the main screen in place of the
     * login screens. A refusal from the server shows its message.
     */
    private fun submit() {
        val region = viewModel.region.value
        val accountChecked = when {
            model.isPhoneKind() -> model.phoneChecked(region) && !model.isCurrentAreaDisabled(region)
            model.isEmailOnly() || (model.isEmailAndUsernameKind() && model.isAccountContainEmailSymbol()) -> model.isValidEmailAddress()
            else -> model.userNameCheck()
        }
        val passwordChecked = !model.isPasswordAvailable() || model.passwordCheck()
        val optChecked = !model.isOptAvailable() || model.optInputInput.isNotEmpty()
        if (!model.isLoginOrRegisterBtnEnable() || !accountChecked || !passwordChecked || !optChecked) {
            if (!passwordChecked) model.showErrorBorder(binding.passwordLayout)
            if (!optChecked) model.showErrorBorder(binding.optLayout)
            // With every field passing, the model still refuses the page: the account is marked.
            if (!accountChecked || (passwordChecked && optChecked)) {
                model.showErrorBorder(binding.accountLayout)
                toast(model.hintText)
            }
            return
        }
        val values: BodyRequest.() -> Unit = {
            param("account", model.accountInput)
            if (model.isPhoneKind()) param("areaCode", region?.phoneCode)
            param("password", model.getDecryptPassword())
            param("type", if (isRegister) model.getRegisterType() else model.getLoginType())
            param("checkType", model.getCheckType())
            if (isRegister) param("inviteCode", model.inviteCode)
            if (model.isOptAvailable()) param("code", model.optInputInput)
        }
        scopeNetLife {
            if (isRegister) {
                Post<JsonObject>(Api.register, block = values).await()
                (activity as? LoginOrRegisterActivity)?.switchItem(1)
            } else {
                UserConfig.loginData = Post<LoginData>(Api.login, block = values).await()
                UserConfig.fetch()
                startActivity(Intent(requireContext(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                requireActivity().finish()
            }
        }.catch {
            toast(it.message)
        }
    }

    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_PHONE_REGION || resultCode != Activity.RESULT_OK) return
        @Suppress("DEPRECATION")
        val region = data?.getSerializableExtra(PhoneRegionActivity.KEY_REGION_SELECTED) as? Region ?: return
        viewModel.updateRegion(region, viewModel.regionList.value.orEmpty())
    }
}
