package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemBind

/*
 * Stand-in for drake BRV (com.drake.brv), which no registry here serves: a list adapter whose rows
 * are chosen by the model's class. A row of a data-binding layout gets its model as the variable
 * [modelId], and a model that is an ItemBind then binds the row itself; click handlers are set by
 * view id.
 */

/** The id the data-binding compiler gives the row variable `m`, the same in every module. */
const val modelId = 22

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** The row layout of each model class. */
    val typePool = mutableMapOf<Class<*>, (Any, Int) -> Int>()

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { _, _ -> layout }
    }

    var models: List<Any?>? = null
        set(value) {
            field = value?.toMutableList()
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    /** At most one row is checked at a time. */
    var singleMode = false

    private val clickListeners = mutableMapOf<Int, BindingViewHolder.(Int) -> Unit>()

    fun onClick(@androidx.annotation.IdRes vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        ids.forEach { clickListeners[it] = block }
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models!![position] as M

    /** The checked rows, in the order they were checked. */
    val checkedPosition = mutableListOf<Int>()

    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null

    private var onBind: (BindingViewHolder.() -> Unit)? = null

    /** Runs for each row once its model is bound. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    /**
     * Checks or unchecks a row and reports it to [onChecked] (nothing happens without one, or when
     * the row already is so). In [singleMode] checking a row first unchecks the one checked before.
     */
    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked || onChecked == null) return
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        if (singleMode && checked && checkedPosition.size > 1) setChecked(checkedPosition[0], false)
        onChecked?.invoke(position, checked, checkedPosition.size == itemCount)
    }

    override fun getItemCount() = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position]!!
        val type = typePool[model.javaClass] ?: throw NoSuchElementException("No row type for ${model.javaClass.name}")
        return type(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) = holder.bind(models!![position])

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /** The row's binding: made for a data-binding layout, else set by whoever binds the row. */
        var viewBinding: ViewDataBinding? =
            if ((itemView.tag as? String)?.startsWith("layout") == true) DataBindingUtil.bind(itemView) else null

        private var model: Any? = null

        init {
            clickListeners.forEach { (id, block) ->
                itemView.findViewById<View>(id)?.setOnClickListener { block(this, id) }
            }
        }

        fun bind(model: Any?) {
            this.model = model
            viewBinding?.setVariable(modelId, model)
            viewBinding?.executePendingBindings()
            (model as? ItemBind)?.onBind(this)
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBinding(): B = viewBinding as B

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M
    }
}
