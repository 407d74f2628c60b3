/*
 * Shows a book of page images: for chapter 1 it loads one page from a list of 83 drawables into a
 * zoomable ImageView. The Next and Back buttons and a spinner all move a shared page index and
 * keep each other in step. The chapter arrives as the "chap" intent extra. A banner ad is built in
 * code and placed into the Row3 layout once it loads, and button presses can load an interstitial
 * that shows itself when ready. The banner follows the activity's resume, pause and destroy calls.
 */
package com.u.poetryselection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.imagezoom.ImageAttacher;
import com.imagezoom.ImageAttacher.OnMatrixChangedListener;
import com.imagezoom.ImageAttacher.OnPhotoTapListener;

public class book extends Activity 
{
	/**
	 * Counts Next and Back presses together and is never reset; it decides when an interstitial is
	 * requested.
	 */
	int count=0;
	/**
	 * Never assigned in the shown code, so it stays 0; the spinner callback's parameter of the
	 * same name shadows it.
	 */
	int position;
	/**
	 * The current page, shared by the spinner, Next and Back; for chapter 1 it stays between 0 and
	 * 82.
	 */
	int index;
	int chapter_num;
	Button next,back;
	Intent implicitIntent;
    Spinner spin_01;
    ImageView image01;
    Integer[] pics;
    private AdView adView;
	public void display_fullscreen() 
	{
		// A fresh interstitial is created and loaded on each call. The listener shows it as soon
		// as it loads, and a failed load is ignored, so no ad appears.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		AdRequest adRequest2 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest2);
		interstitial.setAdListener(new AdListener() 
		{
			public void onAdLoaded() 
			{
				interstitial.show();
			}

			public void onAdFailedToLoad(int errorcode) 
			{
			}
		});
	}
	/**
	 * Holds 83 page ids, cert001 to cert083, at indices 0 to 82; index selects from this array
	 * through pics.
	 */
	Integer[] pics1 = { R.drawable.cert001,	R.drawable.cert002,	R.drawable.cert003, R.drawable.cert004,	R.drawable.cert005,
			R.drawable.cert006,	R.drawable.cert007,	R.drawable.cert008, R.drawable.cert009,	R.drawable.cert010,R.drawable.cert011,
			R.drawable.cert012,	R.drawable.cert013,	R.drawable.cert014,	R.drawable.cert015,	R.drawable.cert016,
			R.drawable.cert017,	R.drawable.cert018,	R.drawable.cert019,	R.drawable.cert020,	R.drawable.cert021,
			R.drawable.cert022,	R.drawable.cert023,	R.drawable.cert024,	R.drawable.cert025,	R.drawable.cert026,
			R.drawable.cert027,	R.drawable.cert028,	R.drawable.cert029,	R.drawable.cert030,	R.drawable.cert031,
			R.drawable.cert032,	R.drawable.cert033,	R.drawable.cert034,	R.drawable.cert035,	R.drawable.cert036,
			R.drawable.cert037,	R.drawable.cert038,	R.drawable.cert039,	R.drawable.cert040,	R.drawable.cert041,
			R.drawable.cert042,	R.drawable.cert043,	R.drawable.cert044,	R.drawable.cert045,	R.drawable.cert046,
			R.drawable.cert047,	R.drawable.cert048,	R.drawable.cert049,	R.drawable.cert050,	R.drawable.cert051,
			R.drawable.cert052,	R.drawable.cert053,	R.drawable.cert054,	R.drawable.cert055,	R.drawable.cert056,
			R.drawable.cert057,	R.drawable.cert058,	R.drawable.cert059,	R.drawable.cert060,	R.drawable.cert061,
			R.drawable.cert062,	R.drawable.cert063,	R.drawable.cert064,	R.drawable.cert065,	R.drawable.cert066,
			R.drawable.cert067,	R.drawable.cert068,	R.drawable.cert069,	R.drawable.cert070,	R.drawable.cert071,
			R.drawable.cert072,	R.drawable.cert073,	R.drawable.cert074,	R.drawable.cert075,	R.drawable.cert076,
			R.drawable.cert077,	R.drawable.cert078,	R.drawable.cert079,	R.drawable.cert080,	R.drawable.cert081,
			R.drawable.cert082,	R.drawable.cert083};
	
