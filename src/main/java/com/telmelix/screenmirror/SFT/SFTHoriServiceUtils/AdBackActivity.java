/*
 * Shows the ad_back layout and waits for one of its two buttons. Each button ends this activity,
 * and only the no button starts anything first: a new Ads_MainActivity.
 */
package com.telmelix.screenmirror.SFT.SFTHoriServiceUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telmelix.screenmirror.Ads.Ads_MainActivity;
import com.telmelix.screenmirror.R;

/**
 * Opened by back on the start screen: asks whether to leave the app. Yes finishes it; no opens
 * the start screen again and finishes.
 */
public class AdBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_back);
        findViewById(R.id.back_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() ends only this activity, so whatever sits beneath it in the task comes
                // back into view.
                finish();
            }
        });
        findViewById(R.id.back_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start screen is started before finish(), so it is already on its way when
                // this one leaves, and back from it can't return here.
                startActivity(new Intent(AdBackActivity.this, Ads_MainActivity.class));
                finish();
            }
        });
    }
}
