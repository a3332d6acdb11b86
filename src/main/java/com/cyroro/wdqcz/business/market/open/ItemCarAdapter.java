/*
 * RecyclerView adapter that shows a list of DataWebVo entries, each as a caption plus an image
 * loaded with Glide. The list comes from setData, which returns the adapter for chaining. It must
 * be set before RecyclerView asks for the item count. A tap on an item's image goes through
 * dispatchClick to the one registered OnItemClickListener, with the position that was bound.
 */
package com.cyroro.wdqcz.business.market.open;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyroro.wdqcz.R;

import java.util.List;

public class ItemCarAdapter extends RecyclerView.Adapter<ItemCarAdapter.LinearViewHolder> {

    private List<DataWebVo> itemVoList;
    private Context context;
    private OnItemClickListener clickListener;

    public ItemCarAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToParent false lets RecyclerView attach the item view itself, while
        // passing parent still lets the item root's layout params resolve.
        return new LinearViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_car,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, int position) {
        // An empty or null alt skips setText, so the view keeps whatever text it already had; the
        // image check below works the same way.
        if (!TextUtils.isEmpty(itemVoList.get(position).getAlt())){
            holder.textView.setText(itemVoList.get(position).getAlt());
        }
        if (!TextUtils.isEmpty(itemVoList.get(position).getSrc())){
            // Glide is tied to the adapter's context, so the load follows that context's
            // lifecycle.
            Glide.with(context).load(itemVoList.get(position).getSrc()).into(holder.imageView);
        }
        // The lambda captures the position given to this bind; each rebind of the holder replaces
        // the previous listener.
        holder.imageView.setOnClickListener(it -> {
            dispatchClick(position,it);
        });
    }

    @Override
    public int getItemCount() {
        // Requires setData to have been called first; with no list set, itemVoList is null here.
        return itemVoList.size();
    }

    /**
     * Returns this so creation and data can be chained, e.g. new
     * ItemCarAdapter(ctx).setData(list).
     */
    public ItemCarAdapter setData(List<DataWebVo> itemVoList){
        this.itemVoList = itemVoList;
        return this;
    }

    private void dispatchClick(int position,View view){
        // With no listener registered, taps do nothing.
        if (clickListener != null){
            clickListener.onClick(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Receives the adapter position of the tapped image.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public static class LinearViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView textView;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind.
            imageView = itemView.findViewById(R.id.image);
            textView = itemView.findViewById(R.id.name);
        }
    }
}
