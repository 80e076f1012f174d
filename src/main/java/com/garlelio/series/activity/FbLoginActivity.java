package com.garlelio.series.activity;

import androidx.appcompat.app.AppCompatActivity;

public class FbLoginActivity extends AppCompatActivity {
}
