/*
 * Shows movie posters with titles and ratings in a RecyclerView and opens MovieDetailActivity for
 * a tapped movie. Binding fills a row only when the movie has an id, a poster path, and a title or
 * an original title. The click handler is set inside that same check. Each position is reported as
 * its own view type, so RecyclerView keeps a separate holder pool for every position.
 */
package com.garlelio.series.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.binding.SinglePosterBinding;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.ImageUrlUtils;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {

    private Context context;
    private List<Movie> movies;

    public MovieAdapter(Context context, List<Movie> movies) {
        this.context = context;
        this.movies = movies;

    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SinglePosterBinding binding = SinglePosterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MovieViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MovieViewHolder holder, int position) {

        Movie m = movies.get(position);
        // A movie that has an id and a poster but only an original title still passes and is shown
        // under its original title.
        if (m.getId() != null && m.getPosterPath() != null && (m.getTitle() != null || m.getOriginalTitle() != null)) {
            // The title wins when present, and the original title is the fallback.
            String title = m.getTitle() != null ? m.getTitle() : m.getOriginalTitle();
            holder.titleView.setText(title);

            if (m.getVoteAverage() != null && m.getVoteAverage() > 0) {
                holder.ratingBar.setVisibility(View.VISIBLE);
                // Halves the ten-point average to fit five stars: 8.0 gives 4.0 stars.
                float rating = (float) (m.getVoteAverage() * 5.0) / 10.0f;
                holder.ratingBar.setRating(rating);
                holder.voteView.setText(m.getVoteAverage().toString());
            } else {
                holder.ratingBar.setVisibility(View.INVISIBLE);
                holder.voteView.setText("N/A");
            }

            String link = ImageUrlUtils.buildImageUrl(m.getPosterPath(), "poster");
            // 300000 ms, five minutes, is passed to UrlImageViewHelper as the cache duration, and
            // the placeholder shows until the poster arrives.
            UrlImageViewHelper.setUrlDrawable(holder.posterView, link, R.drawable.poster_placeholder, 300000L);

            // The lambda captures this row's movie, so a tap opens the movie that was bound here.
            holder.itemView.setOnClickListener(view -> openMovie(m, view));
        }


    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    private void openMovie(Movie m, View view) {
        // Only the movie and the adapter's context are passed on to MovieDetailActivity.launch.
        MovieDetailActivity.launch(context, m);
    }



    /**
     * A static holder that only keeps the binding's four views; clicks are set on each bind in
     * onBindViewHolder.
     */
    public static class MovieViewHolder extends RecyclerView.ViewHolder {
        TextView voteView, titleView;
        ImageView posterView;
        RatingBar ratingBar;

        MovieViewHolder(SinglePosterBinding binding) {
            super(binding.getRoot());
            ratingBar = binding.ratingBar;
            voteView = binding.ratingNumber;
            titleView = binding.title;
            posterView = binding.movieImage;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only at the position it was
        // created for; onCreateViewHolder ignores viewType and inflates the same layout each time.
        return position;
    }
}
