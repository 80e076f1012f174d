package com.garlelio.series;

import static org.junit.Assert.assertNotNull;

import com.garlelio.series.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void starts() {
        assertNotNull(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }
}
