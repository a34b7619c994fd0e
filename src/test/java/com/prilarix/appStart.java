/*
 * Drives the app for the Robolectric tests. home() launches the manifest's launcher activity, lets
 * its 2500 ms splash run out, and then builds the activity that the splash started. It keeps that
 * controller in a static field so that recreate() can rebuild the same screen later, which means
 * home() must run before recreate(). The other helpers read views, click them and answer dialogs,
 * and each one moves the paused main looper on so that posted work runs before the caller checks
 * anything.
 */
package com.prilarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilarix.activity.activityHome;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app as a phone does: the manifest's launcher, 2500 ms of splash, then the activity
 * that it started.
 */
public class appStart
{
	/**
	 * Set only by home(); if recreate() runs before it, home is null and the call throws.
	 */
	private static ActivityController<activityHome> home;

	public static Activity home() throws Exception
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.prilarix");
		// The launcher class is read from the manifest's launch intent, not named here. setup()
		// then takes that activity through create, start and resume.
		Activity intro = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// The clock moves by the full splash time so that the delayed hand-over to home has run
		// before the next started activity is read.
		idle(2500);
		Intent next = shadowOf(intro).getNextStartedActivity();
		assertTrue(intro.isFinishing());
		assertEquals(activityHome.class.getName(), next.getComponent().getClassName());
		home = Robolectric.buildActivity(activityHome.class, next).setup();
		return home.get();
	}

	/* Builds the home screen anew from its saved state, as a rotation does */
	public static Activity recreate()
	{
		home.recreate();
		// Running what is already due lets work posted during the rebuild, such as restored
		// fragments or dialogs, settle before the caller looks.
		idle(0);
		return home.get();
	}

	/* Lets the main looper's clock move on */
	public static void idle(long ms)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/* Clicks a view, then runs what the click posted */
	public static void click(Activity a, int id)
	{
		a.findViewById(id).performClick();
		idle(0);
	}

	public static String text(Activity a, int id)
	{
		return ((TextView)a.findViewById(id)).getText().toString();
	}

	/* The drawable resource that an image shows */
	public static int resource(ImageView iv)
	{
		return shadowOf(iv.getDrawable()).getCreatedFromResId();
	}

	public static Fragment shown(Activity a)
	{
		return a.getFragmentManager().findFragmentById(R.id.container);
	}

	/* The text of view id in the list's row at position, as the list shows it */
	public static String row(Activity a, int list, int position, int id)
	{
		ListView lv = (ListView)a.findViewById(list);
		return ((TextView)lv.getChildAt(position).findViewById(id)).getText().toString();
	}

	/* Checks the open dialog's message and presses one of its buttons */
	public static void answer(String message, int button)
	{
		AlertDialog d = (AlertDialog)ShadowDialog.getLatestDialog();
		assertEquals(message, shadowOf(d).getMessage().toString());
		d.getButton(button).performClick();
		idle(0);
	}
}
