/*
 * Wraps the activity_movie_feed layout so callers reach its progress container, recycler view and
 * toolbar through typed fields instead of repeated lookups. Either inflate builds the view tree
 * and passes it to bind, or bind is called on a tree that already exists. bind checks every
 * required view before calling the private constructor, so a returned object never holds a null
 * field.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;

public final class ActivityMovieFeedBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout progressBar;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private ActivityMovieFeedBinding(ConstraintLayout rootView, LinearLayout progressBar,
            RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMovieFeedBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent, and it is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityMovieFeedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // False is passed so the parent only supplies layout params. Attaching is done on the next
        // line instead, and a null parent with attachToParent true fails there with
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_movie_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMovieFeedBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the first missing view's
        // ID. For example, a tree lacking both R.id.recycler_view and R.id.toolbar reports only
        // recycler_view.
        missingId: {
            id = R.id.progress_bar;
            LinearLayout progressBar = rootView.findViewById(id);
            if (progressBar == null) {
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
            return new ActivityMovieFeedBinding((ConstraintLayout) rootView, progressBar,
                    recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
