/*
 * Request body builder that writes the room's anchor id as one JSON field, or null when there is
 * no room info.
 */
package com.example.obs.player.ui.widget.custom

import com.StringDecoder
import com.drake.net.request.BodyRequest
import com.example.obs.player.model.IntoRoomRefactor

internal class RoomProgressBodyBuilder(private val roomInfo:IntoRoomRefactor?):(BodyRequest)->Unit {
    override fun invoke(request: BodyRequest) {
        request.json(StringDecoder.decode(5661) to roomInfo?.anchorId)
    }
}
