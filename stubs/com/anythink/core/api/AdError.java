// Stand-in for the TopOn (AnyThink) ad SDK (not served here): written from its callers in this
// project. Why a request was not filled.
package com.anythink.core.api;

/**
 * A failed request: an error code and its description.
 */
public final class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ] desc:[ " + desc + " ]";
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
