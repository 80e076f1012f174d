/*
 * Concrete data binding for a LinearLayout root holding a RecyclerView. It has no variables, so
 * its binding work comes down to tracking a dirty flag. The constructor maps the views, links the
 * root to this binding and marks it dirty. executeBindings only clears the flag, and
 * hasPendingBindings reports whether the flag is set.
 */
package com.garlelio.series.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;

public class MovieHorizontalBindingImpl extends MovieHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives the list view slot 1 in the bindings array. Slot 0 is the root, which is why
        // mapBindings is asked for an array of size 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.movie_horizontal_listview, 1);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MovieHorizontalBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MovieHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means there are no observable variables to listen to.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[1]
        );
        // Clears the root's plain tag; setRootTag then links root to this binding so the binding
        // can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only bit 1 set before requestRebind runs.
            mDirtyFlags = 1L;
        }
        // Called after the lock is released; the library decides when executeBindings actually
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
