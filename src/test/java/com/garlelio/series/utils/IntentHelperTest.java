package com.garlelio.series.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntentHelperTest {
    private static final String WEB = "https://www.facebook.com/42";

    @Test
    public void facebookUrlFollowsTheInstalledAppVersion() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(WEB, IntentHelper.getFacebookPageUrl(context, WEB, "42"));

        installFacebook(context, 3002849);
        assertEquals("fb://page/42", IntentHelper.getFacebookPageUrl(context, WEB, "42"));

        installFacebook(context, 3002850);
        assertEquals("fb://facewebmodal/f?href=" + WEB, IntentHelper.getFacebookPageUrl(context, WEB, "42"));
    }

    private static void installFacebook(Context context, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = true;
        shadowOf(context.getPackageManager()).installPackage(info);
    }
}
