/*
 * Nothing is shown here: finishing right after startActivity drops this screen from the back
 * stack, so back from book does not return to it.
 */
package com.u.poetryselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: opens chapter 1 in book and finishes.
 */
public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, book.class).putExtra("chap", 1));
		finish();
	}
}
