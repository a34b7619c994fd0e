/*
 * Checks the home screen's three tab buttons. Each click must put that tab's fragment into the
 * container and give that tab white text, while the other two keep the light text colour. A
 * recreated home must show only the fragment that was on screen before.
 */
package com.prilarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;

import com.prilarix.activity.fragGames;
import com.prilarix.activity.fragScore;
import com.prilarix.activity.fragTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class activityHomeTest
{
	@Test
	public void tabsSwapFragmentAndMarkActiveTab() throws Exception
	{
		Activity home = appStart.home();
		// The active tab's text is expected in opaque white, and the two inactive tabs' text in
		// the button_light_text resource colour.
		int white = 0xFFFFFFFF, light = home.getResources().getColor(R.color.button_light_text);

		appStart.click(home, R.id.btn2_activity_home);
		assertTrue(appStart.shown(home) instanceof fragTimer);
		assertColours(home, light, white, light);

		appStart.click(home, R.id.btn3_activity_home);
		assertTrue(appStart.shown(home) instanceof fragScore);
		assertColours(home, light, light, white);

		appStart.click(home, R.id.btn1_activity_home);
		assertTrue(appStart.shown(home) instanceof fragGames);
		assertColours(home, white, light, light);
	}

	@Test
	public void recreatedHomeKeepsOnlyTheShownTab() throws Exception
	{
		Activity home = appStart.home();
		appStart.click(home, R.id.btn2_activity_home);
		// Rebuilding from saved state must not stack a second copy of the timer fragment, so the
		// container must hold exactly one child.
		home = appStart.recreate();
		assertTrue(appStart.shown(home) instanceof fragTimer);
		assertEquals(1, ((ViewGroup)home.findViewById(R.id.container)).getChildCount());
	}

	/**
	 * The arguments follow the tabs from left to right: games, timer, score.
	 */
	private static void assertColours(Activity home, int games, int timer, int score)
	{
		assertEquals(games, ((Button)home.findViewById(R.id.btn1_activity_home)).getCurrentTextColor());
		assertEquals(timer, ((Button)home.findViewById(R.id.btn2_activity_home)).getCurrentTextColor());
		assertEquals(score, ((Button)home.findViewById(R.id.btn3_activity_home)).getCurrentTextColor());
	}
}
