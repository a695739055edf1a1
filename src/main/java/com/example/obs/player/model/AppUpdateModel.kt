package com.example.obs.player.model

import com.StringDecoder
import com.example.obs.player.utils.Security
import com.example.obs.player.utils.toastLanguage
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class AppUpdateModel(
    var status: Boolean = false,
    var customerService: String = "",
    var updateContent: String = "",
    var maintainContent: String = "",
    var updateType: Int = -1,
    var luujy: String = "",
    var browserLuujy: String = ""
) : Serializable {
    // The download address arrives encrypted and is decrypted on access.
    fun downloadUrl(): String = Security.decryptComId(luujy)

    fun force(): Boolean = false

    // Types 1 and 2 always show the dialog; type 3 only on a manual check; type 4 shows a notice on a manual check.
    fun needDialog(manual: Boolean = false): Boolean {
        // Copied into a local so that every comparison reads one value of the mutable property.
        val updateType = this.updateType
        if (updateType == 1 || updateType == 2 || (manual && updateType == 3)) {
            return true
        }
        if (manual && updateType == 4) {
            // Type 4 shows the toast as a side effect but still returns false, so the caller opens
            // no dialog.
            toastLanguage(StringDecoder.decode(10181))
        }
        return false
    }
}
