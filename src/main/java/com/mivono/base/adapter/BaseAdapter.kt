/*
 * Shows a list in a RecyclerView through one item layout. Callers set the list, a binder and a
 * click listener. onBindViewHolder runs the binder on each holder and attaches a click handler,
 * and BaseViewHolder caches the views it looks up by id.
 */
package com.mivono.base.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** A list of [T] shown in one item layout; [setBinder] fills each item's views. */
open class BaseAdapter<T>(@LayoutRes private val layoutId: Int) : RecyclerView.Adapter<BaseAdapter.BaseViewHolder<T>>() {
    private var data: MutableList<T> = mutableListOf()
    private var binder: ((BaseViewHolder<T>, T) -> Unit)? = null
    private var itemClick: ((position: Int, view: View, item: T?) -> Unit)? = null

    /** Shows [list] itself: change it, then notify. */
    fun setData(list: MutableList<T>) {
        data = list
        notifyDataSetChanged()
    }

    fun setBinder(binder: (BaseViewHolder<T>, T) -> Unit) {
        this.binder = binder
    }

    fun setOnItemClickListener(listener: (position: Int, view: View, item: T?) -> Unit) {
        itemClick = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val item = data[position]
        binder?.invoke(holder, item)
        // The position is read at click time because items may have moved after binding.
        // NO_POSITION skips the listener, and getOrNull gives null if the list no longer reaches
        // that index.
        holder.itemView.setOnClickListener { view ->
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) itemClick?.invoke(at, view, data.getOrNull(at))
        }
    }

    class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val views = SparseArray<View>()

        /**
         * A found view is cached, so findViewById runs once per id per holder; a missing id is not
         * cached and returns null.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> getView(id: Int): V? =
            (views.get(id) ?: itemView.findViewById<View>(id)?.also { views.put(id, it) }) as V?

        fun setText(id: Int, text: CharSequence) {
            getView<TextView>(id)?.text = text
        }
    }
}
