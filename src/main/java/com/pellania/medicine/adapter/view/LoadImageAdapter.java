/*
 * Shows a list of image URLs plus one trailing slot that acts as an upload button, and sends taps
 * on an image, its delete icon or the upload slot to a single OnItemClickListener. Data comes in
 * through the constructor or setData. getItemCount reports one more than the list size, and
 * onBindViewHolder uses that extra position to decide which row is the upload slot. Images load
 * through Glide with the stored context.
 */
package com.pellania.medicine.adapter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellania.medicine.R;

import java.util.List;

public class LoadImageAdapter extends RecyclerView.Adapter<LoadImageAdapter.ViewHolder> {

    private final Context mContext;
    private List<String> imageList;
    private OnItemClickListener onItemClickListener;

    public LoadImageAdapter(Context context, List<String> imageList) {
        this.mContext = context;
        this.imageList = imageList;
    }

    /**
     * The new list reference replaces the old one, and notifyDataSetChanged rebinds every row,
     * including the upload slot.
     */
    public void setData(List<String> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.list_item_image, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Any position past the last index is the extra slot. For example, with 3 URLs, positions
        // 0 to 2 show images and delete icons, while position 3 shows only line1. With an empty
        // list, the count is 1, so the single row takes the else branch and also shows only line1.
        if (imageList.size() > 0) {
            if (position > imageList.size() - 1) {
                holder.line1.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
            } else {
                holder.line1.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(imageList.get(position)).into(holder.imageView);
            }
        } else {
            holder.line1.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
        }

        // Each listener is dereferenced without a null check, so setRecyclerItemClickListener must
        // have been called before the user taps any part of a row.
        holder.line1.setOnClickListener(v -> {
            onItemClickListener.UploadClick(position);
        });

        holder.delete.setOnClickListener(v -> {
            onItemClickListener.onItemDeleteClick(position);
        });

        holder.imageView.setOnClickListener(v -> {
            onItemClickListener.onItemClick(v, position);
        });

    }

    // One extra item at the end serves as the upload button.
    @Override
    public int getItemCount() {
        // The count is never below 1, so an empty list still shows the upload slot.
        return imageList.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final ImageView delete;
        private final LinearLayout line1;

        public ViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.imageView);
            delete = (ImageView) v.findViewById(R.id.delete);
            line1 = (LinearLayout) v.findViewById(R.id.line1);
        }
    }

    public void setRecyclerItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * There is one callback per tappable part of a row. UploadClick fires from line1,
     * onItemDeleteClick from delete, and onItemClick from imageView, which also passes the tapped
     * view.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemDeleteClick(int position);

        void UploadClick(int position);
    }
}
