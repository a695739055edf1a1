/*
 * Shows the on/off status of camera, microphone, photo, notification and floating-window
 * permissions, and each row opens a system settings page when tapped. On each resume, refreshUI
 * starts a coroutine tied to the activity's lifecycle. It checks each permission through
 * SystemPermissionUtil and fills in the rows one at a time, pausing 50 ms between them. updateItem
 * writes the localized status text and attaches each row's click action.
 */
package com.example.obs.player.ui.activity.mine

import com.StringDecoder
import com.drake.net.utils.scopeLife
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.databinding.ActivitySystemPermissionBinding
import com.example.obs.player.utils.languageString
import kotlinx.coroutines.delay

class SystemPermissionActivity : BasicActivity<ActivitySystemPermissionBinding>(R.layout.activity_system_permission){

    override fun initData() {
    }

    override fun initView() {
        binding.title.setTitleText(languageString(StringDecoder.decode(9866), *arrayOf<Any>()))
        binding.title.rightTextView.visibility = android.view.View.GONE

    }

    override fun onResume() {
        super.onResume()
        // Checking again on every resume lets the rows show changes the user made in system
        // settings after a row sent them there.
        binding.root.postDelayed({ refreshUI() }, 50L)
    }
    private fun refreshUI() {
        // scopeLife ties this coroutine to the activity's lifecycle, so the pending delays do not
        // outlive it.
        scopeLife {
            // 相机
            updateItem(StringDecoder.decode(12838), binding.tvStatusCamera, SystemPermissionUtil.isCameraEnabled(this@SystemPermissionActivity)) {
                SystemPermissionUtil.goToAppDetails(this@SystemPermissionActivity)
            }
            delay(50)

            // 麦克风
            updateItem(StringDecoder.decode(12839), binding.tvStatusMic, SystemPermissionUtil.isMicEnabled(this@SystemPermissionActivity)) {
                SystemPermissionUtil.goToAppDetails(this@SystemPermissionActivity)
            }
            delay(50)

            // 相册
            updateItem(StringDecoder.decode(12840), binding.tvStatusPhoto, SystemPermissionUtil.isPhotoEnabled(this@SystemPermissionActivity)) {
                SystemPermissionUtil.goToAppDetails(this@SystemPermissionActivity)
            }
            delay(50)

            // 通知
            updateItem(StringDecoder.decode(12841), binding.tvStatusNotification, SystemPermissionUtil.isNotificationEnabled(this@SystemPermissionActivity)) {
                SystemPermissionUtil.goToNotificationSettings(this@SystemPermissionActivity)
            }
            delay(50)

            // 悬浮窗
            updateItem(StringDecoder.decode(12842), binding.tvStatusFloating, SystemPermissionUtil.isFloatingEnabled(this@SystemPermissionActivity)) {

                SystemPermissionUtil.goToFloatingSettings(this@SystemPermissionActivity)
            }
        }
    }

    // 多语言统一处理
    private fun updateItem(tag: String, statusText: android.widget.TextView?, isEnabled: Boolean, onAction: () -> Unit) {
        // If the status view is null, the call does nothing: no text is set and no click handler
        // is attached.
        statusText?.let { tv ->
            tv.text = if (isEnabled)
                languageString(StringDecoder.decode(12843))
            else
                languageString(StringDecoder.decode(9879))
            (tv.parent as? android.view.View)?.setOnClickListener { onAction() }
        }
    }


}
