/*
 * Binds a list of Movie objects into poster cards for a RecyclerView, treating each item as a
 * movie or a TV show depending on the mediaType string given at construction. onCreateViewHolder
 * inflates a SinglePosterBinding and MovieViewHolder keeps its views. onBindViewHolder fills the
 * title, score, rating label and poster, then wires a click that opens the movie or series detail
 * screen with the same Movie object. The list is held by reference, so the adapter always reads
 * the caller's current contents.
 */
package com.garlelio.series.Adapter;

import android.annotation.SuppressLint;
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
import com.garlelio.series.activity.SeriesDetailActivity;
import com.garlelio.series.binding.SinglePosterBinding;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.Logger;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.MovieViewHolder> {
    /**
     * Kept as given, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private List<Movie> movies;
    private Context context;
    /**
     * Compared case-insensitively: "movies" or "movie" selects the title fields and the movie
     * detail screen, and any other value uses the name fields and the series screen. A null value
     * throws in onBindViewHolder.
     */
    private String mediaType;


    public MovieListAdapter(Context context, List<Movie> movies,String mediaType) {
        this.context = context;
        this.movies = movies;
        this.mediaType=mediaType;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never hands a
        // holder bound for one position to another; onCreateViewHolder ignores viewType and always
        // inflates the same layout.
        return position;
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Movie movie = movies.get(position);
        String movieTitle;

        if (mediaType.equalsIgnoreCase("movies") || mediaType.equalsIgnoreCase("movie")) {

            // Items with no id or no poster path are skipped entirely: nothing is set and no click
            // listener is attached.
            if (movie.getId()!= null && movie.getPosterPath() != null) {
                Logger.log("testing image",movie.getPosterPath() + "--------"+movie.getId());
                // The title falls back to the original title; if both are null the method returns
                // before the score, poster and click listener are set.
                if(movie.getTitle()!=null || movie.getOriginalTitle() != null){
                    if(movie.getTitle()!=null) {
                        movieTitle = movie.getTitle();
                    }else{
                        movieTitle = movie.getOriginalTitle();
                    }
                    holder.titleText.setText(movieTitle);
                }else return;
                if (movie.getVoteAverage() != null && movie.getVoteAverage()>0) {
                    holder.ratingBar.setVisibility(View.VISIBLE);
                    // Maps the 0–10 vote average onto a five-star bar: 7.4 gives 7.4 * 5 / 10 =
                    // 3.7 stars, while the text shows the raw 7.4.
                    float rate = (float) (movie.getVoteAverage() *5) / 10;
                    holder.ratingBar.setRating(rate);
                    holder.scoreText.setText(movie.getVoteAverage().toString());
                } else {
                    // INVISIBLE rather than GONE keeps the space of the bar, so cards with and
                    // without a score keep the same layout.
                    holder.ratingBar.setVisibility(View.INVISIBLE);
                    holder.scoreText.setText("N/A");
                }

                try {
                    if (movie.getRating() != null) {
                        holder.ratingLabel.setText(movie.getRating());
                        // The label is only ever made visible here; without a rating it keeps
                        // whatever visibility the layout gave it.
                        holder.ratingLabel.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The result of ApiClientProvider.server on the base image URL is joined with the
                // poster path as is.
                String full_url = ApiClientProvider.server("https://image.tmdb.org/t/p/w300_and_h450_bestv2")+movie.getPosterPath();
                try {
                    // Loads asynchronously, showing the placeholder meanwhile, with a cache
                    // duration of 300000 ms (five minutes); a RejectedExecutionException from the
                    // loader is only logged.
                    UrlImageViewHelper.setUrlDrawable(holder.posterView, full_url, R.drawable.poster_placeholder,300000L);
                }catch (RejectedExecutionException e){
                    e.printStackTrace();
                }

                // The lambda captures this item's Movie, so each card opens the detail screen for
                // its own item.
                holder.itemView.setOnClickListener(view -> openMovieDetail(movie,view));
            }
        } else {
            // TV branch: the same steps as above, but the title comes from name and original name
            // and the click opens the series screen.
            if (movie.getId()!= null && movie.getPosterPath() != null) {
                Logger.log("testing image",movie.getPosterPath() + "--------"+movie.getId());
                if(movie.getName()!=null || movie.getOriginalName() != null){
                    if(movie.getName()!=null) {
                        movieTitle = movie.getName();
                    }else{
                        movieTitle = movie.getOriginalName();
                    }
                    holder.titleText.setText(movieTitle);
                }else return;

                if (movie.getVoteAverage() != null && movie.getVoteAverage()>0) {
                    holder.ratingBar.setVisibility(View.VISIBLE);
                    float rate = (float) (movie.getVoteAverage() *5) / 10;
                    holder.ratingBar.setRating(rate);
                    holder.scoreText.setText(movie.getVoteAverage().toString());
                } else {
                    holder.ratingBar.setVisibility(View.INVISIBLE);
                    holder.scoreText.setText("N/A");
                }
                try {
                    if (movie.getRating() != null) {
                        holder.ratingLabel.setText(movie.getRating());
                        holder.ratingLabel.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                String full_url = ApiClientProvider.server("https://image.tmdb.org/t/p/w300_and_h450_bestv2")+movie.getPosterPath();
                try {
                    UrlImageViewHelper.setUrlDrawable(holder.posterView, full_url, R.drawable.poster_placeholder,300000L);
                }catch (RejectedExecutionException e){
                    e.printStackTrace();
                }

                holder.itemView.setOnClickListener(view -> openSeriesDetail(movie, view));
            }
        }
    }

    /**
     * Passes the whole Movie to SeriesDetailActivity.start using the adapter's context rather than
     * the clicked view's.
     */
    private void openSeriesDetail(Movie movie, View view) {
        SeriesDetailActivity.start(context, movie);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {
        RatingBar ratingBar;
        TextView scoreText;
        TextView titleText;
        ImageView posterView;
        TextView ratingLabel;


        /**
         * Copies the binding's views into fields once, so binding a row needs no view lookups.
         */
        MovieViewHolder(SinglePosterBinding ui) {
            super(ui.getRoot());
            ratingBar = ui.ratingBar;
            scoreText = ui.ratingNumber;
            titleText = ui.title;
            posterView = ui.movieImage;
            ratingLabel=ui.userRating;
        }
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches item views itself.
        SinglePosterBinding uiMovie = SinglePosterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MovieViewHolder(uiMovie);
    }

    /**
     * Starts MovieDetailActivity through its launch helper with the adapter's Context and the
     * bound Movie.
     */
    private void openMovieDetail(Movie movie, View view) {

        MovieDetailActivity.launch(context, movie);


    }

}
