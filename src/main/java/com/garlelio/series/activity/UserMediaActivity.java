/*
 * Hosts one TabbedPagerFragment whose content is chosen by the fragmentName intent extra, and
 * titles the toolbar with that same name. onCreate sets up the toolbar, creates the shared extras
 * bundle and calls showFragment. showFragment stores the name and passes the fragment to
 * replaceFragment, which adds category to the same bundle and commits the fragment into
 * fragment_container.
 */
package com.garlelio.series.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garlelio.series.R;
import com.garlelio.series.binding.UserMediaBinding;
import com.garlelio.series.fragment.TabbedPagerFragment;

public class UserMediaActivity extends AppCompatActivity {

    static {
        // Lets AppCompat load vector drawables from resources; this runs once, when the class
        // loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Shared argument bundle. onCreate creates it before calling showFragment, whose putString
     * needs it non-null.
     */
    Bundle extras;
    String category;
    UserMediaBinding binding;

    private void showFragment(String fragmentName) {
        extras.putString("fragmentName", fragmentName);
        Fragment fragment;

        fragment = new TabbedPagerFragment();

        fragment.setArguments(extras);
        replaceFragment(fragment, fragmentName);
    }

    private void replaceFragment(Fragment fragment, String fragmentName) {
        getSupportActionBar().setTitle(fragmentName);
        extras.putString("category", category);
        // Arguments are set again after category is added, so the fragment's bundle carries both
        // fragmentName and category.
        fragment.setArguments(extras);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = UserMediaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // The title colour is set on the toolbar itself, so it applies whatever title
        // replaceFragment sets later.
        binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Drawable drawable = getResources().getDrawable(R.drawable.ic_close_black_24dp);
        drawable.setColorFilter(
                getResources().getColor(R.color.underlining),
                PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        extras = new Bundle();
        // The name comes straight from the intent, so it is both the fragment selector and the
        // visible title.
        showFragment(getIntent().getStringExtra("fragmentName"));

    }

    /**
     * Every selected item, the home arrow included, runs the normal back handling and then
     * finish().
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //back button of toolbar
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }
}
