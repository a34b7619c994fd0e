/*
 * Checks the timer tab's countdown and stopwatch, moving the main looper's clock by hand so that
 * every display value can be predicted. The countdown needs a time from its spinners; it then
 * counts down, pauses, turns red for its last seconds, vibrates at zero and resets to the chosen
 * time. The stopwatch runs, pauses, resumes and resets in tenths of a second, and stops updating
 * once it is left.
 */
package com.prilarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.widget.Spinner;
import android.widget.TextView;

import com.prilarix.activity.fragStopwatch;
import com.prilarix.activity.fragTimer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class fragTimerTest
{
	private Activity home;

	@Before
	public void openTimerTab() throws Exception
	{
		home = appStart.home();
		appStart.click(home, R.id.btn2_activity_home);
	}

	@Test
	public void countdownStartsPausesResumesAndEnds()
	{
		appStart.click(home, R.id.tv3_frag_timer);
		assertEquals("Select Time from Dropdown Menu!", ShadowToast.getTextOfLatestToast());
		assertEquals("Start", appStart.text(home, R.id.tv3_frag_timer));

		((Spinner)home.findViewById(R.id.spin_frag_timer)).setSelection(1);
		((Spinner)home.findViewById(R.id.spin1_frag_timer)).setSelection(5);
		appStart.idle(0);
		assertEquals("01:05", display());

		appStart.click(home, R.id.tv3_frag_timer);
		assertEquals("Stop", appStart.text(home, R.id.tv3_frag_timer));
		appStart.idle(1000);
		assertEquals("01:04", display());

		appStart.click(home, R.id.tv3_frag_timer);
		appStart.idle(3000);
		assertEquals("01:04", display());
		assertEquals("Start", appStart.text(home, R.id.tv3_frag_timer));

		appStart.click(home, R.id.tv3_frag_timer);
		// From 01:04, 59 seconds reach 00:05, still in black. The next second gives 00:04 in red.
		// Four more reach 00:00, where the text turns black again, the button reads Start and a
		// 500 ms vibration is requested.
		appStart.idle(59000);
		assertEquals("00:05", display());
		assertEquals(Color.BLACK, colour());
		appStart.idle(1000);
		assertEquals("00:04", display());
		assertEquals(Color.RED, colour());

		appStart.idle(4000);
		assertEquals("00:00", display());
		assertEquals(Color.BLACK, colour());
		assertEquals("Start", appStart.text(home, R.id.tv3_frag_timer));
		assertEquals(500, shadowOf((Vibrator)home.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		// tv4_frag_timer resets the display to the chosen 01:05, not to zero.
		appStart.click(home, R.id.tv4_frag_timer);
		assertEquals("01:05", display());
	}

	@Test
	public void stopwatchRunsStopsResumesAndResets()
	{
		appStart.click(home, R.id.btn1_frag_timer);
		assertTrue(appStart.shown(home) instanceof fragStopwatch);
		assertEquals("00:00.0", watch());

		appStart.click(home, R.id.tv3_frag_stopwatch);
		// 1200 ms show as 00:01.2. The paused second is not counted, so one more running second
		// gives 00:02.2.
		appStart.idle(1200);
		assertEquals("00:01.2", watch());
		appStart.click(home, R.id.tv3_frag_stopwatch);
		appStart.idle(1000);
		assertEquals("00:01.2", watch());
		appStart.click(home, R.id.tv3_frag_stopwatch);
		appStart.idle(1000);
		assertEquals("00:02.2", watch());

		appStart.click(home, R.id.tv4_frag_stopwatch);
		assertEquals("00:00.0", watch());
		assertEquals("Start", appStart.text(home, R.id.tv3_frag_stopwatch));

		appStart.click(home, R.id.btn2_frag_stopwatch);
		assertTrue(appStart.shown(home) instanceof fragTimer);
	}

	@Test
	public void stopwatchTurnsMinuteAfterResume()
	{
		appStart.click(home, R.id.btn1_frag_timer);
		appStart.click(home, R.id.tv3_frag_stopwatch);
		// The watch is stopped at 59.9 s. After resuming, another 100 ms must carry over into the
		// minute and show 01:00.0.
		appStart.idle(59900);
		appStart.click(home, R.id.tv3_frag_stopwatch);
		assertEquals("00:59.9", watch());

		appStart.click(home, R.id.tv3_frag_stopwatch);
		appStart.idle(100);
		assertEquals("01:00.0", watch());
	}

	@Test
	public void stopwatchLeftRunningStopsTicking()
	{
		appStart.click(home, R.id.btn1_frag_timer);
		appStart.click(home, R.id.tv3_frag_stopwatch);
		// The view is held before leaving the stopwatch. It was left with no clock time passed, so
		// a second later it must still read zero.
		TextView left = (TextView)home.findViewById(R.id.chron_frag_stopwatch);
		appStart.click(home, R.id.btn2_frag_stopwatch);
		appStart.idle(1000);
		assertEquals("00:00.0", left.getText().toString());
	}

	private String display()
	{
		return appStart.text(home, R.id.timer_frag_timer);
	}

	private int colour()
	{
		return ((TextView)home.findViewById(R.id.timer_frag_timer)).getCurrentTextColor();
	}

	private String watch()
	{
		return appStart.text(home, R.id.chron_frag_stopwatch);
	}
}
