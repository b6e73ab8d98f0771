/*
 * Keeps quiz state in static fields shared by both screens: level, question position, score and
 * shuffled question order.
 */
package com.valtavo.EnglishGrammer;

import android.app.Application;

public class GlobalVariable extends Application {

	public final static int questions_in_per_level=20;

	public static int level=1,counter=0,score=0;

	public final static int questions_per_level=40;

	public static Integer []aryQuestions;

	public void onCreate()

	{

		super.onCreate();


	}
}
