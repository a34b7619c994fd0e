/*
 * Edits three integer records kept in the "AllStar" preferences file under the keys "5", "10" and
 * "15". onCreateView fills the three text fields from those keys, showing 0 when a key is absent,
 * and the back image returns to fragHighScores with a slide animation. onStop parses the fields
 * and writes them back, so edits persist whenever the fragment stops, including when the back
 * image replaces it.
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

public class fragAllStar extends Fragment
	{
	private TextView tv1,
					 tv2,
					 tv3,
					 tv4;
	
	/**
	 * et1, et2 and et3 map to the keys "5", "10" and "15" in that order.
	 */
	private EditText et1,
					 et2,
					 et3;
	
	private ImageView iv1;
	
	private SharedPreferences sP;
	
	// OnCreateView Method
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
		View v = inflater.inflate(R.layout.frag_allstar, null);
		
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ap.otf");
		
		tv1 = (TextView)v.findViewById(R.id.tv1_frag_allstar);
		tv2 = (TextView)v.findViewById(R.id.tv2_frag_allstar);
		tv3 = (TextView)v.findViewById(R.id.tv3_frag_allstar);
		tv4 = (TextView)v.findViewById(R.id.tv4_frag_allstar);
		
		et1 = (EditText)v.findViewById(R.id.et1_frag_allstar);
		et2 = (EditText)v.findViewById(R.id.et2_frag_allstar);
		et3 = (EditText)v.findViewById(R.id.et3_frag_allstar);
		
		iv1 = (ImageView)v.findViewById(R.id.iv1_frag_allstar);
		
		sP = getActivity().getSharedPreferences("AllStar", Context.MODE_PRIVATE);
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
			public void onClick(View v)
				{
				Fragment frag = new fragHighScores();
				
				// in_left animates the entering fragHighScores and out_right the leaving fragment.
				getActivity().getFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_left, R.anim.out_right)
					.replace(R.id.container, frag).commit();
				}
			});
		
		// A missing key shows "0", and onStop then saves that 0 back.
		et1.setText(sP.getInt("5", 0) + "");
		et2.setText(sP.getInt("10", 0) + "");
		et3.setText(sP.getInt("15", 0) + "");
		return v;
		}
	
	/*
	 * OnStop saves the data
	 */
	@Override
	public void onStop()
		{
		// Fields are trimmed before parsing. An empty field saves 0. Text that is not a whole number
		// within int range, for example "12a", makes Integer.parseInt throw, and that record keeps
		// its stored value.
		String a = et1.getText().toString().trim(),
			   b = et2.getText().toString().trim(),
			   c = et3.getText().toString().trim();
		
		// matches("") is true only for the empty string, so after trim a field holding only spaces
		// also saves 0.
		if(a.matches(""))
			sP.edit().putInt("5", 0).commit();
		else
			try
				{
				// Each key is committed in its own edit, so a field that fails to parse does not
				// stop the others from saving.
				sP.edit().putInt("5", Integer.parseInt(a)).commit();
				}
			catch(NumberFormatException e)
				{
				}
		
		if(b.matches(""))
			sP.edit().putInt("10", 0).commit();
		else
			try
				{
				sP.edit().putInt("10", Integer.parseInt(b)).commit();
				}
			catch(NumberFormatException e)
				{
				}
		
		if(c.matches(""))
			sP.edit().putInt("15", 0).commit();
		else
			try
				{
				sP.edit().putInt("15", Integer.parseInt(c)).commit();
				}
			catch(NumberFormatException e)
				{
				}
		
		super.onStop();
		}
	}
