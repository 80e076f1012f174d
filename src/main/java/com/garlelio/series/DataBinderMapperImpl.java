/*
 * Maps five of the app's layouts to their data binding classes for the androidx data binding
 * runtime. A static table turns each layout resource id into a small local index. getDataBinder
 * looks up that index, checks that the view's tag names the expected layout and constructs the
 * matching binding. Layouts missing from the table get null. collectDependencies adds the base
 * adapters' mapper, so the runtime consults that mapper as well.
 */
package com.garlelio.series;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.series.binding.MovieDetailBindingImpl;
import com.garlelio.series.binding.MovieHorizontalBindingImpl;
import com.garlelio.series.binding.MovieSomeFactsBindingImpl;
import com.garlelio.series.binding.RecommendMoviesBindingImpl;
import com.garlelio.series.binding.YoutubeListBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 5 matches the five entries; SparseIntArray.get returns 0 for a missing key,
     * which is why the indices start at 1.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        // Indices 1 to 5 are the case labels in getDataBinder, so a layout added here needs a
        // matching case there.
        layoutIds.put(R.layout.activity_movie_detail, 1);
        layoutIds.put(R.layout.cast_body, 2);
        layoutIds.put(R.layout.movie_some_facts, 3);
        layoutIds.put(R.layout.recommended_body, 4);
        layoutIds.put(R.layout.trailer_body, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // R.layout.cast_body, for example, maps to 2; an unknown layout id maps to 0 and reaches
        // the final else, which returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag must equal "layout/<name>_0" for the given layout; a missing tag throws
            // RuntimeException and any other tag throws IllegalArgumentException.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_movie_detail_0".equals(tag)) {
                        return new MovieDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_movie_detail is invalid. Received: " + tag);
                case 2:
                    if ("layout/cast_body_0".equals(tag)) {
                        // cast_body is bound by MovieHorizontalBindingImpl and recommended_body by
                        // RecommendMoviesBindingImpl, so the class names do not follow the layout
                        // names.
                        return new MovieHorizontalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cast_body is invalid. Received: " + tag);
                case 3:
                    if ("layout/movie_some_facts_0".equals(tag)) {
                        return new MovieSomeFactsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for movie_some_facts is invalid. Received: " + tag);
                case 4:
                    if ("layout/recommended_body_0".equals(tag)) {
                        return new RecommendMoviesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recommended_body is invalid. Received: " + tag);
                case 5:
                    if ("layout/trailer_body_0".equals(tag)) {
                        // trailer_body is bound by YoutubeListBinding, which is constructed with
                        // the same two arguments as the other bindings.
                        return new YoutubeListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for trailer_body is invalid. Received: " + tag);
                default:
                    // This case cannot be reached while the table holds only the values 1 to 5.
                    return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The multi-view form only validates: a known layout whose first view has no tag throws,
        // and every other case returns null; a null or empty array skips the check.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
