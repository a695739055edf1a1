/*
 * Lets the user set a transaction PIN by typing it twice. One shared text watcher re-checks both
 * fields after every edit and enables the submit button only when they match and are at least four
 * characters long. Submitting posts hashed values, stores the same hash on the cached user data,
 * and returns RESULT_OK. It then opens a follow-up screen chosen by jumpType.
 */
package com.example.obs.player.ui.activity.mine

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.StringDecoder
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.drake.tooltip.toast
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.component.data.safeJson
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.ActivitySettingPasswordBinding
import com.example.obs.player.ui.activity.mine.bank.BindBankActivity
import com.example.obs.player.ui.activity.mine.recharge.RechargeChannelActivity
import com.example.obs.player.utils.MD5Util
import com.example.obs.player.utils.forbidInputSpace
import com.example.obs.player.utils.languageString
import com.example.obs.player.utils.setPassHiddenStyle
import kotlinx.serialization.json.JsonObject

class SettingPasswordActivity: BasicActivity<ActivitySettingPasswordBinding>(R.layout.activity_setting_password) {

    companion object {
        const val KEY_JUMP_TYPE = "jumpType"
        const val JUMP_NOTHING = -1
    }

    /**
     * Read from the intent extras and defaults to 0 when absent. A value of 0 opens the recharge
     * channel screen, 1 opens the bind bank screen, and any other value, such as JUMP_NOTHING,
     * opens nothing.
     */
    private val jumpType by bundle(0) //跳转类型

    /**
     * This one instance is attached to both fields, so an edit in either field re-evaluates the
     * pair.
     */
    private val watcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable) {
            val newPass = binding.newPassword.text.toString().replace(StringDecoder.decode(35), "")
            val checkPass = binding.checkPassword.text.toString().replace(StringDecoder.decode(35), "")
            // With "12" typed, the button is disabled and the tip stays hidden. With "1234" and
            // "1235", both lengths are exactly 4 and differ, so the tip shows. With "12345" and
            // "12346", the tip stays hidden because neither length is 4.
            if (newPass.length < 4 || newPass != checkPass) {
                binding.changePasswordDone.isEnabled = false
                binding.tvTip.visibility = if (newPass.length == 4 && checkPass.length == 4) View.VISIBLE else View.INVISIBLE
            } else {
                binding.tvTip.visibility = View.INVISIBLE
                binding.changePasswordDone.isEnabled = true
            }
        }

        override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        }
    }

    override fun initView() {
        binding.setV(this)
        binding.checkPassword.addTextChangedListener(watcher)
        initCheckBoxNEditText(binding.ivShowNewPassword, binding.newPassword)
        initCheckBoxNEditText(binding.ivShowCheckPassword, binding.checkPassword)
    }

    /**
     * Each field gets the shared watcher, blocks spaces and starts masked. Its checkbox then
     * toggles between plain text and the masked style.
     */
    private fun initCheckBoxNEditText(checkBox: CheckBox, editText: EditText) {
        editText.addTextChangedListener(watcher)
        editText.forbidInputSpace()
        editText.setPassHiddenStyle()
        checkBox.setOnCheckedChangeListener { _, ischecked ->
            if (ischecked) {
                checkBox.setButtonDrawable(R.drawable.login_pass_show)
                editText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                checkBox.setButtonDrawable(R.drawable.global_hide_eye)
                editText.setPassHiddenStyle()
            }
            // Puts the cursor back at the end of the text after the display mode changes.
            editText.setSelection(editText.text.toString().length)
        }
    }

    override fun initData() {

        binding.changePasswordDone.setOnClickListener {

            // Strips the same substring the watcher stripped, so the values sent are the ones that
            // passed validation.
            val newPassword = binding.newPassword.text.toString().replace(StringDecoder.decode(35), "")
            val checkPassword = binding.checkPassword.text.toString().replace(StringDecoder.decode(35), "")
            scopeNetLife {
                // The await suspends until the response arrives. If the request throws, every line
                // below is skipped, so the cached PIN is not changed and the screen stays open.
                val result = Post<JsonObject>(StringDecoder.decode(12835)) {
                    safeJson(
                        StringDecoder.decode(994) to UserConfig.getUserData().id,
                        StringDecoder.decode(7766) to MD5Util.md5(newPassword + StringDecoder.decode(9342)),
                        StringDecoder.decode(12728) to MD5Util.md5(checkPassword + StringDecoder.decode(9342))
                    )
                }.await()
                val user = UserConfig.getUserData()
                // Stores the same salted hash that was sent, so the cached value matches the
                // submitted one.
                user.txPin = MD5Util.md5(checkPassword + StringDecoder.decode(9342))
                toast(languageString(StringDecoder.decode(8662), *arrayOf()))
                // Sets the result before finish so the calling screen receives RESULT_OK.
                setResult(RESULT_OK)
                finish()
                if (jumpType == 0) {//到充值渠道页面
                    val intent = Intent(this@SettingPasswordActivity, RechargeChannelActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else if (jumpType == 1) { //回到绑定银行卡页
                    val intent = Intent(this@SettingPasswordActivity, BindBankActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        }
    }
}
