/*
 * Drives the app's ad-gated start screen. onCreate asks for any missing camera and storage
 * permissions on Android 6.0 and later, starts loading a Facebook native ad, a Facebook
 * interstitial and an AdMob interstitial, and wires the start button to showAd. A tap shows
 * whichever interstitial is loaded, behind a short loading dialog. The mirror screen then opens
 * from that ad's close callback, or at once when neither ad is loaded. The native ad is inflated
 * into native_ad_container once it loads, and onAdDataLoaded fills the horizontal list, whose taps
 * go to AdLinkLauncher; Back opens AdBackActivity and closes this screen.
 */
package com.telmelix.screenmirror.Ads;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telmelix.screenmirror.R;
import com.telmelix.screenmirror.SFT.SFTHoriServiceUtils.AdBackActivity;
import com.telmelix.screenmirror.mirror.Activity_Mirror_Almond;
import com.telmelix.screenmirror.util.AdDataLoader;
import com.telmelix.screenmirror.util.AdGridAdapter;
import com.telmelix.screenmirror.util.AdGridItem;
import com.telmelix.screenmirror.util.AdHelper;
import com.telmelix.screenmirror.util.AdLinkLauncher;
import com.telmelix.screenmirror.util.HorizontalListView;
import com.telmelix.screenmirror.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The InterstitialAdListener callbacks below reach this activity through
 * fbInterstitialAd.setAdListener(this). Only onInterstitialDismissed(...) does any work: it
 * restarts the refresh chain and opens the mirror screen.
 */
