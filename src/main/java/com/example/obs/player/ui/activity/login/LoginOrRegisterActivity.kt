/*
 * Hosts a two-page pager that switches between sign-up and sign-in forms, held in two
 * LoginOrRegisterFragment instances with a tab strip bound to the pager. At startup and on every
 * page change, setPhoneRegion fetches the server's area list once and filters the local region
 * table. It then picks a default region and pushes both into the shared AuthorizationViewModel,
 * where the fragments can read them. Activity results go to whichever fragment is on screen.
 */
package com.example.obs.player.ui.activity.login

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.SigL360
import com.drake.engine.adapter.FragmentTitlePagerAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.example.obs.player.R
import com.example.obs.player.adapter.AuthorizationNavigatorAdapter
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.ActivityLoginOrRegisterBinding
import com.example.obs.player.model.openOnlineService
import com.example.obs.player.ui.fragment.login.LoginOrRegisterFragment
import com.example.obs.player.utils.languageString
import com.example.obs.player.utils.Region
import com.example.obs.player.vm.AuthorizationViewModel
import kotlinx.coroutines.runBlocking
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class LoginOrRegisterActivity :
    BasicActivity<ActivityLoginOrRegisterBinding>(R.layout.activity_login_or_register) {

    companion object {
        /**
         * Its value equals the name of the isLoginShow property, which reads its value from the
         * launching intent's extras and defaults to false.
         */
        const val KEY_IS_LOGIN = "isLoginShow"
    }

    /**
     * Server area list cached after the first successful fetch; it stays null after a failure, so
     * the next setPhoneRegion call requests it again.
     */
    private var openAreaList: List<Region.Companion.ServerArea>? = null

    private var viewmodel: AuthorizationViewModel? = null

    private val titles = listOf(languageString(SigL360.d(9768)), languageString(SigL360.d(9771)))
    private val isLoginShow by bundle(false)

    private val registerFragment: LoginOrRegisterFragment = LoginOrRegisterFragment.getInstance(true)
    private val loginFragment: LoginOrRegisterFragment = LoginOrRegisterFragment.getInstance(false)
    /**
     * Order sets the pager indices: registerFragment is page 0 and loginFragment is page 1,
     * matching the two titles.
     */
    private val fragments: List<LoginOrRegisterFragment> = listOf(registerFragment, loginFragment)

    /*手机归属地信息*/
    private var filterRegionList: List<Region> = emptyList()

    private fun initListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each page selection recomputes the region list and default region.
            override fun onPageSelected(position: Int) {
                //设置默认手机区域
                setPhoneRegion()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        binding.title.rightIcoView.setOnClickListener { openOnlineService(this) }
    }

    private fun requestServerConfig() {
        scopeNetLife {
        }.catch { _ ->
        }.finally {
            //请求结束
        }
    }

    private fun setPhoneRegion() {
        //获取账号选择的归属地
        scopeNetLife {
            // Keeps entries of Region.ALL whose abbr is a server areaCode or appears in
            // UserConfig.usedAreaSet. If both sources are empty, no entry matches, so the full
            // table is used. Any exception also falls back to the full table.
            val list = try {
                if (openAreaList == null) {
                    openAreaList = Post<List<Region.Companion.ServerArea>>(SigL360.d(12482)).await()
                }
                val map = openAreaList?.groupBy { it.areaCode }
                Region.ALL.filter {
                    (map?.containsKey(it.abbr) == true) || UserConfig.usedAreaSet.contains(it.abbr)
                }.ifEmpty { Region.ALL }
            } catch (ex: Exception) {
                Region.ALL
            }
            filterRegionList = list
            // Prefers the region whose abbr matches the saved phone region; otherwise it takes the
            // first entry of the filtered list.
            val region = list.firstOrNull { TextUtils.equals(it.abbr, UserConfig.phoneRegion.abbr) }
                ?: list.first()
            PhoneRegionActivity.phoneRegion = region
            // The safe call skips the update while viewmodel has not been assigned in initView.
            viewmodel?.updateRegion(region, filterRegionList)
        }
    }

    override fun initData() {
        //设置默认手机区域
        setPhoneRegion()
    }

    override fun initView() {
        viewmodel = ViewModelProvider(this)[AuthorizationViewModel::class.java]
        requestServerConfig()

        scopeNetLife {
            binding.viewPager.adapter = FragmentTitlePagerAdapter(
                this@LoginOrRegisterActivity,
                fragments,
                titles
            )

            val commonNavigator = CommonNavigator(this@LoginOrRegisterActivity)
            commonNavigator.scrollPivotX = 0.8f
            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = AuthorizationNavigatorAdapter(
                binding.viewPager, titles
            )
            binding.tab.navigator = commonNavigator
            ViewPagerHelper.bind(binding.tab, binding.viewPager)

            //需要时直接显示登录页
            if (isLoginShow) {
                // Index 1 is the login fragment, so a true extra opens on the login page.
                binding.viewPager.currentItem = 1
            }
        }.finally {
            // Runs whether the setup block succeeds or fails, so the progress bar never stays
            // visible.
            binding.progressBar.visibility = View.GONE
        }

        //初始化Listener
        initListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes only to the fragment on the current page, and any exception it throws is
        // ignored.
        try {
            //交给Fragment自己处理
            fragments[binding.viewPager.currentItem].onFragmentResult(
                requestCode, resultCode, data
            )
        } catch (_: Exception) {
        }
    }

    /** 切换选项(0:注册 1:登录 ) */
    fun switchItem(index: Int) {
        runBlocking {
            binding.viewPager.currentItem = index
        }
    }


}
