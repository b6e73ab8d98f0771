/*
 * Tests the quiz screen with Robolectric by tapping the beginner level on the menu and then
 * building MainActivity from the intent that tap started. The tap fills
 * GlobalVariable.aryQuestions and resets the shared counter and score. Each helper therefore sets
 * the counter after the tap and before the screen is built, which picks the shuffled position
 * shown. Expected texts come from the question bank parsed from the build output, looked up
 * through the shuffled index. Answers are checked by score, option backgrounds and which buttons
 * stay enabled, and the last question by the score dialog.
 */
package com.valtavo.EnglishGrammer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Option buttons in screen order, so option number n (1 to 4) is OPTIONS[n - 1].
	 */
	private static final int[] OPTIONS = { R.id.btnOption1, R.id.btnOption2, R.id.btnOption3, R.id.btnOption4 };

	/** The question bank as the build wrote it. */
	private static NodeList questions() throws Exception {
		// Reads the bank from the build's output folder, so the test depends on the working
		// directory and an earlier build; each "node" element is one question.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("target/assets/question.xml")).getElementsByTagName("node");
	}

	private static String field(NodeList questions, int index, String name) {
		// Text of the first child element with that tag; a missing tag fails with a null pointer.
		return ((Element) questions.item(index)).getElementsByTagName(name).item(0).getTextContent();
	}

	private static MenuActivity tapBeginner() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		menu.findViewById(R.id.btnBeginner).performClick();
		return menu;
	}

	/** Builds the quiz screen from the intent that the menu started. */
	private static MainActivity open(MenuActivity menu) {
		return Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	private static MainActivity startQuiz(int counter) {
		MenuActivity menu = tapBeginner();
		// Set after the tap, because the tap resets the counter to zero; for example 7 makes the
		// screen show aryQuestions[7].
		GlobalVariable.counter = counter;
		return open(menu);
	}

	private static int correct(MainActivity quiz) {
		// The correct option number, 1 to 4, as the screen itself holds it.
		return Integer.parseInt(quiz.ansList.item(0).getNodeValue());
	}

	private static Button option(MainActivity quiz, int number) {
		return (Button) quiz.findViewById(OPTIONS[number - 1]);
	}

	private static int background(Button button) {
		// Resource id the button's background drawable was loaded from, so right and wrong marks
		// can be compared by id.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void showsTheShuffledQuestionWithNextLocked() throws Exception {
		MainActivity quiz = startQuiz(7);
		NodeList questions = questions();
		// Shuffled position 7 maps to an index into the whole bank, which is where the expected
		// texts are found.
		int index = GlobalVariable.aryQuestions[7];
		assertEquals(field(questions, index, "question"), ((TextView) quiz.findViewById(R.id.txtQuestion)).getText());
		for (int o = 1; o <= 4; o++) {
			assertEquals(field(questions, index, "ans" + o), option(quiz, o).getText());
			assertTrue(option(quiz, o).isEnabled());
		}
		assertFalse(quiz.findViewById(R.id.btnNext).isEnabled());
		// With no question order, as after the process is restored, the screen closes to the menu.
		GlobalVariable.aryQuestions = null;
		// Built with no intent, the activity must finish during setup for this to hold.
		assertTrue(Robolectric.setupActivity(MainActivity.class).isFinishing());
	}

	/** Every option against every correct answer: the choice and the correct option are marked. */
	@Test
	public void answerMarksTheChoiceAndTheCorrectOption() throws Exception {
		NodeList questions = questions();
		for (int answer = 1; answer <= 4; answer++) {
			int index = 0;
			// Scans for the first question whose correct option is answer; this needs every value
			// 1 to 4 to occur in the bank, or the scan runs past the end.
			while (!field(questions, index, "correct").equals(Integer.toString(answer))) {
				index++;
			}
			for (int choice = 1; choice <= 4; choice++) {
				MenuActivity menu = tapBeginner();
				// Overwrites position 0, which the tap has just made current, so the screen shows
				// the chosen question.
				GlobalVariable.aryQuestions[0] = index;
				MainActivity quiz = open(menu);
				option(quiz, choice).performClick();
				// Each fresh tap resets the score, so it is 10 after one right answer and 0 after
				// a wrong one.
				assertEquals(choice == answer ? 10 : 0, GlobalVariable.score);
				assertEquals(choice == answer ? R.drawable.answer_right : R.drawable.answer_wrong,
						background(option(quiz, choice)));
				// The correct option is marked right even when another was chosen; when choice
				// equals answer this repeats the check above.
				assertEquals(R.drawable.answer_right, background(option(quiz, answer)));
				for (int o = 1; o <= 4; o++) {
					assertFalse(option(quiz, o).isEnabled());
				}
				assertTrue(quiz.findViewById(R.id.btnNext).isEnabled());
			}
		}
	}

	@Test
	public void nextOpensTheFollowingQuestion() {
		MainActivity quiz = startQuiz(18);
		// Counter 18 is the nineteenth question, so answering it shows no score dialog; only the
		// twentieth does.
		option(quiz, 1).performClick();
		assertEquals(null, ShadowDialog.getLatestDialog());
		quiz.findViewById(R.id.btnNext).performClick();
		// Next advances the shared counter by one and starts a fresh MainActivity rather than
		// reusing this one.
		assertEquals(19, GlobalVariable.counter);
		Intent next = shadowOf(quiz).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(R.anim.open_next, shadowOf(quiz).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.close_main, shadowOf(quiz).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void backAsksBeforeLeavingTheQuiz() {
		MainActivity quiz = startQuiz(0);
		quiz.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnNo).performClick();
		assertFalse(dialog.isShowing());
		// No leaves the quiz open without starting anything.
		assertEquals(null, shadowOf(quiz).getNextStartedActivity());

		quiz.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
		// The menu started by the yes button is read from the application's shadow rather than the
		// quiz's.
		Intent menu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
	}

	/** Answers the twentieth question and returns the score dialog. */
	private Dialog finish(int score, boolean right) {
		// Counter 19 is the last of 20 positions, counting from zero.
		MainActivity quiz = startQuiz(19);
		GlobalVariable.score = score;
		int answer = correct(quiz);
		// answer % 4 + 1 always picks a different option: 1 gives 2, 3 gives 4 and 4 wraps to 1.
		option(quiz, right ? answer : answer % 4 + 1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void lastAnswerShowsTheScore() {
		// 30 plus 10 for a right answer gives 40 of 200, that is 20 questions at 10 each; a wrong
		// answer leaves 30.
		Dialog passed = finish(30, true);
		assertEquals("Congratulations!!!", text(passed, R.id.txtTitle));
		assertEquals("You Scored 40 out of 200!", text(passed, R.id.txtScore));
		Dialog failed = finish(30, false);
		assertEquals("Try Again!!!", text(failed, R.id.txtTitle));
		assertEquals("You Scored 30 out of 200!", text(failed, R.id.txtScore));
		failed.findViewById(R.id.btnyes).performClick();
		Intent menu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
	}

	@Test
	public void everyQuestionHasAllItsFields() throws Exception {
		NodeList questions = questions();
		// 240 questions, which fits six levels of 40.
		assertEquals(240, questions.getLength());
		for (int i = 0; i < questions.getLength(); i++) {
			for (String name : new String[] { "id", "question", "ans1", "ans2", "ans3", "ans4" }) {
				assertFalse(i + " " + name, field(questions, i, name).isEmpty());
			}
			// correct must be a single digit from 1 to 4, the option numbers used above.
			assertTrue(i + "", field(questions, i, "correct").matches("[1-4]"));
		}
	}
}
