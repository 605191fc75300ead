// Stand-in for the AndroidAutoSize library (not served here): written from its callers in this
// project. No screen adaptation is performed, so the design size and the activities to leave
// unadapted are taken and not kept.
package me.jessyan.autosize;

/**
 * Process-wide adaptation settings.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private boolean baseOnWidth = true;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Ignored here, unlike AndroidAutoSize, which scales density to this design width.
     */
    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        return this;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    public void setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
    }
}
