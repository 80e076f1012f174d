/*
 * Lets the user search, with results shown in tabbed pages that follow the search box text.
 * onCreate focuses the box, sets up the toolbar and status bar, and builds a SearchPagerAdapter
 * from the current text. A TextWatcher then builds a new adapter after every edit and relinks the
 * tabs to it. query always holds the latest text that was passed to an adapter.
 */
package com.garlelio.series.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.garlelio.series.Adapter.SearchPagerAdapter;
import com.garlelio.series.R;
import com.garlelio.series.binding.SearchBinding;

public class SearchActivity extends AppCompatActivity {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    SearchBinding binding;

    String query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Focus is requested at once so typing goes into the search box without a tap.
        binding.searchAnything.requestFocus();

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // setStatusBarColor exists only from Lollipop on. The window must draw system bar
        // backgrounds for that colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.main_bg));
        }

        // This first query is trimmed, while the query built on each edit below is not.
        query = binding.searchAnything.getText().toString().trim();
        binding.viewPagerSearch.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), query));
        binding.tabsSearchResults.setViewPager(binding.viewPagerSearch);

        binding.searchAnything.addTextChangedListener(new TextWatcher() {

            // Runs after every change to the box, including single keystrokes, and replaces the
            // pager's adapter each time. The tabs are relinked so they follow the new adapter.
            public void afterTextChanged(Editable s) {

                query = binding.searchAnything.getText().toString();
                binding.viewPagerSearch.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), query));
                binding.tabsSearchResults.setViewPager(binding.viewPagerSearch);

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

    }

    /**
     * Any selected menu item, including up, finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        finish();

        return super.onOptionsItemSelected(item);
    }
}
