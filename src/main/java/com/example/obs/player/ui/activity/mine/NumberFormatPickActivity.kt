/*
 * Shows five number-format choices as a single-select list, pre-checks the one saved in
 * MultiUserConfig and, when the title's right text is tapped, saves the checked choice, sends a
 * channel tag, copies cached separators into the current format symbols and closes. Taps go
 * through setChecked to onChecked, which writes isChecked on the shared models that onSave later
 * reads.
 */
package com.example.obs.player.ui.activity.mine

import com.StringDecoder
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.channel.sendTag
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.constant.MultiUserConfig
import com.example.obs.player.databinding.ActivityDatePatternPickBinding
import com.example.obs.player.model.DatePatternModel
import com.example.obs.player.utils.NumberFormatUtils
import com.example.obs.player.utils.languageString

class NumberFormatPickActivity: BasicActivity<ActivityDatePatternPickBinding>(R.layout.activity_date_pattern_pick) {

    /**
     * Each model's index is zero-based, while the saved setting is one-based.
     */
    private var datePatternList = listOf(
        DatePatternModel(StringDecoder.decode(12807),false,0,StringDecoder.decode(12807)),
        DatePatternModel(StringDecoder.decode(12808),false,1,StringDecoder.decode(12808)),
        DatePatternModel(StringDecoder.decode(12809),false,2,StringDecoder.decode(12809)),
        DatePatternModel(StringDecoder.decode(12810),false,3,StringDecoder.decode(12810)),
        DatePatternModel(StringDecoder.decode(12811),false,4,StringDecoder.decode(12811))
    )

    override fun initData() {}

    override fun initView() {
        binding.title.setTitleText(languageString(StringDecoder.decode(9864)))
        binding.rv.linear().setup {
            addType<DatePatternModel>(R.layout.item_number_format_pick)
            // Checking one row unchecks the previous one, so at most one model is checked.
            singleMode = true
            onChecked { position, checked, _ ->
                val item = getModel<DatePatternModel>(position)
                item.isChecked = checked
                item.notifyChange()
            }
            onClick(R.id.item){
                // Only an unchecked row is checked, so tapping the checked row never clears the
                // selection.
                if(!getModel<DatePatternModel>(bindingAdapterPosition).isChecked){
                    setChecked(bindingAdapterPosition, true)
                }
            }
        }.models = datePatternList

        // Pre-check the currently saved number format
        val initPosition = datePatternList.indexOfFirst { it.index == MultiUserConfig.numberFormatSelected - 1 }
        // A saved value of 3 matches index 2; a value outside 1 to 5 gives -1, so no row is
        // pre-checked.
        if(initPosition != -1) binding.rv.bindingAdapter.setChecked(initPosition, true)

        binding.title.rightTextView.setOnClickListener {
            onSave()
        }
    }

    private fun onSave() {
        @Suppress("UNCHECKED_CAST")
        val selected = (binding.rv.models as? List<DatePatternModel>)?.firstOrNull { it.isChecked } ?: return
        MultiUserConfig.numberFormatSelected = selected.index + 1
        sendTag(StringDecoder.decode(12812))
        val pair = NumberFormatUtils.getCachedSeparators()
        val format = MultiUserConfig.currentDecimalFormatSymbols
        // The pair's first value is the grouping separator and its second is the decimal
        // separator.
        format.groupingSeparator = pair.first
        format.decimalSeparator = pair.second
        MultiUserConfig.currentDecimalFormatSymbols = format
        finish()
    }
}
