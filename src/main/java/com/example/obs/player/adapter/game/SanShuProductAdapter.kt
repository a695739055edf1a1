/*
 * Binds the rows of a three-digit number bet screen. Each row can show a four-tab header whose
 * labels and odds come from split strings, then either three single-character inputs or a grid of
 * selectable bet types drawn by a nested DefaultProductItemAdapter. The chosen tab lives in the
 * view model's curTab; switching it rewrites every bet type's betTypeId, clears the entry and
 * rebinds all rows. Typing writes the joined digits into the bound group's first bet type, posts
 * BetNumEvent when the count of filled characters changes and moves focus forward, while quick
 * repeated delete presses move it back. The pending entry is kept in content so a rebind can
 * restore it into the fields.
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
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.adapter.ViewDataBindingViewHolder
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.databinding.Product3shuListItemBinding
import com.example.obs.player.model.event.BetNumEvent
import com.example.obs.player.model.event.HideSoftInputEvent
import com.example.obs.player.ui.widget.decoration.GameBetItemDecoration
import com.example.obs.player.utils.formatNumberWithSpace
import com.example.obs.player.vm.game.GameDefaultViewModel
import java.util.Random
import org.greenrobot.eventbus.EventBus

/**
 * Keeps the entry across rebinds and holds the view model to read and set curTab and to post
 * updates after a reset.
 */
class SanShuProductAdapter(context: Context, val mViewModel: GameDefaultViewModel) : GameProductAdapter(context) {
    /**
     * Latest joined text of the three inputs, rewritten by every input watcher.
     */
    var betNum: String? = null
    /**
     * Entry restored into the inputs on bind; only a value of exactly three characters fills them,
     * and anything else leaves them blank.
     */
    private var content: String? = null
    /**
     * Total characters across the three inputs at the last setFocus call, shared by every row, so
     * a BetNumEvent is posted only when that total changes.
     */
    private var lastConLen: Int = 0


    /**
     * Picks 0 to 999; 10 to 99 get one leading zero (42 becomes "042"), 100 and above are used as
     * they are, and below 10 the number follows a decoded prefix. Only content changes here; the
     * inputs show it on the next bind.
     */
    override fun setRandomBet() {
        val num = Random().nextInt(1000)
        content = if (num < 10) {
            StringDecoder.decode(1504) + num
        } else if (num < 100) {
            "0$num"
        } else {
            "" + num
        }
    }

    /**
     * Clears the entry and deselects every bet type of every group, then has the view model post
     * an update; the adapter itself is not refreshed here, so callers such as onTabClick notify
     * afterwards.
     */
    override fun resetBet() {
        content = ""
        dataList.forEach {
            it.betTypes.forEach {
                it.isSelect = false
            }
        }
        mViewModel.postUpdate()
    }

    /**
     * Shows the current tab and wires the four tab labels to tab indexes 0 to 3; the listeners are
     * set again on every bind so they capture the latest holder.
     */
    private fun initTop(holder: ProductViewHolder<Product3shuListItemBinding>) {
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
        holder.binding.tvSfssFs.setOnClickListener {
            onTabClick(holder, 3)
        }
    }

    /**
     * Copies the betTypeId of the view model's bet type at index curTab into every bet type of
     * every group, so all rows bet under the chosen tab; it throws if groupListBean has no value
     * or curTab is past the end of betTypes.
     */
    private fun set3ShuData() {
        val beanList = mViewModel.groupListBean.value!!
        val currentBet = beanList.betTypes[mViewModel.curTab]

        beanList.betTypeGroups.forEach {
            it.betTypes.forEach {
                it.betTypeId = currentBet.betTypeId
            }
        }

    }

    /**
     * A click on the tab already shown does nothing. Order matters: curTab must be set before
     * set3ShuData reads it, and resetBet and notifyDataSetChanged come last so every row rebinds
     * with an empty entry and the new tab's layout.
     */
    private fun onTabClick(holder: ProductViewHolder<Product3shuListItemBinding>, tab: Int) {
        if (mViewModel.curTab == tab) return
        if (mViewModel.curTab == 0 || mViewModel.curTab == 2) content = ""
        EventBus.getDefault().post(HideSoftInputEvent())
        mViewModel.curTab = tab
        set3ShuData()
        setTab(holder)
        resetBet()
        notifyDataSetChanged()
    }

    /**
     * Exactly one label is selected when curTab is 0 to 3; any other value selects none.
     */
    private fun setTab(holder: ProductViewHolder<Product3shuListItemBinding>) {
        holder.binding.tvSzss.isSelected = mViewModel.curTab == 0
        holder.binding.tvSzssFs.isSelected = mViewModel.curTab == 1
        holder.binding.tvSfss.isSelected = mViewModel.curTab == 2
        holder.binding.tvSfssFs.isSelected = mViewModel.curTab == 3
    }

    /**
     * Joins the three inputs in order, so "1", "" and "7" give "17" and the result can be shorter
     * than three characters.
     */
    private fun getBetNum(holder: ProductViewHolder<Product3shuListItemBinding>): String {
        return "" + holder.binding.etNum1.text.toString() + holder.binding.etNum2.text.toString() + holder.binding.etNum3.text.toString()
    }

