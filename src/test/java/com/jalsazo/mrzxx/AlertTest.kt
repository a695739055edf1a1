package com.jalsazo.mrzxx

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AlertTest {

    @Test
    fun showsToastOrPopupWhoseButtonOpensTheChannel() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var dialog: AlertDialog? = null
        // Each draw shows the popup with chance 3/15, else the toast.
        repeat(200) {
            if (dialog != null) return@repeat
            Alert(activity)
            shadowOf(Looper.getMainLooper()).idle()
            dialog = ShadowAlertDialog.getLatestAlertDialog()
            if (dialog == null) {
                assertEquals("MOD BY RAZEBOYS", ShadowToast.getTextOfLatestToast())
            }
        }
        val shown = dialog!!
        assertTrue(shown.isShowing)
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://youtube.com/@examplechannel", opened.dataString)
        assertEquals("com.android.chrome", opened.`package`)
    }
}
