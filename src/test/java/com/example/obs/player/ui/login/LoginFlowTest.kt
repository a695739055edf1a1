package com.example.obs.player.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.StringDecoder
import com.drake.brv.utils.models
import com.example.obs.player.R
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.component.net.Api
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.LoginData
import com.example.obs.player.model.PhoneRegionModel
import com.example.obs.player.model.UserCenterData
import com.example.obs.player.model.ServerStatusData
import com.example.obs.player.ui.activity.login.AuthorizationActivity
import com.example.obs.player.ui.activity.login.LoginOrRegisterActivity
import com.example.obs.player.ui.activity.login.PhoneRegionActivity
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.activity.main.SplashActivity
import com.example.obs.player.ui.mine.Screens.waitFor
import com.example.obs.player.utils.Region
import com.example.obs.player.vm.AuthorizationViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Backend.start()
        Backend.state.clear()
        AppConfig.serverStatus = ServerStatusData(loginTypeV58 = StringDecoder.d(1744), registerTypeV58 = StringDecoder.d(1744))
        UserConfig.usedAreaSet = hashSetOf()
        UserConfig.loginData = LoginData()
    }

    /** Settings outlive a test: the member signed in here is signed out again. */
    @After
    fun signOut() {
        UserConfig.loginData = LoginData()
        UserConfig.userData = UserCenterData()
    }

    private fun areas(vararg areas: Triple<String, Int, Boolean>) {
        Backend.state["areas"] = JSONArray(areas.map { (code, type, recommend) ->
            JSONObject().put("areaCode", code).put("type", type).put("recommend", recommend)
        })
    }

    private fun viewModel(activity: FragmentActivity) = ViewModelProvider(activity)[AuthorizationViewModel::class.java]

    @Test
    fun authorizationOpensLoginAndShowsTheTipItIsGiven() {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.login)!!.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginOrRegisterActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra(LoginOrRegisterActivity.KEY_IS_LOGIN, false))

        val intent = Intent(app, AuthorizationActivity::class.java)
            .putExtra(AuthorizationActivity.KEY_TIP, AuthorizationActivity.TIP_ERROR)
            .putExtra(AuthorizationActivity.KEY_ERROR_MSG, "Signed in elsewhere")
        Robolectric.buildActivity(AuthorizationActivity::class.java, intent).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Signed in elsewhere", dialog.findViewById<TextView>(R.id.message)!!.text.toString())
        assertEquals(StringDecoder.d(8384), dialog.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.negative)!!.visibility)
    }

    @Test
    fun pagesSwitchAndTheRegionsReachTheViewModel() {
        areas(Triple("PH", 1, true), Triple("VN", 2, false))
        UserConfig.usedAreaSet = hashSetOf("JP")
        UserConfig.phoneRegion = Region.of("VN")
        val intent = Intent(app, LoginOrRegisterActivity::class.java).putExtra(LoginOrRegisterActivity.KEY_IS_LOGIN, true)
        val first = Robolectric.buildActivity(LoginOrRegisterActivity::class.java, intent).setup()
        val activity = first.get()
        val vm = viewModel(activity)
        waitFor { vm.region.value != null }
        assertEquals(listOf("JP", "PH", "VN"), vm.regionList.value!!.map { it.abbr })
        assertEquals("VN", vm.region.value!!.abbr)

        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        val tabs = activity.findViewById<MagicIndicator>(R.id.tab)!!.navigator as CommonNavigator
        assertEquals(1, pager.currentItem)
        assertTrue(tabs.getChildAt(1).isSelected)
        tabs.getChildAt(0).performClick()
        assertEquals(0, pager.currentItem)
        assertTrue(tabs.getChildAt(0).isSelected && !tabs.getChildAt(1).isSelected)
        pager.currentItem = 1
        assertTrue(tabs.getChildAt(1).isSelected)

        // Without an answer every region is offered.
        Backend.state["areas"] = JSONObject()
        val second = Robolectric.buildActivity(LoginOrRegisterActivity::class.java, intent).setup()
        val again = second.get()
        waitFor { viewModel(again).region.value != null }
        assertEquals(Region.ALL.size, viewModel(again).regionList.value!!.size)
        // Showing the login page looks the regions up a second time; closing the screens cancels
        // what is still on its way, which would otherwise set the picker's region in a later test.
        first.pause().stop().destroy()
        second.pause().stop().destroy()
    }

    @Test
    fun anAnswerOpeningNoKnownRegionOffersEveryRegion() {
        // The server opens only an unknown code and the member has used none.
        areas(Triple("XX", 1, true))
        UserConfig.phoneRegion = Region.of("PH")
        val controller = Robolectric.buildActivity(LoginOrRegisterActivity::class.java).setup()
        val vm = viewModel(controller.get())
        waitFor { vm.region.value != null }
        assertEquals(Region.ALL, vm.regionList.value)
        assertEquals("PH", vm.region.value!!.abbr)
        controller.pause().stop().destroy()
    }

    @Test
    fun regionPickerShowsEveryRegionWhenTheAreasCannotBeRead() {
        Backend.state["areas"] = JSONObject()
        PhoneRegionActivity.phoneRegion = Region.of("PH")
        val activity = Robolectric.buildActivity(PhoneRegionActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_country_list)!!
        waitFor { list.models.orEmpty().size > 3 }
        val rows = list.models!!.filterIsInstance<PhoneRegionModel>()
        // The current region first, then all regions.
        assertEquals(Region.ALL.map { it.abbr }.sorted(), rows.drop(1).map { it.region.abbr }.sorted())
    }

    private fun page(activity: FragmentActivity, register: Boolean) =
        activity.supportFragmentManager.fragments.first { it.requireArguments().getBoolean("isRegister") == register }.requireView()

    /** Types the account and password into [page] and presses its submit button. */
    private fun submit(page: View, account: String, password: String) {
        page.findViewById<EditText>(R.id.et_account)!!.setText(account)
        page.findViewById<EditText>(R.id.et_password)!!.setText(password)
        page.findViewById<View>(R.id.submit)!!.performClick()
    }

    private fun marked(page: View, id: Int) = shadowOf(page.findViewById<View>(id)!!.background).createdFromResId == R.drawable.bg_corner_24_e2c55

    @Test
    fun registerThenLoginOpensMainAndTheNextStartGoesStraightThere() {
        UserConfig.phoneRegion = Region.of("PH")
        val activity = Robolectric.buildActivity(LoginOrRegisterActivity::class.java).setup().get()
        waitFor { viewModel(activity).region.value != null }
        submit(page(activity, true), "9171234567", "secret1")
        waitFor { activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem == 1 }
        submit(page(activity, false), "9171234567", "secret1")
        waitFor { activity.isFinishing }
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(UserConfig.isLogin())
        assertEquals("9171234567", UserConfig.userData.mobile)

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginWithAnUnknownAccountShowsTheServersRefusalAndStays() {
        val intent = Intent(app, LoginOrRegisterActivity::class.java).putExtra(LoginOrRegisterActivity.KEY_IS_LOGIN, true)
        val activity = Robolectric.buildActivity(LoginOrRegisterActivity::class.java, intent).setup().get()
        waitFor { viewModel(activity).region.value != null }
        submit(page(activity, false), "9170000000", "secret1")
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(UserConfig.isLogin())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun emptyFieldsAndAnInvalidPhoneAreRefusedUnsentAndThePickedRegionIsTaken() {
        areas(Triple("PH", 1, true))
        UserConfig.phoneRegion = Region.of("PH")
        val activity = Robolectric.buildActivity(LoginOrRegisterActivity::class.java).setup().get()
        waitFor { viewModel(activity).region.value != null }
        val page = page(activity, true)
        Backend.requests.clear()
        assertEquals("+63", page.findViewById<TextView>(R.id.tv_region)!!.text.toString())

        page.findViewById<View>(R.id.submit)!!.performClick()
        assertEquals(StringDecoder.d(11041), ShadowToast.getTextOfLatestToast())
        assertTrue(marked(page, R.id.account_layout) && marked(page, R.id.password_layout))
        // Not a number of the region.
        submit(page, "12345", "secret1")
        assertEquals(2, ShadowToast.shownToastCount())
        assertTrue(marked(page, R.id.account_layout) && !marked(page, R.id.password_layout))
        submit(page, "9171234567", "12345")
        assertTrue(!marked(page, R.id.account_layout) && marked(page, R.id.password_layout))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Backend.requests.none { it.path == Api.register })

        page.findViewById<View>(R.id.tv_region)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PhoneRegionActivity::class.java.name, request.intent.component!!.className)
        shadowOf(activity).receiveResult(
            request.intent, Activity.RESULT_OK,
            Intent().putExtra(PhoneRegionActivity.KEY_REGION_SELECTED, Region.of("VN"))
        )
        assertEquals("+84", page.findViewById<TextView>(R.id.tv_region)!!.text.toString())
    }

    @Test
    fun regionPickerListsSearchesGroupsAndReturnsTheChoice() {
        areas(
            Triple("CH", 1, false), Triple("DE", 1, false), Triple("ES", 1, true), Triple("PH", 1, true),
            Triple("VN", 1, false), Triple("TH", 1, false), Triple("CN", 2, false), Triple("XX", 1, true)
        )
        UserConfig.usedAreaSet = hashSetOf()
        PhoneRegionActivity.phoneRegion = Region.of("PH")
        val activity = Robolectric.buildActivity(PhoneRegionActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_country_list)!!
        waitFor { list.models.orEmpty().size > 8 }
        val rows = list.models!!.filterIsInstance<PhoneRegionModel>()
        // The current region first, then the recommended ones (an unknown code drops them all),
        // then the areas of type 1 by the first letter of their names.
        assertEquals("PH", rows.first().region.abbr)
        assertEquals(listOf("DE", "PH", "CH", "ES", "TH", "VN"), rows.drop(1).map { it.region.abbr })
        assertTrue(rows.single { it.region.abbr == "PH" && !it.isRecommend && it !== rows.first() }.isChecked)

        activity.findViewById<EditText>(R.id.et_country_search)!!.setText("viet")
        assertEquals(listOf("VN"), list.models!!.map { (it as PhoneRegionModel).region.abbr })
        activity.findViewById<EditText>(R.id.et_country_search)!!.setText("63")
        assertEquals(listOf("PH"), list.models!!.map { (it as PhoneRegionModel).region.abbr })
        activity.findViewById<EditText>(R.id.et_country_search)!!.setText("de")
        assertTrue(list.models!!.any { (it as PhoneRegionModel).region.abbr == "DE" })

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(list.models!!.indexOfFirst { (it as PhoneRegionModel).region.abbr == "DE" })!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(Region.of("DE"), shadowOf(activity).resultIntent.getSerializableExtra(PhoneRegionActivity.KEY_REGION_SELECTED))
        assertEquals("DE", PhoneRegionActivity.phoneRegion.abbr)
        assertTrue(activity.isFinishing)
    }
}
