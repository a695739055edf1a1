/*
 * Chooses the odds colour, team colour and table background for one bet option from its state.
 * Each getter checks allowBetting first, so a false value overrides selection. Only then does it
 * branch on whether betType is selected. A null allowBetting counts as allowed, and a null betType
 * counts as unselected.
 */
package com.example.obs.player.model

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.PlayerGameBeiJingSaiCheDto

class CockFightingModel(

    var betType: PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes? = null,
    var gameName: String = "",
    var betTypeGroupId: String,
    var fatherName: String,
    var allowBetting: Boolean? = true
) {
    @ColorInt
    fun getOddColor():Int {

         // Only an explicit false stops betting; null falls through to the selection check.
         return if (allowBetting == false){
             Color.parseColor(StringDecoder.d(10316))
         }else{
             // A null betType makes this null, which is not true, so it takes the unselected
             // branch.
             if (betType?.isSelected() == true){
                 Color.parseColor(StringDecoder.d(10317))
             }else{
                 // Unselected odds reuse the stopped-betting colour, so only selection changes
                 // this colour.
                 Color.parseColor(StringDecoder.d(10316))
             }
         }


    }

    @DrawableRes
    fun getTableBG():Int {
        return if (allowBetting == false){
            R.drawable.bg_cockfighting_table_stop_betting
        } else{
            if (betType?.isSelected() == true){
                R.drawable.bg_cockfighting_table_select
            }else{
                R.drawable.bg_cockfighting_table_unselect
            }
        }
    }

    @ColorInt
    fun getTeamColor():Int {


         return if (allowBetting == false){
             Color.parseColor(StringDecoder.d(10316))
         }else{
             if (betType?.isSelected() == true){
                 Color.parseColor(StringDecoder.d(10317))
             }else{
                 // Unlike the odds colour, an unselected team uses a third colour, distinct from
                 // the stopped state.
                 Color.parseColor(StringDecoder.d(10318))
             }
         }

    }

}
