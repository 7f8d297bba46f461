// Stand-in for the Unity Ads SDK, which is not served here: no network and no real ads. load
// reports loaded once initialize has been called, and failed before that; show reports start,
// then complete.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    public enum UnityAdsLoadError { INITIALIZE_FAILED }

    public enum UnityAdsShowError { }

    public enum UnityAdsShowCompletionState { COMPLETED }

    private static boolean initialized;

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
    }

    /**
     * Here the listener runs before load returns, unlike the real SDK, which fetches the ad and
     * calls back later.
     */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (initialized) {
            listener.onUnityAdsAdLoaded(placementId);
        } else {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "initialize was not called");
        }
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }
}
