/*
 * Edits three two-part records, "upper", "core" and "lower", kept as strings in the "Blitz"
 * preferences file. Each record stores two field values joined by a colon. et1 to et3 hold the
 * first parts and et4 to et6 the second. setBoxes splits the stored strings into the fields when
 * the view is created, and onStop joins the fields and saves them, so the load and save formats
 * must stay in step. The back image returns to fragHighScores with a slide animation.
 */
package com.prilarix.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilarix.R;

public class fragBlitz extends Fragment
	{
	private TextView tv1,
					 tv2,
					 tv3,
					 tv4,
					 tvMins,
					 tvSecs;
	
	/**
	 * Paired by record: et1 with et4 for upper, et2 with et5 for core, et3 with et6 for lower.
	 */
	private EditText et1,
					 et2,
					 et3,
					 et4,
					 et5,
					 et6;
	
	private ImageView iv1;
	
	private SharedPreferences sP;
	
	// OnCreateView Method
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
		View v = inflater.inflate(R.layout.frag_blitz, null);
		
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ap.otf");
		
		tv1 = (TextView)v.findViewById(R.id.tv1_frag_blitz);
		tv2 = (TextView)v.findViewById(R.id.tv2_frag_blitz);
		tv3 = (TextView)v.findViewById(R.id.tv3_frag_blitz);
		tv4 = (TextView)v.findViewById(R.id.tv4_frag_blitz);
		
		tvMins = (TextView)v.findViewById(R.id.tvMins_frag_blitz);
		tvSecs = (TextView)v.findViewById(R.id.tvSecs_frag_blitz);
		
		et1 = (EditText)v.findViewById(R.id.et1_frag_blitz);
		et2 = (EditText)v.findViewById(R.id.et2_frag_blitz);
		et3 = (EditText)v.findViewById(R.id.et3_frag_blitz);
		et4 = (EditText)v.findViewById(R.id.et4_frag_blitz);
		et5 = (EditText)v.findViewById(R.id.et5_frag_blitz);
		et6 = (EditText)v.findViewById(R.id.et6_frag_blitz);
		
		iv1 = (ImageView)v.findViewById(R.id.iv1_frag_blitz);
	
		sP = getActivity().getSharedPreferences("Blitz", Context.MODE_PRIVATE);
		sP.edit().commit();
		
		tv1.setTypeface(tf);
		tv2.setTypeface(tf);
		tv3.setTypeface(tf);
		tv4.setTypeface(tf);
		tvMins.setTypeface(tf);
		tvSecs.setTypeface(tf);
		et1.setTypeface(tf);
		et2.setTypeface(tf);
		et3.setTypeface(tf);
		et4.setTypeface(tf);
		et5.setTypeface(tf);
		et6.setTypeface(tf);
		
		iv1.setOnClickListener(new View.OnClickListener()
			{
			public void onClick(View v)
				{
				Fragment frag = new fragHighScores();
				
				getActivity().getFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_left, R.anim.out_right)
					.replace(R.id.container, frag).commit();
				}
			});
		
		setBoxes();
		
		return v;
		}
	
	/*
	 * Sets the boxes
	 */	
	private void setBoxes()
		{
		// The default " : " splits into two single spaces that trim to empty, so a fresh file
		// shows blank fields.
		String upper = sP.getString("upper", " : "),
			   core  = sP.getString("core", " : "),
			   lower = sP.getString("lower", " : ");
		
		// split drops trailing empty strings, so "5:" gives one part and leaves et4 as laid out,
		// while ":" gives no parts at all.
		String[] uppersplit = upper.split(":"),
				 coresplit = core.split(":"),
				 lowersplit = lower.split(":");
		
		// These length checks cover those short results; a third part, if present, is ignored.
		if(uppersplit.length > 0)
			et1.setText(uppersplit[0].trim());
		if(uppersplit.length > 1)
			et4.setText(uppersplit[1].trim());
		if(coresplit.length > 0)
			et2.setText(coresplit[0].trim());
		if(coresplit.length > 1)
			et5.setText(coresplit[1].trim());
		if(lowersplit.length > 0)
			et3.setText(lowersplit[0].trim());
		if(lowersplit.length > 1)
			et6.setText(lowersplit[1].trim());
		}
	/**
	 * Runs whenever the fragment stops, including when iv1 replaces it, so edits are kept.
	 */
	@Override
	public void onStop()
		{
		// Field text is saved untrimmed and joined with a colon. A colon typed inside a field
		// becomes an extra split point on the next load. Example: et1 "1:2" and et4 "3" save
		// "1:2:3", which reloads as et1 "1" and et4 "2".
		sP.edit().putString("upper", et1.getText().toString() + ":" + et4.getText().toString()).commit();
		sP.edit().putString("core",  et2.getText().toString() + ":" + et5.getText().toString()).commit();
		sP.edit().putString("lower", et3.getText().toString() + ":" + et6.getText().toString()).commit();
		
		super.onStop();
		}
	}
