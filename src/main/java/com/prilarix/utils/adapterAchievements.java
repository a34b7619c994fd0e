/*
 * Shows a fixed list of twenty achievements, each row with a title and description from
 * objectAchievements and a trophy icon whose state is stored in the given SharedPreferences under
 * the row position as key. Tapping a trophy flips that stored flag, swaps the icon, then calls
 * back the fragment given to the constructor through listenerTrophy.
 */
package com.prilarix.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilarix.R;

public class adapterAchievements extends ArrayAdapter<String> {

	private Typeface tf;

	private Context c;
	
	private objectAchievements oA;
	
	private SharedPreferences sP;
	
	public interface listenerTrophy {
		public void onTrophyCountChanged();
	}
	
	listenerTrophy lT;
	
	/**
	 * The fragment must implement listenerTrophy, or the constructor throws a ClassCastException
	 * naming it.
	 */
	public adapterAchievements(Context context, int resource, SharedPreferences sP, Fragment f) {
		super(context, resource);
		c = context;
		tf = Typeface.createFromAsset(c.getAssets(), "fonts/ap.otf");
		oA = new objectAchievements();
		this.sP = sP;
		
		try {
			lT = (listenerTrophy) f;
		} catch (ClassCastException e) {
			throw new ClassCastException(f.toString() + " must implement listenerTrophy");
		}
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = ((Activity)c).getLayoutInflater().inflate(R.layout.list_item_achievements, null, false);
		
		TextView tv1 = (TextView)v.findViewById(R.id.tv1_list_item_achievements);
		TextView tv2 = (TextView)v.findViewById(R.id.tv2_list_item_achievements);
		tv1.setText(oA.achievement(position));
		tv2.setText(oA.achievementDesc(position));
		
		final ImageView iv = (ImageView)v.findViewById(R.id.iv_list_item_achievements);
		// The key is the position in decimal, so row 3 reads "3", and a missing key counts as not
		// earned.
		boolean trophy = sP.getBoolean(""+position, false);
		if (!trophy) {
			iv.setImageResource(R.drawable.home_trophy_unchecked);
		} else if (trophy) {
			iv.setImageResource(R.drawable.home_trophy_checked);
		}
		
		iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The flag is committed before the callback, so any preference read inside
				// onTrophyCountChanged sees the new value.
				saveAchievement(position, iv);

				lT.onTrophyCountChanged();
			}
		});
		
		tv1.setTypeface(tf);
		tv2.setTypeface(tf);
		
		return v;
	}

	/**
	 * Toggles the flag: false or missing becomes true with the checked icon, and true becomes
	 * false with the unchecked icon.
	 */
	public void saveAchievement(int x, ImageView iv) {
		boolean b;
		boolean trophy = sP.getBoolean(""+x, false);
		if (trophy) {
			b = false;
		} else {
			b = true;
		}
		
		sP.edit().putBoolean("" + x, b).commit();
		
		if (b) {
			iv.setImageResource(R.drawable.home_trophy_checked);
		} else if (!b) {
			iv.setImageResource(R.drawable.home_trophy_unchecked);
		}
	}

	/**
	 * Fixed at 20, the indexes 0 to 19 that objectAchievements defines.
	 */
	@Override
	public int getCount() {
		return 20;
	}

}
