/*
 * Stand-in for the ad SDK's Ad, which no registry serves: only the members the app calls.
 */
package com.google.ads;

public interface Ad {

    boolean isReady();
}
