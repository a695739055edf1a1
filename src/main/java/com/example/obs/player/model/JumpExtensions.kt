package com.example.obs.player.model

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.drake.engine.base.topActivity
import com.example.obs.player.databinding.DialogVerifyBinding
import com.example.obs.player.ui.activity.login.AuthorizationActivity
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.dialog.base.CenterDialog
import com.example.obs.player.ui.fragment.verify.VerifyViewModel

/** Opens login and register from the top screen. */
fun jumpToLogin() {
    val activity = topActivity ?: return
    activity.startActivity(Intent(activity, AuthorizationActivity::class.java))
}

/** Shows the phone or email verification dialog on the top screen. */
fun jumpToVerify() {
    val activity = topActivity ?: return
    val binding = DialogVerifyBinding.inflate(activity.layoutInflater)
    binding.lifecycleOwner = activity
    binding.vm = ViewModelProvider(activity)[VerifyViewModel::class.java]
    val dialog = CenterDialog(activity)
    dialog.setContentView(binding.root)
    binding.close.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/** Back to the main screen, closing the screens above it. */
fun jumpToHome() {
    val activity = topActivity ?: return
    activity.startActivity(
        Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    )
}
