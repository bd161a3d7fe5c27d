/*
 * Feeds a RecyclerView from an array of drawable ids. Each holder wraps a freshly inflated
 * item_image view, and binding sets that view's image to the id at the same position, so the item
 * count is the array length. Taps are not handled here.
 */
package com.hi.DrawingKids.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hi.DrawingKids.R;

/**
 * One ImageView per drawable id, in the array's order.
 */
public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.ViewHolder> {
    private Context context;
    private int[] resImage;

    public ImageSelectAdapter(Context context, int[] resImage) {
        this.context = context;
        this.resImage = resImage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    /**
     * The cast in the binding needs item_image's root view to be an ImageView.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(resImage[position]);
    }

    @Override
    public int getItemCount() {
        return resImage.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
