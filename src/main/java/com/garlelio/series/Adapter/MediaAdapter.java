/*
 * Shows movies or TV shows in a RecyclerView row, each item with a title, a poster and a rating,
 * and reports a tap together with the media type. The media type given to the constructor decides
 * which title field is shown and goes back with every click. UrlImageViewHelper loads the posters,
 * with a placeholder in place until they arrive. A ten-point vote average shows as a five-star bar
 * next to the raw number.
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
import com.garlelio.series.binding.SingleMovieHorizontalBinding;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.ImageUrlUtils;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

    private List<Movie> movies;
    private OnMediaClickListener listener;
    /**
     * Compared with "tv" in bind, without regard to case, and sent to the listener unchanged.
     */
    String mediaType;

    public interface OnMediaClickListener {
        void onMediaClick(Movie movie, String mediaType);
    }

    public MediaAdapter(OnMediaClickListener listener, List<Movie> movies, String mediaType) {
        this.listener = listener;
        this.movies = movies;
        this.mediaType = mediaType;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleMovieHorizontalBinding binding = SingleMovieHorizontalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        Movie movie = movies.get(position);

        // TV items show the original name, and any other type, such as "movie", shows the title; a
        // null mediaType throws here.
        String title = mediaType.equalsIgnoreCase("tv") ? movie.getOriginalName() : movie.getTitle();
        holder.titleView.setText(title);

        String link = ImageUrlUtils.buildImageUrl(movie.getPosterPath(), "poster");
        // 300000 ms, five minutes, is passed as the cache duration, and the placeholder resource
        // shows until the poster is set.
        UrlImageViewHelper.setUrlDrawable(holder.posterView, link, R.drawable.poster_placeholder, 300000L);

        // A null or zero average hides the bar and shows "N/A"; INVISIBLE keeps the bar's space in
        // the layout, so the rows stay aligned.
        if (movie.getVoteAverage() != null && movie.getVoteAverage() > 0) {
            holder.ratingBar.setVisibility(View.VISIBLE);
            // Halves the ten-point average to fit five stars: 7.4 becomes 3.7 stars, while the
            // text still shows "7.4".
            float rating = (float) (movie.getVoteAverage() * 5.0) / 10.0f;
            holder.ratingBar.setRating(rating);
            holder.voteView.setText(movie.getVoteAverage().toString());
        } else {
            holder.ratingBar.setVisibility(View.INVISIBLE);
            holder.voteView.setText("N/A");
        }

    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnMediaClickListener listener;
        RatingBar ratingBar;
        TextView voteView, titleView;
        ImageView posterView;

        public MediaViewHolder(SingleMovieHorizontalBinding binding, OnMediaClickListener listener) {
            super(binding.getRoot());
            // The whole row is clickable, and the holder handles the click.
            itemView.setOnClickListener(this);
            this.listener = listener;
            titleView = binding.movieName;
            posterView = binding.movieImage;
            ratingBar = binding.ratingBar;
            voteView = binding.ratingNumber;

        }

        @Override
        public void onClick(View view) {
            // The movie is read from the current list at the holder's adapter position at the time
            // of the click and is sent with the adapter's mediaType.
            listener.onMediaClick(movies.get(getAdapterPosition()), mediaType);
        }
    }
}
