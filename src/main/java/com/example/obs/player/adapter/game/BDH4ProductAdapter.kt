/*
 * Binds list rows that each hold four text fields, whose joined text becomes the content and name
 * of the row's first bet type. loadView first detaches this adapter's old watchers and then fills
 * the fields from the stored content. It shows the odds and then attaches text watchers and
 * delete-key listeners. Each watcher rebuilds the number with getBetNum, stores it on the bean and
 * calls setFocus, which posts a BetNumEvent when the fill state changes and otherwise moves focus
 * forward. lastConLen, lastDel and betNum are adapter fields, so every bound row shares them.
 */
package com.example.obs.player.adapter.game

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.obs.player.R
import com.example.obs.player.adapter.ViewDataBindingViewHolder
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.constant.GameConstant
import com.example.obs.player.databinding.ProductBdh4ListItemBinding
import com.example.obs.player.model.event.BetNumEvent
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.formatMoney

import java.math.RoundingMode

import org.greenrobot.eventbus.EventBus

/**
 * Adapter for a four-field number entry row. Field state and bet content live in
 * dataList[position].betTypes[0].
 */
class BDH4ProductAdapter(context: Context, val gameId: String = "") : GameProductAdapter(context) {

    /**
     * Written by whichever field watcher fired last, in any row; it holds the concatenated field
     * text that was just stored on the bean.
     */
    var betNum: String? = null

    /**
     * Total text length of the four fields seen by the previous setFocus call. Events are posted
     * only when this changes, so a repeated callback with the same total does not post again.
     */
    private var lastConLen = 0
    /**
     * Time in milliseconds of the last delete press in an empty field. It is shared by the three
     * key listeners and compared against a 300 ms window.
     */
    private var lastDel = 0L

    /** Watcher currently attached to each field by this adapter. */
    private val textWatchers = HashMap<TextView, TextWatcher>()

    /**
     * Removes only watchers recorded by attachWatcher, and skips views without an entry. A
     * recycled holder reuses the same fields, so a stale watcher would otherwise keep writing into
     * a different row's bean.
     */
    private fun detachWatchers(vararg views: TextView) {
        views.forEach { view -> textWatchers.remove(view)?.let { view.removeTextChangedListener(it) } }
    }

    /**
     * Records the watcher so the next bind of the same view can remove it.
     */
    private fun attachWatcher(view: TextView, watcher: TextWatcher) {
        view.addTextChangedListener(watcher)
        textWatchers[view] = watcher
    }
    /**
     * Called after every text change. It updates selection and the posted bet count from the four
     * lengths, and then picks the next focused field.
     */
    private fun setFocus(holder: ProductViewHolder<ProductBdh4ListItemBinding>, bean: GameDetailModel.BetTypeGroupDTOList.BetTypeGroups, editable: Editable) {
        holder.binding.apply {
            val len1 = etNum1.text.toString().length
            val len2 = etNum2.text.toString().length
            val len3 = etNum3.text.toString().length
            val len4 = etNum4.text.toString().length

            val totalLen = len1 + len2 + len3 + len4
            if (len1 > 0 && len2 > 0 && len3 > 0 && len4 > 0) {
                // Example: the user types the fourth digit, so the total goes from 3 to 4 and an
                // event is posted. Another callback with the total still 4 posts nothing.
                if (lastConLen != totalLen) {
                    bean.betTypes[0].isSelect = true

                    // Posts 4 * 4 when gameId belongs to either of the two GameConstant groups,
                    // and 4 * 5 for any other game or an empty gameId.
                    if (gameId.isNotEmpty() && (GameConstant.YnCenTralLotConst.isGameContained(gameId) || GameConstant.YnSouthLotConst.isGameContained(gameId))) {
                        EventBus.getDefault().post(BetNumEvent(4 * 4))
                    } else {
                        EventBus.getDefault().post(BetNumEvent(4 * 5))
                    }

                }
                lastConLen = totalLen
                // Returning here leaves focus where it is once all four fields hold text.
                return
            }

            // This runs on any length change while a field is empty, even if the row was never
            // selected. Typing a first digit (total 0 to 1) still posts BetNumEvent(0).
            if (lastConLen != totalLen) {
                bean.betTypes[0].isSelect = false
                EventBus.getDefault().post(BetNumEvent(0))
            }
            lastConLen = totalLen

            // An empty editable means the edited field was just cleared, so focus stays in it for
            // further input.
            if (editable.isEmpty()) {
                return
            }

            // Move focus to the first field that is still empty
            if (len1 > 0) {
                // Focus goes to the first empty field in order, with the last request winning. For
                // example, "5", "", "7", "" gives etNum2 and then etNum2 again, so etNum2 keeps
                // focus.
                etNum2.requestFocus()

                if (len2 > 0) {
                    etNum3.requestFocus()

                    if (len3 > 0) {
                        etNum4.requestFocus()

                        if (len4 > 0) {
                            etNum1.requestFocus()
                        } else {
                            etNum4.requestFocus()
                        }
                    } else {
                        etNum3.requestFocus()
                    }
                } else {
                    etNum2.requestFocus()
                }
            } else {
                etNum1.requestFocus()
            }
        }
    }

