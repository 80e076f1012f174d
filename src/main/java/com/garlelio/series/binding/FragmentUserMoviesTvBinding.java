/*
 * Wraps the fragment_user_movies_tv layout: a RelativeLayout root holding a progress container, a
 * logout panel, a no-result panel and a recycler view. inflate creates the tree and passes it to
 * bind. bind looks up five views in order and builds the object only if all of them are present.
 * The no_result_layout view is also handed to RelativeRootBinding.bind before the remaining
 * lookups continue.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;

public final class FragmentUserMoviesTvBinding {
    private final RelativeLayout rootView;

    public final LinearLayout llProgressBar;

    public final RelativeLayout logoutRl;

    public final RelativeLayout noResultRl;

    public final RecyclerView recyclerView;

    private FragmentUserMoviesTvBinding(RelativeLayout rootView, LinearLayout llProgressBar,
            RelativeLayout logoutRl, RelativeRootBinding noResultLayout, RelativeLayout noResultRl,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.llProgressBar = llProgressBar;
        this.logoutRl = logoutRl;
        this.noResultRl = noResultRl;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentUserMoviesTvBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // False limits the parent to supplying layout params. The following addView attaches the
        // root, and it throws NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_movies_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUserMoviesTvBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it holds the first missing ID. For
        // example, a tree without R.id.logout_rl reports logout_rl, and the later views are never
        // checked.
        missingId: {
            id = R.id.ll_progress_bar;
            LinearLayout llProgressBar = rootView.findViewById(id);
            if (llProgressBar == null) {
                break missingId;
            }

            id = R.id.logout_rl;
            RelativeLayout logoutRl = rootView.findViewById(id);
            if (logoutRl == null) {
                break missingId;
            }

            id = R.id.no_result_layout;
            // This view is fetched as a plain View because it is then passed to
            // RelativeRootBinding.bind. If that call throws, the exception leaves this method
            // before no_result_rl and recycler_view are checked.
            View noResultLayout = rootView.findViewById(id);
            if (noResultLayout == null) {
                break missingId;
            }
            RelativeRootBinding noResultLayoutBinding = RelativeRootBinding.bind(noResultLayout);

            id = R.id.no_result_rl;
            RelativeLayout noResultRl = rootView.findViewById(id);
            if (noResultRl == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a RelativeLayout.
            return new FragmentUserMoviesTvBinding((RelativeLayout) rootView, llProgressBar,
                    logoutRl, noResultLayoutBinding, noResultRl, recyclerView);
        }
        // This is reached only through a break. getResourceName renders the ID as
        // package:type/name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
