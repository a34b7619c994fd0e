/*
 * A point counter with a history of saved scores. Three image buttons add 1, 5 or 10 to an
 * in-memory score shown as "N POINTS". A fourth button asks whether to record the score, and a
 * fifth offers to reset it or wipe the history. The saved scores are read from databaseScores,
 * reversed, and shown in the list through adapterScores. The two nested dialog fragments receive
 * this fragment as their target. Their buttons act on its score, db, aL and aS fields and call
 * reset(), so the database, the list and the displayed total change together.
 */
package com.prilarix.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilarix.R;
import com.prilarix.utils.adapterScores;
import com.prilarix.utils.databaseScores;
import com.prilarix.utils.objectScore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class fragScore extends Fragment
{
	private TextView tv1;
	private adapterScores aS;
	private databaseScores db;
	/**
	 * This is the list passed to adapterScores. The dialogs change this same list and then call
	 * notifyDataSetChanged so the list view refreshes.
	 */
	private ArrayList<objectScore> aL;
	/**
	 * The score lives only in memory. Each new view starts it at 0, and it is persisted only
	 * through the save dialog.
	 */
	private int score;
	private ListView lv;
	private ImageView btn1,btn2,btn3,btn4,btn5;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.frag_score, null);
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ap.otf");
		tv1 = (TextView) v.findViewById(R.id.tv1_frag_score);
		btn1 = (ImageView) v.findViewById(R.id.btn1_frag_score);
		btn2 = (ImageView) v.findViewById(R.id.btn2_frag_score);
		btn3 = (ImageView) v.findViewById(R.id.btn3_frag_score);
		btn4 = (ImageView) v.findViewById(R.id.btn4_frag_score);
		btn5 = (ImageView) v.findViewById(R.id.btn5_frag_score);
		lv = (ListView) v.findViewById(R.id.lv_frag_score);
		
		tv1.setTypeface(tf);
		score = 0;
		tv1.setText(score + " POINTS");
		db = new databaseScores(getActivity());
		aL = db.getAllItems();
		// The list is shown in the reverse of the order getAllItems returns. The save dialog
		// inserts new scores at index 0 so they join at the top of this reversed order.
		Collections.reverse(aL);
		aS = new adapterScores(getActivity(), R.layout.list_item_scores, aL);
		lv.setAdapter(aS);
		setListeners();
		return v;
	}

	public void setListeners()
	{
		btn1.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				add1();
			}
		});
		
		btn2.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				add5();
			}
		});
		
		btn3.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				add10();
			}
		});
		
		btn4.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				record();
			}
		});
		
		btn5.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				DialogFragment f = new dialogConfirmReset();
				// The target lets the dialog find this fragment through getTargetFragment and call
				// back into it.
				f.setTargetFragment(fragScore.this, 0);
				f.show(getFragmentManager(), "Reset");
			}
		});
	}
	
	/**
	 * Each add method changes the total and refreshes the label in the same step, so the text
	 * always matches the score.
	 */
	public void add1()
	{
		score += 1;
		tv1.setText(score + " POINTS");
	}
	
	public void add5()
	{
		score += 5;
		tv1.setText(score + " POINTS");
	}
	
	public void add10()
	{
		score += 10;
		tv1.setText(score + " POINTS");
	}
	
	/**
	 * Nothing is stored here. The score is saved only if the user taps Record in the dialog.
	 */
	public void record()
	{
		DialogFragment f = new dialogConfirmSave();
		f.setTargetFragment(this, 0);
		f.show(getFragmentManager(), "Save");
	}
	
	/**
	 * This clears only the current tally. The database and the list are left as they are.
	 */
	public void reset()
	{
		score = 0;
		tv1.setText(score + " POINTS");
	}
	
	/**
	 * Its handlers reach the score, db, aL and aS of its target, the fragScore that opened it; being
	 * static, it can be created again after a rotation.
	 */
	public static class dialogConfirmSave extends DialogFragment
	{
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState)
		{
			// The cast requires the dialog to have been shown with a fragScore target, as record()
			// does. Without one, the handlers below would have no fragment to act on.
			final fragScore frag = (fragScore) getTargetFragment();
			AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
			b.setMessage("Record Score?");
			b.setPositiveButton("Record", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// The pattern produces zero-padded year/month/day and 24-hour time with
					// seconds.
					DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date date = new Date();
					// The same Date is formatted for both the stored row and the list entry, so
					// the two carry identical timestamps.
					frag.db.insertScore(new objectScore(dateFormat.format(date),frag.score));
					objectScore object = new objectScore(dateFormat.format(date),frag.score);
					// Inserting at index 0 puts the new score at the top, matching the reversed
					// order used when loading.
					frag.aL.add(0, object);
					frag.aS.notifyDataSetChanged();
					// Resetting after the save makes the next tally start from 0.
					frag.reset();
				}
			});
			
			b.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
			{				
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					dismiss();	
				}
			});
			
			return b.create();
		}
	}
	
	/**
	 * This dialog offers three choices: clear only the current tally, clear the tally and delete
	 * every saved score, or cancel.
	 */
	public static class dialogConfirmReset extends DialogFragment
	{
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState)
		{
			final fragScore frag = (fragScore) getTargetFragment();
			AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
			b.setMessage("Reset Score?");
			b.setPositiveButton("Reset Current Score", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					frag.reset();
				}
			});
			
			b.setNeutralButton("Delete All Scores", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					// The database rows are deleted before the in-memory list is cleared and the
					// adapter notified, so the screen ends up matching the empty table.
					frag.reset();
					frag.db.deleteAllDates();
					frag.aL.clear();
					frag.aS.notifyDataSetChanged();
				}
			});
			
			b.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
			{				
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					dismiss();	
				}
			});
			
			return b.create();
		}
	}
}