    /**
     * Empty fields add nothing, so "1", "", "3", "" yields "13", a string shorter than four
     * characters.
     */
    private fun getBetNum(viewHolder: ProductViewHolder<ProductBdh4ListItemBinding>): String {
        val builder = StringBuilder()
        builder.append(viewHolder.binding.etNum1.text)
        builder.append(viewHolder.binding.etNum2.text)
        builder.append(viewHolder.binding.etNum3.text)
        builder.append(viewHolder.binding.etNum4.text)
        return builder.toString()
    }

    private fun loadView(holder: ProductViewHolder<ProductBdh4ListItemBinding>, bean: GameDetailModel.BetTypeGroupDTOList.BetTypeGroups) {
        // Detaching has to come before the setText calls below; otherwise those calls would fire
        // watchers tied to the previous bean.
        detachWatchers(holder.binding.etNum1, holder.binding.etNum2, holder.binding.etNum3, holder.binding.etNum4)
        val content = bean.betTypes[0].betTypeContent
        // Only content of exactly four characters is split one character per field. A partial
        // value such as "13", saved by a watcher, is shown as four empty fields after rebinding.
        if (content.isNullOrEmpty() || content.length != 4) {
            holder.binding.etNum1.setText("")
            holder.binding.etNum2.setText("")
            holder.binding.etNum3.setText("")
            holder.binding.etNum4.setText("")
        } else {
            holder.binding.etNum1.setText(content[0].toString())
            holder.binding.etNum2.setText(content[1].toString())
            holder.binding.etNum3.setText(content[2].toString())
            holder.binding.etNum4.setText(content[3].toString())
        }

        holder.apply {
            // Odds are formatted with half-even rounding.
            binding.tvOdds.text = bean.betTypes[0].dynamicOdds.formatMoney(CalculationMode.Normal, RoundingMode.HALF_EVEN, null)

            // Watchers are attached only after the fields are filled, so binding itself never
            // stores content or posts events.
            attachWatcher(binding.etNum1, object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun afterTextChanged(editable: Editable) {
                    // The bean is updated before setFocus so that the stored content already
                    // matches the fields when events are posted.
                    betNum = getBetNum(holder)
                    bean.betTypes[0].betTypeContent = betNum as String
                    bean.betTypes[0].betTypeName = betNum as String
                    setFocus(holder, bean, editable)
                    // Keeps the cursor at the end of this field's text.
                    binding.etNum1.setSelection(binding.etNum1.text.toString().length)
                }
            })
            attachWatcher(binding.etNum2, object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun afterTextChanged(editable: Editable) {
                    betNum = getBetNum(holder)
                    bean.betTypes[0].betTypeContent = betNum as String
                    bean.betTypes[0].betTypeName = betNum as String
                    setFocus(holder, bean, editable)
                    binding.etNum2.setSelection(binding.etNum2.text.toString().length)
                }
            })
            attachWatcher(binding.etNum3, object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun afterTextChanged(editable: Editable) {
                    betNum = getBetNum(holder)
                    bean.betTypes[0].betTypeContent = betNum as String
                    bean.betTypes[0].betTypeName = betNum as String
                    setFocus(holder, bean, editable)
                    binding.etNum3.setSelection(binding.etNum3.text.toString().length)
                }
            })
            attachWatcher(binding.etNum4, object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun afterTextChanged(editable: Editable) {
                    betNum = getBetNum(holder)
                    bean.betTypes[0].betTypeContent = betNum as String
                    bean.betTypes[0].betTypeName = betNum as String
                    setFocus(holder, bean, editable)
                    binding.etNum4.setSelection(binding.etNum4.text.toString().length)
                }
            })
            // Pressing delete twice within 300 ms in an empty field moves focus back to the previous fields
            binding.etNum2.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    val num2 = binding.etNum2.text.toString()
                    // The timestamp is updated after this check. The first delete in an empty
                    // field only records the time, and a second delete within 300 ms moves focus.
                    if (num2.isEmpty() && System.currentTimeMillis() - lastDel < 300) {
                        binding.etNum1.requestFocus()
                    }
                    if (num2.isEmpty()) {
                        lastDel = System.currentTimeMillis()
                    }
                }
                // Returning false lets the field still handle the key itself.
                false
            }
            binding.etNum3.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    val num3 = binding.etNum3.text.toString()
                    val num2 = binding.etNum2.text.toString()
                    // If etNum2 is empty too, the request below overrides this one and focus jumps
                    // straight to etNum1.
                    if (num3.isEmpty() && System.currentTimeMillis() - lastDel < 300) {
                        binding.etNum2.requestFocus()
                    }
                    if (num3.isEmpty() && num2.isEmpty() && System.currentTimeMillis() - lastDel < 300) {
                        binding.etNum1.requestFocus()
                    }
                    if (num3.isEmpty()) {
                        lastDel = System.currentTimeMillis()
                    }
                }
                false
            }
            binding.etNum4.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    val num4 = binding.etNum4.text.toString()
                    val num3 = binding.etNum3.text.toString()
                    val num2 = binding.etNum2.text.toString()
                    // Each further empty field to the left makes a later request override the
                    // earlier one, so focus lands just after the last non-empty field, or on
                    // etNum1 if etNum2 and etNum3 are both empty.
                    if (num4.isEmpty() && System.currentTimeMillis() - lastDel < 300) {
                        binding.etNum3.requestFocus()
                    }
                    if (num4.isEmpty() && num3.isEmpty() && System.currentTimeMillis() - lastDel < 300) {
                        binding.etNum2.requestFocus()
                    }
                    if (num4.isEmpty() && num3.isEmpty() && num2.isEmpty() && System.currentTimeMillis() - lastDel < 300) {
                        binding.etNum1.requestFocus()
                    }
                    if (num4.isEmpty()) {
                        lastDel = System.currentTimeMillis()
                    }
                }
                false
            }
        }
    }

    override fun onBindViewHolder(holder: ViewDataBindingViewHolder<*>, position: Int) {
        val bean = dataList[position]
        // The cast holds because onCreateViewHolder below creates every holder with this binding
        // type.
        loadView(holder as ProductViewHolder<ProductBdh4ListItemBinding>, bean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder<*> {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself.
        val view = inflater.inflate(R.layout.product_bdh4_list_item, parent, false)
        return ProductViewHolder<ProductBdh4ListItemBinding>(view)
    }
}
