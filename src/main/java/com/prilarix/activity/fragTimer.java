/*
 * Counts down a minutes-and-seconds time chosen from two spinners, shows it as MM:SS, and vibrates
 * when it reaches zero. The spinner listeners store their selections in shared fields and echo
 * them to the display while no countdown runs. The start button builds a CountDownTimer from those
 * fields. Pressing it again pauses by cancelling that timer, and a further press resumes by
 * parsing the remaining time back out of the displayed text. The isRunning and isPaused flags
 * decide which of start, pause or resume a press performs, and reset clears both.
 */
package com.prilarix.activity;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.prilarix.R;

public class fragTimer extends Fragment
{

	/**
	 * isRunning stays true while paused, so isPaused only matters when isRunning is set; onFinish
	 * and reset clear both.
	 */
	private boolean isRunning, isPaused;
	/**
	 * Spinner positions 0 to 59, which equal the values because both spinners list "00" to "59" in
	 * order.
	 */
	private int minutes, seconds;
	private String timerString;
	private TextView ctdText, btn1, btn2, btn3, btn4, tv1, tv2;
	/**
	 * Total seconds computed by setCountdown from minutes and seconds.
	 */
	private int countdown;
	private Spinner spin, spin1;
	private Vibrator vibrator;
	/**
	 * The current timer, replaced on each start or resume; null until the first start.
	 */
	private CountDownTimer ctd;

