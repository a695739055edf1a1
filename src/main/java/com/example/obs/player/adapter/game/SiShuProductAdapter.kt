/*
 * Renders each bet-type group as a list row with three tab labels, four one-character entry fields
 * and a nested grid of bet items. onBindViewHolder passes each row to loadView. loadView fills the
 * labels and odds from delimiter-split strings, refills the fields from the shared content string,
 * attaches text watchers and key listeners, and reuses or builds the nested
 * DefaultProductItemAdapter. Any edit to a field rebuilds betNum from all four fields, writes it
 * into the group's first bet type, and calls setFocus, which posts BetNumEvent and moves focus on.
 * A tab click stores the tab in mViewModel.curTab, clears content and selections through resetBet,
 * and rebinds every row.
 */
package com.example.obs.player.adapter.game

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.adapter.ViewDataBindingViewHolder
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.databinding.Product4shuListItemBinding
import com.example.obs.player.model.event.BetNumEvent
import com.example.obs.player.model.event.HideSoftInputEvent
import com.example.obs.player.ui.widget.decoration.GameBetItemDecoration
import com.example.obs.player.utils.formatNumberWithSpace
import com.example.obs.player.vm.game.GameDefaultViewModel
import java.util.Random
import org.greenrobot.eventbus.EventBus

/**
 * mViewModel.curTab is the one tab value that every row reads; dataList, context and
 * baseItemOnClickListener are used here but not declared in this class.
 */
