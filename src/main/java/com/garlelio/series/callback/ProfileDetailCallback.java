/*
 * Single hook that hands a ProfileDetail object to the implementer.
 */
package com.garlelio.series.callback;

import com.garlelio.series.pojo.PopularPeople.Info.ProfileDetail;

public interface ProfileDetailCallback {
    void onProfileDetail(ProfileDetail profileDetail);
}
