/*
 * Checks the achievements screen that is opened from the games tab. Its list must show the twenty
 * titles and descriptions that objectAchievements gives by index. Tapping a row's trophy must flip
 * that achievement's flag in the Achievements preferences, swap the row's image and change the
 * count image. The same state must be read back after btn3_frag_achievements.
 */
package com.prilarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilarix.utils.objectAchievements;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class fragAchievementsTest
{
	private Activity home;

	@Before
	public void openAchievements() throws Exception
	{
		home = appStart.home();
		appStart.click(home, R.id.btn3_frag_games);
	}

	@Test
	public void listsTwentyAchievements()
	{
		ListView lv = (ListView)home.findViewById(R.id.lv_frag_achievements);
		objectAchievements oA = new objectAchievements();
		assertEquals(20, lv.getAdapter().getCount());
		for (int i = 0; i < 20; i++)
		{
			// Rows are built straight from the adapter because the ListView only creates children
			// for the rows that fit on screen, so getChildAt could not reach all twenty.
			View row = lv.getAdapter().getView(i, null, lv);
			assertEquals(oA.achievement(i), ((TextView)row.findViewById(R.id.tv1_list_item_achievements)).getText().toString());
			assertEquals(oA.achievementDesc(i), ((TextView)row.findViewById(R.id.tv2_list_item_achievements)).getText().toString());
		}
	}

	@Test
	public void trophiesToggleAndCountSurvivesReopening()
	{
		// These clicks do not move the looper, so the preference writes and image swaps must
		// happen synchronously inside the click.
		trophy(0).performClick();
		trophy(1).performClick();
		SharedPreferences sP = home.getSharedPreferences("Achievements", 0);
		assertTrue(sP.getBoolean("0", false));
		assertTrue(sP.getBoolean("1", false));
		assertEquals(R.drawable.home_trophycount_2, count());
		assertEquals(R.drawable.home_trophy_checked, appStart.resource(trophy(1)));

		trophy(1).performClick();
		assertFalse(sP.getBoolean("1", true));
		assertEquals(R.drawable.home_trophycount_1, count());
		assertEquals(R.drawable.home_trophy_unchecked, appStart.resource(trophy(1)));

		// After btn3_frag_achievements the screen must still match the stored flags: one trophy
		// counted, trophy 0 checked and trophy 1 unchecked.
		appStart.click(home, R.id.btn3_frag_achievements);
		assertEquals(R.drawable.home_trophycount_1, count());
		assertEquals(R.drawable.home_trophy_checked, appStart.resource(trophy(0)));
		assertEquals(R.drawable.home_trophy_unchecked, appStart.resource(trophy(1)));
	}

	private ImageView trophy(int row)
	{
		ListView lv = (ListView)home.findViewById(R.id.lv_frag_achievements);
		return (ImageView)lv.getChildAt(row).findViewById(R.id.iv_list_item_achievements);
	}

	private int count()
	{
		return appStart.resource((ImageView)home.findViewById(R.id.iv2_frag_achievements));
	}
}
