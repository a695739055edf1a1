package com.example.obs.player.model

import com.StringDecoder
import androidx.databinding.BaseObservable
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a serialized form may leave out any field and still decode.
 */
@Serializable
data class GameMenuModel(
    var nameJson: Map<String, String> = emptyMap(),
    var id: Long = 0L,
    var imgUrl: String = "",
    var isHot: Boolean = false,
    var name: String = "",
    var twoMenus: List<GameListModel> = emptyList(),
    /**
     * 是否选中
     */
    var isChecked: Boolean = false,
) : BaseObservable() {
    override fun toString(): String {
        // Each decoded fragment precedes the property after it, in constructor order, ending with
        // ")", so a new property needs its own fragment added here.
        return StringDecoder.decode(10475) + nameJson + StringDecoder.decode(7640) + id +
            StringDecoder.decode(5795) + imgUrl + StringDecoder.decode(10476) + isHot +
            StringDecoder.decode(7662) + name + StringDecoder.decode(10477) + twoMenus +
            StringDecoder.decode(10346) + isChecked + ")"
    }
}
