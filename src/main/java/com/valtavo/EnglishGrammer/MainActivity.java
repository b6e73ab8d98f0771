/*
 * Shows one quiz question per screen, using the static state in GlobalVariable. onCreate parses
 * the question.xml asset and picks the node whose index is GlobalVariable.aryQuestions[counter].
 * It then fills the question text and the four option buttons. Tapping an option locks all four
 * options and enables Next. It colours the picked option and the correct one, and adds 10 points
 * on a match. Next advances the counter and opens a fresh screen that loads the following
 * question. It relies on MenuActivity having filled aryQuestions and reset counter and score
 * first.
 */
package com.valtavo.EnglishGrammer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MainActivity extends Activity {
	
	Node node;
	/**
	 * nodeList holds every node element of the file; each other list first holds its tag's matches
	 * and is then replaced by the first match's child nodes, whose first item is the text read
	 * later.
	 */
	NodeList nodeList,idList,queList,ansList,option1List,option2List,option3List,option4List;
	/**
	 * The question node and the first element found for each of its tags.
	 */
	Element element,idElement,queElement,ansElement,option1Element,option2Element,option3Element,option4Element;
	TextView txtQuestion;
	Button btnOption1,btnOption2,btnOption3,btnOption4,btnNext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so these calls stay ahead of
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_beginner);					
		
		txtQuestion=(TextView)findViewById(R.id.txtQuestion);
		btnOption1=(Button)findViewById(R.id.btnOption1);
		btnOption2=(Button)findViewById(R.id.btnOption2);
		btnOption3=(Button)findViewById(R.id.btnOption3);
		btnOption4=(Button)findViewById(R.id.btnOption4);
		btnNext=(Button)findViewById(R.id.btnNext);
		
		// Options start enabled and Next disabled, so the player must answer before moving on.
		setButtonEnablity(true, false);
		
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			// The whole asset is parsed again on every question screen, because each screen is a
			// new activity instance.
			InputStream inputStream= getAssets().open("question.xml");
			Document doc = db.parse(inputStream);
			// normalize merges adjacent text nodes, so each tag's first child holds its complete
			// text.
			doc.getDocumentElement().normalize();
			nodeList=doc.getElementsByTagName("node");
			// The shuffled array maps position to file index; for example, with counter 3 and
			// aryQuestions[3] equal to 57, the 58th node element is shown.
			node=nodeList.item(GlobalVariable.aryQuestions[GlobalVariable.counter]);
			element = (Element) node;
			idList = element.getElementsByTagName("id");
			idElement = (Element) idList.item(0);
			idList=idElement.getChildNodes();
			queList= element.getElementsByTagName("question");
			queElement= (Element) queList.item(0);
			queList=queElement.getChildNodes();
			option1List= element.getElementsByTagName("ans1");
			option1Element= (Element) option1List.item(0);
			option1List=option1Element.getChildNodes();
			option2List= element.getElementsByTagName("ans2");
			option2Element= (Element) option2List.item(0);
			option2List=option2Element.getChildNodes();
			option3List= element.getElementsByTagName("ans3");
			option3Element= (Element) option3List.item(0);
			option3List=option3Element.getChildNodes();			
			option4List= element.getElementsByTagName("ans4");
			option4Element= (Element) option4List.item(0);
			option4List=option4Element.getChildNodes();
			// The correct tag carries the right option's number as text, compared against "1" to
			// "4" in the option handlers.
			ansList=element.getElementsByTagName("correct");
			ansElement=(Element) ansList.item(0);
			ansList=ansElement.getChildNodes();
			} catch (Exception e) {
			e.printStackTrace();
			// Without a question to show, close this screen and go back to the menu.
			finish();
			return;
			}
		// This is reached only when parsing succeeded, because the catch block returns.
		txtQuestion.setText(queList.item(0).getNodeValue());
		btnOption1.setText(option1List.item(0).getNodeValue());
		btnOption2.setText(option2List.item(0).getNodeValue());
		btnOption3.setText(option3List.item(0).getNodeValue());
		btnOption4.setText(option4List.item(0).getNodeValue());
	}
	
	/**
	 * Switches the four options and Next between the answering and answered states, and resets the
	 * option text colour to black in both cases.
	 */
	private void setButtonEnablity(boolean options,boolean next)
	{
		btnOption1.setEnabled(options);
		btnOption2.setEnabled(options);
		btnOption3.setEnabled(options);
		btnOption4.setEnabled(options);
		btnNext.setEnabled(next);
		btnOption1.setTextColor(Color.BLACK);
		btnOption2.setTextColor(Color.BLACK);
		btnOption3.setTextColor(Color.BLACK);
		btnOption4.setTextColor(Color.BLACK);
	}
	
	/**
	 * Replaces the whole background drawable; the next screen inflates a fresh layout, so these
	 * colours never carry over.
	 */
	private void setCorrectAnswerBackground(Button button)
	{
		button.setBackgroundResource(R.drawable.answer_right);
	}
	
	private void setWrongAnswerBackground(Button button)
	{
		button.setBackgroundResource(R.drawable.answer_wrong);
	}
	
	/**
	 * Builds a title-less dialog over a transparent window, showing the final score and a verdict.
	 */
	private void showScoreDialog()
	{
		final Dialog dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.layout_dialog_score);
		// Neither an outside touch nor Back closes the dialog, so OK is the only way out.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		TextView txtTitle=(TextView)dialog.findViewById(R.id.txtTitle);
		txtTitle.setTextColor(Color.WHITE);
		TextView txtScore=(TextView)dialog.findViewById(R.id.txtScore);
		// The 200 ceiling matches 20 answered questions at 10 points each.
		txtScore.setText("You Scored "+Integer.toString(GlobalVariable.score)+" out of 200!");
		txtScore.setTextColor(Color.WHITE);
		// A score of 40 means at least 4 correct answers out of 20.
		if(GlobalVariable.score>=40)
		{
			txtTitle.setText("Congratulations!!!");
		}
		else
		{
			txtTitle.setText("Try Again!!!");
		}
		Button btnok=(Button)dialog.findViewById(R.id.btnyes);
		btnok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent i=new Intent(getApplicationContext(),MenuActivity.class);
    			// CLEAR_TOP asks the system to drop the screens above an existing menu in the
    			// task, instead of adding another menu on top.
    			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	        startActivity(i);				
			}
		});
		dialog.show();
	}
	
	/**
	 * Moves to the next question by incrementing the shared counter and starting a new
	 * MainActivity, whose onCreate reads that counter.
	 */
	public void btnNextOnClickListener(View view)
	{
		GlobalVariable.counter+=1;

		Log.e("counter", Integer.toString(GlobalVariable.counter));
			Intent objIntent=new Intent(this,MainActivity.class);
			// CLEAR_TOP asks the system to drop the screens above an existing MainActivity in the
			// task rather than stacking one per question.
			objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(objIntent);			
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
	}
	
	/**
	 * Compares option 1 with the correct number. For example, if the answer is "3", option 1 turns
	 * wrong, option 3 turns right and the score is unchanged. On "1" only option 1 is painted, and
	 * 10 points are added. Any other text changes no background and adds nothing.
	 */
	public void btnOption1OnClickListener(View view)
	{
		setButtonEnablity(false, true);
		String ans=ansList.item(0).getNodeValue();
		if(ans.equals("1"))
		{
			setCorrectAnswerBackground(btnOption1);
			GlobalVariable.score+=10;			
		}
		else if(ans.equals("2"))
		{
			setWrongAnswerBackground(btnOption1);
			setCorrectAnswerBackground(btnOption2);
		}
		else if(ans.equals("3"))
		{
			setWrongAnswerBackground(btnOption1);
			setCorrectAnswerBackground(btnOption3);
		}
		else if(ans.equals("4"))
		{
			setWrongAnswerBackground(btnOption1);
			setCorrectAnswerBackground(btnOption4);
		}
		// counter starts at 0, so 19 is the 20th question, and the score dialog appears once it is
		// answered.
		if(GlobalVariable.counter>=19)
		{
			showScoreDialog();
		}
	}
	
	/**
	 * Same logic as the option 1 handler, with option 2 as the pick.
	 */
	public void btnOption2OnClickListener(View view)
	{
		setButtonEnablity(false, true);
		String ans=ansList.item(0).getNodeValue();
		if(ans.equals("1"))
		{
			setWrongAnswerBackground(btnOption2);
			setCorrectAnswerBackground(btnOption1);			
		}
		else if(ans.equals("2"))
		{
			setCorrectAnswerBackground(btnOption2);
			GlobalVariable.score+=10;
		}
		else if(ans.equals("3"))
		{
			setWrongAnswerBackground(btnOption2);
			setCorrectAnswerBackground(btnOption3);			
		}
		else if(ans.equals("4"))
		{
			setWrongAnswerBackground(btnOption2);
			setCorrectAnswerBackground(btnOption4);			
		}
		if(GlobalVariable.counter>=19)
		{
			showScoreDialog();
		}
	}
	
	/**
	 * Same logic as the option 1 handler, with option 3 as the pick.
	 */
	public void btnOption3OnClickListener(View view)
	{
		setButtonEnablity(false, true);
		String ans=ansList.item(0).getNodeValue();
		if(ans.equals("1"))
		{
			setWrongAnswerBackground(btnOption3);
			setCorrectAnswerBackground(btnOption1);			
		}
		else if(ans.equals("2"))
		{
			setWrongAnswerBackground(btnOption3);
			setCorrectAnswerBackground(btnOption2);
		}
		else if(ans.equals("3"))
		{
			setCorrectAnswerBackground(btnOption3);
			GlobalVariable.score+=10;
		}
		else if(ans.equals("4"))
		{
			setWrongAnswerBackground(btnOption3);
			setCorrectAnswerBackground(btnOption4);			
		}
		if(GlobalVariable.counter>=19)
		{
			showScoreDialog();
		}
	}
	
	/**
	 * Same logic as the option 1 handler, with option 4 as the pick.
	 */
	public void btnOption4OnClickListener(View view)
	{
		setButtonEnablity(false, true);
		String ans=ansList.item(0).getNodeValue();
		if(ans.equals("1"))
		{
			setWrongAnswerBackground(btnOption4);
			setCorrectAnswerBackground(btnOption1);			
		}
		else if(ans.equals("2"))
		{
			setWrongAnswerBackground(btnOption4);
			setCorrectAnswerBackground(btnOption2);
		}
		else if(ans.equals("3"))
		{
			setWrongAnswerBackground(btnOption4);
			setCorrectAnswerBackground(btnOption3);			
		}
		else if(ans.equals("4"))
		{
			setCorrectAnswerBackground(btnOption4);
			GlobalVariable.score+=10;			
		}
		if(GlobalVariable.counter>=19)
		{
			showScoreDialog();
		}
	}
	
	/**
	 * Asks before leaving the quiz. Yes returns to the menu with CLEAR_TOP, and No only closes the
	 * dialog so the current question stays.
	 */
	private void ConfirmToclose()
	{
		final Dialog dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dailogcancel);
		dialog.show();
		final Button btnyes=(Button)dialog.findViewById(R.id.btnyes);
		final Button btnno=(Button)dialog.findViewById(R.id.btnNo);
		btnyes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Animation anim=AnimationUtils.loadAnimation(MainActivity.this, R.anim.fstset);
				btnyes.startAnimation(anim);
				dialog.dismiss();
				Intent i=new Intent(getApplicationContext(),MenuActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(i);
			}
		});
		btnno.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Animation anim=AnimationUtils.loadAnimation(MainActivity.this, R.anim.fstset);
				btnno.startAnimation(anim);
				dialog.dismiss();
				
			}
		});
	}
	/**
	 * super is not called, so Back never closes the question screen directly; it always goes
	 * through the confirmation dialog.
	 */
	@Override
	public void onBackPressed() {
		ConfirmToclose();
	}

}
