/*
 * Holds the eight strings read from one JSON object, fixed once built. The seven getters follow
 * AdLinkLauncher.launch's parameters after the activity, in the same order. name has no getter and
 * leaves only through toString.
 */
package com.telmelix.screenmirror.util;

/**
 * One promoted app of the start screen's grid: the name the grid shows and what a tap opens.
 */
public class AdGridItem {
    /**
     * AdDataLoader reads this key with getString, so a loaded item's name is never null; the other
     * fields default to empty strings.
     */
    private final String name;
    private final String platName;
    private final String appLink;
    /**
     * Tried first by AdLinkLauncher: an installed app with a launch intent wins over every link
     * below.
     */
    private final String localPackageName;
    private final String packageName;
    private final String customLink1;
    private final String customLink2;
    private final String appAction;

    public AdGridItem(String name, String platName, String appLink, String localPackageName,
            String packageName, String customLink1, String customLink2, String appAction) {
        this.name = name;
        this.platName = platName;
        this.appLink = appLink;
        this.localPackageName = localPackageName;
        this.packageName = packageName;
        this.customLink1 = customLink1;
        this.customLink2 = customLink2;
        this.appAction = appAction;
    }

    public String getPlatName() {
        return platName;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getLocalPackageName() {
        return localPackageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCustomLink1() {
        return customLink1;
    }

    public String getCustomLink2() {
        return customLink2;
    }

    public String getAppAction() {
        return appAction;
    }

    /** The name, which the grid's adapter shows. */
    @Override
    public String toString() {
        return name;
    }
}
