/*
 * Renders past scores, each row showing how many whole hours ago the game was played and its
 * score. When there are no scores, it shows one placeholder row reading "No Games Played!".
 */
package com.prilarix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prilarix.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class adapterScores extends ArrayAdapter<objectScore> {

	private Context c;

	private Typeface tf;

	private ArrayList<objectScore> aL;

	public adapterScores(Context context, int resource,
			ArrayList<objectScore> aLscores) {
		super(context, resource, aLscores);

		this.c = context;

		tf = Typeface.createFromAsset(c.getAssets(), "fonts/ap.otf");

		this.aL = aLscores;
	}

	@Override
	public int getCount() {
		// An empty list still reports one row so that getView is called to draw the placeholder.
		if (super.getCount() == 0) {
			return 1;
		} else {
			return super.getCount();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = ((Activity) c).getLayoutInflater().inflate(
				R.layout.list_item_scores, null, false);

		TextView tv1 = (TextView) v.findViewById(R.id.tv1_list_item_score);
		TextView tv2 = (TextView) v.findViewById(R.id.tv2_list_item_score);

		tv1.setTypeface(tf);
		tv2.setTypeface(tf);

		// Tests the list rather than position, because getCount reports 1 even when there are no
		// items.
		if (aL.size() == 0) {
			tv1.setText("No Games Played!");
		} else {
			objectScore oS = getItem(position);
			tv1.setText("PLAYED " + getHrs(oS.getTime()) + " HOURS AGO");
			tv2.setText(oS.getScore() + "");
		}

		return v;
	}

	/**
	 * Parses s with the pattern below and returns the whole hours from then until now. Integer
	 * division truncates, so 5,400,000 ms (90 minutes) gives "1". On a parse failure it prints the
	 * stack trace and returns null.
	 */
	private String getHrs(String s) {
		String output = null;
		// create date input format
		// 2014/01/03 14:41:15
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date1;
		Date date2;
		try {
			date1 = dateFormat.parse(s);
			date2 = new Date();

			long diffInMillisec = date2.getTime() - date1.getTime();

			long diffInHours = diffInMillisec / (60 * 60 * 1000);

			output = String.valueOf(diffInHours);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return output;
	}
}
