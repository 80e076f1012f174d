/*
 * Lists a title's videos, each row with a thumbnail and a name, and opens the player screen for
 * the tapped video. Thumbnails are built from each video's key through ImageUrlUtils with the
 * "youtube" variant. The player receives that same key, so thumbnail and playback refer to the
 * same video.
 */
package com.garlelio.series.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.activity.YoutubePlayer;
import com.garlelio.series.binding.TrailerItemBinding;
import com.garlelio.series.pojo.moviedetail.newpojo.VideoResult;
import com.garlelio.series.utils.ImageUrlUtils;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private List<VideoResult> videos;
    private Context context;

    public VideoAdapter(Context context,  List<VideoResult> videos) {
        this.context = context;
        this.videos =  videos;
    }

    /**
     * Opens the app's own YoutubePlayer with the video key as its "youtubeid" extra.
     */
    private void playVideo(VideoResult video, View v) {
        Intent intent = new Intent(context, YoutubePlayer.class);
        intent.putExtra("youtubeid", video.getKey());
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder( VideoViewHolder holder, int i) {
        // Held final so the click lambda below plays the video bound to this row.
        final VideoResult video = videos.get(i);
        String url = ImageUrlUtils.buildImageUrl( video.getKey(), "youtube");
        UrlImageViewHelper.setUrlDrawable(holder.poster, url, R.drawable.poster_placeholder, 300000L);
        holder.title.setText(video.getName());
        // A new listener is set on every bind, replacing the one left by the row's previous item.
        holder.itemView.setOnClickListener((View v)->{
            playVideo(video, v);
        });
    }

    @Override
    public VideoAdapter.VideoViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        final TrailerItemBinding binding = TrailerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new VideoAdapter.VideoViewHolder(binding);
    }

    /**
     * A static holder; clicks are wired in onBindViewHolder rather than here, so it keeps no
     * listener.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView poster;
        TextView title;

        public VideoViewHolder(TrailerItemBinding binding) {
            super(binding.getRoot());
            poster = binding.youtubeThumb;
            title = binding.videoName;
        }
    }

}
