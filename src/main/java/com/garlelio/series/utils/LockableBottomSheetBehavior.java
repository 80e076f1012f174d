/*
 * Bottom sheet behavior with an on/off lock. While setLocked(true) is in effect, each touch and
 * nested-scroll callback overridden here returns false or skips the base class, so the user can't
 * drag or fling the sheet. setLocked(false) restores the standard handling, and methods not
 * overridden here, such as setting the state from code, keep working while locked.
 */
package com.garlelio.series.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Starts unlocked, so the sheet behaves normally until setLocked(true) is called.
     */
    private boolean locked = false;

    public LockableBottomSheetBehavior(){
        super();
    }

    public LockableBottomSheetBehavior(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public void setLocked(boolean lock) {
        locked = lock;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event){
        // The && short-circuits, so the base class is never consulted while locked.
        return !locked && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event){
        return !locked && super.onTouchEvent(parent, child, event);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type){
        // Skipping the base call leaves consumed untouched, so the scrolling child keeps the whole
        // scroll distance.
        if (!locked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY){
        return !locked && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View dependency, int type) {
        if (!locked) {
            super.onStopNestedScroll(coordinatorLayout, child, dependency, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        // Returning false declines the nested scroll, so CoordinatorLayout sends this behavior
        // none of that gesture's later nested-scroll calls.
        return !locked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }
}
