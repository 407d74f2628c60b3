// Stand-in for the Mobile Ads SDK, which no registry serves: every load succeeds, heard later on the
// main looper, and show() only logs under the tag Ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd
{
	private AdListener listener;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
	}

	/**
	 * Only logs, where the SDK shows a full-screen ad.
	 */
	public void show()
	{
		Log.i("Ads", "interstitial shown");
	}
}
