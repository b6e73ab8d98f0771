/*
 * Shows six level buttons and prepares the shared quiz state before each quiz starts. Each button
 * handler stores its level from 1 to 6 and calls generateRandomArray. It then starts MainActivity
 * with a slide transition. generateRandomArray resets counter and score and builds a shuffled
 * order of that level's block of 40 question indices. Back opens a dialog offering to exit, stay,
 * or view the app's store listing.
 */
package com.valtavo.EnglishGrammer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;

import java.util.Arrays;
import java.util.Collections;

public class MenuActivity extends Activity {
	
	

	/**
	 * Looked up in onCreate; the handlers below take the clicked View and do not read these
	 * fields.
	 */
	ImageButton btnBeginner,btnElementary,btnPreIntermediate,btnIntermediate,
	btnUpperIntermediate,btnAdvanced;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_menu);
		
		btnBeginner=(ImageButton)findViewById(R.id.btnBeginner);
		btnElementary=(ImageButton)findViewById(R.id.btnElementary);
		btnPreIntermediate=(ImageButton)findViewById(R.id.btnPreIntermediate);
		btnIntermediate=(ImageButton)findViewById(R.id.btnIntermediate);
		btnUpperIntermediate=(ImageButton)findViewById(R.id.btnUpperIntermediate);
		btnAdvanced=(ImageButton)findViewById(R.id.btnAdvanced);
	}

	/**
	 * Resets progress and writes the level's shuffled question indices into
	 * GlobalVariable.aryQuestions. For example, level 3 gives startIndex (3-1)*40 = 80 and
	 * endIndex 120, so the array holds 80 through 119 in random order. MainActivity shows the
	 * score dialog after 20 answers, so each run asks a random 20 of these 40.
	 */
	private void  generateRandomArray() {
		
		GlobalVariable.counter=0;
		GlobalVariable.score=0;
		int startIndex=(GlobalVariable.level-1)*GlobalVariable.questions_per_level;
		int endIndex=startIndex+GlobalVariable.questions_per_level;
		int i=0;
		// An Integer array rather than int[] is needed: Arrays.asList over it gives a list backed
		// by the array itself, so the shuffle below reorders aryQuestions in place.
		GlobalVariable.aryQuestions=new Integer[GlobalVariable.questions_per_level];
		for(int j=startIndex;j<endIndex;j++)
	    {
	        GlobalVariable.aryQuestions[i]=j;
	        i++;
	    }
	    Collections.shuffle(Arrays.asList(GlobalVariable.aryQuestions));							
	}
	
	/**
	 * The level must be set before generateRandomArray, because the index range is computed from
	 * it.
	 */
	public void btnBeginnerOnClickListener(View view)
	{
		GlobalVariable.level=1;		
		generateRandomArray();
		Intent i=new Intent(this,MainActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
		
	}
	
	/**
	 * Level 2 covers file indices 40 through 79.
	 */
	public void btnElementaryOnClickListener(View view)
	{
		GlobalVariable.level=2;
		generateRandomArray();
		Intent i=new Intent(this,MainActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
	}
	
	public void btnPreIntermediateOnClickListener(View view)
	{
		GlobalVariable.level=3;
		generateRandomArray();
		Intent i=new Intent(this,MainActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
			
	}
	
	public void btnIntermediateOnClickListener(View view)
	{
		GlobalVariable.level=4;
		generateRandomArray();
		Intent i=new Intent(this,MainActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
	
	}
	
	public void btnUpperIntermediateOnClickListener(View view)
	{
		GlobalVariable.level=5;
		generateRandomArray();
		Intent i=new Intent(this,MainActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
	
	}
	/**
	 * Level 6 covers file indices 200 through 239.
	 */
	public void btnAdvancedOnClickListener(View view)
	{
		GlobalVariable.level=6;
		generateRandomArray();
		Intent i=new Intent(this,MainActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
	
	}

	/**
	 * Replaces the default Back behaviour with a three-way dialog; super is not called, so the
	 * menu closes only through Yes.
	 */
	@Override
	public void onBackPressed() {

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.rate_layout);
		dialog.show();

		final Button btnYes = (Button) dialog.findViewById(R.id.btnyes);
		final Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
		final Button btnRate = (Button) dialog.findViewById(R.id.btnRate);

		btnYes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(
						MenuActivity.this, R.anim.fstset);
				btnYes.startAnimation(anim);
				dialog.dismiss();
				// Finishing the menu ends this screen.
				finish();
			}
		});

		btnNo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(
						MenuActivity.this, R.anim.fstset);
				btnNo.startAnimation(anim);
				dialog.dismiss();
			}
		});

		btnRate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anim = AnimationUtils.loadAnimation(
						MenuActivity.this, R.anim.fstset);
				btnRate.startAnimation(anim);				
				dialog.dismiss();
				// Opens the store page for this app's own package name through a view intent
				// handled by whatever app claims the link.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id="
								+ getApplicationContext().getPackageName())));
			}
		});

	}
	
}
