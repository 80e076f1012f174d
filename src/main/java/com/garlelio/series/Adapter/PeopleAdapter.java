/*
 * Lists people with a name and a profile picture in a RecyclerView whose row layout the caller
 * chooses, and opens ProfileDetailActivity for a tapped person. ButterKnife binds the holder's
 * annotated fields when each holder is created. Only a person who has both a profile path and an
 * id gets the picture loaded and a click handler. Opening a profile passes the picture link, the
 * person object, the id, the name, and the backdrop of the first known-for entry when there is
 * one.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlelio.series.R;
import com.garlelio.series.activity.ProfileDetailActivity;
import com.garlelio.series.pojo.PopularPeople.Result;
import com.garlelio.series.utils.ImageUrlUtils;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.ViewHolder> {
    private Context context;
    private List<Result> results;
    /**
     * Every row inflates this layout, and it must contain R.id.actors and R.id.people_poster,
     * since the binding looks them up as required views.
     */
    int layoutId;


    public PeopleAdapter(Context context, List<Result> results, int layoutId) {
        this.context = context;
        this.results = results;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(final PeopleAdapter.ViewHolder holder, int position) {

        final Result result = results.get(position);

        // An entry without a profile path or id shows its name over the placeholder and takes no
        // tap, so a recycled holder keeps nothing of the person it showed before.
        if (result.getProfilePath() != null && result.getId() != null) {
            holder.actor.setText(result.getName());
            // The same "cast" link is shown in the row and passed to the profile screen as
            // profilePicLink.
            final String profilePicLink = ImageUrlUtils.buildImageUrl(result.getProfilePath(), "cast");

            try {
                // A RejectedExecutionException from the image loader is caught, so the click
                // handler below is still set.
                UrlImageViewHelper.setUrlDrawable(holder.profileImage, profilePicLink, R.drawable.poster_placeholder);
            } catch (RejectedExecutionException ignored) {
            }


            holder.itemView.setOnClickListener(view -> openProfile(profilePicLink, result, view));
        } else {
            holder.actor.setText(result.getName());
            UrlImageViewHelper.setUrlDrawable(holder.profileImage, null, R.drawable.poster_placeholder);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public PeopleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is inflated from the caller's layoutId; viewType is ignored because all rows
        // share one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    private void openProfile(String profilePicLink, Result result, View view) {
        Intent intent = new Intent(context, ProfileDetailActivity.class);
        intent.putExtra("profilePicLink", profilePicLink);
        // The Result goes in as a Serializable, the same way ProfilePagerAdapter puts it in its
        // bundle.
        intent.putExtra("profileDetails", result);
        // getId() is non-null here, because only the checked branch in onBindViewHolder sets a
        // listener that leads to this method.
        intent.putExtra("profileId", result.getId().toString());
        intent.putExtra("profileName", result.getName());
        // The backdrop of the first known-for entry is used only when the list has entries and
        // that path is neither null nor empty; an empty known-for list, for example, sends null.
        if (result.getKnownFor().size() > 0 && result.getKnownFor().get(0).getBackdropPath() != null && !result.getKnownFor().get(0).getBackdropPath().equals("")) {
            String profileBackground = ImageUrlUtils.buildImageUrl(result.getKnownFor().get(0).getBackdropPath(), "backdrop");
            intent.putExtra("profileBackground", profileBackground);
        } else
            intent.putExtra("profileBackground", (String) null);
        context.startActivity(intent);

    }

    /**
     * The fields are package-private so that PeopleAdapter$ViewHolder_ViewBinding can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.actors)
        TextView actor;
        @BindView(R.id.people_poster)
        ImageView profileImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills actor and profileImage from itemView, and it must run before
            // any bind touches those fields.
            ButterKnife.bind(this, itemView);
        }

    }
}
