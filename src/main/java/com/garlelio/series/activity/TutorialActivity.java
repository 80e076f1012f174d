/*
 * Shows the tutorial layout, doing nothing beyond inflating it as the content view.
 */
package com.garlelio.series.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garlelio.series.R;

public class TutorialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
    }
}
