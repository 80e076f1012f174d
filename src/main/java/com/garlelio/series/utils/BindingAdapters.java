/*
 * Data-binding adapters: one shows or hides a view depending on whether the recommendations hold
 * any movie with both an id and a poster path, the other formats a minute count as hours and
 * minutes.
 */
package com.garlelio.series.utils;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.pojo.moviedetail.newpojo.Recommendations;

import java.util.ArrayList;
import java.util.List;

public class BindingAdapters {

  @BindingAdapter("recommendations")
  public static void setRecommendationsVisibility(View view, Recommendations recommendations) {
    Logger.log("binding adapter calls",(recommendations != null ? "data available" : "data not available"));
    int visibility = View.GONE;
    if (recommendations != null) {
      List<Movie> recommendedMovies = new ArrayList<>();
      for (Movie movie : recommendations.getResults()) {
        if (movie.getId() != null && movie.getPosterPath() != null) recommendedMovies.add(movie);
      }
      // When no movie qualifies, the method returns before setting visibility, so the view keeps
      // whatever visibility it already had; only null recommendations force GONE.
      if (recommendedMovies.size() <= 0) return;
      visibility = View.VISIBLE;
    }
    view.setVisibility(visibility);
  }

 @BindingAdapter("runtime")
  public static void setRuntimeText(TextView label, String time) {
    String runtime = "N/A";
    if (time != null && !time.equalsIgnoreCase("0")) {
      try {
        int minutes =
            Integer.parseInt(time);

        // Example: "125" gives 2 hrs 5 mins. Null, "0" or text that fails to parse leave the label
        // at N/A.
        runtime = minutes / 60 + " hrs " + (minutes % 60 + " mins");

      } catch (NumberFormatException ignored) {

      }
    }
    label.setText(runtime);
  }
}
