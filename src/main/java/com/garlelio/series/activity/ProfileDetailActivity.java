/*
 * Shows one person's profile: a name, two images and a tabbed pager of further details. Everything
 * comes from the launching intent. onCreate reads the extras, loads both images by URL, and gives
 * the id and the serialized Result to ProfilePagerAdapter, which takes its tab titles from the
 * actor_category string array. Only the home button is handled here, by finishing the activity.
 */
package com.garlelio.series.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.garlelio.series.Adapter.ProfilePagerAdapter;
import com.garlelio.series.R;
import com.garlelio.series.binding.ProfileDetailBinding;
import com.garlelio.series.pojo.PopularPeople.Result;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class ProfileDetailActivity extends AppCompatActivity {

    ProfileDetailBinding binding;
    String profileId;
    String profilePicLink;
    String profileBackground;
    Result profileDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // Only the up button is enabled. Its arrow is then swapped for a backspace icon tinted
        // with the underlining colour.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);
        upArrow.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // A single space blanks the collapsing toolbar's title, and the name is shown in
        // profileName instead.
        binding.collapsingToolbar.setTitle(" ");

        // The launcher must supply all of these keys. A missing extra reaches UrlImageViewHelper or
        // the pager adapter as null.
        profileDetails = (Result) getIntent().getSerializableExtra("profileDetails");
        profileId = getIntent().getStringExtra("profileId");
        profilePicLink = getIntent().getStringExtra("profilePicLink");
        profileBackground = getIntent().getStringExtra("profileBackground");
        binding.profileName.setText(getIntent().getStringExtra("profileName"));

        // Each ImageView shows the placeholder until its URL has loaded.
        UrlImageViewHelper.setUrlDrawable(binding.actorPic, profilePicLink, R.drawable.poster_placeholder);
        UrlImageViewHelper.setUrlDrawable(binding.blurImageView, profileBackground, R.drawable.poster_placeholder);

        ProfilePagerAdapter adapter = new ProfilePagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.actor_category), profileId, profileDetails);
        binding.viewPager.setAdapter(adapter);
        // This runs after setAdapter, so the tab strip is linked to a pager that already has its
        // pages and titles.
        binding.tabs.setViewPager(binding.viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button finishes the activity. Other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