	private View.OnClickListener stopwatch = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			Fragment frag = new fragStopwatch();
			getActivity().getFragmentManager().beginTransaction().replace(R.id.container, frag).commit();
		}

	};

	private AdapterView.OnItemSelectedListener spinMinutes = new AdapterView.OnItemSelectedListener()
	{

		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			minutes = position;
			// While a countdown runs, the display belongs to the timer, so only the stored value
			// changes; it takes effect on the next start or reset.
			if (!isRunning)
			{
				// Pads each field to two digits, e.g. minutes 5 and seconds 7 give "05:07".
				if (minutes < 10)
				{
					if (seconds < 10)
					{
						ctdText.setText("0" + minutes + ":0" + seconds);
					}
					else if (seconds >= 10)
					{
						ctdText.setText("0" + minutes + ":" + seconds);
					}
				}
				else if (minutes >= 10)
				{
					if (seconds < 10)
					{
						ctdText.setText(minutes + ":0" + seconds);
					}
					else if (seconds >= 10)
					{
						ctdText.setText(minutes + ":" + seconds);
					}
				}
			}
		}

		public void onNothingSelected(AdapterView<?> parent)
		{}
	};

	private AdapterView.OnItemSelectedListener spinSeconds = new AdapterView.OnItemSelectedListener()
	{

		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			seconds = position;
			// Same padding and running guard as the minutes listener.
			if (!isRunning)
			{
				if (minutes < 10)
				{
					if (seconds < 10)
					{
						ctdText.setText("0" + minutes + ":0" + seconds);
					}
					else if (seconds >= 10)
					{
						ctdText.setText("0" + minutes + ":" + seconds);
					}
				}
				else if (minutes >= 10)
				{
					if (seconds < 10)
					{
						ctdText.setText(minutes + ":0" + seconds);
					}
					else if (seconds >= 10)
					{
						ctdText.setText(minutes + ":" + seconds);
					}
				}
			}
		}

		public void onNothingSelected(AdapterView<?> parent)
		{}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.frag_timer, null);

		final Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ap.otf");
		btn1 = (TextView) v.findViewById(R.id.btn1_frag_timer);
		btn2 = (TextView) v.findViewById(R.id.btn2_frag_timer);
		btn3 = (TextView) v.findViewById(R.id.tv3_frag_timer);
		btn4 = (TextView) v.findViewById(R.id.tv4_frag_timer);
		tv1 = (TextView) v.findViewById(R.id.tv1_frag_timer);
		tv2 = (TextView) v.findViewById(R.id.tv2_frag_timer);
		spin = (Spinner) v.findViewById(R.id.spin_frag_timer);
		spin1 = (Spinner) v.findViewById(R.id.spin1_frag_timer);

		ctdText = (TextView) v.findViewById(R.id.timer_frag_timer);
		vibrator = (Vibrator) getActivity().getSystemService(Activity.VIBRATOR_SERVICE);

		ctdText.setText("00:00");
		btn3.setText("Start");
		btn4.setText("Reset");

		btn2.setTypeface(tf);
		btn1.setTypeface(tf);
		tv1.setTypeface(tf);
		tv2.setTypeface(tf);
		btn3.setTypeface(tf);
		btn4.setTypeface(tf);

		btn1.setOnClickListener(stopwatch);
		btn3.setOnClickListener(cntdwn);
		btn4.setOnClickListener(cntdwnreset);

		spin.setOnItemSelectedListener(spinMinutes);
		spin1.setOnItemSelectedListener(spinSeconds);

		// One label array serves both spinners, so minutes are also limited to 0 to 59.
		String[] Seconds = new String[60];
		for(int i = 0; i<60; i++)
		{
			if(i<10)
			{
				Seconds[i] = "0"+i;
			}
			else
			{
				Seconds[i] = ""+i;
			}
		}
		ArrayAdapter<String> spinAA = new ArrayAdapter<String>(getActivity(),R.layout.text_box, Seconds);
		spinAA.setDropDownViewResource(R.layout.text_box);
		spin.setAdapter(spinAA);
		spin1.setAdapter(spinAA);

		isRunning = false;
		isPaused = false;
		minutes = 0;
		seconds = 0;
		return v;
	}

	private void setCountdown()
	{
		// E.g. 2 minutes and 30 seconds give 150.
		countdown = (minutes * 60) + seconds;
	}

	View.OnClickListener cntdwn = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			setCountdown();
			// The zero check uses the spinner selection even while paused, so a paused countdown
			// with both spinners at 00 shows the toast instead of resuming.
			if (countdown == 0)
			{
				Toast.makeText(getActivity(), "Select Time from Dropdown Menu!", Toast.LENGTH_SHORT).show();
			}
			else
			{
				if (!isRunning)
				{
					btn3.setText("Stop");
					btn3.setBackgroundResource(R.drawable.button_circle_red);
					// At most 3599 seconds, so countdown * 1000 fits in an int; ticks arrive about
					// once per second.
					ctd = new CountDownTimer(countdown * 1000, 1000)
					{

						public void onTick(long m)
						{

							// m is the remaining milliseconds, truncated to whole seconds. Under a
							// minute it shows "00:SS"; otherwise, e.g. m = 125000 gives 125 s, min
							// 2, secs 5, "02:05".
							if ((m / 1000) < 60)
							{
								if ((m / 1000) < 10)
								{
									timerString = "00:0" + m / 1000;
								}
								else
								{
									timerString = "00:" + m / 1000;
								}
							}
							else if ((m / 1000) >= 60)
							{
								int min = (int) (m / 1000 / 60);
								int secs = (int) (m / 1000 % 60);
								if (secs < 10)
								{
									if (min < 10)
									{
										timerString = "0" + min + ":0" + secs;
									}
									else
									{
										timerString = min + ":0" + secs;
									}
								}
								else
								{
									if (min < 10)
									{
										timerString = "0" + min + ":" + secs;
									}
									else
									{
										timerString = min + ":" + secs;
									}
								}
							}
							// The last few seconds turn red, and the color stays red until
							// onFinish or reset sets it back to black.
							if ((m / 1000) < 5)
							{
								ctdText.setTextColor(Color.RED);
							}
							ctdText.setText(timerString);
						}

						// Restores the idle display, button and flags, then vibrates for 500 ms;
						// the spinner selections are left as they were.
						public void onFinish()
						{
							ctdText.setText("00:00");
							ctdText.setTextColor(Color.BLACK);
							btn3.setText("Start");
							btn3.setBackgroundResource(R.drawable.stopwatch_button);
							isRunning = false;
							isPaused = false;
							vibrator.vibrate(500);
						}
					}.start();
					// isRunning is now true, so the next press takes the pause/resume branch.
					isRunning = !isRunning;
				}
				else if (isRunning)
				{
					if (!isPaused)
					{
						// Cancelling leaves the last tick's text on screen, which the resume
						// branch reads back.
						ctd.cancel();
						isPaused = true;
						btn3.setText("Start");
						btn3.setBackgroundResource(R.drawable.stopwatch_button);
					}
					else if (isPaused)
					{
						btn3.setText("Stop");
						btn3.setBackgroundResource(R.drawable.button_circle_red);
						// Whole seconds only, e.g. "01:07" becomes 60000 + 7000 = 67000 ms, so any
						// partial second left at pause is dropped.
						String[] newTimer = ctdText.getText().toString().split(":");
						int minsMili = (Integer.parseInt(newTimer[0]) * 60) * 1000;
						int secMili = Integer.parseInt(newTimer[1]) * 1000;
						int finalMili = minsMili + secMili;
						ctd = new CountDownTimer(finalMili, 1000)
						{

							// Formats ticks the same way as the first timer.
							public void onTick(long m)
							{

								if ((m / 1000) < 60)
								{
									if ((m / 1000) < 10)
									{
										timerString = "00:0" + m / 1000;
									}
									else
									{
										timerString = "00:" + m / 1000;
									}
								}
								else if ((m / 1000) >= 60)
								{
									int min = (int) (m / 1000 / 60);
									int secs = (int) (m / 1000 % 60);
									if (secs < 10)
									{
										if (min < 10)
										{
											timerString = "0" + min + ":0" + secs;
										}
										else
										{
											timerString = min + ":0" + secs;
										}
									}
									else
									{
										if (min < 10)
										{
											timerString = "0" + min + ":" + secs;
										}
										else
										{
											timerString = min + ":" + secs;
										}
									}
								}
								if ((m / 1000) < 5)
								{
									ctdText.setTextColor(Color.RED);
								}
								ctdText.setText(timerString);
							}

							public void onFinish()
							{
								ctdText.setText("00:00");
								ctdText.setTextColor(Color.BLACK);
								btn3.setText("Start");
								btn3.setBackgroundResource(R.drawable.stopwatch_button);
								isRunning = false;
								isPaused = false;
								vibrator.vibrate(500);
							}
						}.start();
						// isRunning stays true, so the next press pauses again.
						isPaused = false;
					}
				}
			}
		}
	};

	/*
	 * Leaving the screen ends the countdown, so it neither ticks on the old views nor vibrates.
	 */
	@Override
	public void onDestroy()
	{
		// ctd is still null if no countdown was ever started.
		if (ctd != null)
			ctd.cancel();
		super.onDestroy();
	}

	View.OnClickListener cntdwnreset = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			// Reset cancels any timer and then shows the selected spinner time, not the remaining
			// time.
			if (ctd != null)
				ctd.cancel();
			isRunning = false;
			isPaused = false;
			btn3.setText("Start");
			btn3.setBackgroundResource(R.drawable.stopwatch_button);
			if (minutes < 10)
			{
				if (seconds < 10)
				{
					ctdText.setText("0" + minutes + ":0"
							+ seconds);
				}
				else if (seconds >= 10)
				{
					ctdText.setText("0" + minutes + ":"
							+ seconds);
				}
			}
			else if (minutes >= 10)
			{
				if (seconds < 10)
				{
					ctdText.setText(minutes + ":0"
							+ seconds);
				}
				else if (seconds >= 10)
				{
					ctdText.setText(minutes + ":"
							+ seconds);
				}
			}
			// Undoes the red color set during the last seconds.
			ctdText.setTextColor(Color.BLACK);
		}
	};
}
