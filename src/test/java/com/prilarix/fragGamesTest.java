/*
 * Checks the games tab against the rows in databaseScores. Recorded scores must appear newest
 * first, with their sum as the total, and the level image and target must change at each points
 * threshold. A long press on a row must ask before deleting that one score, keep the question
 * through recreation, and offer nothing on the placeholder row. The tests write to the store
 * directly through db, then click the games tab button so that the tab reads the store again.
 */
package com.prilarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;

import com.prilarix.utils.databaseScores;
import com.prilarix.utils.objectScore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class fragGamesTest
{
	private Activity home;

	private databaseScores db;

	@Before
	public void start() throws Exception
	{
		home = appStart.home();
		db = new databaseScores(home);
	}

	@Test
	public void recordedScoresListedNewestFirstWithTotal() throws Exception
	{
		// btn3_frag_score adds 10 and btn2_frag_score adds 5. Recording clears the count back to
		// 0, so this stores 10 and, a second later, 5 rather than 15.
		appStart.click(home, R.id.btn3_activity_home);
		appStart.click(home, R.id.btn3_frag_score);
		appStart.click(home, R.id.btn4_frag_score);
		appStart.answer("Record Score?", AlertDialog.BUTTON_POSITIVE);
		// A score's date, to the second, is its key in the table.
		Thread.sleep(1000);
		appStart.click(home, R.id.btn2_frag_score);
		appStart.click(home, R.id.btn4_frag_score);
		appStart.answer("Record Score?", AlertDialog.BUTTON_POSITIVE);

		appStart.click(home, R.id.btn1_activity_home);
		// Newest first means the later score, 5, is row 0. Both scores are under an hour old, so
		// each reads 0 hours. The total is 10 + 5 = 15, still below the first threshold of 250.
		assertEquals("PLAYED 0 HOURS AGO", appStart.row(home, R.id.lv_frag_games, 0, R.id.tv1_list_item_score));
		assertEquals("5", appStart.row(home, R.id.lv_frag_games, 0, R.id.tv2_list_item_score));
		assertEquals("PLAYED 0 HOURS AGO", appStart.row(home, R.id.lv_frag_games, 1, R.id.tv1_list_item_score));
		assertEquals("10", appStart.row(home, R.id.lv_frag_games, 1, R.id.tv2_list_item_score));
		assertEquals("15", appStart.text(home, R.id.tv2_frag_games));
		assertEquals("250", appStart.text(home, R.id.tv4_frag_games));
	}

	@Test
	public void levelAndTargetChangeAtEachThreshold()
	{
		// Each threshold is checked one point below it, where the level image and target are still
		// the old ones, and exactly at it, where the next level image shows and the target moves
		// to the next threshold. At the last threshold, 25000, the target reads SKY IS THE LIMIT,
		// and levels holds one more entry than thresholds for that top level.
		int[] thresholds = {250, 750, 1500, 2500, 4000, 6000, 9000, 15000, 25000};
		int[] levels = {R.drawable.home_game_lvl1, R.drawable.home_game_lvl2, R.drawable.home_game_lvl3,
				R.drawable.home_game_lvl4, R.drawable.home_game_lvl5, R.drawable.home_game_lvl6,
				R.drawable.home_game_lvl7, R.drawable.home_game_lvl8, R.drawable.home_game_lvl9,
				R.drawable.home_game_lvl10};
		for (int i = 0; i < thresholds.length; i++)
		{
			String next = i + 1 < thresholds.length ? "" + thresholds[i + 1] : "SKY IS THE LIMIT";
			assertLevel(thresholds[i] - 1, levels[i], "" + thresholds[i]);
			assertLevel(thresholds[i], levels[i + 1], next);
		}
	}

	/* Stores one score of the given total in two parts, so that the total adds them up */
	private void assertLevel(int total, int level, String target)
	{
		db.deleteAllDates();
		// For a total of 250 this stores 249 and 1. The two times differ because the time is the
		// table's key.
		db.insertScore(new objectScore("2026/01/02 10:00:00", total - 1));
		db.insertScore(new objectScore("2026/01/02 11:00:00", 1));
		appStart.click(home, R.id.btn1_activity_home);
		assertEquals("" + total, appStart.text(home, R.id.tv2_frag_games));
		assertEquals(target, appStart.text(home, R.id.tv4_frag_games));
		assertEquals(level, appStart.resource((ImageView)home.findViewById(R.id.iv_frag_games)));
	}

	@Test
	public void longPressDeletesOneScoreAndCancelKeepsIt()
	{
		db.insertScore(new objectScore("2026/01/02 10:00:00", 7));
		db.insertScore(new objectScore("2026/01/02 11:00:00", 9));
		appStart.click(home, R.id.btn1_activity_home);
		ListView lv = (ListView)home.findViewById(R.id.lv_frag_games);

		// The long-click listener is called directly with row 0. Row 0 is the newer score, 9, so
		// after confirming, only the older 7 must remain.
		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
		appStart.idle(0);
		appStart.answer("Delete this Score?", AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, db.getAllItems().size());

		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
		appStart.idle(0);
		appStart.answer("Delete this Score?", AlertDialog.BUTTON_POSITIVE);
		ArrayList<objectScore> stored = db.getAllItems();
		assertEquals(1, stored.size());
		assertEquals("2026/01/02 10:00:00", stored.get(0).getTime());
		assertEquals("7", appStart.row(home, R.id.lv_frag_games, 0, R.id.tv2_list_item_score));
		assertEquals(1, lv.getChildCount());
	}

	@Test
	public void deleteDialogSurvivesRecreation()
	{
		db.insertScore(new objectScore("2026/01/02 10:00:00", 7));
		appStart.click(home, R.id.btn1_activity_home);
		ListView lv = (ListView)home.findViewById(R.id.lv_frag_games);
		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
		appStart.idle(0);
		// The question is answered only after the activity is rebuilt. The delete must still reach
		// the database and the new list, which then falls back to its placeholder row.
		home = appStart.recreate();
		appStart.answer("Delete this Score?", AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, db.getAllItems().size());
		assertEquals("No Games Played!", appStart.row(home, R.id.lv_frag_games, 0, R.id.tv1_list_item_score));
	}

	@Test
	public void longPressOnNoGamesRowOffersNoDelete()
	{
		ListView lv = (ListView)home.findViewById(R.id.lv_frag_games);
		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
		appStart.idle(0);
		// No dialog of any kind was shown during this test, so the latest dialog stays null.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
