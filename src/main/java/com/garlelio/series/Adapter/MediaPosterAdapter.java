/*
 * Binds a list of Movie to poster rows. onCreateViewHolder inflates SinglePosterBinding and hands
 * the holder the click listener. onBindViewHolder picks a display title, turns the vote average
 * into stars and text, and loads the poster from a built URL. The list is kept by reference, not
 * copied, so its owner can add to it and then call notifyDataSetChanged. A row click goes from the
 * holder's onClick to OnMovieClickListener with the Movie at the row's current position.
 */
package com.garlelio.series.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.binding.SinglePosterBinding;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.ImageUrlUtils;
import com.garlelio.series.utils.Logger;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

/**
 * Poster list of movies or series, each with a title, a rating bar and the vote average as text.
 */
public class MediaPosterAdapter extends RecyclerView.Adapter<MediaPosterAdapter.MovieViewHolder> {
    /**
     * Read on every count, bind and click, so it must not be null, and changes to it show only
     * after a notify call.
     */
    private List<Movie> movies;
    private OnMovieClickListener listener;

    /**
     * Shared field overwritten on every bind. It only ever holds the last bound title.
     */
    String currentTitle;

    public MediaPosterAdapter(List<Movie> movies, OnMovieClickListener listener) {
        this.movies = movies;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return  movies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports its own view type, so a holder is reused only for the same
        // position and each position gets its own holder.
        return position;
    }

    @Override
    public void onBindViewHolder( MovieViewHolder holder, int i) {
        // The Movie is looked up on each bind, so items appended to the shared list bind with
        // their own data.
        final Movie movie = movies.get(i);

        // When all four title fields are null, the row is left as inflated: no title, rating or
        // poster is set.
        if(movie.getTitle() == null && movie.getOriginalTitle() == null && movie.getOriginalName() ==null && movie.getName() == null)
        {

        }
        else
        {

            // Preference order is title, then name, then original title, then original name.
            if(movie.getTitle() != null){
                currentTitle = movie.getTitle();
            } else if(movie.getName() != null) {
                currentTitle = movie.getName();
            } else {
                currentTitle = movie.getOriginalTitle() != null ? movie.getOriginalTitle() : movie.getOriginalName();
            }

            holder.titleText.setText(currentTitle);

            // A null or zero average shows "N/A" and hides the bar with INVISIBLE, so the bar
            // keeps its space in the layout.
            if(movie.getVoteAverage() != null && movie.getVoteAverage() > 0.0) {
                holder.ratingBar.setVisibility(View.VISIBLE);
                // Maps the 0–10 average onto five stars: 7.4 → 7.4 × 5 / 10 = 3.7.
                Float ratingValue = (float) (movie.getVoteAverage() * 5.0) / 10;
                holder.ratingBar.setRating(ratingValue);
                // The average is shown as its own toString text, so 7.4 appears as "7.4".
                holder.voteText.setText(movie.getVoteAverage().toString());
            } else {
                holder.ratingBar.setVisibility(View.INVISIBLE);
                holder.voteText.setText("N/A");
            }

            // The poster path becomes a full URL of the "poster" kind, and poster_placeholder
            // stands in until UrlImageViewHelper has loaded it.
            String url = ImageUrlUtils.buildImageUrl(movie.getPosterPath(), "poster");
            UrlImageViewHelper.setUrlDrawable(holder.poster, url, R.drawable.poster_placeholder);
        }

    }

    @Override
    public MovieViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only for its layout params.
        SinglePosterBinding binding = SinglePosterBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MovieViewHolder(binding, listener);
    }

    public interface OnMovieClickListener {
        void onMovieClick(Movie item);
    }

    /**
     * Not static, so onClick can read the adapter's movies list.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        ImageView poster;
        TextView titleText, voteText;
        RatingBar ratingBar;

        /**
         * The same listener the adapter was given, handed over by onCreateViewHolder.
         */
        OnMovieClickListener listener;
        public MovieViewHolder(SinglePosterBinding binding, OnMovieClickListener listener) {
            super(binding.getRoot());
            // The whole row is the click target.
            itemView.setOnClickListener(this);
            this.listener = listener;
            ratingBar = binding.ratingBar;
            voteText = binding.ratingNumber;
            titleText = binding.title;
            poster = binding.movieImage;
        }

        @Override
        public void onClick(View v) {
            Logger.debug("here is the on click");
            // The movie is taken at the current adapter position when the click happens; a row
            // with no position (removed, or not laid out since a change) takes no click.
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                listener.onMovieClick(movies.get(getAdapterPosition()));
        }
    }
}
