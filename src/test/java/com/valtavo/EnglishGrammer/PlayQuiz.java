/*
 * Plays one full quiz inside Robolectric and prints each question, its four options, the chosen
 * option and the running score. Robolectric records started intents without launching them, so
 * startNext builds each next screen from the previous screen's intent. The menu starts the first
 * question, each Next click starts the following one, and the score dialog's yes button returns to
 * the menu.
 */
package com.valtavo.EnglishGrammer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start here: Robolectric is the phone. Opens the menu, taps the level given by
 * -Dlevel=1..6 and answers the 20 questions with the digits of -Danswers (1-4 each).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayQuiz {

	private static final int[] LEVEL_BUTTONS = { R.id.btnBeginner, R.id.btnElementary,
			R.id.btnPreIntermediate, R.id.btnIntermediate, R.id.btnUpperIntermediate, R.id.btnAdvanced };
	private static final int[] OPTIONS = { R.id.btnOption1, R.id.btnOption2, R.id.btnOption3, R.id.btnOption4 };

	/** The host's part: builds the activity that the app started with an intent. */
	private static Activity startNext(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Only these two screens are started here; any intent not naming MainActivity is built as
		// the menu.
		Class<? extends Activity> type = intent.getComponent().getClassName().equals(MainActivity.class.getName())
				? MainActivity.class : MenuActivity.class;
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void play() {
		// Without properties this plays level 1 and picks option 1 for all twenty questions.
		int level = Integer.parseInt(System.getProperty("level", "1"));
		String answers = System.getProperty("answers", "11111111111111111111");
		Activity screen = Robolectric.setupActivity(MenuActivity.class);
		// Level 1 to 6 indexes LEVEL_BUTTONS, so -Dlevel=3 taps pre-intermediate; any other value
		// fails with an index error.
		screen.findViewById(LEVEL_BUTTONS[level - 1]).performClick();
		for (int n = 0; n < GlobalVariable.questions_in_per_level; n++) {
			// The first pass builds the quiz from the menu's intent, later passes from the intent
			// the Next click started.
			screen = startNext(screen);
			System.out.println((n + 1) + ". " + text(screen, R.id.txtQuestion));
			for (int o = 0; o < 4; o++) {
				System.out.println("   " + (o + 1) + ") " + text(screen, OPTIONS[o]));
			}
			// A digit becomes its option number, for example '3' minus '0' is 3; past the end of
			// -Danswers option 1 is chosen, and a character outside 1 to 4 fails the lookup below.
			int choice = n < answers.length() ? answers.charAt(n) - '0' : 1;
			screen.findViewById(OPTIONS[choice - 1]).performClick();
			System.out.println("   chose " + choice + ", score " + GlobalVariable.score);
			// The last answer shows the score dialog instead, so Next is pressed only before it.
			if (n + 1 < GlobalVariable.questions_in_per_level) {
				screen.findViewById(R.id.btnNext).performClick();
			}
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println(((TextView) dialog.findViewById(R.id.txtTitle)).getText());
		System.out.println(((TextView) dialog.findViewById(R.id.txtScore)).getText());
		((Button) dialog.findViewById(R.id.btnyes)).performClick();
		System.out.println("OK: back to " + startNext(screen).getClass().getSimpleName());
	}
}
