/*
 * Shows a full-screen pager of images behind a toolbar that has a tinted back arrow. The images
 * come either from drawable ids or from URLs. After restoring its settings, onCreate colors the
 * background, sets up the toolbar, chooses an adapter by load type and jumps to the start page. In
 * URL mode the adapter calls updateTitle as pages come on screen, so the toolbar reads "n of
 * total". Selecting a menu item, the up arrow included, finishes the activity.
 */
package com.garlelio.imageslider;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Full-screen image pager. SliderBuilder.start() assigns these static fields and puts the same
 * settings in the intent, from which onCreate reads them again.
 */
public class SliderActivity extends AppCompatActivity implements PageTitleListener {

    protected static ArrayList<String> imageUrls = new ArrayList<>();
    protected static int[] drawableIds;
    protected static int startPosition;
    protected static String themeColor;
    protected static int loadType;
    protected static int themeIndex;
    protected static boolean enabled;
    protected static String backLabel;
    Toolbar toolbar;

    @Override
    public void updateTitle(String title) {
        // The title joins the page number the adapter sends with the size of imageUrls; for the
        // third of five URLs it reads "3 of 5". Only the URL adapter calls this, so the list size
        // is the page count.
        toolbar.setTitle(title + " of " + String.valueOf(imageUrls.size()));
        toolbar.setTitleTextColor(getResources().getColor(ColorResources.titleTextColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras overwrite the statics; for the int settings the current static value is
        // the default when the extra is absent.
        loadType = getIntent().getIntExtra("loadType", loadType);
        // Replaces the static list with the one start() put in the intent; in drawable mode that
        // is the builder's list, which starts empty.
        imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        drawableIds = getIntent().getIntArrayExtra("drawableIds");
        themeColor = getIntent().getStringExtra("themeColor");
        startPosition = getIntent().getIntExtra("startPosition", startPosition);
        setContentView(LayoutResources.sliderActivityLayout);
        View rootContainer = findViewById(IdResources.rootContainer);
        // Color.parseColor throws unless themeColor is a valid color string, such as the "#000000"
        // or "#ffffff" that SliderBuilder.setTheme picks.
        rootContainer.setBackgroundColor(Color.parseColor(themeColor));

        toolbar = findViewById(IdResources.toolbar);
        // Making the toolbar the support action bar is what lets getSupportActionBar() below
        // return it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        final Drawable upArrow = getResources().getDrawable(DrawableResources.backIcon);
        // SRC_ATOP paints the tint over the icon's opaque pixels only, so the arrow keeps its
        // shape and takes the tint color.
        upArrow.setColorFilter(getResources().getColor(ColorResources.iconTint), PorterDuff.Mode.SRC_ATOP);

        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        ViewPager viewPager = findViewById(IdResources.viewPager);
        SliderPagerAdapter adapter;
        // Load type 1 pages through drawable ids and sets no title callback; type 2 pages through
        // URLs and passes this activity as the PageTitleListener; any other value throws.
        switch (loadType) {
            case 1:
                adapter = new SliderPagerAdapter(this, drawableIds);
                break;
            case 2:
                adapter = new SliderPagerAdapter(this, imageUrls, this);
                break;
            default:
                throw new RuntimeException();
        }

        viewPager.setAdapter(adapter);
        // The adapter is set first so the pager has pages to move to; startPosition is a
        // zero-based page index.
        viewPager.setCurrentItem(startPosition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item that reaches here finishes the activity, the up arrow included, and the super
        // call's result is passed back.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
