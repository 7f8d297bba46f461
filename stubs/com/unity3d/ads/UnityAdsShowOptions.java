// Stand-in for the Unity Ads SDK's show options (see UnityAds); it carries no options.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
