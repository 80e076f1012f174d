/*
 * Wraps the activity_popular_people layout, exposing its progress container, recycler view and
 * toolbar as typed fields. inflate creates the tree and passes it to bind, which can also be used
 * on an existing tree. bind looks up four views in a fixed order and constructs the object only
 * when all of them are found; otherwise it throws and names the first missing ID.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;

public final class ActivityPopularPeopleBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout progressBar;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private ActivityPopularPeopleBinding(ConstraintLayout rootView, LinearLayout progressBar,
            ProgressBar progressbar, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPopularPeopleBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static ActivityPopularPeopleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the next step. If attachToParent is true while parent
        // is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_popular_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPopularPeopleBinding bind(View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break leaves id pointing at the view that
        // was not found.
        missingId: {
            id = R.id.progress_bar;
            LinearLayout progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // A ProgressBar with R.id.progressbar is required alongside the LinearLayout with
            // R.id.progress_bar. If either is absent, bind throws.
            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new ActivityPopularPeopleBinding((ConstraintLayout) rootView, progressBar,
                    progressbar, recyclerView, toolbar);
        }
        // This point is reached only through a break. getResourceName turns the numeric ID into
        // its readable package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
