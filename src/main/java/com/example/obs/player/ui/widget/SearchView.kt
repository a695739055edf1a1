package com.example.obs.player.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.example.obs.player.R
import com.drake.softinput.showSoftInput as showKeyboard

/**
 * Search bar built in code: a back icon, the text field and a search button. The keyboard's
 * search key searches too; every change of the text is reported as it happens.
 */
class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface SearchViewListener {
        fun onBack()
        fun onChange(key: String?)
        fun onSearch(key: String?)
    }

    private var listener: SearchViewListener? = null

    private val input = EditText(context).apply {
        isSingleLine = true
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) listener?.onSearch(text.toString()) }
        }
        doAfterTextChanged { listener?.onChange(it?.toString()) }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(ImageView(context).apply {
            setImageResource(R.drawable.ic_back)
            setOnClickListener { listener?.onBack() }
        })
        addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            setText(R.string.search)
            setOnClickListener { listener?.onSearch(input.text.toString()) }
        })
    }

    fun setSearchViewListener(listener: SearchViewListener?) {
        this.listener = listener
    }

    fun setText(text: String?) {
        input.setText(text)
        input.setSelection(input.length())
    }

    fun showSoftInput() = input.showKeyboard()
}
