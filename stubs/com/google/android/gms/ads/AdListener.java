// Stand-in for the Mobile Ads SDK, which no registry serves: hears a stand-in ad's loading.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}
}
