package com.prilarix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.prilarix.R;

public class activityIntro extends Activity
	{	
	private Handler h;
	
	// On Create Method
	@Override
	public void onCreate(Bundle sis)
		{
		super.onCreate(sis);
		
		setContentView(R.layout.frag_intro);
		
		// Splash screen. After 2500 ms it opens activityHome and finishes itself, so Back does not
		// return here. Leaving the splash first cancels it (onDestroy).
		h = new Handler();
		h.postDelayed(new Runnable()
			{
			public void run()
				{
				Intent mainIntent = new Intent(activityIntro.this, activityHome.class);
				activityIntro.this.startActivity(mainIntent);
				activityIntro.this.finish();
				}
			}, 2500);
		}
	
	// On Destroy Method
	@Override
	protected void onDestroy()
		{
		h.removeCallbacksAndMessages(null);
		super.onDestroy();
		}
	}
