/*
 * Concrete data binding for the YouTube list layout, with no variables or expressions to evaluate.
 * The public constructor uses ViewDataBinding.mapBindings to collect tagged views into an array.
 * It hands slot 0, the root LinearLayout, and slot 1, the RecyclerView, to the base class.
 * mDirtyFlags tracks pending work: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without touching any view.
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

public class YoutubeListBinding extends YoutubeListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the RecyclerView ID in slot 1 of the bindings array; slot 0 is the root, which is
        // why mapBindings is told to allocate 2 slots.
        sViewsWithIds.put(R.id.youtube_horizontal_listview, 1);
    }

    public YoutubeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private YoutubeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Clears the root's own tag, then setRootTag records this binding on the root so the view
        // can be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags inside these methods happens under this object's
        // lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initialization runs after the base constructor and before the constructor body, so the
     * value goes from all bits set to 0x1 when invalidateAll runs there.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