public class Ads_MainActivity extends AppCompatActivity implements InterstitialAdListener, AdDataLoader.AdDataListener {
    AdDataLoader adDataLoader;
    HorizontalListView adsGridView;
    Activity activity;
    ImageView startButton;
    NativeAd nativeAd;
    LinearLayout nativeAdContainer;
    LinearLayout adUnitView;
    /**
     * Facebook interstitial whose callbacks arrive at this activity; showAd tries it before the
     * AdMob one below.
     */
    private com.facebook.ads.InterstitialAd fbInterstitialAd;
    /**
     * AdMob interstitial, loaded in onCreate and reloaded by startInterstitialReload; its close
     * callback is the anonymous AdListener set in onCreate.
     */
    private InterstitialAd interstitialAd;
    AdHelper adHelper;
    Animation blinkAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_fragment_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        activity = this;
        adDataLoader = new AdDataLoader(activity);
        adHelper = new AdHelper(this);
        adsGridView = findViewById(R.id.ads_gridview);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRequiredPermissions();
        }
        // All three ad loads start here so an ad can be ready by the first tap; showAd only reads
        // isAdLoaded()/isLoaded() and loads nothing before it decides.
        loadNativeAd();
        loadFbInterstitial();
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            // The AdMob close path mirrors onInterstitialDismissed(...). It queues reloads for the
            // next tap, then moves on to the mirror screen.
            @Override
            public void onAdClosed() {
                startInterstitialReload();
                openMirrorActivity();
            }
        });
        startButton = findViewById(R.id.tvstart);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.linear_interpolator);
        animation.setFillAfter(true);
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        blinkAnimation.setFillAfter(true);

        // Every tap goes through showAd, so the mirror screen is reached only through an ad's
        // close callback or showAd's fallback branch.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
            }
        });
    }

    /**
     * Adds the permission to the list whenever it is not granted on Android 6.0+, and returns
     * false only in that case when shouldShowRequestPermissionRationale is false, as it is before
     * the first request or after the user chose not to be asked again. A granted permission, or
     * any device below 6.0, returns true and adds nothing. Example: CAMERA has never been asked
     * for, so it is added and the call returns false.
     */
    private boolean addUngrantedPermission(List<String> ungrantedPermissions, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                ungrantedPermissions.add(permission);
                if (!shouldShowRequestPermissionRationale(permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Gathers every ungranted permission from the three checks into one list, so a single system
     * dialog asks for all of them under request code 1.
     */
    private void requestRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsMissingForWarnings = new ArrayList<String>();
            List<String> permissionMissingForRequests = new ArrayList<String>();
            if (!addUngrantedPermission(permissionMissingForRequests, Manifest.permission.CAMERA)) {
                permissionsMissingForWarnings.add("camera");
            }
            if (!addUngrantedPermission(permissionMissingForRequests, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionsMissingForWarnings.add("Read Storage");
            }
            if (!addUngrantedPermission(permissionMissingForRequests, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsMissingForWarnings.add("Read Storage");
            }


            // With nothing missing, no dialog is shown and only a debug line is logged.
            if (permissionMissingForRequests.size() > 0) {
                requestPermissions(permissionMissingForRequests.toArray(new String[permissionMissingForRequests.size()]), 1);
            } else {
                Log.d("ABSOLUTE","c");
            }
        }
    }

    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getResources().getString(R.string.FB_NATIVE));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Acts only when the loaded ad is the one held in the field, so a callback for a
                // replaced or cleared NativeAd is dropped.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                showNativeAd(nativeAd);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    private void showNativeAd(NativeAd nativeAd) {
        // Drops any earlier view registration for this ad before registerViewForInteraction binds
        // it again at the end of this method.
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated against the container for its layout params but not attached, then added
        // explicitly; each call adds one more unit view to the container.
        adUnitView = (LinearLayout) inflater.inflate(R.layout.ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(adUnitView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        // Index 0 puts the AdChoices view ahead of anything already in ad_choices_container.
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = adUnitView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adUnitView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adUnitView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adUnitView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adUnitView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adUnitView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adUnitView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE, so the button keeps its space and the layout does not shift
        // when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // This list limits the views the SDK treats as clickable to the title and the
        // call-to-action button.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adUnitView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    private void loadFbInterstitial() {
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_INTERSTIAL));
        // Passing this routes the Facebook callbacks to this activity's InterstitialAdListener
        // methods.
        fbInterstitialAd.setAdListener(this);
        fbInterstitialAd.loadAd();
    }

    /**
     * Tries fbInterstitialAd first, when isAdLoaded() is true, then AdMob, else opens the mirror
     * screen directly. When an ad is shown, the mirror screen opens from its close callback, not
     * here.
     */
    public void showAd() {
        // The Facebook ad wins when both ads are ready. The loading dialog cannot be cancelled, so
        // the user waits out the delay (1000 ms here, 2000 ms for AdMob) before show() runs. The
        // toast appears at once, before the dialog closes.
        if (fbInterstitialAd.isAdLoaded()) {
            final AlertDialog dialog = new LoadingDialog(this, R.style.Custom);
            dialog.setCancelable(false);
            dialog.show();
            // The Handler binds to the calling thread's looper, which is the main thread for a
            // button click, so dismiss and show run on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    fbInterstitialAd.show();
                }
            }, 1000);
            Toast.makeText(this, "show ads", Toast.LENGTH_SHORT).show();
        } else if (interstitialAd.isLoaded()) {
            final AlertDialog dialog = new LoadingDialog(this, R.style.Custom);
            dialog.setCancelable(false);
            dialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    interstitialAd.show();
                }
            }, 2000);
            Toast.makeText(this, "show ads", Toast.LENGTH_SHORT).show();
        } else {
            // With no ad ready, both reload chains start so that a later tap may find an ad, and
            // the mirror screen opens without waiting.
            startFbInterstitialRefresh();
            startInterstitialReload();
            openMirrorActivity();
        }
    }

    /**
     * Calls fbInterstitialAd.loadAd() every 30000 ms, because each run re-posts itself. Every call
     * starts its own chain on the calling thread's looper, and nothing shown removes it.
     */
    public void startFbInterstitialRefresh() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fbInterstitialAd.loadAd();
                if (handler != null) {
                    handler.postDelayed(this, 30000);
                }
            }
        }, 30000);
    }

    /**
     * Reloads the AdMob interstitial every 1000 ms by re-posting itself on the calling thread's
     * looper. Chains add up: each no-ad tap in showAd and each AdMob close starts one more, so
     * after three such events three loadAd calls run each second.
     */
    public void startInterstitialReload() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
                if (handler != null) {
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        startFbInterstitialRefresh();
        openMirrorActivity();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * The start screen is not finished here, so leaving the mirror screen returns to it.
     */
    public void openMirrorActivity() {
        startActivity(new Intent(this, Activity_Mirror_Almond.class));
    }

    @Override
    protected void onDestroy() {
        // The guard covers a destroy that happens before loadFbInterstitial assigned the field.
        // destroy() runs before the superclass teardown.
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onAdDataLoaded(final ArrayList<AdGridItem> items) {
        // A null list leaves the grid's visibility and adapter as they were.
        if (items != null) {
            adsGridView.setVisibility(View.VISIBLE);
            // The click position indexes this same list, which the adapter was given.
            AdGridAdapter adapter = new AdGridAdapter(activity, R.layout.ads_griditem, items);
            adsGridView.setAdapter(adapter);
            adsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // All seven fields of the tapped item are read and passed unchanged, in this
                    // order, to AdLinkLauncher.launch.
                    String adPlatName = items.get(position).getPlatName();
                    String adAppLink = items.get(position).getAppLink();
                    String adLocalPackageName = items.get(position).getLocalPackageName();
                    String adPackageName = items.get(position).getPackageName();
                    String adCustomLink1 = items.get(position).getCustomLink1();
                    String adCustomLink2 = items.get(position).getCustomLink2();
                    String adAppAction = items.get(position).getAppAction();
                    AdLinkLauncher.launch(activity, adPlatName, adAppLink, adLocalPackageName, adPackageName, adCustomLink1, adCustomLink2, adAppAction);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behavior: AdBackActivity starts and this activity finishes, so
        // this screen does not stay on the back stack behind it.
        startActivity(new Intent(this, AdBackActivity.class));
        finish();
    }
}
