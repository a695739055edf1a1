package com.example.obs.player.ui.activity.login

import android.content.Intent
import com.SigL360
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.databinding.ActivityAuthorizationBinding
import com.example.obs.player.ui.dialog.base.tipDialog
import com.example.obs.player.ui.dialog.guest.requestServerStatus
import com.example.obs.player.utils.languageString
import kotlin.jvm.internal.Ref
import kotlin.properties.ReadOnlyProperty

/**
 * Where a visitor who is not signed in lands: login or register, after an optional tip.
 */
class AuthorizationActivity : BasicActivity<ActivityAuthorizationBinding>(R.layout.activity_authorization) {

    companion object {
        /** Extra: the tip shown on arrival, one of the TIP_ values. */
        const val KEY_TIP = "tip"

        /** Extra: the message of [TIP_ERROR]. */
        const val KEY_ERROR_MSG = "errorMsg"

        const val TIP_NONE = 0

        /** The fixed tip, which only its confirm button closes. */
        const val TIP_FIXED = 1

        /** A tip with the message in [KEY_ERROR_MSG]. */
        const val TIP_ERROR = 2
    }

    private val tip: Int by ReadOnlyProperty(AuthorizationActivitySpecialBundle(KEY_TIP, TIP_NONE)::invoke)

    private val errorMsg: String by bundle("", KEY_ERROR_MSG)

    override fun initView() {
        binding.login.text = languageString(SigL360.d(9771))
        binding.register.text = languageString(SigL360.d(9768))
        binding.login.setOnClickListener { openLoginOrRegister(true) }
        binding.register.setOnClickListener { openLoginOrRegister(false) }

        when (tip) {
            TIP_FIXED -> tipDialog(AuthorizationActivityInitView5)
            TIP_ERROR -> tipDialog(AuthorizationActivityInitView6(Ref.ObjectRef<String>().also { it.element = errorMsg }))
        }
    }

    override fun initData() {
        requestServerConfig()
    }

    /** The login and register ways come from the server status, so it is loaded afresh here. */
    private fun requestServerConfig() {
        scopeNetLife {
            requestServerStatus()
        }.catch(AuthorizationActivityRequestServerConfig2)
    }

    private fun openLoginOrRegister(isLogin: Boolean) {
        startActivity(
            Intent(this, LoginOrRegisterActivity::class.java)
                .putExtra(LoginOrRegisterActivity.KEY_IS_LOGIN, isLogin)
        )
    }
}
