package com.garlelio.series.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.binding.CastItemBinding;
import com.garlelio.series.pojo.moviedetail.newpojo.Cast;
import com.garlelio.series.utils.ImageUrlUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Shows cast members with name, character and photo. Tapping one passes that cast member to the
 * listener.
 */
public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {
    private List<Cast> casts;
    private OnCastClickListener listener;

    public interface OnCastClickListener {
        void onCastClick(Cast cast);
    }

    public CastAdapter(List<Cast> casts, OnCastClickListener listener) {
        this.casts = casts;
        this.listener = listener;
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CastItemBinding binding = CastItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CastViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {
        // Every view is set on each bind, so a recycled row never keeps the previous cast member's
        // text or image.
        Cast cast = casts.get(position);
        holder.nameView.setText(cast.getName());
        holder.characterView.setText(cast.getCharacter());
        String link = ImageUrlUtils.buildImageUrl(cast.getProfilePath(), "cast");
        RequestCreator requestCreator = Picasso.get().load(link);
        requestCreator.g(R.drawable.poster_placeholder);
        requestCreator.c(R.drawable.poster_placeholder);
        requestCreator.into(holder.profileView);
    }

    @Override
    public int getItemCount() {
        // casts must not be null; the count comes straight from it.
        return casts.size();
    }

    public class CastViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView, characterView;
        ImageView profileView;
        OnCastClickListener listener;

        CastViewHolder(CastItemBinding binding, OnCastClickListener listener) {
            super(binding.getRoot());
            b.setOnClickListener(this);
            this.listener = listener;
            nameView = binding.nameOfActor;
            characterView = binding.characterName;
            profileView = binding.imageView;
        }

        @Override
        public void onClick(View v) {
            // The cast member is looked up from the list when the tap happens.
            listener.onCastClick(casts.get(j()));
        }
    }
}