	private static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.book);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book);
		// Because position is still 0 here, the book opens on the first page.
		index=position;
		adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId(BANNER_AD_UNIT_ID);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    adView.setAdListener(new AdListener() 
	    {
	        @Override
	        public void onAdLoaded()
	        {
	        	// Removing before adding lets a repeated load put the banner back without adding
	        	// it twice, since a view that already has a parent cannot be added again.
	        	LinearLayout layout = (LinearLayout) findViewById(R.id.Row3);
	            layout.removeView(adView);
	            layout.addView(adView);
	        }
	    });
	    Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when "chap" is absent, and that value takes the branch without
        // page images.
        chapter_num=extras.getInt("chap");
        // Only chapter 1 sets pics and image01, so only chapter 1 pages through them.
        if(chapter_num==1)
        {
		pics=pics1;
		image01 = (ImageView) findViewById(R.id.imageView1);
		Bitmap bm = BitmapFactory.decodeResource(getResources(),pics[index]);
		image01.setImageBitmap(bm);
		
		usingSimpleImage(image01);
        }
		implicitIntent = new Intent(getApplicationContext(), book.class);
		spin_01 = (Spinner) findViewById(R.id.spinner1);
		spin_01.setOnItemSelectedListener( new OnItemSelectedListener() 
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id)
			{
				if(chapter_num==1)
				{
				// The spinner's position becomes the page, so picking item 10 shows cert011.
				index = position;
				image01.setImageResource(pics[index]);
				}
				// For other chapters index is left unchanged, so this puts the spinner back on it.
				spin_01.setSelection(index);
			if (parent.getItemAtPosition(position).toString().equals("Add new category"))
			{ 
			} 
			}
			public void onNothingSelected(AdapterView<?> arg0) 
			{
			}
		});
		next = (Button) findViewById(R.id.next);
		next.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v)
			{
				count++;
				// This shows the interstitial on presses 5, 10, 15 and so on, Next and Back counted together.
				if(count%5==0 )
				{
				  	display_fullscreen();
				}
				Spinner spin_01 = (Spinner) findViewById(R.id.spinner1);
				if(chapter_num==1)
				{
				// 82 is the index of the last page in pics1
				if (index<82) 
				{
					// For example, from index 81 this moves to 82 and shows cert083. At 82,
					// further presses leave the page as it is and only resync the spinner.
					index++;
					image01.setImageResource(pics[index]);
					spin_01.setSelection(index);
					
				} 
				
				else 
					
				{
					spin_01.setSelection(index);
				}
				}
				else
				{
					spin_01.setSelection(index);
				}
			}
		});
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View arg0) 
			{
				count++;
				Spinner spin_01 = (Spinner) findViewById(R.id.spinner1);
				// On page 0 the press is still counted but shows no ad and does not change the
				// page.
				if (index>0) 
				{
					index--;
					 
					// Back counts its presses with Next, so a fifth press that pages back shows an ad.
					if(count%5==0 )
					{
					  	display_fullscreen();
					}
					image01.setImageResource(pics[index]);
					spin_01.setSelection(index);
				} 
				else 
				{
					spin_01.setSelection(index);
				}
			}
		});
	}
	public void usingSimpleImage(ImageView imageView) 
	{
		ImageAttacher mAttacher = new ImageAttacher(imageView);
		// These limits are static, so they apply to every attacher: zoom is kept between 1x and
		// 3x.
		ImageAttacher.MAX_ZOOM = 3.0f; // max zoom
		ImageAttacher.MIN_ZOOM = 1f; // min zoom
		// Both listeners have empty bodies, so taps and matrix changes trigger nothing beyond the
		// attacher's own zooming.
		mAttacher.setOnMatrixChangeListener(new MatrixChangeListener());
		mAttacher.setOnPhotoTapListener(new PhotoTapListener());

	}
	private class PhotoTapListener implements OnPhotoTapListener 
	{

		@Override
		public void onPhotoTap(View view, float x, float y) 
		{
		}

	}
	private class MatrixChangeListener implements OnMatrixChangedListener 
	{
		@Override
		public void onMatrixChanged(RectF rect) 
		{
		}
	}
	
	@Override
	  public void onResume() 
	  {
	    super.onResume();
	    // The banner is created in onCreate; the null check guards against calls that reach here
	    // before it exists.
	    if (adView != null)
	    {
	      adView.resume();
	    }
	  }

	  @Override
	  public void onPause()
	  {
	    // The banner is paused before the activity's own pause runs.
	    if (adView != null)
	    {
	      adView.pause();
	    }
	    super.onPause();
	  }

	  @Override
	  protected void onDestroy()
	  {
	    // The banner is released before the activity is torn down.
	    if (adView != null)
	    {
	      adView.destroy();
	    }
	    super.onDestroy();
	  }
}