    /**
     * Posts BetNumEvent(1) when all three inputs are filled and BetNumEvent(0) otherwise, each
     * only when the total length differs from lastConLen. With all three filled it stops there;
     * otherwise a non-empty edited text sends focus to the first empty input. Example: typing 5
     * into the first input with the others empty gives lengths 1, 0, 0, posts BetNumEvent(0)
     * because the total went from 0 to 1, and focuses the second input.
     */
    private fun setFocus(holder: ProductViewHolder<Product3shuListItemBinding>, s: Editable) {
        val num1 = holder.binding.etNum1.text.toString().length
        val num2 = holder.binding.etNum2.text.toString().length
        val num3 = holder.binding.etNum3.text.toString().length
        val totalNum = num1 + num2 + num3
        if (num1 > 0 && num2 > 0 && num3 > 0) {
            if (lastConLen != totalNum) {
                EventBus.getDefault().post(BetNumEvent(1))
            }
            lastConLen = totalNum
            return
        } else {
            if (lastConLen != totalNum) {
                EventBus.getDefault().post(BetNumEvent(0))
            }
            lastConLen = totalNum
        }
        // An emptied input keeps focus, so deleting never jumps forward.
        if (s.isNotEmpty()) {
            if (num1 > 0) {
                holder.binding.etNum2.requestFocus()
                if (num2 <= 0) {
                    holder.binding.etNum2.requestFocus()
                } else {
                    holder.binding.etNum3.requestFocus()
                    if (num3 > 0) {
                        holder.binding.etNum1.requestFocus()
                    } else {
                        holder.binding.etNum3.requestFocus()
                    }
                }
            } else {
                holder.binding.etNum1.requestFocus()
            }
        }
    }

    /**
     * Time of the last delete press on an already empty second or third input, shared by both so
     * that two presses within 300 ms step focus back.
     */
    private var lastDel = 0L
    /**
     * Remembers the watcher installed on each input so loadView can remove it before binding
     * again.
     */
    private val numWatchers = HashMap<EditText, TextWatcher>()

