/*
 * Models a serializable round history: a list of results, each with an id and a winTeam code, plus
 * three win rates. Each result maps its code to a display color and to labels for a meron column
 * and a wala column, while the model turns each rate into a percentage string.
 */
package com.example.obs.player.model

import com.StringDecoder
import com.drake.engine.base.ProtocolEncoder
import com.example.obs.player.R
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.formatMoney
import com.example.obs.player.utils.languageString
import kotlinx.serialization.Serializable

@Serializable
data class CFHistoryModel(
    var cfGameResultDTOList: List<CfGameResultDTO> = emptyList(),
    var meronWinRate: Double=0.00,
    var tieWinRate: Double  =0.00,
    var walaWinRate: Double=0.00,


    )
{
    @Serializable
    data class CfGameResultDTO(
        var id: String = "",
        var winTeam: Int = 0,           // 1: meron, 2: wala, 3: tie
    ) {
        /**
         * Both side wins share one color and a tie gets another. Every other code, including 0 and
         * 4, falls back to white; each call reads the colors from ProtocolEncoder's context.
         */
        fun winOrTieColor():Int{
            return when(winTeam){
                1,2->{ ProtocolEncoder.getContext().resources.getColor(R.color.cf_win) }
                3->ProtocolEncoder.getContext().resources.getColor(R.color.cf_tie)
                else->{ProtocolEncoder.getContext().resources.getColor(R.color.white)}

            }
        }
        /**
         * The column shows the shared win label only when its own side won (1 here), shows the tie
         * label for 3 and stays blank when the other side won. Codes 0 and 4 return the decoded
         * text without passing it through languageString.
         */
        fun meronOrTie(): String {
            return when(winTeam){
                1->{languageString(StringDecoder.d(10297))}
                2->{""}
                3->{languageString(StringDecoder.d(10296))}
                0,4->{StringDecoder.d(10295)}
                else->{""}
            }

        }
        /**
         * Mirror of meronOrTie: code 2 fills this column and code 1 leaves it blank.
         */
        fun walaOrTie(): String {
            return when(winTeam){
                1->{""}
                2->{languageString(StringDecoder.d(10297))}
                3->{languageString(StringDecoder.d(10296))}
                0,4->{StringDecoder.d(10295)}
                else->{""}
            }

        }
    }
    /**
     * Each rate is formatted by formatMoney in MulHundred mode and then suffixed with %. tp and wp
     * do the same for the tie and wala rates.
     */
    fun mp():String{
        return "${meronWinRate.formatMoney(CalculationMode.MulHundred)}%"
    }
    fun tp():String{
        return "${tieWinRate.formatMoney(CalculationMode.MulHundred)}%"
    }
    fun wp():String{
        return "${walaWinRate.formatMoney(CalculationMode.MulHundred)}%"
    }

}
