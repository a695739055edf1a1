package com.example.obs.player.component.databinding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingComponent
import com.example.obs.player.utils.languageString
import com.example.obs.player.utils.playAnimation
import com.opensource.svgaplayer.SVGAImageView

/**
 * The binding adapters that the layouts use through the language keys and animations they name.
 */
object ProjectDataBindingComponent : DataBindingComponent {

    /** Shows the text of a language key, with args filled in. */
    @JvmStatic
    @BindingAdapter("languageText", "languageArgs", requireAll = false)
    fun setLanguageText(view: TextView, key: String?, args: Array<Any?>?) {
        if (key == null) return
        view.text = if (args == null) languageString(key) else languageString(key, *args)
    }

    /** Shows the text of a language key as the hint. */
    @JvmStatic
    @BindingAdapter("languageHint")
    fun setLanguageHint(view: TextView, key: String?) {
        if (key == null) return
        view.hint = languageString(key)
    }

    /** Plays the asset's animation while play is true, and stops it otherwise. */
    @JvmStatic
    @BindingAdapter("svgaAsset", "svgaPlay")
    fun setSVGAImageView(view: SVGAImageView, asset: String?, play: Boolean) {
        if (play && asset != null) view.playAnimation(asset) else view.stopAnimation()
    }
}
