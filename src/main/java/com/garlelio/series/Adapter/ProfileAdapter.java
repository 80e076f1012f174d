/*
 * Shows one photo per profile and opens ImageGalleryActivity on tap. The constructor builds a list
 * of larger image addresses in the same order as the profiles, so an item's position is also its
 * index in that list. Each bind loads a smaller thumbnail address into the row with Picasso, and
 * openGallery sends the whole list and the tapped position to the gallery.
 */
package com.garlelio.series.Adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.activity.ImageGalleryActivity;
import com.garlelio.series.binding.CastItemBinding;
import com.garlelio.series.pojo.PopularPeople.Info.Profile;
import com.garlelio.series.utils.ApiClientProvider;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {
    private Context context;
    private List<Profile> profiles;
    /**
     * Filled once in the constructor, so later changes to the profiles list are not reflected in
     * what the gallery receives.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    public ProfileAdapter(Context context,List<Profile> profiles) {
        this.context = context;
        this.profiles = profiles;
        // Adds one entry per profile: with n profiles the list holds n addresses and index i
        // belongs to profile i.
        for (int i=0 ; i<profiles.size(); i++) {
            imageUrls.add(ApiClientProvider.server("https://image.tmdb.org/t/p/w780") + profiles.get(i).getFilePath());
        }

    }

    private void openGallery(int position, View view) {
        // With no profiles the list is empty and a tap does nothing.
        if(imageUrls.size()>0) {
            Intent intent = new Intent(context, ImageGalleryActivity.class);
            // The position is sent as a String, so tapping the third item sends "2"; the list of
            // addresses goes under "imageUrls".
            intent.putExtra("position", String.valueOf(position));
            intent.putExtra("imageUrls", imageUrls);
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder( ProfileViewHolder holder, int i) {
        // The thumbnail is built the same way from the file path but uses a smaller size path than
        // the gallery list.
        String url = ApiClientProvider.server("https://image.tmdb.org/t/p/w276_and_h350_bestv2") + profiles.get(i).getFilePath();
        RequestCreator creator = Picasso.get().load(url);
        creator.placeholder(R.drawable.poster_placeholder);
        creator.error(R.drawable.poster_placeholder);
        creator.into(holder.photo);
        // The lambda captures the bind position i, and that is the index the gallery opens at.
        holder.itemView.setOnClickListener((View v) ->{
            openGallery(i, v);
        });
    }

    @Override
    public ProfileViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        final CastItemBinding binding = CastItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ProfileViewHolder(binding);
    }

    public static class ProfileViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        TextView name;
        TextView character;
        View overlay;

        /**
         * The cast item layout is reused here; its name, character and overlay views are hidden
         * once at creation so only the photo shows.
         */
        public ProfileViewHolder(CastItemBinding binding) {
            super(binding.getRoot());
            name = binding.nameOfActor;
            character = binding.characterName;
            photo = binding.imageView;
            overlay = binding.blackOverlay;

            name.setVisibility(View.GONE);
            character.setVisibility(View.GONE);
            overlay.setVisibility(View.GONE);
        }
    }
}
