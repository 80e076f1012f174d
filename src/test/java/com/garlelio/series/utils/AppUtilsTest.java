package com.garlelio.series.utils;

import static org.junit.Assert.assertEquals;

import com.garlelio.series.pojo.moviedetail.MetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void enabledStreamUrlsKeepOnlyHostsTheMetaDataSwitchesOn() {
        MetaData metaData = new MetaData();
        metaData.setMixdrop(true);
        metaData.setVidoza(false);

        assertEquals(Arrays.asList("mixdrop https://mixdrop.co/e/a1"),
                AppUtils.getEnabledStreamUrls("vidoza v2 mixdrop a1 unknown u3", metaData));
    }

    @Test
    public void unseenDatabaseHostsAreAppendedToTheApiList() {
        assertEquals("a 9 b 2 ", AppUtils.appendUnseenUrls("a 1 b 2", "a 9 "));
    }
}
