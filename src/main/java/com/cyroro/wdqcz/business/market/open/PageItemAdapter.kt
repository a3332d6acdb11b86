/*
 * Binds a list of MListBean items to item_page rows in a RecyclerView, loading each image with
 * Glide and showing the title and cot text. The list and the click listener are supplied through
 * chained setters that return the adapter. setData only stores the list, so the caller must
 * refresh the adapter after changing it. A tap on the title or the image reports the row position
 * to the listener.
 */
package com.cyroro.wdqcz.business.market.open

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyroro.wdqcz.R
import crypto.StringDecoder

class PageItemAdapter(context: Context) :
    RecyclerView.Adapter<PageItemAdapter.LinearViewHolder>() {


    private val _context: Context = context

    private var clickListener: OnItemClickListener? = null
    private var itemVoList: List<MListBean>? = null


    override fun getItemCount(): Int {
        // setData must have stored a non-null list before the RecyclerView asks for the count.
        return itemVoList!!.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(itemVoList: List<MListBean>?): PageItemAdapter {
        this.itemVoList = itemVoList
        return this
    }

    fun setOnItemClickListener(clickListener: OnItemClickListener?): PageItemAdapter {
        this.clickListener = clickListener
        return this
    }

    interface OnItemClickListener {
        fun onClick(pos: Int)
    }

    /**
     * The image URL is a decoded prefix joined to the item's image path; the listener is read at
     * click time, so with no listener a tap does nothing.
     */
    override fun onBindViewHolder(holder: LinearViewHolder, position: Int) {
        //设置图片
        Glide.with(_context).load(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + itemVoList?.get(position)?.image).into(holder.ivPage)

        //设置标题
        val title: String? = itemVoList?.get(position)?.title
        holder.tvTitle.text = title
        holder.tvCot.text = itemVoList?.get(position)?.cot

        holder.tvTitle.setOnClickListener { clickListener?.onClick(position) }
        holder.ivPage.setOnClickListener {
            clickListener?.onClick(position)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinearViewHolder {
        return LinearViewHolder(LayoutInflater.from(_context).inflate(R.layout.item_page, parent, false))
    }


    /**
     * Looks up the three row views once for each inflated row, so binding does not search the
     * layout again.
     */
    class LinearViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        internal val ivPage: ImageView = itemView.findViewById(R.id.ivPage)
        internal val tvCot: TextView = itemView.findViewById(R.id.tvCot)
    }
}
