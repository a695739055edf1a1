package com.example.obs.player.ui.ranking

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.SigL360
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.drake.channel.sendEvent
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.example.obs.player.R
import com.example.obs.player.databinding.ItemRankingBinding
import com.example.obs.player.model.RankingModel
import com.example.obs.player.ui.dialog.game.ViewModelStoreProvider
import com.example.obs.player.ui.dialog.game.receiveTaggedEvents
import com.example.obs.player.ui.fragment.game.ActivityViewModelStoreProvider
import com.example.obs.player.ui.fragment.game.FragmentOwnerProvider
import com.example.obs.player.ui.fragment.game.GloSanShuFragmentFactoryProducer
import com.example.obs.player.ui.fragment.game.GloSanShuFragmentSelf
import com.example.obs.player.ui.fragment.game.OneGameFragmentObserver
import com.example.obs.player.ui.fragment.game.OwnerFactoryProvider
import com.example.obs.player.ui.fragment.game.OwnerStoreProvider
import com.example.obs.player.ui.fragment.ranking.RankingFragment
import com.example.obs.player.ui.mine.Screens.waitFor
import com.example.obs.player.utils.languageString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import liveroom.LiveRoomActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankingAndGamePartsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Backend.start()
        Backend.state.clear()
        Backend.requests.clear()
    }

    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun entry(type: Int, dateType: Int, id: Int, living: Boolean = false) = JSONObject()
        .put("type", type).put("dateType", dateType).put("anchorId", id).put("nickname", "N$id")
        .put("living", living).put("amount", "$id").put("victoryText", "${id}0").put("winRateText", "$id%")

    @Test
    fun anchorRankingFillsThePodiumAndListOpensLiveRoomsAndShowsItsFooter() {
        Backend.state["rankings"] = JSONArray(
            (1..5).map { entry(0, 1, it, living = it == 4) } + (1..2).map { entry(0, 2, it) } + entry(2, 1, 9)
        )
        val fragment = host(RankingFragment().apply { arguments = bundleOf("type" to 0) })
        val view = fragment.requireView()
        val rv = view.findViewById<RecyclerView>(R.id.rv)!!
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("N1", "N2", "N3"), listOf(R.id.tv_nickname1, R.id.tv_nickname2, R.id.tv_nickname3).map {
            view.findViewById<android.widget.TextView>(it)!!.text.toString()
        })
        // Two entries below the podium, padded to ten places.
        assertEquals(7, rv.models!!.size)
        assertEquals(listOf(4L, 5L, 0L), rv.models!!.take(3).map { (it as RankingModel).anchorId })
        assertTrue(view.findViewById<View>(R.id.tv_footer)!!.isVisible)
        val row = (rv.findViewHolderForAdapterPosition(0) as BindingAdapter.BindingViewHolder).viewBinding as ItemRankingBinding
        assertEquals(languageString(SigL360.d(13723)) + SigL360.d(1466) + "40", row.tvWin.text.toString())

        // A live anchor's row opens the room; one who is not live does nothing.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val room = shadowOf(app).nextStartedActivity
        assertEquals(LiveRoomActivity::class.java.name, room.component!!.className)
        assertEquals("4", room.getStringExtra(SigL360.d(5661)))

        // The week has only a podium: the list is empty and the footer goes.
        view.findViewById<View>(R.id.rb_week)!!.performClick()
        val state = view.findViewById<StateLayout>(R.id.state)!!
        waitFor { fragment.rankingList.size == 2 }
        assertEquals("2", Backend.requests.last().params.getString("dateType"))
        assertEquals(Status.EMPTY, state.status)
        assertFalse(view.findViewById<View>(R.id.tv_footer)!!.isVisible)

        // The gambling gods show their wins on the podium.
        val gods = host(RankingFragment().apply { arguments = bundleOf("type" to 2) })
        waitFor { gods.rankingList.size == 1 }
        assertEquals("/" + SigL360.d(13718), Backend.requests.last().path)
        val win1 = gods.requireView().findViewById<android.widget.TextView>(R.id.tv_win1)!!
        assertTrue(win1.isVisible)
        assertTrue(win1.text.endsWith("90"))
    }

    @Test
    fun producersGiveTheOwnerTheyWereBuiltWith() {
        val fragment = host(Fragment())
        val activity = fragment.requireActivity()
        assertSame(fragment, FragmentOwnerProvider(fragment)())
        assertSame(fragment, GloSanShuFragmentSelf(fragment)())
        assertSame(fragment.viewModelStore, OwnerStoreProvider { fragment }())
        assertSame(activity.viewModelStore, ActivityViewModelStoreProvider(fragment)())
        assertSame(activity.viewModelStore, ViewModelStoreProvider { activity }())
        assertSame(activity.defaultViewModelProviderFactory, GloSanShuFragmentFactoryProducer({ activity }, fragment)())
        // An owner without a default factory falls back to the fragment's.
        val plainOwner = androidx.lifecycle.ViewModelStoreOwner { androidx.lifecycle.ViewModelStore() }
        assertSame(fragment.defaultViewModelProviderFactory, OwnerFactoryProvider({ plainOwner }, fragment)())
    }

    @Test
    fun observersOfOneFunctionAreEqual() {
        val seen = mutableListOf<Any?>()
        val function: (Any?) -> Unit = { seen += it }
        val observer = OneGameFragmentObserver(function)
        assertEquals(observer, OneGameFragmentObserver(function))
        assertEquals(observer.hashCode(), OneGameFragmentObserver(function).hashCode())
        assertNotEquals(observer, OneGameFragmentObserver { })
        observer.onChanged("x")
        assertEquals(listOf<Any?>("x"), seen)
    }

    @Test
    fun taggedEventsPassOnlyTaggedStrings() {
        val tagged = mutableListOf<Any>()
        val any = mutableListOf<Any>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { receiveTaggedEvents("t1") { tagged += it } }
        scope.launch { receiveTaggedEvents { any += it } }
        shadowOf(Looper.getMainLooper()).idle()
        sendEvent("a", "t1")
        sendEvent(5, "t1")
        sendEvent("b", "t2")
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        assertEquals(listOf<Any>("a"), tagged)
        assertEquals(listOf<Any>("a", "b"), any)
    }
}
