package com.garlelio.series.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * While locked, every override below returns false or skips the superclass call, so the sheet
 * ignores these events until unlocked.
 */
public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Starts unlocked, so a new instance acts exactly like BottomSheetBehavior.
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
    public boolean k(CoordinatorLayout parent, V child, MotionEvent event){
        // !locked is checked first, so the superclass is not called at all while locked.
        return !locked && super.k(parent, child, event);
    }

    @Override
    public boolean D(CoordinatorLayout parent, V child, MotionEvent event){
        return !locked && super.D(parent, child, event);
    }

    @Override
    public void p(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed){
        if (!locked) {
            super.p(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    @Override
    public boolean o(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY){
        return !locked && super.o(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void B(CoordinatorLayout coordinatorLayout, V child, View dependency) {
        if (!locked) {
            super.B(coordinatorLayout, child, dependency);
        }
    }

    @Override
    public boolean z(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes) {
        return !locked && super.z(coordinatorLayout, child, directTargetChild, target, axes);
    }
}
