package com.example.obs.player.ui.fragment.login

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.withArguments
import com.drake.tooltip.toast
import com.example.obs.player.R
import com.example.obs.player.base.BasicFragment
import com.example.obs.player.databinding.FragmentLoginOrRegisterBinding
import com.example.obs.player.model.LoginOrRegisterModel
import com.example.obs.player.ui.activity.login.PhoneRegionActivity
import com.example.obs.player.utils.Region
import com.example.obs.player.vm.AuthorizationViewModel

/**
 * The register or the login page of LoginOrRegisterActivity, driven by the first way the server
 * status opens (LoginOrRegisterModel): the account, with its phone region for a phone, and the
 * password, checked before they are sent.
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
        binding.submit.text = model.getSubmitStr()

        binding.etAccount.doAfterTextChanged {
            model.accountInput = it.toString()
            model.afterTextChanged(binding.etAccount, binding.accountLayout)
        }
        binding.etPassword.doAfterTextChanged {
            model.passwordInput = it.toString()
            model.afterTextChanged(binding.etPassword, binding.passwordLayout)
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

    /** Refuses an account or password that does not pass the model's checks, marking the field. */
    private fun submit() {
        if (model.accountInput.isEmpty() || (model.isPhoneKind() && !model.phoneChecked(viewModel.region.value))) {
            model.showErrorBorder(binding.accountLayout)
            toast(model.hintText)
            return
        }
        if (model.isPasswordAvailable() && !model.passwordCheck()) {
            model.showErrorBorder(binding.passwordLayout)
            toast(getString(R.string.login_password_length))
            return
        }
    }

    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_PHONE_REGION || resultCode != Activity.RESULT_OK) return
        @Suppress("DEPRECATION")
        val region = data?.getSerializableExtra(PhoneRegionActivity.KEY_REGION_SELECTED) as? Region ?: return
        viewModel.updateRegion(region, viewModel.regionList.value.orEmpty())
    }
}
