package com.example.obs.player.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.example.obs.player.ui.widget.qmui.AppTextView
import androidx.databinding.DataBindingUtil
import com.example.obs.player.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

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
}
