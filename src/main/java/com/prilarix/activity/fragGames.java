/*
 * Shows the game history screen: stored scores listed in reverse of database order, their total,
 * and a level image with the next target. onCreateView loads all items from databaseScores,
 * reverses them and hands the list to adapterScores. The nested delete dialog reaches that same
 * list, database and adapter through its target fragment. Long-pressing a row opens the dialog,
 * which deletes the record by its time, removes the row and refreshes the adapter. The total is
 * summed from the database's score array, and setImageLevel picks the tier from it.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilarix.R;
import com.prilarix.utils.adapterScores;
import com.prilarix.utils.databaseScores;
import com.prilarix.utils.objectScore;

import java.util.ArrayList;
import java.util.Collections;

public class fragGames extends Fragment
	{
	private TextView tv1,
			     	 tv2,
			     	 tv3,
			     	 tv4,
				 	 btn1,
				 	 btn2,
				 	 btn3;
	
	private ImageView iv;
	
	private ListView lv;
	
	private databaseScores db;
	
	/**
	 * Shared with dialogDeleteItem. ListView positions index this list, so it must stay in the
	 * same order the adapter shows.
	 */
	private ArrayList<objectScore> aL;
	
	private adapterScores aS;
	
	// OnCreateView Method
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
		View v = inflater.inflate(R.layout.frag_games, null);
		
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ap.otf");
		
		tv1 = (TextView)v.findViewById(R.id.tv1_frag_games);
		tv2 = (TextView)v.findViewById(R.id.tv2_frag_games);
		tv3 = (TextView)v.findViewById(R.id.tv3_frag_games);
		tv4 = (TextView)v.findViewById(R.id.tv4_frag_games);
		
		btn1 = (TextView)v.findViewById(R.id.btn1_frag_games);
		btn2 = (TextView)v.findViewById(R.id.btn2_frag_games);
		btn3 = (TextView)v.findViewById(R.id.btn3_frag_games);
		
		tv1.setTypeface(tf);
		tv2.setTypeface(tf);
		tv3.setTypeface(tf);
		tv4.setTypeface(tf);
		btn1.setTypeface(tf);
		btn2.setTypeface(tf);
		btn3.setTypeface(tf);
		
		iv = (ImageView)v.findViewById(R.id.iv_frag_games);
		
		lv = (ListView)v.findViewById(R.id.lv_frag_games);
		
		db = new databaseScores(getActivity());
		
		aL = db.getAllItems();
		// After reversal, position 0 holds the last item getAllItems returned; positions sent to
		// the dialog index this reversed order.
		Collections.reverse(aL);
		
		aS = new adapterScores(getActivity(), R.layout.list_item_scores, aL);
		lv.setAdapter(aS);
		
		// OnLongClick: This creates a remove item dialog
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
			{
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
				{
				// The "No Games Played!" row stands for no score, so there is nothing to delete.
				if(aL.size() == 0)
					return false;
				// setTargetFragment lets the dialog reach this fragment's db, aL and aS. The
				// dialog does not read the request code 0.
				dialogDeleteItem d = new dialogDeleteItem();
				d.setTargetFragment(fragGames.this, 0);
				
				Bundle b = new Bundle();
				// The position travels in the arguments bundle, so the dialog reads it from its
				// own arguments instead of a field.
				b.putInt("position", position);
				d.setArguments(b);
				d.show(getFragmentManager(), null);
				return true;
				}
			});
		
		// Set total
		int x = finalScore();
		// The same total drives both the shown number and the level image.
		tv2.setText(x + "");
		
		setImageLevel(x);
		
		setListeners();
		
		return v;
		}
	
	/*
	 * This method sets listeners for the buttons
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
				Fragment frag = new fragAchievements();
				getActivity().getFragmentManager().beginTransaction().replace(R.id.container, frag).commit();
				}
			});
		}
	
	/*
	 * This class is the dialog that appears upon removing scores
	 */	
	public static class dialogDeleteItem extends DialogFragment
		{
		/**
		 * Uses db, aL and aS of its target, the fragGames that opened it; being static, it can be
		 * created again after a rotation. The row's position arrives through the arguments bundle.
		 */
		public Dialog onCreateDialog(Bundle sis)
			{
			// The cast relies on the target set by the long-click handler being a fragGames.
			final fragGames frag = (fragGames)getTargetFragment();
			AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
			b.setMessage("Delete this Score?");
			
			final Bundle bundle = getArguments();
			
			b.setPositiveButton("Delete", new DialogInterface.OnClickListener()
				{
				public void onClick(DialogInterface dialog, int which)
					{
					// Example: with aL holding three items and position 1, the record whose time
					// is aL.get(1).getTime() is deleted, then the middle row is removed and the
					// list redraws.
					int position = bundle.getInt("position");
					// The item's time must be read before remove(position), because removing
					// shifts later items down.
					frag.db.deleteDate(frag.aL.get(position).getTime());
					frag.aL.remove(position);
					frag.aS.notifyDataSetChanged();
					}
				});
			b.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
				public void onClick(DialogInterface dialog, int which)
					{
					dismiss();
					}	
				});
			return b.create();
			}
		}
	
	/*
	 * This method sets level of image and call up
	 * next
	 */	
	private void setImageLevel(int x)
		{
		// Branches run in ascending order, so the first bound above x wins. Each branch shows that
		// tier's image and puts its bound in tv4 as the next target. Example: x = 800 fails < 250
		// and < 750 but passes < 1500, giving lvl3 and "1500". A total of 25000 or more gets lvl10
		// with text in place of a number, and a negative total falls in the first tier.
		if(x < 250)
			{
			iv.setImageDrawable(getResources().getDrawable(R.drawable.home_game_lvl1));
			tv4.setText("250");
			}
		else if(x < 750)
			{
			iv.setImageDrawable(getResources().getDrawable(R.drawable.home_game_lvl2));
			tv4.setText("750");
			}
		else if(x < 1500)
			{
			iv.setImageDrawable(getResources().getDrawable(R.drawable.home_game_lvl3));
			tv4.setText("1500");
			}
		else if(x < 2500)
			{
			iv.setImageDrawable(getResources().getDrawable(R.drawable.home_game_lvl4));
			tv4.setText("2500");
			}
		else if(x < 4000)
			{
			iv.setImageDrawable(getResources().getDrawable(R.drawable.home_game_lvl5));
			tv4.setText("4000");
			}
		else if(x < 6000)
			{
			iv.setImageDrawable(getResources().getDrawable(R.drawable.home_game_lvl6));
			tv4.setText("6000");
			}
		else if(x < 9000)
			{
			iv.setImageDrawable(getResources().getDrawable(R.drawable.home_game_lvl7));
			tv4.setText("9000");
			}
		else if(x < 15000)
			{
			iv.setImageDrawable(getResources().getDrawable(R.drawable.home_game_lvl8));
			tv4.setText("15000");
			}
		else if(x < 25000)
			{
			iv.setImageDrawable(getResources().getDrawable(R.drawable.home_game_lvl9));
			tv4.setText("25000");
			}
		else
			{
			iv.setImageDrawable(getResources().getDrawable(R.drawable.home_game_lvl10));
			tv4.setText("SKY IS THE LIMIT");
			}
		}
	
	/*
	 * The method takes all scores and returns a total
	 */	
	private int finalScore()
		{
		// Adds every entry of db.allScores(). An empty array leaves the total at 0, which shows
		// lvl1 with a target of 250.
		int t = 0;

		for(int x = 0; x < db.allScores().length; x++)
			t += db.allScores()[x];
		
		return t;
		}
	}
