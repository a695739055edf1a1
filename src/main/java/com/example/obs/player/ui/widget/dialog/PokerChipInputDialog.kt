package com.example.obs.player.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.example.obs.player.R
import com.example.obs.player.ui.dialog.base.CenterDialog
import java.math.BigDecimal

/**
 * Asks for the amount of the custom chip. OK hands on an amount above zero and leaves anything
 * else in the field; cancel hands on nothing.
 */
class PokerChipInputDialog(context: Context) : CenterDialog(context) {

    interface OnPokerChipListener {
        fun onCancel(dialog: Dialog)
        fun onYes(dialog: Dialog, decimal: BigDecimal)
    }

    var onPokerChipListener: OnPokerChipListener? = null

    init {
        setContentView(R.layout.dialog_poker_chip_input)
        val amount = findViewById<EditText>(R.id.et_amount)!!
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener {
            onPokerChipListener?.onCancel(this) ?: dismiss()
        }
        findViewById<TextView>(R.id.tv_yes)!!.setOnClickListener {
            val decimal = amount.text.toString().trim().toBigDecimalOrNull()
            if (decimal != null && decimal > BigDecimal.ZERO) {
                onPokerChipListener?.onYes(this, decimal) ?: dismiss()
            }
        }
    }
}
