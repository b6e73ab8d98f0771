/*
 * Tests the level menu. It checks that the menu is the launcher screen of an app whose Application
 * is GlobalVariable. It checks that a level button shuffles that level's block of the question
 * bank into GlobalVariable.aryQuestions, zeroes the shared counter and score, and starts
 * MainActivity. It also checks that Back opens a dialog whose no, rate and yes buttons dismiss it,
 * open the store page, or close the menu.
 */
package com.valtavo.EnglishGrammer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Test
	public void startOpensTheMenuInTheQuizApplication() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		// The package's launch intent must name the menu, so the app opens on it.
		Intent launch = menu.getPackageManager().getLaunchIntentForPackage(menu.getPackageName());
		assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(menu.getApplication() instanceof GlobalVariable);
	}

	@Test
	public void levelButtonShufflesThatLevelAndStartsTheQuiz() {
		// Nonzero values set before the tap show that choosing a level resets both.
		GlobalVariable.counter = 5;
		GlobalVariable.score = 30;
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		menu.findViewById(R.id.btnPreIntermediate).performClick();

		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Forty distinct values from 80 to 119 mean the array is a permutation of exactly that
		// range, the third block of 40.
		TreeSet<Integer> indexes = new TreeSet<Integer>(Arrays.asList(GlobalVariable.aryQuestions));
		assertEquals(40, GlobalVariable.aryQuestions.length);
		assertEquals(40, indexes.size());
		assertEquals(80, (int) indexes.first());
		assertEquals(119, (int) indexes.last());
		assertEquals(0, GlobalVariable.counter);
		assertEquals(0, GlobalVariable.score);
	}

	@Test
	public void backAsksBeforeQuitting() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		menu.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnNo).performClick();
		// No only dismisses the dialog; the menu keeps running.
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		menu.onBackPressed();
		// Each Back press opens a new dialog, so the latest one is used; rate opens the app's
		// store page with ACTION_VIEW.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnRate).performClick();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.valtavo.EnglishGrammer",
				store.getDataString());

		menu.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
		assertTrue(menu.isFinishing());
	}
}
