/*
 * A record screen for three exercises, each with two edit fields, backed by the "Holdapose"
 * preferences file. Each exercise is stored as a single string, "first:second". onCreateView
 * splits it on the colon to fill an upper field (et1 to et3) and a lower field (et4 to et6).
 * onStop joins the fields back together and writes them. The back image swaps in fragHighScores
 * with a left slide.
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

public class fragHoldaPose extends Fragment 
{
	private EditText et1,et2,et3,et4,et5,et6;
	private TextView tv1,tv2,tv3,tv4,tvMins,tvSecs;
	private ImageView iv1;
	/**
	 * This is opened in onCreateView and written in onStop, so onStop relies on the view having
	 * been created first.
	 */
	private SharedPreferences sP;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.frag_holdapose, null);
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),"fonts/ap.otf");
		
		tv1 = (TextView) v.findViewById(R.id.tv1_frag_holdapose);
		tv2 = (TextView) v.findViewById(R.id.tv2_frag_holdapose);
		tv3 = (TextView) v.findViewById(R.id.tv3_frag_holdapose);
		tv4 = (TextView) v.findViewById(R.id.tv4_frag_holdapose);
		tvMins = (TextView) v.findViewById(R.id.tvMins_frag_holdapose);
		tvSecs = (TextView) v.findViewById(R.id.tvSecs_frag_holdapose);
		et1 = (EditText) v.findViewById(R.id.et1_frag_holdapose);
		et2 = (EditText) v.findViewById(R.id.et2_frag_holdapose);
		et3 = (EditText) v.findViewById(R.id.et3_frag_holdapose);
		et4 = (EditText) v.findViewById(R.id.et4_frag_holdapose);
		et5 = (EditText) v.findViewById(R.id.et5_frag_holdapose);
		et6 = (EditText) v.findViewById(R.id.et6_frag_holdapose);
		iv1 = (ImageView) v.findViewById(R.id.iv1_frag_holdapose);
		sP = getActivity().getSharedPreferences("Holdapose",Context.MODE_PRIVATE);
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
			@Override
			public void onClick(View v)
			{
				Fragment frag = new fragHighScores();
				getActivity().getFragmentManager().beginTransaction().setCustomAnimations
				(R.anim.in_left, R.anim.out_right).replace(R.id.container,frag).commit();
			}
		});
		
		// The default " : " splits into two spaces that trim to empty, so a first visit shows
		// empty fields.
		String lowpushup = sP.getString("lowpushup"," : ");
		String sixinches = sP.getString("6inches", " : ");
		String wallsit = sP.getString("wallsit", " : ");

		// split drops trailing empty pieces. "12:30" gives ["12","30"], "12:" gives ["12"], ":30"
		// gives ["","30"], and ":" (both fields saved empty) gives an empty array. The length
		// checks below cover each of these cases. With "1:2:3", only the first two pieces are
		// used.
		String[] lowpushupsplit = lowpushup.split(":");
		String[] sixinchessplit = sixinches.split(":");
		String[] wallsitsplit = wallsit.split(":");

		// Without braces, each if governs only the setText directly after it.
		if(lowpushupsplit.length>0)
		et1.setText(lowpushupsplit[0].trim());

		if(lowpushupsplit.length>1)
		et4.setText(lowpushupsplit[1].trim());

		if(sixinchessplit.length>0)
		et2.setText(sixinchessplit[0].trim());

		if(sixinchessplit.length>1)
		et5.setText(sixinchessplit[1].trim());

		if(wallsitsplit.length>0)
		et3.setText(wallsitsplit[0].trim());

		if(wallsitsplit.length>1)
		et6.setText(wallsitsplit[1].trim());
		return v;
	}
	
	@Override
	public void onStop() 
	{
		// The text is stored untrimmed. A colon typed into a field would shift the pieces on the
		// next load. Each commit writes synchronously on the main thread.
		sP.edit().putString("lowpushup", et1.getText().toString()+":"+et4.getText().toString()).commit();
		sP.edit().putString("6inches", et2.getText().toString()+":"+et5.getText().toString()).commit();
		sP.edit().putString("wallsit", et3.getText().toString()+":"+et6.getText().toString()).commit();
		// The values are saved before the superclass stops the fragment.
		super.onStop();
	}
}
