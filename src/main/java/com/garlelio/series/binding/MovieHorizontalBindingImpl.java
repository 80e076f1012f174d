package com.garlelio.series.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;

public class MovieHorizontalBindingImpl extends MovieHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.d_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // movie_horizontal_listview fills slot 1 of bindings. Slot 0 holds the root.
        sViewsWithIds.put(R.id.movie_horizontal_listview, 1);
    }

    /**
     * Starts with all bits set, so q reports true before the first i.
     */
    private long mDirtyFlags = -1L;

    public MovieHorizontalBindingImpl(androidx.databinding.d_2 bindingComponent, @NonNull View root) {
        // Array size 2 covers the root and one view with an id.
        this(bindingComponent, root,
                u(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MovieHorizontalBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout.setTag(null);
        A(root);
        r();
    }

    @Override
    public void r() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only bit 1 set before x runs.
            mDirtyFlags = 1L;
        }
        x();
    }

    @Override
    public boolean q() {
        synchronized (this) {
            // Reads under the same lock that r and i write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void i() {
        synchronized (this) {
            // Resets all bits to zero.
            mDirtyFlags = 0;
        }
    }
}
