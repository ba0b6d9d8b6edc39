/*
 * Stand-in for the banner ad controller: ads and the ad consent service can't be had here, so it
 * loads no ad, and its consent manager always offers the privacy options and answers each request
 * for the form with an error.
 */
package telvetro.helper.adcontroller;

import android.app.Activity;

public class BannerAdController {
    public final ConsentManager googleMobileAdsConsentManager = new ConsentManager();

    public BannerAdController(Activity activity, int adIndex, int layoutId) {
    }

    public static class ConsentManager {
        public boolean isPrivacyOptionsRequired() {
            return true;
        }

        public void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
            listener.onConsentFormDismissed(
                    new Exception("No consent form can be shown here: ads are a stand-in."));
        }
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(Exception formError);
    }
}
