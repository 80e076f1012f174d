package com.garlelio.series.activity;

import android.os.Bundle;

import androidx.appcompat.app.e_2;

import com.garlelio.series.R;

/**
 * Static screen that only shows the tutorial layout.
 */
public class TutorialActivity extends e_2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
    }
}