    /**
     * Records the watcher before adding it, replacing any earlier record for the same input.
     */
    private fun watch(et: EditText, watcher: TextWatcher) {
        numWatchers[et] = watcher
        et.addTextChangedListener(watcher)
    }
    /**
     * Every position uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameProductAdapter.ProductViewHolder<*> {
        val view = LayoutInflater.from(context).inflate(R.layout.product_3shu_list_item, parent, false)
        return GameProductAdapter.ProductViewHolder<Product3shuListItemBinding>(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewDataBindingViewHolder<*>, position: Int) {
        val bean: GameDetailModel.BetTypeGroupDTOList.BetTypeGroups = dataList[position]
        // The cast matches the binding type that onCreateViewHolder creates for every position.
        loadView(holder as ProductViewHolder<Product3shuListItemBinding>, bean, position)
    }


    private fun loadView(holder: ProductViewHolder<Product3shuListItemBinding>, bean: GameDetailModel.BetTypeGroupDTOList.BetTypeGroups, position: Int) {
        val betTypes = bean.betTypes
        // Tab labels come from midNames split by a decoded pattern with trailing empty pieces
        // dropped; fewer than four pieces makes the indexing throw.
        holder.binding.tvSzss.text = bean.midNames.split(StringDecoder.decode(868).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        holder.binding.tvSzssFs.text = bean.midNames.split(StringDecoder.decode(868).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
        holder.binding.tvSfss.text = bean.midNames.split(StringDecoder.decode(868).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[2]
        holder.binding.tvSfssFs.text = bean.midNames.split(StringDecoder.decode(868).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[3]
        // Old watchers are removed before the setText calls below, so restoring content does not
        // run them and cannot move focus, post events or write into a previously bound group's
        // bean.
        listOf(holder.binding.etNum1, holder.binding.etNum2, holder.binding.etNum3).forEach { et ->
            numWatchers.remove(et)?.let { et.removeTextChangedListener(it) }
        }
        // A null, empty or other-length content blanks all three inputs.
        content?.let {
            if (it.length == 3) {
                holder.binding.etNum1.setText(it[0].toString())
                holder.binding.etNum2.setText(it[1].toString())
                holder.binding.etNum3.setText(it[2].toString())
            } else {
                holder.binding.etNum1.setText("")
                holder.binding.etNum2.setText("")
                holder.binding.etNum3.setText("")
            }
        } ?: let {
            holder.binding.etNum1.setText("")
            holder.binding.etNum2.setText("")
            holder.binding.etNum3.setText("")
        }
        holder.binding.llTopTab.setBackgroundColor(Color.WHITE)
        // The tab header appears on the first row only; even rows get a decoded background colour
        // and odd rows get white.
        holder.binding.llTopTab.visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.binding.main.setBackgroundColor(if (position % 2 == 0) Color.parseColor(StringDecoder.decode(7334)) else Color.WHITE)
        // Odds always come from the first group, so every row shows the same four values, split
        // the same way as the labels.
        holder.binding.tvSzssOdds.text = dataList[0].oddss.split(StringDecoder.decode(868).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].formatNumberWithSpace()
        holder.binding.tvSzssFsOdds.text = dataList[0].oddss.split(StringDecoder.decode(868).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].formatNumberWithSpace()
        holder.binding.tvSfssOdds.text = dataList[0].oddss.split(StringDecoder.decode(868).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[2].formatNumberWithSpace()
        holder.binding.tvSfssFsOdds.text = dataList[0].oddss.split(StringDecoder.decode(868).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[3].formatNumberWithSpace()
        initTop(holder)
        // Tabs 0 and 2 show the three inputs on the first row only and hide each row's grid; tabs
        // 1 and 3 hide the inputs and show the grid. Any other curTab leaves both visibilities as
        // the recycled view had them.
        if (mViewModel.curTab == 0) {
            holder.binding.llSzf3s.visibility = if (position == 0) View.VISIBLE else View.GONE
            holder.binding.main.visibility = View.GONE
        } else if (mViewModel.curTab == 1) {
            holder.binding.llSzf3s.visibility = View.GONE
            holder.binding.main.visibility = View.VISIBLE
        } else if (mViewModel.curTab == 2) {
            holder.binding.llSzf3s.visibility = if (position == 0) View.VISIBLE else View.GONE
            holder.binding.main.visibility = View.GONE
        } else if (mViewModel.curTab == 3) {
            holder.binding.llSzf3s.visibility = View.GONE
            holder.binding.main.visibility = View.VISIBLE
        }
        holder.binding.groupName.text = bean.betTypeGroupName
        // Each watcher writes the joined digits into the first bet type of the group bound at that
        // moment, moves focus on, and puts the cursor at the end of its own input.
        watch(holder.binding.etNum1, object : TextWatcher {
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
        watch(holder.binding.etNum2, object : TextWatcher {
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
        watch(holder.binding.etNum3, object : TextWatcher {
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
        // On a delete press in an empty second input, only a press within 300 ms of the previous
        // one moves focus back to the first input; an earlier press just records the time.
        holder.binding.etNum2.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) { // 检测删除键
                val str = holder.binding.etNum2.text.toString()
                if (str.isEmpty() && System.currentTimeMillis() - lastDel < 300) {
                    holder.binding.etNum1.requestFocus()
                }
                if (str.isEmpty()) {
                    lastDel = System.currentTimeMillis()
                }
            }

            // Returning false lets the EditText still handle the delete itself.
            return@setOnKeyListener false // 如果希望继续处理事件
        }
        // In an empty third input, a quick second delete steps back to the second input, or to the
        // first if the second is empty too, because the later requestFocus wins.
        holder.binding.etNum3.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) { // 检测删除键
                val str = holder.binding.etNum3.text.toString()
                val str2 = holder.binding.etNum2.text.toString()
                if (str.isEmpty() && System.currentTimeMillis() - lastDel < 300) {
                    holder.binding.etNum2.requestFocus()
                }
                if (str.isEmpty() && str2.isEmpty() && System.currentTimeMillis() - lastDel < 300) {
                    holder.binding.etNum1.requestFocus()
                }
                if (str.isEmpty()) {
                    lastDel = System.currentTimeMillis()
                }
            }

            return@setOnKeyListener false // 如果希望继续处理事件
        }
        var adapter: DefaultProductItemAdapter? = null
        // The nested grid is built once per holder: six columns, a private pool sized to this
        // group's bet type count, no item animator and a single decoration, so binding again does
        // not stack decorations.
        if (holder.adapter == null) {
            adapter = DefaultProductItemAdapter(context)
            adapter.setCircle(true)
            adapter.setBaseItemOnClickListener(baseItemOnClickListener)
            val gridLayoutManager = GridLayoutManager(context, 6)
            holder.adapter = adapter
            holder.binding.recycler.adapter = holder.adapter
            holder.binding.recycler.layoutManager = gridLayoutManager
            val recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
            recycledViewPool.setMaxRecycledViews(holder.adapter!!.getItemViewType(position), betTypes.size)
            holder.binding.recycler.setRecycledViewPool(recycledViewPool)
            holder.binding.recycler.setItemAnimator(null)
            holder.binding.recycler.setItemViewCacheSize(20)
            holder.binding.recycler.setHasFixedSize(true) // 数据适配器对应的item的宽高是固定的
            val horizontal = 10
            val vertical = 6
            holder.binding.recycler.addItemDecoration(GameBetItemDecoration(context, horizontal, vertical))
        } else {
            adapter = holder.adapter as DefaultProductItemAdapter?
        }
        // These settings and the data are applied again on every bind, whether the grid adapter is
        // new or reused.
        adapter!!.setMaxSelect(-1)
        adapter.setShowToast("")
        adapter.setShowOdds(false)
        (holder.adapter  as DefaultProductItemAdapter).setDataList(betTypes)
        holder.adapter!!.notifyDataSetChanged()
    }


}
