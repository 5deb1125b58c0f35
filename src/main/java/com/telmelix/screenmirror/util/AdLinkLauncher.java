/*
 * One static call picks an intent in two stages and starts it from the given activity. It tries
 * the installed app's launch intent first, then builds a link, with a custom action where one is
 * given.
 */
package com.telmelix.screenmirror.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a promoted app: its launch intent when it is installed, else a link chosen by platName.
 */
public final class AdLinkLauncher {

    private AdLinkLauncher() {
    }

    /**
     * "market" opens the store page of packageName, "custom" opens customLink1 (customLink2 where
     * that is empty), and any other platName opens appLink. appAction is the link's intent action
     * where given, ACTION_VIEW otherwise.
     */
    public static void launch(Activity activity, String platName, String appLink,
            String localPackageName, String packageName, String customLink1, String customLink2,
            String appAction) {
        Intent intent = null;
        if (!TextUtils.isEmpty(localPackageName)) {
            // The package manager answers null when that package isn't installed or has no
            // launcher entry, and that null drops through to the link.
            intent = activity.getPackageManager().getLaunchIntentForPackage(localPackageName);
        }
        if (intent == null) {
            String link;
            if ("market".equals(platName)) {
                link = "market://details?id=" + packageName;
            } else if ("custom".equals(platName)) {
                link = TextUtils.isEmpty(customLink1) ? customLink2 : customLink1;
            } else {
                link = appLink;
            }
            // A null or empty appAction, such as the empty string optString gives for a missing
            // key, means ACTION_VIEW.
            intent = new Intent(TextUtils.isEmpty(appAction) ? Intent.ACTION_VIEW : appAction, Uri.parse(link));
        }
        activity.startActivity(intent);
    }
}
