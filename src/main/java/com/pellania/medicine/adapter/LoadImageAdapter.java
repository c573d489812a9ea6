/*
 * Shows a list of image strings as tiles, followed by one extra tile for adding a new image.
 * getItemCount reports one more item than the list holds, and onBindViewHolder treats any position
 * past the list's end as that add tile: it shows line1 and hides the image and delete views. Image
 * tiles load their string through Glide. Taps on the three views are passed, with the bound
 * position, to the OnItemClickListener that the host supplies through
 * setRecyclerItemClickListener.
 */
package com.pellania.medicine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellania.medicine.R;

import java.util.List;

public class LoadImageAdapter extends RecyclerView.Adapter<LoadImageAdapter.ViewHolder> {
    private final Context mContext;
    private List<String> imageList;
    private OnItemClickListener onItemClickListener;

    public void setRecyclerItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LoadImageAdapter(Context context, List<String> imageList) {
        this.mContext = context;
        this.imageList = imageList;
    }

    /**
     * Swaps in the new list and redraws every row, since no finer-grained change is reported.
     */
    public void setData(List<String> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every branch sets all three visibilities because a recycled holder keeps whatever its
        // last binding left. With three images, positions 0 to 2 show images and position 3 is the
        // add tile. An empty list yields only the add tile.
        if (imageList.size() > 0){
            if (position > imageList.size() - 1){
                holder.line1.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
            }else {
                holder.line1.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(imageList.get(position)).into(holder.imageView);
            }
        }else {
            holder.line1.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
        }

        // The listener is called without a null check, so it has to be set before any tile is
        // tapped.
        holder.line1.setOnClickListener(view -> onItemClickListener.UploadClick(position));
        holder.delete.setOnClickListener(view -> onItemClickListener.onItemDeleteClick(position));
        holder.imageView.setOnClickListener(v -> {
            onItemClickListener.onItemClick(v, position);
        });
    }

    @Override
    public int getItemCount() {
        // The extra item is the trailing add tile.
        return imageList.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final ImageView delete;
        private final LinearLayout line1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            delete = itemView.findViewById(R.id.delete);
            line1 = itemView.findViewById(R.id.line1);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemDeleteClick(int position);

        void UploadClick(int position );

    }
}
