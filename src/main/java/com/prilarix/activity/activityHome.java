package com.prilarix.activity;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.prilarix.R;

/**
 * Host screen. Three tab buttons swap fragments in R.id.container. The active tab's text is white
 * and the other two use button_light_text.
 */
public class activityHome extends Activity 
	{
	private Button btn1,
				   btn2,
				   btn3;

	/*
	 * On Create Method
	 */	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
		{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		continue1();
		}
	
	/*
	 * Continue of OnCreate Method
	 */		
	private void continue1()
		{
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/ap.otf");

		btn1 = (Button)findViewById(R.id.btn1_activity_home);
		btn2 = (Button)findViewById(R.id.btn2_activity_home);
		btn3 = (Button)findViewById(R.id.btn3_activity_home);
		
		btn1.setTextColor(Color.WHITE);
		btn2.setTextColor(getResources().getColor(R.color.button_light_text));
		btn3.setTextColor(getResources().getColor(R.color.button_light_text));
		
		btn1.setTypeface(tf);
		btn2.setTypeface(tf);
		btn3.setTypeface(tf);
		// This method starts our first fragment
		Fragment frag = new fragGames();
		// Uses add because the container starts empty, unless a recreated activity has restored its
		// fragment there. The tab listeners use replace so only one tab fragment is ever in the
		// container.
		if(getFragmentManager().findFragmentById(R.id.container) == null)
			getFragmentManager().beginTransaction().add(R.id.container, frag).commit();
		// This method sets Listeners for Buttons
		setListeners();
		}
	
	/*
	 * This method sets Listeners for Buttons
	 */		
	private void setListeners()
		{
		// This sets Listener for btn1 and launches fragGames.java
		btn1.setOnClickListener(new View.OnClickListener()
			{
			public void onClick(View v)
				{
				Fragment frag = new fragGames();
				getFragmentManager().beginTransaction().replace(R.id.container, frag).commit();
				// Every listener recolours all three buttons so exactly one shows white. A new tab
				// must update each listener.
				btn1.setTextColor(Color.WHITE);
				btn2.setTextColor(getResources().getColor(R.color.button_light_text));
				btn3.setTextColor(getResources().getColor(R.color.button_light_text));
				}
			});
		// This sets Listener for btn2 and launches fragTimer.java
		btn2.setOnClickListener(new View.OnClickListener()
			{
			public void onClick(View v)
				{
				Fragment frag = new fragTimer();
				getFragmentManager().beginTransaction().replace(R.id.container, frag).commit();
				btn2.setTextColor(Color.WHITE);
				btn1.setTextColor(getResources().getColor(R.color.button_light_text));
				btn3.setTextColor(getResources().getColor(R.color.button_light_text));
				}
			});	
		// btn3 shows fragScore and marks itself active.
		btn3.setOnClickListener(new View.OnClickListener()
			{
			public void onClick(View v)
				{
				Fragment frag = new fragScore();
				getFragmentManager().beginTransaction().replace(R.id.container, frag).commit();
				btn3.setTextColor(Color.WHITE);
				btn1.setTextColor(getResources().getColor(R.color.button_light_text));
				btn2.setTextColor(getResources().getColor(R.color.button_light_text));
				}
			});	
		}
	}
