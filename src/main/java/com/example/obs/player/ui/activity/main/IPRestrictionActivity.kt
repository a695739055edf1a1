/*
 * Shows the IP address and country passed in the launching intent, each after a translated label,
 * and lets the title's right icon open online service; the back key is consumed.
 */
package com.example.obs.player.ui.activity.main

import android.view.KeyEvent
import com.StringDecoder
import com.drake.serialize.intent.bundle
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.databinding.ActivityIpRestrictionBinding
import com.example.obs.player.model.openOnlineService
import com.example.obs.player.utils.languageString

/*
 **
 **    Description: IP地区错误界面
 **/
class IPRestrictionActivity : BasicActivity<ActivityIpRestrictionBinding>(R.layout.activity_ip_restriction) {
    private val ip by bundle<String>()
    private val country by bundle<String>()

    override fun initData() {

    }

    override fun initView() {
        val separator = StringDecoder.decode(1466)
        // Each line is the translated label, then the shared separator, then the raw extra value.
        binding.ip = "${languageString(StringDecoder.decode(12566))}$separator$ip"
        binding.country = "${languageString(StringDecoder.decode(12567))}$separator$country"

        binding.title.rightIcoView.setOnClickListener { openOnlineService(this) }
    }

    /**
     * 拦截返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes back presses; every other key returns false without reaching the
        // superclass.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
