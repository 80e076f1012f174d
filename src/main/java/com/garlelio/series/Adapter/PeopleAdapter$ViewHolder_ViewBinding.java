package com.garlelio.series.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlelio.series.R;

/**
 * Fills the ViewHolder's actor and profileImage fields from R.id.actors and R.id.people_poster.
 * Each view must exist in the layout with the given type.
 */
public class PeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PeopleAdapter$ViewHolder_ViewBinding(PeopleAdapter.ViewHolder viewHolder, View view) {
        viewHolder.actor = Utils.findRequiredViewAsType(view, R.id.actors, "field 'actor'", TextView.class);
        viewHolder.profileImage = Utils.findRequiredViewAsType(view, R.id.people_poster, "field 'profileImage'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
