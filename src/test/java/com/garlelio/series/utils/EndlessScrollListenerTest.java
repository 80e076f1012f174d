/*
 * Checks when EndlessScrollListener asks for another page by feeding it a three-column grid. The
 * grid's item count and last visible position come from two test fields, so each simulated scroll
 * sets them directly before calling onScrolled.
 */
package com.garlelio.series.utils;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndlessScrollListenerTest {
    /**
     * Both fields are read by the overridden layout manager and set before every scroll.
     */
    private int lastVisible;
    private int itemCount;

    @Test
    public void loadsTheNextPageOnceTheLastVisibleItemNearsTheEnd() {
        GridLayoutManager grid = new GridLayoutManager(RuntimeEnvironment.getApplication(), 3) {
            @Override
            public int findLastVisibleItemPosition() {
                return lastVisible;
            }

            @Override
            public int getItemCount() {
                return itemCount;
            }
        };
        List<String> loads = new ArrayList<>();
        EndlessScrollListener listener = new EndlessScrollListener(grid) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loads.add(page + "/" + totalItemsCount);
            }
        };
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());

        // 5 rows of 3 columns = 15 items of threshold.
        int[][] scrolls = {{40, 10}, {40, 26}, {40, 30}, {60, 46}};
        for (int[] scroll : scrolls) {
            itemCount = scroll[0];
            lastVisible = scroll[1];
            listener.onScrolled(view, 0, 10);
        }

        // With the threshold of 15, position 10 of 40 loads nothing and 26 of 40 loads page 1.
        // Position 30 with the count still at 40 loads nothing more, since that page is pending.
        // Once the count grows to 60, position 46 loads page 2.
        assertEquals(Arrays.asList("1/40", "2/60"), loads);
    }
}
