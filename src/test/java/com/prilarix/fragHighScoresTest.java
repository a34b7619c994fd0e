/*
 * Checks the high-scores menu and its four record screens. Each menu button opens its screen, and
 * that screen's back image returns to the menu. Values typed into a screen's fields are saved to
 * that screen's preferences on leaving and shown again on return. AllStar and MaxOut store each
 * field as an int, keeping an empty field as 0. Blitz and HoldaPose store each record as two
 * fields joined by a colon. A number too large for an int leaves that field's earlier record in
 * place.
 */
package com.prilarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.prilarix.activity.fragAchievements;
import com.prilarix.activity.fragAllStar;
import com.prilarix.activity.fragBlitz;
import com.prilarix.activity.fragGames;
import com.prilarix.activity.fragHighScores;
import com.prilarix.activity.fragHoldaPose;
import com.prilarix.activity.fragMaxOut;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class fragHighScoresTest
{
	private Activity home;

	@Before
	public void openHighScores() throws Exception
	{
		home = appStart.home();
		go(R.id.btn2_frag_games);
		assertTrue(appStart.shown(home) instanceof fragHighScores);
	}

	@Test
	public void menuOpensEachScreenAndBackReturns()
	{
		// The three arrays are parallel: entry i of each belongs to the same screen.
		int[] buttons = {R.id.btn4_frag_highscores, R.id.btn5_frag_highscores, R.id.btn6_frag_highscores, R.id.btn7_frag_highscores};
		int[] backs = {R.id.iv1_frag_allstar, R.id.iv1_frag_blitz, R.id.iv1_frag_maxout, R.id.iv1_frag_holdapose};
		Class<?>[] screens = {fragAllStar.class, fragBlitz.class, fragMaxOut.class, fragHoldaPose.class};
		for (int i = 0; i < buttons.length; i++)
		{
			go(buttons[i]);
			assertEquals(screens[i], appStart.shown(home).getClass());
			go(backs[i]);
			assertTrue(appStart.shown(home) instanceof fragHighScores);
		}
		go(R.id.btn3_frag_highscores);
		assertTrue(appStart.shown(home) instanceof fragAchievements);
		go(R.id.btn2_frag_achievements);
		go(R.id.btn1_frag_highscores);
		assertTrue(appStart.shown(home) instanceof fragGames);
	}

	@Test
	public void allStarKeepsWholeNumbers()
	{
		assertNumbersKept(R.id.btn4_frag_highscores, R.id.iv1_frag_allstar, "AllStar",
				new int[] {R.id.et1_frag_allstar, R.id.et2_frag_allstar, R.id.et3_frag_allstar}, "5", "10", "15");
	}

	@Test
	public void maxOutKeepsWholeNumbers()
	{
		assertNumbersKept(R.id.btn6_frag_highscores, R.id.iv1_frag_maxout, "Maxout",
				new int[] {R.id.et1_frag_maxout, R.id.et2_frag_maxout, R.id.et3_frag_maxout}, "pushup", "bicycle", "squatjump");
	}

	@Test
	public void blitzKeepsPairs()
	{
		assertPairsKept(R.id.btn5_frag_highscores, R.id.iv1_frag_blitz, "Blitz",
				new int[] {R.id.et1_frag_blitz, R.id.et2_frag_blitz, R.id.et3_frag_blitz,
						R.id.et4_frag_blitz, R.id.et5_frag_blitz, R.id.et6_frag_blitz}, "upper", "core", "lower");
	}

	@Test
	public void holdaPoseKeepsPairs()
	{
		assertPairsKept(R.id.btn7_frag_highscores, R.id.iv1_frag_holdapose, "Holdapose",
				new int[] {R.id.et1_frag_holdapose, R.id.et2_frag_holdapose, R.id.et3_frag_holdapose,
						R.id.et4_frag_holdapose, R.id.et5_frag_holdapose, R.id.et6_frag_holdapose}, "lowpushup", "6inches", "wallsit");
	}

	@Test
	public void numberPastIntRangeKeepsItsRecord()
	{
		assertOverflowKept(R.id.btn4_frag_highscores, R.id.iv1_frag_allstar,
				new int[] {R.id.et1_frag_allstar, R.id.et2_frag_allstar, R.id.et3_frag_allstar});
		assertOverflowKept(R.id.btn6_frag_highscores, R.id.iv1_frag_maxout,
				new int[] {R.id.et1_frag_maxout, R.id.et2_frag_maxout, R.id.et3_frag_maxout});
	}

	/* Saves 12, 7 and 30, then 13, a number too large for an int, and 31 */
	private void assertOverflowKept(int open, int back, int[] fields)
	{
		go(open);
		type(fields, "12", "7", "30");
		go(back);
		go(open);
		// 99999999999 is above Integer.MAX_VALUE, 2147483647, so the middle field keeps its
		// earlier 7 while the fields beside it take their new values, 13 and 31.
		type(fields, "13", "99999999999", "31");
		go(back);
		go(open);
		assertFields(fields, "13", "7", "31");
		go(back);
	}

	/* Types 12, nothing and 30, leaves the screen and opens it again */
	private void assertNumbersKept(int open, int back, String prefs, int[] fields, String... keys)
	{
		go(open);
		// The empty middle field comes back as 0, both on screen and under keys[1].
		type(fields, "12", "", "30");
		go(back);
		go(open);
		assertFields(fields, "12", "0", "30");
		SharedPreferences sP = home.getSharedPreferences(prefs, 0);
		// A default of -1 makes a missing key fail the check instead of reading as 0.
		assertEquals(12, sP.getInt(keys[0], -1));
		assertEquals(0, sP.getInt(keys[1], -1));
		assertEquals(30, sP.getInt(keys[2], -1));
	}

	/* Fields 1..3 are the left parts and 4..6 the right parts of the three records */
	private void assertPairsKept(int open, int back, String prefs, int[] fields, String... keys)
	{
		go(open);
		// The two parts join with a colon even when one side is empty. 1 and 30 give 1:30, 2 and
		// nothing give 2:, and nothing and 45 give :45. The fields show their text back unchanged,
		// so empty fields stay empty.
		type(fields, "1", "2", "", "30", "", "45");
		go(back);
		go(open);
		assertFields(fields, "1", "2", "", "30", "", "45");
		SharedPreferences sP = home.getSharedPreferences(prefs, 0);
		assertEquals("1:30", sP.getString(keys[0], null));
		assertEquals("2:", sP.getString(keys[1], null));
		assertEquals(":45", sP.getString(keys[2], null));
	}

	/**
	 * Fields and texts are paired by index, so texts needs at least as many entries as fields.
	 */
	private void type(int[] fields, String... texts)
	{
		for (int i = 0; i < fields.length; i++)
			((EditText)home.findViewById(fields[i])).setText(texts[i]);
	}

	private void assertFields(int[] fields, String... texts)
	{
		for (int i = 0; i < fields.length; i++)
			assertEquals(texts[i], appStart.text(home, fields[i]));
	}

	/* Clicks, then lets the slide animations end */
	private void go(int id)
	{
		appStart.click(home, id);
		appStart.idle(500);
	}
}
