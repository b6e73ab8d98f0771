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

	private static final int[] OPTIONS = { R.id.btnOption1, R.id.btnOption2, R.id.btnOption3, R.id.btnOption4 };

	/** Taps the menu's Beginner button and builds the quiz screen from the intent it starts. */
	private MainActivity startQuiz(int counter) {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		menu.findViewById(R.id.btnBeginner).performClick();
		GlobalVariable.counter = counter;
		return Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	private static int correct(MainActivity quiz) {
		return Integer.parseInt(quiz.ansList.item(0).getNodeValue());
	}

	private static Button option(MainActivity quiz, int number) {
		return (Button) quiz.findViewById(OPTIONS[number - 1]);
	}

	private static int background(Button button) {
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void rightAnswerScoresAndUnlocksNext() {
		MainActivity quiz = startQuiz(0);
		assertEquals(quiz.queList.item(0).getNodeValue(), ((TextView) quiz.findViewById(R.id.txtQuestion)).getText());
		assertFalse(quiz.findViewById(R.id.btnNext).isEnabled());
		int right = correct(quiz);
		option(quiz, right).performClick();
		assertEquals(10, GlobalVariable.score);
		assertEquals(R.drawable.answer_right, background(option(quiz, right)));
		for (int o = 1; o <= 4; o++) {
			assertFalse(option(quiz, o).isEnabled());
		}
		assertTrue(quiz.findViewById(R.id.btnNext).isEnabled());
	}

	@Test
	public void wrongAnswerMarksTheRightOne() {
		MainActivity quiz = startQuiz(0);
		int right = correct(quiz);
		int wrong = right % 4 + 1;
		option(quiz, wrong).performClick();
		assertEquals(0, GlobalVariable.score);
		assertEquals(R.drawable.answer_wrong, background(option(quiz, wrong)));
		assertEquals(R.drawable.answer_right, background(option(quiz, right)));
	}

	@Test
	public void nextOpensTheFollowingQuestion() {
		MainActivity quiz = startQuiz(0);
		option(quiz, 1).performClick();
		quiz.findViewById(R.id.btnNext).performClick();
		assertEquals(1, GlobalVariable.counter);
		Intent next = shadowOf(quiz).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void backAsksBeforeLeavingTheQuiz() {
		MainActivity quiz = startQuiz(0);
		quiz.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnNo).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(null, shadowOf(quiz).getNextStartedActivity());

		quiz.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
		Intent menu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
	}

	/** Answers the twentieth question and returns the score dialog. */
	private Dialog finish(int score, boolean right) {
		MainActivity quiz = startQuiz(19);
		GlobalVariable.score = score;
		int answer = correct(quiz);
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
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("target/assets/question.xml")).getElementsByTagName("node");
		assertEquals(240, nodes.getLength());
		for (int i = 0; i < nodes.getLength(); i++) {
			Element node = (Element) nodes.item(i);
			for (String field : new String[] { "id", "question", "ans1", "ans2", "ans3", "ans4", "correct" }) {
				assertFalse(i + " " + field, node.getElementsByTagName(field).item(0).getTextContent().isEmpty());
			}
			assertTrue(i + "", node.getElementsByTagName("correct").item(0).getTextContent().matches("[1-4]"));
		}
	}
}