class SiShuProductAdapter(context: Context, val mViewModel: GameDefaultViewModel) :
    GameProductAdapter(context) {

    /**
     * Holds the latest concatenation of the four fields, written by whichever watcher fired last.
     */
    var betNum: String? = null
    /**
     * Used only to prefill the four fields on bind. setRandomBet sets it; resetBet and onTabClick
     * set it to an empty string. Null, or any length other than 4, leaves the fields blank.
     */
    private var content: String? = null
    private fun loadView(
        holder: ProductViewHolder<Product4shuListItemBinding>,
        bean: GameDetailModel.BetTypeGroupDTOList.BetTypeGroups,
        position: Int,
    ) {
        val list = bean.betTypes
        // midNames is split by a decoded pattern and trailing empty pieces are dropped. Pieces 0,
        // 1 and 2 become the three tab labels, so midNames must yield at least three pieces or the
        // indexing throws.
        holder.binding.tvSzss.text =
            bean.midNames.split(StringDecoder.decode(868).toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
        holder.binding.tvSzssFs.text =
            bean.midNames.split(StringDecoder.decode(868).toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
        holder.binding.tvSfss.text =
            bean.midNames.split(StringDecoder.decode(868).toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[2]
        // Watchers from an earlier bind are stored in each field's tag and removed here. Without
        // this, the setText calls below would fire watchers tied to an old holder and bean, and
        // watchers would pile up on recycled views.
        listOf(holder.binding.etNum1, holder.binding.etNum2, holder.binding.etNum3, holder.binding.etNum4)
            .forEach { et -> (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) } }
        // Fills the fields one character each; for example content "0427" gives 0, 4, 2 and 7. An
        // empty or null content blanks all four fields.
        content?.let {
            if (it.length == 4) {
                holder.binding.etNum1.setText(it[0].toString() + "")
                holder.binding.etNum2.setText(it[1].toString() + "")
                holder.binding.etNum3.setText(it[2].toString() + "")
                holder.binding.etNum4.setText(it[3].toString() + "")
            } else {
                holder.binding.etNum1.setText("")
                holder.binding.etNum2.setText("")
                holder.binding.etNum3.setText("")
                holder.binding.etNum4.setText("")
            }
        } ?: run {
            holder.binding.etNum1.setText("")
            holder.binding.etNum2.setText("")
            holder.binding.etNum3.setText("")
            holder.binding.etNum4.setText("")
        }

        holder.binding.llTopTab.setBackgroundColor(Color.WHITE)
        // Only row 0 shows the top tab bar. Rows at odd positions get a white background and rows
        // at even positions get a decoded colour.
        holder.binding.llTopTab.visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.binding.main.setBackgroundColor(if (position % 2 != 0) Color.WHITE else Color.parseColor(StringDecoder.decode(7334)))
        // Every row takes its odds from the first group's oddss, split with the same pattern as
        // the labels. Pieces 0 to 2 line up with the three tab labels.
        holder.binding.tvSzssOdds.text = (
            dataList[0].oddss.split(StringDecoder.decode(868).toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        ).formatNumberWithSpace()
        holder.binding.tvSzssFsOdds.text = (
            dataList[0].oddss.split(StringDecoder.decode(868).toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()[1]
        ).formatNumberWithSpace()
        holder.binding.tvSfssOdds.text = (
            dataList[0].oddss.split(StringDecoder.decode(868).toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()[2]
        ).formatNumberWithSpace()
        initTop(holder)

        // Tabs 0 and 2 show llSzf4s in row 0 only and hide main in every row. Tab 1 hides llSzf4s
        // and shows main in every row. Any other curTab value leaves the visibility from the
        // previous bind.
        if (mViewModel.curTab == 0) {
            holder.binding.llSzf4s.visibility = if (position == 0) View.VISIBLE else View.GONE
            holder.binding.main.visibility = View.GONE
        } else if (mViewModel.curTab == 1) {
            holder.binding.llSzf4s.visibility = View.GONE
            holder.binding.main.visibility = View.VISIBLE
        } else if (mViewModel.curTab == 2) {
            holder.binding.llSzf4s.visibility = if (position == 0) View.VISIBLE else View.GONE
            holder.binding.main.visibility = View.GONE
        }

        holder.binding.groupName.text = bean.betTypeGroupName
        // The watchers are attached after the prefill above, so those setText calls do not trigger
        // them. All four watchers work the same way: rebuild betNum, store it in
        // betTypes[0].betTypeContent, run setFocus, then put the cursor at the end of the edited
        // field.
        setWatcher(holder.binding.etNum1, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                betNum = getBetNum(holder)
                bean.betTypes[0].betTypeContent = betNum!!
                setFocus(holder, s)
                holder.binding.etNum1.setSelection(holder.binding.etNum1.text.toString().length)
            }
        })
        setWatcher(holder.binding.etNum2, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                betNum = getBetNum(holder)
                bean.betTypes[0].betTypeContent = betNum!!
                setFocus(holder, s)
                holder.binding.etNum2.setSelection(holder.binding.etNum2.text.toString().length)
            }
        })
        setWatcher(holder.binding.etNum3, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                betNum = getBetNum(holder)
                bean.betTypes[0].betTypeContent = betNum!!
                setFocus(holder, s)
                holder.binding.etNum3.setSelection(holder.binding.etNum3.text.toString().length)
            }
        })
        setWatcher(holder.binding.etNum4, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                betNum = getBetNum(holder)
                bean.betTypes[0].betTypeContent = betNum!!
                setFocus(holder, s)
                holder.binding.etNum4.setSelection(holder.binding.etNum4.text.toString().length)
            }
        })
        // A quick second backspace on an empty field moves focus back to the previous field(s)
        holder.binding.etNum2.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // lastDel is one timestamp shared by every field and row. A backspace on an empty
                // field within 300 ms of the previous backspace on an empty field sends focus
                // back. Returning false lets the normal delete handling still run.
                val num1 = holder.binding.etNum2.text.toString()
                if (num1.isEmpty() && System.currentTimeMillis() - lastDel < 300) {
                    holder.binding.etNum1.requestFocus()
                }
                if (num1.isEmpty()) {
                    lastDel = System.currentTimeMillis()
                }
            }
            false
        }
        holder.binding.etNum3.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                val num2 = holder.binding.etNum3.text.toString()
                val num1 = holder.binding.etNum2.text.toString()
                // Later requests override earlier ones, so focus goes back past every empty field
                // checked here.
                if (num2.isEmpty() && System.currentTimeMillis() - lastDel < 300) {
                    holder.binding.etNum2.requestFocus()
                }
                if ((num2.isEmpty() && num1.isEmpty()) && System.currentTimeMillis() - lastDel < 300) {
                    holder.binding.etNum1.requestFocus()
                }
                if (num2.isEmpty()) {
                    lastDel = System.currentTimeMillis()
                }
            }
            false
        }
        holder.binding.etNum4.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                val num3 = holder.binding.etNum4.text.toString()
                val num2 = holder.binding.etNum3.text.toString()
                val num1 = holder.binding.etNum2.text.toString()
                // Example: etNum1 holds "5", etNum2 holds "3", and etNum3 and etNum4 are empty. A
                // quick second backspace in etNum4 requests etNum3 and then etNum2. It stops there
                // because etNum2 is not empty.
                if (num3.isEmpty() && System.currentTimeMillis() - lastDel < 300) {
                    holder.binding.etNum3.requestFocus()
                }
                if ((num3.isEmpty() && num2.isEmpty()) && System.currentTimeMillis() - lastDel < 300) {
                    holder.binding.etNum2.requestFocus()
                }
                if ((num3.isEmpty() && num2.isEmpty() && num1.isEmpty()) && System.currentTimeMillis() - lastDel < 300) {
                    holder.binding.etNum1.requestFocus()
                }
                if (num3.isEmpty()) {
                    lastDel = System.currentTimeMillis()
                }
            }
            false
        }

        // The nested adapter and grid are built once per holder and reused when the holder is
        // bound again. Only the settings and data below are applied on every bind.
        val adapter: DefaultProductItemAdapter
        if (holder.adapter == null) {
            adapter = DefaultProductItemAdapter(context)
            adapter.circle = true
            adapter.baseItemOnClickListener = baseItemOnClickListener
            val gridLayoutManager = GridLayoutManager(context, 6)
            holder.adapter = adapter
            holder.binding.recycler.adapter = holder.adapter
            holder.binding.recycler.layoutManager = gridLayoutManager
            val recycledViewPool = RecyclerView.RecycledViewPool()
            // Each row gets its own view pool, sized to this group's bet-type count for the view
            // type the nested adapter reports.
            recycledViewPool.setMaxRecycledViews(
                holder.adapter!!.getItemViewType(position),
                list.size
            )
            holder.binding.recycler.setRecycledViewPool(recycledViewPool)
            holder.binding.recycler.itemAnimator = null
            holder.binding.recycler.setItemViewCacheSize(20)
            holder.binding.recycler.setHasFixedSize(true)
            holder.binding.recycler.addItemDecoration(
                GameBetItemDecoration(
                    context, 10, 6
                )
            )
        } else {
            adapter = holder.adapter as DefaultProductItemAdapter
        }
        // These three settings are reapplied on every bind, so a reused adapter and a new one end
        // up configured the same way.
        adapter.setMaxSelect(-1)
        adapter.setShowToast("")
        adapter.setShowOdds(false)
        (holder.adapter as DefaultProductItemAdapter).setDataList(list)
        holder.adapter!!.notifyDataSetChanged()
        
    }

    /**
     * Stores a random number from 0 to 9999 in content, with a prefix chosen by size. Below 10 and
     * below 100 use decoded prefixes, and below 1000 uses "0". For example, 427 becomes "0427" and
     * 5831 stays "5831". The fields show the new content only on the next bind.
     */
    override fun setRandomBet() {
        var num = Random().nextInt(10000)
        content = if (num < 10) {
            "${StringDecoder.decode(7437)}$num"
        } else if (num < 100) {
            "${StringDecoder.decode(1504)}$num"
        } else if (num < 1000) {
            "0$num"
        } else {
            "$num"
        }
    }

    /**
     * The tag keeps the watcher so loadView can remove it before the next bind; this replaces any
     * other tag on the field.
     */
    private fun setWatcher(et: TextView, watcher: TextWatcher) {
        et.tag = watcher
        et.addTextChangedListener(watcher)
    }

    /**
     * Refreshes which label is selected and maps the three labels to tabs 0, 1 and 2. The
     * listeners are reassigned on every bind so they point at the current holder.
     */
    private fun initTop(holder: ProductViewHolder<Product4shuListItemBinding>) {
        setTab(holder)
        holder.binding.tvSzss.setOnClickListener {
            onTabClick(holder, 0)
        }
        holder.binding.tvSzssFs.setOnClickListener {
            onTabClick(holder, 1)
        }

        holder.binding.tvSfss.setOnClickListener {
            onTabClick(holder, 2)
        }
    }

    /**
     * When all four fields are filled, posts BetNumEvent(1); otherwise posts BetNumEvent(0).
     * Either event is posted only when the total length differs from lastConLen. For example,
     * typing the fourth digit (3→4) posts 1, and deleting one (4→3) posts 0. An edit that keeps
     * the same length posts nothing. When the edited text is not empty, the nested requests end on
     * the first empty field: with "5", "", "7", "" focus goes to etNum2.
     */
    private fun setFocus(holder: ProductViewHolder<Product4shuListItemBinding>, s: Editable) {
        val size1 = holder.binding.etNum1.text.toString().length
        val size2 = holder.binding.etNum2.text.toString().length
        val size3 = holder.binding.etNum3.text.toString().length
        val size4 = holder.binding.etNum4.text.toString().length
        val size = size1 + size2 + size3 + size4
        if (size1 > 0 && size2 > 0 && size3 > 0 && size4 > 0) {
            if (lastConLen != size) {
                EventBus.getDefault().post(BetNumEvent(1))
            }
            lastConLen = size
        } else {
            if (lastConLen != size) {
                EventBus.getDefault().post(BetNumEvent(0))
            }
            lastConLen = size
            if (s.isNotEmpty()) {
                if (size1 > 0) {
                    holder.binding.etNum2.requestFocus()
                    if (size2 > 0) {
                        holder.binding.etNum3.requestFocus()
                        if (size3 > 0) {
                            holder.binding.etNum4.requestFocus()
                            if (size4 > 0) {
                                holder.binding.etNum1.requestFocus()
                            } else {
                                holder.binding.etNum4.requestFocus()
                            }
                        } else {
                            holder.binding.etNum3.requestFocus()
                        }
                    } else {
                        holder.binding.etNum2.requestFocus()
                    }
                } else {
                    holder.binding.etNum1.requestFocus()
                }
            }
        }
    }

    /**
     * lastConLen is the total field length seen by the last setFocus call, shared by all rows.
     * lastDel is the time of the last backspace on an empty field.
     */
    private var lastConLen: Int = 0
    private var lastDel: Long = 0L

    /**
     * Marks exactly one of the three labels as selected, matching curTab.
     */
    private fun setTab(holder: ProductViewHolder<Product4shuListItemBinding>) {
        holder.binding.tvSzss.isSelected = mViewModel.curTab == 0
        holder.binding.tvSzssFs.isSelected = mViewModel.curTab == 1
        holder.binding.tvSfss.isSelected = mViewModel.curTab == 2
    }


    /**
     * Clears content and deselects every bet type in every group, then asks the view model to post
     * an update. It does not rebind rows itself.
     */
    override fun resetBet() {
        content = ""
        for (r in dataList) {
            for (b in r.betTypes) {
                b.select = false
            }
        }
        mViewModel.postUpdate()
    }

    /**
     * Clicking the current tab does nothing. Otherwise the soft keyboard is hidden through an
     * event, the tab is stored, selections are reset, and every row is rebound so loadView applies
     * the new visibility.
     */
    private fun onTabClick(
        holder: ProductViewHolder<Product4shuListItemBinding>,
        position: Int
    ) {
        if (mViewModel.curTab == position) return
        EventBus.getDefault().post(HideSoftInputEvent())
        if (mViewModel.curTab == 0 || mViewModel.curTab == 2) {
            content = ""
        }
        mViewModel.curTab = position
        setTab(holder)
        resetBet()
        notifyDataSetChanged()
    }

    /**
     * Empty fields add nothing, so "1", "", "3", "" gives "13". The length counts filled fields,
     * not their positions.
     */
    private fun getBetNum(holder: ProductViewHolder<Product4shuListItemBinding>): String {
        return StringBuilder()
            .append(holder.binding.etNum1.text)
            .append(holder.binding.etNum2.text)
            .append(holder.binding.etNum3.text)
            .append(holder.binding.etNum4.text)
            .toString()
    }

    override fun onBindViewHolder(holder: ViewDataBindingViewHolder<*>, position: Int) {
        val bean = dataList[position]
        // The cast relies on every holder coming from onCreateViewHolder below.
        loadView(holder as ProductViewHolder<Product4shuListItemBinding>, bean, position)
    }

    /**
     * Inflates the same row layout for every view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder<*> {
        return ProductViewHolder<Product4shuListItemBinding>(
            LayoutInflater.from(context).inflate(R.layout.product_4shu_list_item, parent, false)
        )
    }

}
