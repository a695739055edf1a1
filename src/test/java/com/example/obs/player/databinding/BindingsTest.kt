package com.example.obs.player.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.StringDecoder
import com.example.obs.player.ui.widget.qmui.AppTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.GoodsHisDto
import com.example.obs.player.component.net.MicroServerResponse
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.model.LiveStreamRateModel
import com.example.obs.player.model.UserCenterData
import com.example.obs.player.model.live.GiftPackageModel
import com.example.obs.player.model.referral.PromotiondetailData
import com.example.obs.player.ui.activity.mine.exchange.ExchangeRecordActivity
import com.example.obs.player.ui.fragment.mine.recharge.channel.RechargeFragment02
import com.example.obs.player.vm.game.PlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    private fun <B : ViewDataBinding> inflate(layout: Int, from: LayoutInflater = inflater): B =
        DataBindingUtil.inflate(from, layout, null, false)

    @Test
    fun dataBindingLayoutGetsItsImplAndBoundText() {
        val binding = DataBindingUtil.inflate<DialogTip2Binding>(inflater, R.layout.dialog_tip2, null, false)
        assertTrue(binding is DialogTip2BindingImpl)
        binding.executePendingBindings()
        assertEquals("#009909", binding.dialogBt.text.toString())
        assertSame(binding, DataBindingUtil.bind<DialogTip2Binding>(binding.root))
    }

    @Test
    fun viewBindingFindsItsViewsAndNamesAMissingOne() {
        val binding = DialogTip3Binding.inflate(inflater)
        assertNotNull(binding.dialogTipTitle)
        val root = FrameLayout(RuntimeEnvironment.getApplication())
        root.addView(AppTextView(root.context).apply { id = R.id.dialog_tip_bt })
        try {
            DialogTip3Binding.bind(root)
            fail()
        } catch (e: NullPointerException) {
            assertTrue(e.message!!.endsWith("id/dialog_tip_title"))
        }
    }

    @Test
    fun eachDataBindingLayoutGetsItsOwnImpl() {
        mapOf(
            R.layout.fragment_recharge1 to FragmentRecharge1BindingImpl::class.java,
            R.layout.fragment_recharge3 to FragmentRecharge3BindingImpl::class.java,
            R.layout.layout_engine_toolbar to LayoutEngineToolbarBindingImpl::class.java,
            R.layout.dialog_poker_chip_select to DialogPokerChipSelectBindingImpl::class.java,
            R.layout.dialog_recycl_all to DialogRecyclAllBindingImpl::class.java,
            R.layout.dialog_tip5 to DialogTip5BindingImpl::class.java,
            R.layout.dialog_tip_custom_gift_count to DialogTipCustomGiftCountBindingImpl::class.java,
            R.layout.dialog_withdrawal_verification to DialogWithdrawalVerificationBindingImpl::class.java,
            R.layout.load_ranking_fragment to LoadRankingFragmentBindingImpl::class.java,
            R.layout.layout_game_center_empty to LayoutGameCenterEmptyBindingImpl::class.java,
        ).forEach { (layout, impl) ->
            assertEquals(impl, DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false).javaClass)
        }
    }

    @Test
    fun promotionDialogShowsTheInvitationUprightAndLandscape() {
        val promote = PromotiondetailData("Invite and earn", "https://x.test/i/AB12", "AB12", 3, ac = true)
        val upright = inflate<DialogPromotionBinding>(R.layout.dialog_promotion)
        assertTrue(upright is DialogPromotionBindingImpl)
        upright.promote = promote
        upright.executePendingBindings()
        assertEquals("AB12", upright.tvCodeContent.text.toString())
        assertEquals("https://x.test/i/AB12", upright.tvLinkContent.text.toString())
        assertEquals("3", upright.tvInvitePeoplesAmount.text.toString())
        assertEquals(View.VISIBLE, upright.tvCollectAward.visibility)
        // No award waiting and no remark: the award and the remark go.
        upright.promote = PromotiondetailData(inviteCode = "AB12")
        upright.executePendingBindings()
        assertEquals(View.GONE, upright.tvCollectAward.visibility)
        assertEquals(View.GONE, upright.tvPromotion.visibility)

        RuntimeEnvironment.setQualifiers("+land")
        val land = inflate<DialogPromotionBinding>(R.layout.dialog_promotion)
        assertTrue(land is DialogPromotionBindingLandImpl)
        assertNull(land.imgClose)
        land.promote = promote
        land.executePendingBindings()
        assertEquals("Invite and earn", land.tvPromotion.text.toString())
        assertEquals(View.VISIBLE, land.ivArrowRight.visibility)
        assertEquals(StringDecoder.d(9995), land.tvTitle.text.toString())
    }

    @Test
    fun rewardDialogHidesTheRowsItHasNoActivityFor() {
        // A row's amount goes through formatMoney, which cannot load (its threshold is a hidden
        // string), so only the rows' visibility and the fixed texts can be shown here.
        val reward = inflate<DialogRewardBinding>(R.layout.dialog_reward)
        reward.betActivities = arrayListOf()
        reward.executePendingBindings()
        assertEquals(View.GONE, reward.item2.visibility)
        assertEquals(View.GONE, reward.item3.visibility)
        assertEquals(StringDecoder.d(10009), reward.tvTitle.text.toString())
    }

    @Test
    fun liveRoomFollowsThePlayerViewModel() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val room = inflate<LayoutLiveRoomBinding>(R.layout.layout_live_room, host.layoutInflater)
        room.lifecycleOwner = host
        val vm = PlayerViewModel()
        room.viewModel = vm
        room.executePendingBindings()
        assertEquals(View.GONE, room.luckySpinWheelLayout.visibility)
        assertEquals(View.GONE, room.imgTreasureBox.visibility)

        vm.intoRoomDataNew.value = MicroServerResponse(IntoRoomRefactor(anchorNickName = "Mia"))
        vm.isLuckySpinLiveData.value = true
        vm.firstTopUpPackageLiveData.value = GiftPackageModel(status = 1)
        room.executePendingBindings()
        assertEquals("Mia", room.name.text.toString())
        assertEquals(View.VISIBLE, room.luckySpinWheelLayout.visibility)
        assertEquals(View.VISIBLE, room.imgTreasureBox.visibility)

        vm.firstTopUpPackageLiveData.value = GiftPackageModel(status = 0)
        room.executePendingBindings()
        assertEquals(View.GONE, room.imgTreasureBox.visibility)
    }

    @Test
    fun editProfileShowsTheMember() {
        val profile = inflate<ActivityEditProfileBinding>(R.layout.activity_edit_profile)
        profile.m = UserCenterData(nickname = "Neo", username = "neo01")
        profile.executePendingBindings()
        assertEquals("Neo", profile.tvNickname.text.toString())
        // No real name yet: its hint and the mark that asks for it show.
        assertEquals(StringDecoder.d(9781), profile.tvName.hint.toString())
        assertEquals(View.VISIBLE, profile.ivName.visibility)
        // Neither a mobile nor an email is bound: no verified marks.
        assertEquals(View.GONE, profile.ivPhoneVerified.visibility)
        assertEquals(View.GONE, profile.ivEmailVerified.visibility)
    }

    @Test
    fun rechargeFormAndExchangeRecordHandTheirTapsToTheirScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val form = RechargeFragment02()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        assertEquals(StringDecoder.d(10039), form.binding.editText.hint.toString())
        assertSame(form, shadowOf(form.binding.saveQrCode).onClickListener)

        val record = Robolectric.buildActivity(ExchangeRecordActivity::class.java).setup().get()
        assertSame(record, shadowOf(record.binding.ivDateTimePicker).onClickListener)
        assertSame(record, shadowOf(record.binding.llFlag).onClickListener)
    }

    @Test
    fun streamRateAndCrashRowsShowTheirModels() {
        val rate = inflate<ItemLiveStreamRateSelectBinding>(R.layout.item_live_stream_rate_select)
        rate.m = LiveStreamRateModel(codeRate = StringDecoder.d(10964)).apply { isChecked = true }
        rate.executePendingBindings()
        assertEquals(StringDecoder.d(10965), rate.tvRate.text.toString())
        assertEquals(View.VISIBLE, rate.ivSelected.visibility)

        val crash = inflate<LiveHistoryCrashItemBinding>(R.layout.live_history_crash_item)
        crash.m = GoodsHisDto.Record(issue = "20240101-7", winNumber = "2.35", gameName = "Crash")
        crash.executePendingBindings()
        assertEquals("Crash", crash.name.text.toString())
        assertEquals("20240101-7", crash.time.text.toString())
        assertEquals(View.GONE, crash.tvMore.visibility)
        assertTrue((crash.root as ViewGroup).children.any { it is TextView && it.text.toString() == "2.35x" })
    }
}
