/*
 * Request body builder that writes the progress issue of the given game model as one JSON field.
 * The value is null when the model or its progress is null.
 */
package com.example.obs.player.ui.widget.custom

import com.StringDecoder
import com.drake.net.request.BodyRequest
import com.example.obs.player.model.OneToWinGameModel

internal class OneToWinResultBodyBuilder(private val liveData:OneToWinGameModel?):(BodyRequest)->Unit {
    override fun invoke(request: BodyRequest) {
        val issue = liveData?.progress?.issue

        request.json(StringDecoder.decode(5914) to issue)
    }
}
