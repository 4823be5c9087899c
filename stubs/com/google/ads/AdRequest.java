/*
 * Stand-in for the ad SDK's AdRequest, which no registry serves: a request with no options.
 */
package com.google.ads;

public class AdRequest {

    /**
     * Only NETWORK_ERROR in this stub; the SDK's ErrorCode has more values.
     */
    public enum ErrorCode {
        NETWORK_ERROR
    }
}
