/*
 * Sets up a drawer around a toolbar and a bottom bar, and shows one fragment at a time in
 * main_container, replaced on every tab selection. Each tab builds a fresh fragment; the movie,
 * series and genre tabs pass a "category" argument. genreCategory keeps the last genre choice, so
 * returning to Genres shows the same category. The drawer header is rebuilt from shared
 * preferences on every resume, so a sign-in finished in another screen shows on return.
 */
package com.garlelio.series.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.garlelio.series.R;
import com.garlelio.series.binding.AccountHeaderBinding;
import com.garlelio.series.binding.MainActivityBinding;
import com.garlelio.series.fragment.CategoryPagerFragment;
import com.garlelio.series.fragment.GenrePagerFragment;
import com.garlelio.series.fragment.CategoryTabsFragment;
import com.garlelio.series.fragment.HomeFragment;
import com.garlelio.series.fragment.UserMenuFragment;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.DialogUtils;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

/**
 * The main screen: the toolbar, the drawer and the bottom bar's tabs. The Home tab gets the
 * Intent's extras (a notification payload, if any) as its arguments.
 */
public class MainActivity extends AppCompatActivity {
    MainActivityBinding binding;
    AccountHeaderBinding headerBinding;
    /** Category of the Genres tab, switched by the toolbar's movie/tv texts. */
    String genreCategory = "movie";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.mainInclude.toolbar);

        // Links the drawer to the toolbar's menu icon; syncState sets the icon to match the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.getRoot(),
                binding.mainInclude.toolbar, R.string.app_name, R.string.app_name);
        binding.getRoot().addDrawerListener(toggle);
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this::onDrawerItemSelected);

        // These texts sit in genreSwitchRl, which is shown only on the Genres tab, and each switch
        // reloads the genre fragment.
        binding.mainInclude.movieGenreTxt.setOnClickListener(v -> showGenres("movie"));
        binding.mainInclude.tvGenreTxt.setOnClickListener(v -> showGenres("tv"));
        binding.mainInclude.bottomBar.setItems(R.xml.bottombar_tabs);
        binding.mainInclude.bottomBar.setOnTabSelectListener(this::onTabSelected);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showAccountHeader();
    }

    private void showAccountHeader() {
        // Header view 0 is bound again on each resume, and its sign-in text opens FbLoginActivity.
        headerBinding = AccountHeaderBinding.bind(binding.navView.getHeaderView(0));
        headerBinding.signInTxt.setOnClickListener(v -> startActivity(new Intent(this, FbLoginActivity.class)));
        SharedPreferences preferences = getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE);
        // LOGIN_STATUS 1 means signed in; a missing key reads as 0, which means signed out.
        boolean loggedIn = preferences.getInt("LOGIN_STATUS", 0) == 1;
        // Exactly one of the account block and the sign-in block is visible.
        headerBinding.accountWrapper.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        headerBinding.signinWrapper.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (loggedIn) {
            headerBinding.nameTxt.setText(preferences.getString("USER_NAME", null));
            // The avatar URL is the stored USER_AVATAR value under the base that
            // ApiClientProvider.server returns, with a .jpg suffix and a 64-pixel size parameter.
            UrlImageViewHelper.setUrlDrawable(headerBinding.userImgView, ApiClientProvider.server("https://secure.gravatar.com/avatar/")
                    + preferences.getString("USER_AVATAR", null) + ".jpg?s=64", R.drawable.placeholder_peoplee);
        }
    }

    private boolean onDrawerItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (item.getItemId() == R.id.nav_privacy) {
            startActivity(new Intent(this, WebViewPrivayActivity.class).putExtra("link", "https://www.themoviedb.org/privacy-policy"));
        } else if (item.getItemId() == R.id.nav_tutorial) {
            startActivity(new Intent(this, TutorialActivity.class));
        }
        // Every item closes the drawer and is reported as handled, including items that start
        // nothing.
        binding.getRoot().closeDrawer(GravityCompat.START);
        return true;
    }

    private void onTabSelected(int tabId) {
        // The movie/tv switch shows only on the Genres tab.
        binding.mainInclude.genreSwitchRl.setVisibility(tabId == R.id.tab_genres ? View.VISIBLE : View.GONE);
        if (tabId == R.id.tab_home) {
            HomeFragment home = new HomeFragment();
            // The Intent's extras, or null when there are none, become the Home fragment's
            // arguments.
            home.setArguments(getIntent().getExtras());
            // The push payload is routed once; a later Home tab gets none.
            getIntent().replaceExtras(new Bundle());
            show(home);
        } else if (tabId == R.id.tab_movies) {
            show(withCategory(new CategoryTabsFragment(), "movie"));
        } else if (tabId == R.id.tab_series) {
            show(withCategory(new CategoryPagerFragment(), "tv"));
        } else if (tabId == R.id.tab_genres) {
            // Reuses the last chosen category, which is "movie" at first.
            showGenres(genreCategory);
        } else if (tabId == R.id.tab_me) {
            show(new UserMenuFragment());
        }
    }

    private void showGenres(String category) {
        genreCategory = category;
        // The chosen category's text turns accent-coloured and the other turns primary.
        binding.mainInclude.movieGenreTxt.setTextColor(getResources().getColor(category.equals("movie") ? R.color.colorAccent : R.color.textPrimary));
        binding.mainInclude.tvGenreTxt.setTextColor(getResources().getColor(category.equals("tv") ? R.color.colorAccent : R.color.textPrimary));
        show(withCategory(new GenrePagerFragment(), category));
    }

    /**
     * Puts the category under the "category" key, replacing any earlier arguments.
     */
    private static Fragment withCategory(Fragment fragment, String category) {
        Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    private void show(Fragment fragment) {
        // replace drops the current fragment in the container, and commit schedules the change
        // rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Back never reaches the default handling: it only closes an open drawer or shows the rate
        // dialog.
        if (binding.getRoot().isDrawerOpen(GravityCompat.START)) {
            binding.getRoot().closeDrawer(GravityCompat.START);
        } else {
            DialogUtils.showRateAppDialog(this);
        }
    }
}
