package com.example.obs.player.ui.widget.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.example.obs.player.databinding.LayoutOneToWinBinding

/**
 * The one-to-win panel of the live room; its views come from layout_one_to_win.
 */
class OneToWinLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var binding: LayoutOneToWinBinding? =
        LayoutOneToWinBinding.inflate(LayoutInflater.from(context), this, true).also { it.onToWinLayout = this }
}
