package com.telmelix.screenmirror.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdChoicesView;
import com.telmelix.screenmirror.Ads.Ads_MainActivity;
import com.telmelix.screenmirror.R;
import com.telmelix.screenmirror.SFT.SFTHoriServiceUtils.AdBackActivity;
import com.telmelix.screenmirror.mirror.Activity_Mirror_Almond;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private static Ads_MainActivity openStartScreen() {
        Ads_MainActivity activity = Robolectric.buildActivity(Ads_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Started activities are counted across the app: the permission request leaves the count.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void opensWithPermissionRequestNativeAdAndGridFromTheShippedList() {
        Ads_MainActivity activity = openStartScreen();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Both containers are checked after the idle in openStartScreen has delivered the native
        // ad's onAdLoaded.
        LinearLayout container = activity.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0).findViewById(R.id.native_ad_title) != null);
        assertTrue(((LinearLayout) activity.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);
        HorizontalListView grid = activity.findViewById(R.id.ads_gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The count and the first title come from the list that ships with the app, so changing
        // that list changes these values.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Photo Frames", grid.getAdapter().getItem(0).toString());
    }

    @Test
    public void startShowsTheLoadedInterstitialsAndOpensTheMirrorScreenWhenEachCloses() {
        Ads_MainActivity activity = openStartScreen();

        // Facebook's interstitial first: the mirror screen opens from onInterstitialDismissed().
        activity.findViewById(R.id.tvstart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog && dialog.isShowing());
        // The dialog is up and no screen is started yet: the start waits on the looper instead of
        // happening in the click.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(dialog.isShowing());
        assertEquals(Activity_Mirror_Almond.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Then AdMob's, which is still loaded: the mirror screen opens from onAdClosed.
        activity.findViewById(R.id.tvstart).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog && dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The AdMob path is slower: nothing is started after the first 1000 ms, only by the end of
        // the second.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(dialog.isShowing());
        assertEquals(Activity_Mirror_Almond.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithNoInterstitialLoadedOpensTheMirrorScreenAtOnce() {
        Ads_MainActivity activity = openStartScreen();
        activity.findViewById(R.id.tvstart).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        activity.findViewById(R.id.tvstart).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The two clicks above use up the Facebook and then the AdMob interstitial, as in the
        // previous test; clearing drops their starts, so only the third click's start is left.
        shadowOf(activity).clearNextStartedActivities();
        Dialog shown = ShadowDialog.getLatestDialog();

        activity.findViewById(R.id.tvstart).performClick();

        // The latest dialog is unchanged, so no LoadingDialog appeared, and with no idling the
        // mirror screen must have been started within the click itself.
        assertEquals(shown, ShadowDialog.getLatestDialog());
        assertEquals(Activity_Mirror_Almond.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridTapOpensAnInstalledAppOrElseItsStorePage() {
        Ads_MainActivity activity = openStartScreen();
        HorizontalListView grid = activity.findViewById(R.id.ads_gridview);

        grid.performItemClick(grid, 0, 0);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Position 0 is Photo Frames; while its package is absent, the tap opens the market
        // details URI for that package.
        assertEquals("market://details?id=com.example.photoframes", store.getDataString());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.photoframes";
        shadowOf(activity.getPackageManager()).installPackage(installed);
        ComponentName main = new ComponentName("com.example.photoframes", "com.example.photoframes.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        // The package gets a MAIN/LAUNCHER activity, and the second tap must start exactly that
        // component.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);

        grid.performItemClick(grid, 0, 0);
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void linkLauncherPicksTheLinkByPlatformAndTheActionWhereGiven() {
        Activity activity = openStartScreen();

        // With "custom", the sixth argument is opened when it is non-empty, and the seventh
        // otherwise.
        AdLinkLauncher.launch(activity, "custom", "https://a", "", "p", "https://one", "https://two", "");
        assertEquals("https://one", shadowOf(activity).getNextStartedActivity().getDataString());
        AdLinkLauncher.launch(activity, "custom", "https://a", null, "p", "", "https://two", null);
        assertEquals("https://two", shadowOf(activity).getNextStartedActivity().getDataString());
        // With "web", the third argument is opened with the last as the intent action, though the
        // fourth names a package that is not installed.
        AdLinkLauncher.launch(activity, "web", "https://a", "not.installed", "p", "https://one", "", "android.intent.action.SEND");
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://a", other.getDataString());
        assertEquals("android.intent.action.SEND", other.getAction());
    }

    @Test
    public void backOpensTheBackScreenWhoseAnswersLeaveOrReturn() {
        Ads_MainActivity activity = openStartScreen();
        activity.onBackPressed();
        // Back finishes the start screen and opens AdBackActivity instead.
        assertTrue(activity.isFinishing());
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdBackActivity.class.getName(), back.getComponent().getClassName());

        // Each answer gets a fresh AdBackActivity built from the same intent, because a tapped one
        // is finished.
        AdBackActivity leave = Robolectric.buildActivity(AdBackActivity.class, back).setup().get();
        leave.findViewById(R.id.back_yes).performClick();
        assertTrue(leave.isFinishing());
        // back_yes only finishes; nothing further is started.
        assertNull(shadowOf(leave).getNextStartedActivity());

        AdBackActivity stay = Robolectric.buildActivity(AdBackActivity.class, back).setup().get();
        stay.findViewById(R.id.back_no).performClick();
        // back_no finishes and starts the start screen again.
        assertTrue(stay.isFinishing());
        assertEquals(Ads_MainActivity.class.getName(),
                shadowOf(stay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadableDataGivesNullAndLeavesTheGridAsItIs() {
        assertNull(AdDataLoader.load(new ByteArrayInputStream("not json".getBytes())));
        // Text that is not JSON and an entry carrying only platName both give null.
        assertNull(AdDataLoader.load(new ByteArrayInputStream("[{\"platName\":\"market\"}]".getBytes())));

        Ads_MainActivity activity = openStartScreen();
        HorizontalListView grid = activity.findViewById(R.id.ads_gridview);
        Object adapter = grid.getAdapter();
        // null, as from a failed load, must keep the same adapter and leave the grid visible.
        activity.onAdDataLoaded(null);
        assertEquals(adapter, grid.getAdapter());
        assertEquals(View.VISIBLE, grid.getVisibility());
    }
}
