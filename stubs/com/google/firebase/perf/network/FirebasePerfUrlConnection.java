/*
 * Stand-in for Firebase Performance's URL connection wrapper, which no registry here serves: the
 * connection is handed back as it is, unmeasured.
 */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
