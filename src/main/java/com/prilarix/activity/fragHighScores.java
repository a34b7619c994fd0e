/*
 * A menu screen. It inflates its layout, applies a font from the app's assets to three text views
 * and a title, and gives seven views click handlers that each swap a new fragment into the
 * activity's container view. The first three handlers switch straight to fragGames, a fresh
 * fragHighScores or fragAchievements. The other four slide in one of the record screens,
 * fragAllStar, fragBlitz, fragMaxOut or fragHoldaPose, from the right. fragMaxOut and
 * fragHoldaPose each have a back image that returns here with the opposite slide.
 */
package com.prilarix.activity;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prilarix.R;

public class fragHighScores extends Fragment 
{
	/**
	 * These are kept as fields because setListeners, called at the end of onCreateView, attaches a
	 * click handler to each of them.
	 */
	private TextView btn1,btn2,btn3;
	private Button btn4,btn5,btn6,btn7;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		// With a null parent the layout is inflated unattached, and the fragment manager adds the
		// returned view to the container itself.
		View v = inflater.inflate(R.layout.frag_highscores, null);
		btn1 = (TextView) v.findViewById(R.id.btn1_frag_highscores);
		btn2 = (TextView) v.findViewById(R.id.btn2_frag_highscores);
		btn3 = (TextView) v.findViewById(R.id.btn3_frag_highscores);
		btn4 = (Button) v.findViewById(R.id.btn4_frag_highscores);
		btn5 = (Button) v.findViewById(R.id.btn5_frag_highscores);
		btn6 = (Button) v.findViewById(R.id.btn6_frag_highscores);
		btn7 = (Button) v.findViewById(R.id.btn7_frag_highscores);
		
		TextView tv1 = (TextView) v.findViewById(R.id.tv1_frag_highscores);
		// createFromAsset throws if the font file is absent from the app's assets, so this path
		// must match a bundled file.
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ap.otf");
		btn1.setTypeface(tf);
		btn2.setTypeface(tf);
		btn3.setTypeface(tf);
		tv1.setTypeface(tf);
		// This must come after the lookups above, because every handler is set on those fields.
		setListeners();
		return v;
	}
	
	private void setListeners()
	{
		btn1.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Fragment frag = new fragGames();
				// replace removes whatever fragment occupies R.id.container and adds the new one.
				// Nothing is added to the back stack, so Back does not return to this screen.
				getActivity().getFragmentManager().beginTransaction().replace(R.id.container,frag).commit();
			}
		});
		
		btn2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// This replaces the screen with a new instance of itself, which rebuilds its view
				// from scratch.
				Fragment frag = new fragHighScores();
				getActivity().getFragmentManager().beginTransaction().replace(R.id.container,frag).commit();
			}
		});
		
		btn3.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Fragment frag = new fragAchievements();
				getActivity().getFragmentManager().beginTransaction().replace(R.id.container,frag).commit();
			}
		});
		
		btn4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				Fragment frag = new fragAllStar();
				// in_right animates the entering fragment and out_left the leaving one. The record
				// screens' back buttons use the reverse pair, in_left and out_right.
				getActivity().getFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right,R.anim.out_left).replace(R.id.container,frag).commit();		
			}
		});
		
		btn5.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Fragment frag = new fragBlitz();
				getActivity().getFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right,R.anim.out_left).replace(R.id.container,frag).commit();					
			}
		});
		
		btn6.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Fragment frag = new fragMaxOut();
				getActivity().getFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right,R.anim.out_left).replace(R.id.container,frag).commit();	
			}
		});
		
		btn7.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Fragment frag = new fragHoldaPose();
				getActivity().getFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right,R.anim.out_left).replace(R.id.container,frag).commit();	
			}
		});
	}
}
