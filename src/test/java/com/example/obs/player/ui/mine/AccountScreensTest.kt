package com.example.obs.player.ui.mine

import android.provider.Settings
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.StringDecoder
import com.drake.statelayout.Status
import com.example.obs.player.R
import com.example.obs.player.constant.MultiUserConfig
import com.example.obs.player.ui.activity.mine.NumberFormatPickActivity
import com.example.obs.player.ui.activity.mine.SystemPermissionActivity
import com.example.obs.player.ui.activity.mine.bank.BankManageActivity
import com.example.obs.player.ui.activity.mine.exchange.ExchangeDetailsActivity
import com.example.obs.player.ui.activity.mine.order.GameOrderDetailActivity
import com.example.obs.player.model.GameOrderData.OrderList.OrderListDTO
import org.robolectric.Robolectric
import com.example.obs.player.ui.activity.mine.withdraw.ChooseBankCardActivity
import com.example.obs.player.ui.activity.mine.withdraw.ChooseDigitalWalletActivity
import com.example.obs.player.ui.mine.Screens.app
import com.example.obs.player.ui.mine.Screens.member
import com.example.obs.player.ui.mine.Screens.nextStarted
import com.example.obs.player.ui.mine.Screens.put
import com.example.obs.player.ui.mine.Screens.row
import com.example.obs.player.ui.mine.Screens.start
import com.example.obs.player.ui.mine.Screens.waitFor
import com.example.obs.player.utils.NumberFormatUtils
import com.example.obs.player.utils.languageString
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    private fun card(id: String, currency: String, default: Boolean = false) = JSONObject().put("id", id)
        .put("bankName", "Bank $id").put("cardNo", "00$id").put("currencyCode", currency).put("isDefault", default)

    private fun RecyclerView.checked(position: Int) = row(position).itemView.findViewById<CheckBox>(R.id.cb_default)!!.isChecked

    private fun defaults(list: String) = Backend.list(list).let { l ->
        (0 until l.length()).map { l.getJSONObject(it) }.filter { it.optBoolean("isDefault") || it.optBoolean("defaulted") }.map { it.getString("id") }
    }

    @Test
    fun chosenBankCardBecomesTheDefaultOfItsCurrency() {
        member()
        put("bankCards", card("1", "USD", default = true), card("2", "USD"), card("3", "VND", default = true))
        val screen = start<ChooseBankCardActivity>(ChooseBankCardActivity::currency.name to "USD")
        waitFor { screen.binding.rv.adapter?.itemCount == 2 }
        assertEquals("Bank 1", screen.binding.rv.row(0).itemView.findViewById<TextView>(R.id.tv_bank_name)!!.text)
        assertTrue(screen.binding.rv.checked(0))

        screen.binding.rv.row(1).itemView.performClick()
        waitFor { defaults("bankCards") == listOf("2", "3") }
        assertFalse(screen.binding.rv.checked(0))

        val again = start<ChooseBankCardActivity>(ChooseBankCardActivity::currency.name to "USD")
        waitFor { again.binding.rv.adapter?.itemCount == 2 }
        assertEquals(1, again.pos)
        assertTrue(again.binding.rv.checked(1))
    }

    @Test
    fun chosenDigitalWalletBecomesTheDefault() {
        member()
        put(
            "digitalWallets",
            JSONObject().put("id", "w1").put("walletName", "TRC20").put("defaulted", true),
            JSONObject().put("id", "w2").put("walletName", "ERC20"),
        )
        val screen = start<ChooseDigitalWalletActivity>()
        waitFor { screen.binding.state.status == Status.CONTENT && screen.binding.rv.adapter?.itemCount == 2 }
        screen.binding.rv.row(1).itemView.performClick()
        waitFor { defaults("digitalWallets") == listOf("w2") }

        val again = start<ChooseDigitalWalletActivity>()
        waitFor { again.binding.rv.adapter?.itemCount == 2 }
        assertEquals(1, again.pos)
        assertTrue(again.binding.rv.checked(1))

        Backend.state.remove("digitalWallets")
        val none = start<ChooseDigitalWalletActivity>()
        waitFor { none.binding.state.status == Status.EMPTY }
    }

    @Test
    fun bankCardManagerCountsFreeSlotsAndSetsTheTappedCardDefault() {
        member()
        put("currencies", JSONObject().put("currencyCode", "USD").put("visible", true))
        put("bankCards", card("1", "USD", default = true), card("2", "USD"))
        com.example.obs.player.constant.UserConfig.priceMethod = com.example.obs.player.model.PriceMethodData(code = "USD")
        val screen = start<BankManageActivity>()
        waitFor { screen.binding.rv.adapter?.itemCount == 2 }
        assertEquals(languageString(StringDecoder.d(12854), 3), screen.binding.bankTip.text.toString())
        assertEquals(0, screen.pos)

        screen.binding.rv.row(1).itemView.performClick()
        waitFor { defaults("bankCards") == listOf("2") }
        assertFalse(screen.binding.rv.checked(0))
        assertTrue(screen.binding.rv.checked(1))
    }

    @Test
    fun pickedNumberFormatIsSavedAndUsedAfterwards() {
        member()
        MultiUserConfig.numberFormatSelected = 1
        val screen = start<NumberFormatPickActivity>()
        assertEquals(5, screen.binding.rv.adapter!!.itemCount)
        assertTrue(screen.binding.rv.row(0).itemView.findViewById<CheckBox>(R.id.cb_checked)!!.isChecked)

        screen.binding.rv.row(1).itemView.performClick()
        screen.binding.title.rightTextView.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(2, MultiUserConfig.numberFormatSelected)
        assertEquals('.' to ',', NumberFormatUtils.getCachedSeparators())
        assertEquals('.', MultiUserConfig.currentDecimalFormatSymbols.groupingSeparator)

        val again = start<NumberFormatPickActivity>()
        assertTrue(again.binding.rv.row(1).itemView.findViewById<CheckBox>(R.id.cb_checked)!!.isChecked)
        assertFalse(again.binding.rv.row(0).itemView.findViewById<CheckBox>(R.id.cb_checked)!!.isChecked)
    }

    @Test
    fun permissionStatesShowAndEachRowOpensItsSettings() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val screen = start<SystemPermissionActivity>()
        waitFor { screen.binding.tvStatusFloating.text.isNotEmpty() }
        val on = languageString(StringDecoder.decode(12843))
        val off = languageString(StringDecoder.decode(9879))
        assertEquals(on, screen.binding.tvStatusCamera.text)
        assertEquals(off, screen.binding.tvStatusMic.text)
        assertEquals(off, screen.binding.tvStatusPhoto.text)

        (screen.binding.tvStatusCamera.parent as android.view.View).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted()!!.action)
        (screen.binding.tvStatusNotification.parent as android.view.View).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted()!!.action)
        (screen.binding.tvStatusFloating.parent as android.view.View).performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted()!!.action)
    }

    @Test
    fun gameOrderShowsItsStatusUntilTheMoneyFormattingStopsIt() {
        // The stake and payout (GameOrderDetailActivity.kt:62) go through MathUtils, whose
        // threshold d(14359) is a hidden string and no number: the screen stops there, after the
        // status is shown.
        fun open(status: Int): GameOrderDetailActivity {
            GameOrderDetailActivity.start(app, OrderListDTO(orderId = "9$status", orderStatus = status, betGold = "1", profitGold = "0"))
            val screen = Robolectric.buildActivity(GameOrderDetailActivity::class.java, nextStarted())
            runCatching { screen.setup() }
            return screen.get()
        }
        assertEquals(languageString(StringDecoder.d(9803)), open(1).binding.tvRoom.text)
        assertEquals(languageString(StringDecoder.d(12934)), open(-8).binding.tvRoom.text)
        assertEquals(languageString(StringDecoder.d(12933)), open(0).binding.tvRoom.text)
    }

    @Test
    fun exchangeDetailsComeFromTheServer() {
        member()
        put(
            "exchangeOrders",
            JSONObject().put("orderId", "42").put("name", "Gold to cash").put("amount", "10").put("payMode", "Bank"),
        )
        val screen = start<ExchangeDetailsActivity>("orderId" to 42L)
        waitFor { screen.binding.orderNum.text.isNotEmpty() }
        assertEquals("42", screen.binding.orderNum.text.toString())
        assertEquals("Gold to cash", screen.binding.name.text.toString())
        // Copying goes through a clipboard service whose name is a hidden string, so it is not
        // clicked here.

        val unknown = start<ExchangeDetailsActivity>("orderId" to 43L)
        waitFor { Backend.requests.count { it.path.endsWith(StringDecoder.d(12912)) } == 2 }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(unknown.binding.m)
    }
}
