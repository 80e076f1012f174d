/*
 * Moves movie and OMDb values into two text views through the data-binding dirty-flag cycle. Each
 * setter stores its value in the inherited field, sets one bit under the object lock and calls
 * requestRebind. executeBindings later takes and clears all bits in one step and updates only the
 * views whose mask matches. The constructor maps the inflated views into numbered slots, tags the
 * root with this binding and invalidates everything, so the first pass writes both texts.
 */
package com.garlelio.series.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.pojo.moviedetail.OMDB;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.BindingAdapters;
import com.garlelio.series.utils.CustomTextView;
import com.garlelio.series.viewmodel.MovieShareViewModel;

/**
 * Binding of movie_some_facts. MovieDetailActivity fills most facts through ButterKnife; the
 * expressions here are the duration (the "runtime" binding adapter) and the awards text from OMDb.
 */
public class MovieSomeFactsBindingImpl extends MovieSomeFactsBinding {

    /**
     * Lets mapBindings put each view carrying one of these ids into its numbered slot of the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 16 follow the order of MovieSomeFactsBinding's constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.director, 1);
        sViewsWithIds.put(R.id.writer, 2);
        sViewsWithIds.put(R.id.crew_ll, 3);
        sViewsWithIds.put(R.id.language_ll, 4);
        sViewsWithIds.put(R.id.release_ll, 5);
        sViewsWithIds.put(R.id.spoken_language, 6);
        sViewsWithIds.put(R.id.release_info_txt, 7);
        sViewsWithIds.put(R.id.prod_countries, 8);
        sViewsWithIds.put(R.id.release_info_recycler, 9);
        sViewsWithIds.put(R.id.production_companies, 10);
        sViewsWithIds.put(R.id.production_ll, 11);
        sViewsWithIds.put(R.id.tagline, 12);
        sViewsWithIds.put(R.id.play_duration, 13);
        sViewsWithIds.put(R.id.award, 14);
        sViewsWithIds.put(R.id.award_ll, 15);
        sViewsWithIds.put(R.id.facts_title, 16);
    }

    // Dirty bits: 1 movie, 2 omdb, 4 detail, 8 full rebind.
    private long mDirtyFlags = -1L;

    public MovieSomeFactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root plus the sixteen ids in sViewsWithIds; the null argument means
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private MovieSomeFactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails here with
        // ClassCastException.
        super(bindingComponent, root, 0, (CustomTextView) bindings[1], (CustomTextView) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5],
                (CustomTextView) bindings[6], (CustomTextView) bindings[7], (CustomTextView) bindings[8],
                (RecyclerView) bindings[9], (CustomTextView) bindings[10], (LinearLayout) bindings[11],
                (CustomTextView) bindings[12], (CustomTextView) bindings[13], (CustomTextView) bindings[14],
                (LinearLayout) bindings[15], (CustomTextView) bindings[16]);
        // Clears the tag the inflated root carried, then setRootTag stores this binding on the
        // root so it can be found from the view.
        root.setTag(null);
        setRootTag(root);
        // Sets bit 8, which matches both masks in executeBindings, so the first pass writes both
        // texts before any setter runs.
        invalidateAll();
    }

    @Override
    public void setMovie(@Nullable Movie movie) {
        // Bit 1 alone rebinds only the duration: 1 & 9 is 1, while 1 & 10 is 0.
        mMovie = movie;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setOmdb(@Nullable OMDB omdb) {
        // Bit 2 alone rebinds only the awards: 2 & 10 is 2, while 2 & 9 is 0.
        mOmdb = omdb;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public void setDetail(@Nullable MovieShareViewModel detail) {
        mDetail = detail;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops earlier bits, which loses nothing because bit 8 matches every
            // mask.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // until the next pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under one lock means a setter that runs during this pass leaves its
        // bit set for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 9 is movie or full rebind. safeUnbox turns a null movie or runtime into 0, so the
        // adapter gets "0"; a runtime of 120 gives "120".
        if ((dirtyFlags & 9) != 0) {
            BindingAdapters.setRuntimeText(durationText, String.valueOf(safeUnbox(mMovie != null ? mMovie.getRuntime() : null)));
        }
        if ((dirtyFlags & 10) != 0) {
            // Mask 10 is omdb or full rebind; with no OMDb object the text is set from null.
            TextViewBindingAdapter.setText(awardText, mOmdb != null ? mOmdb.getAwards() : null);
        }
    }
}
