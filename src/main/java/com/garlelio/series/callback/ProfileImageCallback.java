/*
 * Single hook that hands a ProfileImage object to the implementer.
 */
package com.garlelio.series.callback;

import com.garlelio.series.pojo.PopularPeople.Info.ProfileImage;

public interface ProfileImageCallback {
    void onProfileImage(ProfileImage profileImage);
}
