/*
 * Shows the achievements screen: a trophy list backed by the "Achievements" preferences file, and
 * an image showing how many trophies are earned. onCreateView inflates the layout and gives the
 * adapter the same preferences object, with this fragment as its listenerTrophy. It then counts
 * the earned trophies and wires the three navigation buttons. onTrophyCountChanged, the callback
 * handed to the adapter, counts again from preferences and swaps the image. Earned state is read
 * from boolean keys "0" to "19".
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilarix.R;
import com.prilarix.utils.adapterAchievements;

/**
 * Implementing listenerTrophy lets this fragment be passed to the adapter, making
 * onTrophyCountChanged the hook for recounting.
 */
public class fragAchievements extends Fragment implements adapterAchievements.listenerTrophy
	{
	/**
	 * These act as navigation buttons: btn1 opens fragGames, btn2 fragHighScores, and btn3 a fresh
	 * fragAchievements.
	 */
	private TextView btn1,
					 btn2,
					 btn3;
	
	private ImageView iv1;
	
	private ListView lv;
	
	private adapterAchievements aA;
	
	private SharedPreferences sP;
	
	// OnCreateView Method
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
		View v = inflater.inflate(R.layout.frag_achievements, null);
		
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ap.otf");
		
		btn1 = (TextView)v.findViewById(R.id.btn1_frag_achievements);
		btn2 = (TextView)v.findViewById(R.id.btn2_frag_achievements);
		btn3 = (TextView)v.findViewById(R.id.btn3_frag_achievements);
		
		// Bound to the layout's iv2 id; setFraction swaps its image to match the earned count.
		iv1 = (ImageView)v.findViewById(R.id.iv2_frag_achievements);
		
		btn1.setTypeface(tf);
		btn2.setTypeface(tf);
		btn3.setTypeface(tf);
		
		lv = (ListView)v.findViewById(R.id.lv_frag_achievements);
		
		// The adapter gets this same preferences object, so both read and write one "Achievements"
		// file.
		sP = getActivity().getSharedPreferences("Achievements", Context.MODE_PRIVATE);
		sP.edit().commit();
		
		// The last argument is this fragment, acting as the listenerTrophy callback.
		aA = new adapterAchievements(getActivity(), R.id.tv1_list_item_achievements, sP, this);
		lv.setAdapter(aA);
		
		// The count is set before the view is returned, so the image matches stored state on first
		// display.
		getAchievementsAccomplished();
		setListeners();
		
		return v;
		}
	
	/*
	 * Set Listeners
	 */	
	private void setListeners()
		{
		btn1.setOnClickListener(new View.OnClickListener()
			{
			public void onClick(View v)
				{
				Fragment frag = new fragGames();
				getActivity().getFragmentManager().beginTransaction().replace(R.id.container, frag).commit();
				}
			});
		btn2.setOnClickListener(new View.OnClickListener()
			{
			public void onClick(View v)
				{
				Fragment frag = new fragHighScores();
				getActivity().getFragmentManager().beginTransaction().replace(R.id.container, frag).commit();
				}
			});
		btn3.setOnClickListener(new View.OnClickListener()
			{
			public void onClick(View v)
				{
				// A new instance rebuilds both the list and the count from preferences.
				Fragment frag = new fragAchievements();
				getActivity().getFragmentManager().beginTransaction().replace(R.id.container, frag).commit();
				}
			});
		}
	
	/*
	 * Determines how many are true and sets value
	 */	
	private void getAchievementsAccomplished()
		{
		// Checks keys "0" through "19", and a missing key counts as not earned, so an empty file
		// gives 0. Example: if only keys "0", "3" and "7" are true, x ends at 3.
		int x = 0;
		
		for(int a = 0; a < 20; a++)
			if(sP.getBoolean(a + "", false))
				x++;
		
		setFraction(x);
		}
	
	/*
	 * Sets Fractions
	 */	
	private void setFraction(int x)
		{
		// Maps counts 0 to 20 to their images. The loop above yields at most 20, and any value
		// outside the cases would leave the current image in place.
		switch(x)
			{
			case 0:
				iv1.setImageResource(R.drawable.home_trophycount_0);
				break;
			case 1:
				iv1.setImageResource(R.drawable.home_trophycount_1);
				break;
			case 2:
				iv1.setImageResource(R.drawable.home_trophycount_2);
				break;
			case 3:
				iv1.setImageResource(R.drawable.home_trophycount_3);
				break;
			case 4:
				iv1.setImageResource(R.drawable.home_trophycount_4);
				break;
			case 5:
				iv1.setImageResource(R.drawable.home_trophycount_5);
				break;
			case 6:
				iv1.setImageResource(R.drawable.home_trophycount_6);
				break;
			case 7:
				iv1.setImageResource(R.drawable.home_trophycount_7);
				break;
			case 8:
				iv1.setImageResource(R.drawable.home_trophycount_8);
				break;
			case 9:
				iv1.setImageResource(R.drawable.home_trophycount_9);
				break;
			case 10:
				iv1.setImageResource(R.drawable.home_trophycount_10);
				break;
			case 11:
				iv1.setImageResource(R.drawable.home_trophycount_11);
				break;
			case 12:
				iv1.setImageResource(R.drawable.home_trophycount_12);
				break;
			case 13:
				iv1.setImageResource(R.drawable.home_trophycount_13);
				break;
			case 14:
				iv1.setImageResource(R.drawable.home_trophycount_14);
				break;
			case 15:
				iv1.setImageResource(R.drawable.home_trophycount_15);
				break;
			case 16:
				iv1.setImageResource(R.drawable.home_trophycount_16);
				break;
			case 17:
				iv1.setImageResource(R.drawable.home_trophycount_17);
				break;
			case 18:
				iv1.setImageResource(R.drawable.home_trophycount_18);
				break;
			case 19:
				iv1.setImageResource(R.drawable.home_trophycount_19);
				break;
			case 20:
				iv1.setImageResource(R.drawable.home_trophycount_20);
				break;
			}
		}

	// This method is called when trophycount changes
	public void onTrophyCountChanged()
		{
		// Recounts from preferences instead of tracking a change, so the image stays right however
		// many trophies changed.
		getAchievementsAccomplished();
		}
	}
