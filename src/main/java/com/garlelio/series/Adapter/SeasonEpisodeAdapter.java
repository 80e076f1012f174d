/*
 * Lists a season's episodes, each with a name, an expandable overview, an episode number, an air
 * date, a rating and a still image, and reports a tapped episode to a listener. The adapter reads
 * the episode list from the Season object on every count, bind and click, so it always works on
 * that list's current contents. Each bind fills every text field, logs the image link and asks
 * Picasso for the still. A landscape placeholder shows while the still loads and when the load
 * fails.
 */
package com.garlelio.series.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.binding.EpisodeItemBinding;
import com.garlelio.series.pojo.tvdetail.Episode;
import com.garlelio.series.pojo.tvdetail.Season;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.ExpandableTextView;
import com.garlelio.series.utils.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class SeasonEpisodeAdapter extends RecyclerView.Adapter<SeasonEpisodeAdapter.EpisodeViewHolder> {

    /**
     * Held by reference; an episode added to or removed from its list appears after a notify call.
     */
    private Season season;
    private EpisodeClickListener listener;

    public interface EpisodeClickListener {
        void onEpisodeClick(Episode episode);
    }

    public SeasonEpisodeAdapter(Season season, EpisodeClickListener listener) {
        this.season = season;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count is read from the season's list on each call.
        return season.getEpisodes().size();
    }

    @Override
    public void onBindViewHolder(SeasonEpisodeAdapter.EpisodeViewHolder holder, int position) {
        // A missing episode number leaves its text empty and a missing vote average shows "N/A",
        // so no field keeps the recycled holder's episode. Other exceptions are swallowed.
        try {
            Episode episode = season.getEpisodes().get(position);
            holder.nameView.setText(episode.getName());
            holder.overviewView.setText(episode.getOverview());
            // Episode number "3" gives "Episode 3"; the call to concat shows the number is held as
            // a String.
            holder.episodeNumberView.setText(episode.getEpisodeNumber() == null ? "" : "Episode ".concat(episode.getEpisodeNumber()));
            holder.airDateView.setText(episode.getAirDate());
            // The average is shown through toString, so 8.5 appears as "8.5".
            String rating = episode.getVoteAverage() == null ? "N/A" : episode.getVoteAverage().toString();
            holder.voteView.setText(rating);
            // The base image address goes through ApiClientProvider.server before the still path
            // is appended; string concatenation turns a null path into the text "null".
            String link = ApiClientProvider.server("https://image.tmdb.org/t/p/w500") + episode.getStillPath();
            Logger.log("Image", link);
            RequestCreator requestCreator = Picasso.get().load(link);
            // With both the placeholder and the error image set, a recycled row's old still is
            // replaced as soon as the load starts.
            requestCreator.placeholder(R.drawable.placeholder_landscape);
            requestCreator.error(R.drawable.placeholder_landscape);
            requestCreator.into(holder.stillView);
        }catch (Exception ignored){}

    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EpisodeItemBinding binding = EpisodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EpisodeViewHolder(binding, listener);
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView voteView, airDateView, nameView, episodeNumberView;
        /**
         * The overview uses the app's ExpandableTextView, and bind sets its text the same way it
         * sets the plain TextViews.
         */
        ExpandableTextView overviewView;
        ImageView stillView;
        EpisodeClickListener listener;

        public EpisodeViewHolder(EpisodeItemBinding binding, EpisodeClickListener listener) {
            super(binding.getRoot());
            // The click listener goes on the binding root, which is the same view as itemView.
            binding.getRoot().setOnClickListener(this);
            this.listener = listener;
            voteView = binding.rating;
            overviewView = binding.overview;
            episodeNumberView = binding.episodeNo;
            stillView = binding.imageView;
            airDateView = binding.date;
            nameView = binding.nameText;
        }

        @Override
        public void onClick(View v) {
            // The episode is looked up in the season's current list at the holder's adapter
            // position when the row is tapped.
            listener.onEpisodeClick(season.getEpisodes().get(getAdapterPosition()));
        }
    }
}
