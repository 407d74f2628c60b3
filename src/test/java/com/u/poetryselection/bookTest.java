/*
 * Robolectric tests that open book the way the launcher does, press its next and back buttons,
 * pick spinner entries and feed it synthetic pinch touches. Each check compares the activity's
 * index, spinner position and shown drawable, so the three must stay in step. Every step is
 * followed by idle(), because spinner callbacks and ad loads arrive as posted main-looper tasks.
 * Interstitials are counted from log lines under the tag Ads.
 */
package com.u.poetryselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class bookTest
{
	private book activity;

	private void start()
	{
		MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
		assertTrue(launcher.isFinishing());
		// Starts book from the very intent the launcher fired, so it gets the same chap extra as a
		// real launch.
		activity = Robolectric.buildActivity(book.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
		idle();
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void press(int id, int times)
	{
		for (int i = 0; i < times; i++)
		{
			activity.findViewById(id).performClick();
			idle();
		}
	}

	private void assertPage(int index)
	{
		assertEquals(index, activity.index);
		assertEquals(index, activity.spin_01.getSelectedItemPosition());
		// The drawable must come from the pics1 entry at the same index, which ties the picture to
		// the page.
		assertEquals(activity.pics1[index].intValue(), shadowOf(activity.image01.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void launchOpensChapterOneOnFirstPageFullScreen()
	{
		start();
		// 83 entries make 82 the last index; one next press plus the 82 below overshoots it by
		// one, proving the clamp.
		assertEquals(83, activity.spin_01.getCount());
		assertPage(0);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void otherChapterOpensAndIgnoresPaging()
	{
		activity = Robolectric.buildActivity(book.class, new Intent().putExtra("chap", 2)).setup().get();
		activity.spin_01.setSelection(40);
		idle();
		assertEquals(0, activity.index);
	}

	@Test
	public void bannerStandsInRow3()
	{
		start();
		assertTrue(((LinearLayout) activity.findViewById(R.id.Row3)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void nextShowsNextPageAndStaysOnLast()
	{
		start();
		press(R.id.next, 1);
		assertPage(1);
		press(R.id.next, 82);
		assertPage(82);
	}

	@Test
	public void backShowsPreviousPageAndStaysOnFirst()
	{
		start();
		press(R.id.next, 2);
		press(R.id.back, 1);
		assertPage(1);
		// From page 1 the first press reaches 0 and the second is held there.
		press(R.id.back, 2);
		assertPage(0);
	}

	@Test
	public void spinnerShowsPickedPage()
	{
		start();
		activity.spin_01.setSelection(40);
		idle();
		assertPage(40);
	}

	@Test
	public void everyFifthPressShowsInterstitial()
	{
		start();
		activity.spin_01.setSelection(10);
		idle();
		// Starting from page 10 lets back move to 9; these four presses log nothing and the fifth,
		// below, logs once.
		press(R.id.back, 1);
		press(R.id.next, 3);
		assertEquals(0, ShadowLog.getLogsForTag("Ads").size());
		press(R.id.back, 1);
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
	}

	@Test
	public void pinchZoomStopsAtMaximum()
	{
		start();
		ImageView image = activity.image01;
		// mapRadius of a unit length gives the matrix's uniform scale, here the fitted zoom before
		// any pinch.
		float fitted = image.getImageMatrix().mapRadius(1);
		touch(image, MotionEvent.ACTION_DOWN, 0);
		touch(image, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 300);
		touch(image, MotionEvent.ACTION_MOVE, -100, 400);
		// Spreading the fingers from 300 to 500 and then 3000 apart asks for well over 3x, so the
		// result shows the MAX_ZOOM clamp.
		touch(image, MotionEvent.ACTION_MOVE, -1000, 2000);
		assertEquals(3f, image.getImageMatrix().mapRadius(1) / fitted, 0.001f);
	}

	private static void touch(View view, int action, float... xs)
	{
		MotionEvent.PointerCoords[] places = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++)
		{
			places[i] = new MotionEvent.PointerCoords();
			places[i].x = xs[i];
		}
		// Pointer count comes from xs, so a one-finger event uses only id 0; every y stays 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.length, new int[] {0, 1}, places, 0, 1, 1, 0, 0, 0, 0));
	}
}
