/*
 * Builds the home screen as a list of category rows, each with a heading, a see-all icon and its
 * own nested RecyclerView. The adapter fills only the heading. The OnItemActionListener receives
 * each item together with its nested recycler and row view, and that is where the recycler gets
 * filled and the row gets shown. Tapping the see-all icon passes the category at the holder's
 * current position to OnCategoryClickListener; the rest of the row has no click handler here.
 */
package com.garlelio.series.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.binding.SingleMediaCategoryBinding;
import com.garlelio.series.pojo.HomeCategoryItem;

import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.HomeCategoryViewHolder> {

    OnItemActionListener itemListener;
    List<HomeCategoryItem> items;
    OnCategoryClickListener categoryClickListener;

    public HomeCategoryAdapter(List<HomeCategoryItem> items,
                               OnItemActionListener itemListener,
                               OnCategoryClickListener categoryClickListener) {
        this.items = items;
        this.itemListener = itemListener;
        this.categoryClickListener = categoryClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder( HomeCategoryViewHolder holder,  int position) {
        // The row is hidden on every bind and nothing in this adapter makes it visible again, so a
        // row only appears if onItemAction shows it.
        holder.itemView.setVisibility(View.GONE);
        HomeCategoryItem  item = items.get(position);
        holder.title.setText(item.getTitle());
        // Marking the holder non-recyclable keeps the nested recycler that the listener filled
        // from being reused for another category's row.
        holder.setIsRecyclable(false);
        itemListener.onItemAction(item, holder.recycler, holder.itemView);
    }

    @Override
    public HomeCategoryViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        SingleMediaCategoryBinding binding = SingleMediaCategoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new HomeCategoryViewHolder(binding, categoryClickListener);
    }

    public class HomeCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView title;
        ImageView seeAllImage;

        RecyclerView recycler;
        OnCategoryClickListener categoryClickListener;
        public HomeCategoryViewHolder(SingleMediaCategoryBinding binding, OnCategoryClickListener categoryClickListener) {
            super(binding.getRoot());
            title = binding.headingText;
            seeAllImage = binding.seeAllImage;
            recycler = binding.mediaRecycler;
            seeAllImage.setOnClickListener(this);
            this.categoryClickListener = categoryClickListener;
        }

        @Override
        public void onClick(View v) {
            // As an inner class the holder reads the adapter's items list, at the current adapter
            // position rather than the bound one.
            categoryClickListener.onCategoryClick(items.get(getAdapterPosition()));
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(HomeCategoryItem item);
    }

    public interface OnItemActionListener {
        /**
         * rowView receives the whole row view (itemView), not the see-all image.
         */
        void onItemAction(HomeCategoryItem item, RecyclerView recycler,  View rowView);
    }
}
