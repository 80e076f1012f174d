/*
 * Single hook that hands an ExternalIds object to the implementer.
 */
package com.garlelio.series.callback;

import com.garlelio.series.pojo.PopularPeople.ExternalIds;

public interface ExternalIdsCallback {
    void onExternalIds(ExternalIds externalIds);
}
