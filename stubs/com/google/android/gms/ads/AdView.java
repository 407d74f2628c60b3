// Stand-in for the Mobile Ads SDK, which no registry serves: a banner is a plain solid box of its
// size, and every load succeeds, heard later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View
{
	private AdSize adSize;
	private AdListener listener;

	public AdView(Context context)
	{
		super(context);
		setBackgroundColor(0xFFFFC800);
	}

	public void setAdSize(AdSize adSize)
	{
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Always succeeds on a later main-looper turn and fetches nothing; the SDK fetches and can
	 * report a failed load.
	 */
	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthSpec), resolveSize(Math.round(adSize.height * density), heightSpec));
	}

	public void resume()
	{
	}

	public void pause()
	{
	}

	public void destroy()
	{
	}
}
