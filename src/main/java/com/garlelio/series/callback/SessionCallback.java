/*
 * Single hook that hands a Session object to the implementer.
 */
package com.garlelio.series.callback;

import com.garlelio.series.pojo.Session;

public interface SessionCallback {
    void onSession(Session session);
}
