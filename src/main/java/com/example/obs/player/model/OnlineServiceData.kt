/*
 * Fetches the customer-service contact from the server with a POST and opens its URL through an
 * ACTION_VIEW intent.
 */
package com.example.obs.player.model

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.component.net.Api
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OnlineServiceData(
    // 联系方式链接
    var customerUrl: String = "",
    // 联系方式
    var linkMethod: Int = 1
) : Parcelable

/** Opens the merchant's online customer service, at the address the server gives. */
fun openOnlineService(activity: FragmentActivity) {
    // The request runs in a coroutine scope tied to the activity's lifecycle.
    activity.scopeNetLife {
        val data = Post<OnlineServiceData>(Api.onlineService).await()
        // linkMethod is not read, so every URL is opened the same way.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.customerUrl)))
    }
}
