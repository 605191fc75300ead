// Stand-in for the TopOn (AnyThink) ad SDK (not served here): written from its callers in this
// project. Describes the ad that filled one request: its placement id and ad format.
package com.anythink.core.api;

/**
 * The ad that filled a request, as handed to the load callback and passed on to every event.
 */
public final class ATAdInfo {

    private final String placementId;
    final String adFormat;

    public ATAdInfo(String placementId, String adFormat) {
        this.placementId = placementId;
        this.adFormat = adFormat;
    }

    public String getPlacementId() {
        return placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", adFormat=" + adFormat + "}";
    }
}
