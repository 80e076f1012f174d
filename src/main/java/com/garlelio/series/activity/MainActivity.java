package com.garlelio.series.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garlelio.series.R;
import com.garlelio.series.binding.MainActivityBinding;

/**
 * The main screen: the toolbar, the drawer and the bottom bar's tabs.
 */
public class MainActivity extends AppCompatActivity {
    MainActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.mainInclude.toolbar);
        binding.mainInclude.bottomBar.setItems(R.xml.bottombar_tabs);
    }
}
