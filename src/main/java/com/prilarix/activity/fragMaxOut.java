/*
 * A record screen for three counts, stored as ints under "pushup", "bicycle" and "squatjump" in
 * the "Maxout" preferences file. onCreateView fills one edit field per count from storage. onStop
 * parses each field and writes it back. The back image returns to fragHighScores with a left
 * slide.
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

public class fragMaxOut extends Fragment 
{
	private EditText et1,et2,et3;
	private TextView tv1,tv2,tv3,tv4;
	private ImageView iv1;
	/**
	 * This is set in onCreateView and read in onStop.
	 */
	private SharedPreferences sP;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.frag_maxout, null);
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),"fonts/ap.otf");
		
		tv1 = (TextView) v.findViewById(R.id.tv1_frag_maxout);
		tv2 = (TextView) v.findViewById(R.id.tv2_frag_maxout);
		tv3 = (TextView) v.findViewById(R.id.tv3_frag_maxout);
		tv4 = (TextView) v.findViewById(R.id.tv4_frag_maxout);
		et1 = (EditText) v.findViewById(R.id.et1_frag_maxout);
		et2 = (EditText) v.findViewById(R.id.et2_frag_maxout);
		et3 = (EditText) v.findViewById(R.id.et3_frag_maxout);
		iv1 = (ImageView) v.findViewById(R.id.iv1_frag_maxout);
		sP = getActivity().getSharedPreferences("Maxout",Context.MODE_PRIVATE);
		sP.edit().commit();
		
		tv1.setTypeface(tf);
		tv2.setTypeface(tf);
		tv3.setTypeface(tf);
		tv4.setTypeface(tf);
		et1.setTypeface(tf);
		et2.setTypeface(tf);
		et3.setTypeface(tf);
		
		iv1.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Fragment frag = new fragHighScores();
				getActivity().getFragmentManager().beginTransaction().setCustomAnimations
				(R.anim.in_left, R.anim.out_right).replace(R.id.container,frag).commit();
			}
		});
		
		// Appending "" turns the int into its decimal text, so a count that was never saved shows
		// "0".
		et1.setText(sP.getInt("pushup", 0)+"");
		et2.setText(sP.getInt("bicycle", 0)+"");
		et3.setText(sP.getInt("squatjump", 0)+"");
		return v;
	}
	
	@Override
	public void onStop() 
	{
		// The text is trimmed because Integer.parseInt rejects surrounding spaces. With the trim,
		// " 15 " stores 15.
		String pushupText = et1.getText().toString().trim();
		String bicycleText = et2.getText().toString().trim();
		String squatJumpText = et3.getText().toString().trim();
		
		// Empty text is stored as 0. Any other text goes to Integer.parseInt; text that is not a
		// whole number within int range leaves that record as it was.
		if(pushupText.matches(""))
			sP.edit().putInt("pushup",0).commit();
		else
			try
			{
				// "-3" is accepted and stored as -3. "3.5" throws, so the earlier value is kept.
				sP.edit().putInt("pushup", Integer.parseInt(pushupText)).commit();
			}
			catch(NumberFormatException e)
			{
			}
		
		// matches("") must match the whole string, so it is true only when the trimmed text is
		// empty.
		if(bicycleText.matches(""))
			sP.edit().putInt("bicycle",0).commit();
		else
			try
			{
				sP.edit().putInt("bicycle", Integer.parseInt(bicycleText)).commit();
			}
			catch(NumberFormatException e)
			{
			}
		
		if(squatJumpText.matches(""))
			sP.edit().putInt("squatjump",0).commit();
		else
			try
			{
				sP.edit().putInt("squatjump", Integer.parseInt(squatJumpText)).commit();
			}
			catch(NumberFormatException e)
			{
			}
		
		// All three records are written before the superclass stops the fragment.
		super.onStop();
	}
}
