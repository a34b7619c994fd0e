/*
 * A stopwatch that shows elapsed time as mm:ss.t. Start reads the time currently displayed and
 * backdates startTime by that amount. It then posts runnable r on handler h, and r recomputes the
 * display from the clock and reposts itself. Stop removes r but leaves the display, so the next
 * Start resumes from it. Reset removes r and zeroes the display. btn3 switches between the start
 * and stop listeners, and btn2 switches to fragTimer.
 */
package com.prilarix.activity;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilarix.R;

public class fragStopwatch extends Fragment 
{
	/**
	 * This is the elapsedRealtime value that, subtracted from the current reading, gives the
	 * elapsed time. elapsedRealtime is not affected by changes to the wall clock.
	 */
	private long startTime;
	private TextView btn1,btn2,btn3,btn4,chronText;
	/**
	 * Handler() binds to the Looper of the thread creating it, which is the main thread here. r
	 * therefore runs there and can update chronText.
	 */
	private Handler h;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.frag_stopwatch, null);
		
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ap.otf");
		
		btn1 = (TextView) v.findViewById(R.id.btn1_frag_stopwatch);
		btn2 = (TextView) v.findViewById(R.id.btn2_frag_stopwatch);
		btn3 = (TextView) v.findViewById(R.id.tv3_frag_stopwatch);
		btn4 = (TextView) v.findViewById(R.id.tv4_frag_stopwatch);
		chronText = (TextView) v.findViewById(R.id.chron_frag_stopwatch);

		btn2.setTypeface(tf);
		btn1.setTypeface(tf);
		btn2.setOnClickListener(timer);
		btn3.setTypeface(tf);
		btn4.setTypeface(tf);
		btn3.setText("Start");
		btn4.setText("Reset");
		chronText.setText("00:00.0");
		btn3.setOnClickListener(mStartListener);
		btn4.setOnClickListener(mResetListener);
		h = new Handler();   
		return v;
	}
	
	private View.OnClickListener timer = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			Fragment frag = new fragTimer();
			getActivity().getFragmentManager().beginTransaction().replace(R.id.container, frag).commit();
		}
	};
	
	View.OnClickListener mStartListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			btn3.setBackgroundResource(R.drawable.button_circle_red);
			btn3.setText("Stop");
			// Resume from the time currently shown on the display
			int stoppedMilliseconds = 0;
			String chronoText = chronText.getText().toString();
			// The last character is the tenths digit: "01:23.4" gives "4".
			String milis = chronoText.substring(chronoText.length()-1);
			String[] array = chronoText.split(":");
			if (array.length == 2)
			{
				// This keeps the two seconds digits: "23.4" becomes "23". The whole of "01:23.4"
				// then gives 1*60000 + 23*1000 + 4*100 = 83400 ms.
				array[1] = array[1].substring(0,2);
				stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 1000 + Integer.parseInt(array[1]) * 1000 + Integer.parseInt(milis) * 100;
			}
			else if (array.length == 3)
			{
				stoppedMilliseconds = Integer.parseInt(array[0]) * 60 * 60 * 1000 + Integer.parseInt(array[1]) * 60 * 1000 + Integer.parseInt(array[2]) * 1000 + Integer.parseInt(milis) * 100;
			}

			// Backdating the start makes the elapsed time continue from the display. With a clock
			// reading of 500000, startTime becomes 416600, and the first tick shows 83.5 s.
			startTime = SystemClock.elapsedRealtime() - stoppedMilliseconds;
			// The first tick comes after 100 ms. Later ticks come every 50 ms, which is finer than
			// the tenths shown.
			h.postDelayed(r, 100);
			// The same button now stops the watch.
			btn3.setOnClickListener(mStopListener);
		}
	};

	private final Runnable r = new Runnable() 
	{
		@Override
		public void run() 
		{
			long miliseconds = SystemClock.elapsedRealtime() - startTime;
			// With 83400 ms, minutes is 1 and 23400 ms remain. That gives seconds 23 and tenths 4,
			// so the display reads "01:23.4".
			int minutes = (int) miliseconds / 60000;
			miliseconds = miliseconds - minutes * 60000;
			int seconds = (int) miliseconds % 60000 / 1000;  
			int tenths = (int) ((miliseconds % 60000) % 1000 / 100);
			// Minutes and seconds get a leading zero when under 10. Minutes keep counting past 59
			// with no hours part, as in "75:03.2".
			if(minutes < 10 && seconds < 10)
				chronText.setText("0"+minutes + ":" + "0"+seconds + "."+tenths); 
			else if(minutes < 10 && seconds >= 10)
				chronText.setText("0"+minutes + ":" + seconds + "."+tenths);
			else if(seconds < 10)
				chronText.setText(minutes + ":" + "0"+seconds + "."+tenths);
			else 
				chronText.setText(minutes + ":" + seconds + "."+tenths);
			// Reposting itself keeps the updates going until removeCallbacks takes r off the
			// handler.
			h.postDelayed(this, 50);
		}
	};

	View.OnClickListener mStopListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			// Removing the pending post ends the tick chain. The display keeps its last value so
			// Start can resume from it.
			h.removeCallbacks(r);
			btn3.setOnClickListener(mStartListener);
			btn3.setBackgroundResource(R.drawable.stopwatch_button);
			btn3.setText("Start");
		}
	};

	/*
	 * Leaving the screen ends the ticks, which would otherwise go on updating its old views.
	 */
	@Override
	public void onDestroy()
	{
		h.removeCallbacks(r);
		super.onDestroy();
	}

	View.OnClickListener mResetListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			// Reset works whether or not the watch is running. The "00:00.0" it shows parses back
			// to 0 ms on the next Start.
			h.removeCallbacks(r);
			chronText.setText("00:00.0");
			btn3.setOnClickListener(mStartListener);
			btn3.setBackgroundResource(R.drawable.stopwatch_button);
			btn3.setText("Start");
		}
	};
}
