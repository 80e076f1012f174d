/*
 * Lists the results of a CustomList as rows, each showing a result's name and a backdrop image,
 * and reports a tapped row's ResultItem to the listener. The holder is an inner class, so its
 * click handler reads the adapter's customList directly. It looks the item up at the holder's
 * current adapter position rather than the position it was bound with.
 */
package com.garlelio.series.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.binding.SingleListBinding;
import com.garlelio.series.pojo.List.CustomList;
import com.garlelio.series.pojo.List.ResultItem;
import com.garlelio.series.utils.ImageUrlUtils;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class CustomListAdapter extends RecyclerView.Adapter<CustomListAdapter.ResultViewHolder> {

    /**
     * Shared by binding and clicks: the row count and the click lookup both read its results list,
     * so replacing that list needs a matching notify call to keep positions in step.
     */
    CustomList customList;
    private OnResultClickListener listener;

    public CustomListAdapter(CustomList customList, OnResultClickListener listener) {
        this.customList = customList;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return customList.getResults().size();
    }

    @Override
    public void onBindViewHolder( ResultViewHolder holder, int i) {
        ResultItem result = customList.getResults().get(i);
        holder.title.setText(result.getName());

        // The backdrop path becomes a full address through ImageUrlUtils with the "movie-list"
        // variant, and the placeholder shows until the image arrives.
        String url = ImageUrlUtils.buildImageUrl(result.getBackdropPath(), "movie-list");
        UrlImageViewHelper.setUrlDrawable(holder.poster, url, R.drawable.poster_placeholder, 300000L);
    }

    @Override
    public ResultViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        SingleListBinding binding = SingleListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ResultViewHolder(binding, listener);
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        ImageView poster;
        TextView title;
        OnResultClickListener listener;

        public ResultViewHolder(SingleListBinding binding, OnResultClickListener listener) {
            super(binding.getRoot());
            itemView.setOnClickListener(this);
            this.listener = listener;
            title = binding.listText;
            poster = binding.listImage;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition reflects moves since binding, so the item reported matches the
            // row as it is shown now.
            listener.onResultClick(customList.getResults().get(getAdapterPosition()));
        }
    }

    public interface OnResultClickListener {
        void onResultClick(ResultItem item);
    }
}
