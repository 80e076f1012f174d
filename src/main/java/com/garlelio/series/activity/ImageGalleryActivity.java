/*
 * Shows a swipeable full-screen gallery of the image URLs passed in the intent, opening at the
 * page given by the "position" string extra and keeping an "n of total" label in step with the
 * selected page.
 */
package com.garlelio.series.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.garlelio.series.Adapter.BackdropPagerAdapter;
import com.garlelio.series.binding.ImageGalleryBinding;

import java.util.ArrayList;

public class ImageGalleryActivity extends AppCompatActivity {

    ImageGalleryBinding binding;
    /**
     * Arrives as a String and is parsed to an int below; a missing or non-numeric value throws.
     */
    String position;
    Integer pageIndex;
    ArrayList<String> imageUrls=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        position = getIntent().getStringExtra("position");
        imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        pageIndex=Integer.valueOf(position);
        binding.galleryViewPager.setAdapter(new BackdropPagerAdapter(this, imageUrls, position));
        binding.galleryViewPager.setCurrentItem(Integer.parseInt(position));
        // The position is zero-based and the label one-based, so position "2" with 5 URLs reads "3
        // of 5".
        binding.positionTxt.setText(pageIndex+1+" of "+imageUrls.size());
        binding.galleryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Rewrites the label on each page change with the same one-based count.
                binding.positionTxt.setText(i+1+" of "+imageUrls.size());
            }
        });
    }
}
