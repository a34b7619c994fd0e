/*
 * Checks the first screen reached after the splash. It must be the games tab, with a total of 0, a
 * target of 250 and a list whose only row reads No Games Played!.
 */
package com.prilarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.prilarix.activity.fragGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class activityIntroTest
{
	@Test
	public void splashHandsOverToGamesTab() throws Exception
	{
		Activity home = appStart.home();
		assertTrue(home.getFragmentManager().findFragmentById(R.id.container) instanceof fragGames);
		assertEquals("0", appStart.text(home, R.id.tv2_frag_games));
		assertEquals("250", appStart.text(home, R.id.tv4_frag_games));
		ListView lv = (ListView)home.findViewById(R.id.lv_frag_games);
		// The placeholder row counts as a real child of the list, so an empty store still gives
		// one row.
		assertEquals(1, lv.getChildCount());
		assertEquals("No Games Played!", ((TextView)lv.getChildAt(0).findViewById(R.id.tv1_list_item_score)).getText().toString());
	}
}
