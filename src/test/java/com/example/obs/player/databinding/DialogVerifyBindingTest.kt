package com.example.obs.player.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.obs.player.R
import com.example.obs.player.model.UserCenterData
import com.example.obs.player.ui.fragment.verify.VerifyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DialogVerifyBindingTest {

    @Test
    fun choosesPhoneTypesTheCodeAndVerifies() {
        val vm = VerifyViewModel(UserCenterData(mobile = "13800000000", email = "a@b.cd"))
        var verified: Pair<VerifyViewModel.Method, String>? = null
        vm.onVerify = { method, code -> verified = method to code }
        val binding = DataBindingUtil.inflate<DialogVerifyBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.dialog_verify, null, false
        )
        binding.vm = vm
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.cgSelectVerifyMethod.visibility)
        assertEquals(View.VISIBLE, binding.btnEmailMethod.visibility)
        assertEquals(View.GONE, binding.cgGetVerifyCode.visibility)

        binding.btnPhoneMethod.performClick()
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.cgSelectVerifyMethod.visibility)
        assertEquals(View.VISIBLE, binding.cgGetVerifyCode.visibility)
        assertEquals(false, binding.btnVerifyAction.isEnabled)

        // An empty code is not sent.
        binding.btnVerifyAction.performClick()
        assertNull(verified)

        binding.edtOpt.setText("4321")
        binding.executePendingBindings()
        assertEquals("4321", vm.uiState.get()!!.verifyInputText)
        assertTrue(binding.btnVerifyAction.isEnabled)
        binding.btnVerifyAction.performClick()
        assertEquals(VerifyViewModel.Method.PHONE to "4321", verified)

        binding.tvMethodNotAvailableTips.performClick()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.cgServiceNotAvailable.visibility)
        binding.btnCustomServiceBack.performClick()
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.cgServiceNotAvailable.visibility)
        assertEquals(View.VISIBLE, binding.cgGetVerifyCode.visibility)
    }
}
