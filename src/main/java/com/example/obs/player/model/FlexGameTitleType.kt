/*
 * Wraps a GameMenuModel as a GameTitleType with a readable toString.
 */
package com.example.obs.player.model

import com.StringDecoder

data class FlexGameTitleType(val gameMenuModel: GameMenuModel):GameTitleType {
    override fun toString(): String {
        return StringDecoder.d(10455)+ gameMenuModel+")"
    }
}
