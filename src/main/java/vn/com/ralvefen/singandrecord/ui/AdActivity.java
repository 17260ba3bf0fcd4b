/*
 * Shows a full-screen interstitial ad behind a loading indicator, then closes itself. onCreate
 * binds the layout and starts loadInterstitialAd, which shows the indicator, requests the ad and
 * handles the outcome in a listener. A loaded ad hides the indicator and is shown at once. A load
 * failure and the closing of the ad both finish the activity.
 */
package vn.com.ralvefen.singandrecord.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.layouts.BaseLoadingBinding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import vn.com.ralvefen.singandrecord.R;

public final class AdActivity extends AppCompatActivity {

    /**
     * Set in onCreate before loadInterstitialAd reads it; the listener reads it again when the ad
     * arrives.
     */
    public BaseLoadingBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ad);

        loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        LinearLayout linearLayout = mBinding.loadingBinding.container;
        // The loading indicator stays up until the ad arrives.
        linearLayout.setVisibility(View.VISIBLE);

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdActivity.this.finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                AdActivity.this.finish();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The indicator is hidden before the ad covers this activity.
                mBinding.loadingBinding.container.setVisibility(View.GONE);
                interstitialAd.show();
            }
        });
        // Loading is asynchronous, so this returns at once and every outcome arrives through the
        // listener above.
        interstitialAd.loadAd(adRequest);
    }
}
