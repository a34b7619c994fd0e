/*
 * Checks the score tab. Its buttons add to a running count shown as N POINTS. Recording asks
 * first, and on yes it stores the count in databaseScores, lists it and clears the count. The
 * record question survives recreation. The reset question either clears only the count or also
 * every stored score. Opening the database at a higher version leaves the scores table empty.
 */
package com.prilarix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.DatabaseUtils;

import com.prilarix.utils.databaseScores;
import com.prilarix.utils.objectScore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class fragScoreTest
{
	private Activity home;

	@Before
	public void openScoreTab() throws Exception
	{
		home = appStart.home();
		appStart.click(home, R.id.btn3_activity_home);
	}

	@Test
	public void buttonsAddToCount()
	{
		// btn1, btn2 and btn3 add 1, 5 and 10, so pressing all three gives 16.
		appStart.click(home, R.id.btn1_frag_score);
		appStart.click(home, R.id.btn2_frag_score);
		appStart.click(home, R.id.btn3_frag_score);
		assertEquals("16 POINTS", appStart.text(home, R.id.tv1_frag_score));
	}

	@Test
	public void recordStoresScoreAndCancelDoesNot()
	{
		appStart.click(home, R.id.btn3_frag_score);
		appStart.click(home, R.id.btn2_frag_score);
		appStart.click(home, R.id.btn4_frag_score);
		appStart.answer("Record Score?", AlertDialog.BUTTON_POSITIVE);

		ArrayList<objectScore> stored = new databaseScores(home).getAllItems();
		assertEquals(1, stored.size());
		assertEquals(15, stored.get(0).getScore());
		assertEquals("15", appStart.row(home, R.id.lv_frag_score, 0, R.id.tv2_list_item_score));
		assertEquals("0 POINTS", appStart.text(home, R.id.tv1_frag_score));

		appStart.click(home, R.id.btn1_frag_score);
		appStart.click(home, R.id.btn4_frag_score);
		// The negative answer leaves both the store, still one row, and the count of 1 untouched.
		appStart.answer("Record Score?", AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, new databaseScores(home).getAllItems().size());
		assertEquals("1 POINTS", appStart.text(home, R.id.tv1_frag_score));
	}

	@Test
	public void recordDialogSurvivesRecreation()
	{
		// Recording a count that was never raised stores a score of 0, which the list shows as its
		// first row.
		appStart.click(home, R.id.btn4_frag_score);
		home = appStart.recreate();
		appStart.answer("Record Score?", AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, new databaseScores(home).getAllItems().size());
		assertEquals("0", appStart.row(home, R.id.lv_frag_score, 0, R.id.tv2_list_item_score));
	}

	@Test
	public void upgradeRecreatesScoresTable()
	{
		new databaseScores(home).insertScore(new objectScore("2026/01/02 10:00:00", 7));
		// DBHelper is an inner class, so it is built through a databaseScores instance. Opening
		// the stored database at DB_VERSION + 1 takes the upgrade path, after which the scores
		// table must hold no rows.
		databaseScores.DBHelper h = new databaseScores(home).new DBHelper(home, databaseScores.DB_NAME, null, databaseScores.DB_VERSION + 1);
		assertEquals(0, DatabaseUtils.queryNumEntries(h.getWritableDatabase(), databaseScores.SCORES_TABLE));
	}

	@Test
	public void resetKeepsScoresAndDeleteAllEmptiesThem() throws Exception
	{
		new databaseScores(home).insertScore(new objectScore("2026/01/02 10:00:00", 7));
		// The tab is opened again so that the list reads the stored score.
		appStart.click(home, R.id.btn3_activity_home);
		appStart.click(home, R.id.btn2_frag_score);
		// The positive answer clears only the count; the stored 7 stays in the store and in the
		// list.
		appStart.click(home, R.id.btn5_frag_score);
		appStart.answer("Reset Score?", AlertDialog.BUTTON_POSITIVE);
		assertEquals("0 POINTS", appStart.text(home, R.id.tv1_frag_score));
		assertEquals(1, new databaseScores(home).getAllItems().size());
		assertEquals("7", appStart.row(home, R.id.lv_frag_score, 0, R.id.tv2_list_item_score));

		appStart.click(home, R.id.btn1_frag_score);
		appStart.click(home, R.id.btn5_frag_score);
		// The neutral answer clears the count and also deletes every stored score, which leaves
		// only the placeholder row.
		appStart.answer("Reset Score?", AlertDialog.BUTTON_NEUTRAL);
		assertEquals("0 POINTS", appStart.text(home, R.id.tv1_frag_score));
		assertEquals(0, new databaseScores(home).getAllItems().size());
		assertEquals("No Games Played!", appStart.row(home, R.id.lv_frag_score, 0, R.id.tv1_list_item_score));
	}
}
