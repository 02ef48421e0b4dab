/*
 * Shows the six level buttons for one math operation, unlocks and stars each one from saved
 * progress, and starts the level the user picks. onCreate binds the views and marks levels 2 to 6
 * as locked with tag "0". checkLevel then reads the operation name from the launching intent,
 * loads that operation's level count from its SharedPreferences file, and calls the star method of
 * every level up to that count. Each star method paints up to three stars, and for levels 2 to 6
 * it also removes the lock and sets the tag to "1". The click listeners check that tag, play a
 * click, and start LevelMode. Because stringMathOperation and the tags are shared across these
 * steps, checkLevel must run after the views are found and before actionBarView.
 */
package com.misatia.mathflashcards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/*************************************************************************************
 * 													 								 *
 * @purpose levels available are determined based on the stored level status        *
 * @functionality allows the selection of levels that will be avaible to the user    *
 * 																					 *
 *************************************************************************************/

public class LevelSelection extends AppCompatActivity {
	
	/**
	 * Each constant names its own SharedPreferences file, one per operation and level. Inside each
	 * file a single int key such as "intAdditionDataLevel_1" holds the stars earned, read with a
	 * default of 0. "Random Math" uses the MIX_OPERATION files.
	 */
	public static final String PREFS_ADDITION_DATA_LEVEL_1 = "ADDITION_DATA_LEVEL_1";
	public static final String PREFS_SUBTRACTION_DATA_LEVEL_1 = "SUBTRACTION_DATA_LEVEL_1";
	public static final String PREFS_MULTIPLICATION_DATA_LEVEL_1 = "MULTIPLICATION_DATA_LEVEL_1";
	public static final String PREFS_DIVISION_DATA_LEVEL_1 = "DIVISION_DATA_LEVEL_1";
	public static final String PREFS_MIX_OPERATION_DATA_LEVEL_1 = "MIX_OPERATION_DATA_LEVEL_1";
	
	public static final String PREFS_ADDITION_DATA_LEVEL_2 = "ADDITION_DATA_LEVEL_2";
	public static final String PREFS_SUBTRACTION_DATA_LEVEL_2 = "SUBTRACTION_DATA_LEVEL_2";
	public static final String PREFS_MULTIPLICATION_DATA_LEVEL_2 = "MULTIPLICATION_DATA_LEVEL_2";
	public static final String PREFS_DIVISION_DATA_LEVEL_2 = "DIVISION_DATA_LEVEL_2";
	public static final String PREFS_MIX_OPERATION_DATA_LEVEL_2 = "MIX_OPERATION_DATA_LEVEL_2";
	
	public static final String PREFS_ADDITION_DATA_LEVEL_3 = "ADDITION_DATA_LEVEL_3";
	public static final String PREFS_SUBTRACTION_DATA_LEVEL_3 = "SUBTRACTION_DATA_LEVEL_3";
	public static final String PREFS_MULTIPLICATION_DATA_LEVEL_3 = "MULTIPLICATION_DATA_LEVEL_3";
	public static final String PREFS_DIVISION_DATA_LEVEL_3 = "DIVISION_DATA_LEVEL_3";
	public static final String PREFS_MIX_OPERATION_DATA_LEVEL_3 = "MIX_OPERATION_DATA_LEVEL_3";
	
	public static final String PREFS_ADDITION_DATA_LEVEL_4 = "ADDITION_DATA_LEVEL_4";
	public static final String PREFS_SUBTRACTION_DATA_LEVEL_4 = "SUBTRACTION_DATA_LEVEL_4";
	public static final String PREFS_MULTIPLICATION_DATA_LEVEL_4 = "MULTIPLICATION_DATA_LEVEL_4";
	public static final String PREFS_DIVISION_DATA_LEVEL_4 = "DIVISION_DATA_LEVEL_4";
	public static final String PREFS_MIX_OPERATION_DATA_LEVEL_4 = "MIX_OPERATION_DATA_LEVEL_4";
	
	public static final String PREFS_ADDITION_DATA_LEVEL_5 = "ADDITION_DATA_LEVEL_5";
	public static final String PREFS_SUBTRACTION_DATA_LEVEL_5 = "SUBTRACTION_DATA_LEVEL_5";
	public static final String PREFS_MULTIPLICATION_DATA_LEVEL_5 = "MULTIPLICATION_DATA_LEVEL_5";
	public static final String PREFS_DIVISION_DATA_LEVEL_5 = "DIVISION_DATA_LEVEL_5";
	public static final String PREFS_MIX_OPERATION_DATA_LEVEL_5 = "MIX_OPERATION_DATA_LEVEL_5";
	
	public static final String PREFS_ADDITION_DATA_LEVEL_6 = "ADDITION_DATA_LEVEL_6";
	public static final String PREFS_SUBTRACTION_DATA_LEVEL_6 = "SUBTRACTION_DATA_LEVEL_6";
	public static final String PREFS_MULTIPLICATION_DATA_LEVEL_6 = "MULTIPLICATION_DATA_LEVEL_6";
	public static final String PREFS_DIVISION_DATA_LEVEL_6 = "DIVISION_DATA_LEVEL_6";
	public static final String PREFS_MIX_OPERATION_DATA_LEVEL_6 = "MIX_OPERATION_DATA_LEVEL_6";
	
	/**
	 * These files hold one int per operation, for example "intAdditionLevel", read with a default
	 * of 1. It gives how many levels this screen unlocks for that operation.
	 */
	public static final String PREFS_ADDITION_LEVEL = "ADDITION_LEVEL";
	public static final String PREFS_SUBTRACTION_LEVEL = "SUBTRACTION_LEVEL";
	public static final String PREFS_MULTIPLICATION_LEVEL = "MULTIPLICATION_LEVEL";
	public static final String PREFS_DIVISION_LEVEL = "DIVISION_LEVEL";
	public static final String PREFS_MIX_OPERATION_LEVEL = "MIX_OPERATION_LEVEL";

	/**
	 * View id of the last clicked button, shared by all six listeners. It is only used to look up
	 * the resource entry name.
	 */
	int id;
	/**
	 * Level count read by getLevelStatus. It keeps the field default of 0 when the operation name
	 * matches none of the five handled names, and then checkLevel's switch paints and unlocks
	 * nothing.
	 */
	int intLevelStatus;
	/**
	 * Stars earned on each level as read from preferences. Only 1, 2 and 3 light stars; any other
	 * value shows all three gray.
	 */
	int intStarValueLevel_1;
	int intStarValueLevel_2;
	int intStarValueLevel_3;
	int intStarValueLevel_4;
	int intStarValueLevel_5;
	int intStarValueLevel_6;
	
	Typeface face;
	/**
	 * Bold face used only for the custom action bar title. It has to be loaded before
	 * actionBarView runs.
	 */
	Typeface face_bold;
	
	/**
	 * Operation name taken from the intent extra "mathOperation", for example "Addition" or
	 * "Random Math". It chooses which preference files are read, and it is passed on to LevelMode
	 * unchanged.
	 */
	String stringMathOperation;
	/**
	 * Resource entry name of the clicked view, set by a listener just before buttonSound reads it.
	 */
	String soundId;
	
	/**
	 * Each handle is replaced every time its getStarValueLevel method runs. Only the int read from
	 * it is kept in the matching intStarValueLevel field.
	 */
	SharedPreferences sharedAdditionDataLevel_1;
	SharedPreferences sharedSubtractionDataLevel_1;
	SharedPreferences sharedMultiplicationDataLevel_1;
	SharedPreferences sharedDivisionDataLevel_1;
	SharedPreferences sharedMixOperationDataLevel_1;
	
	SharedPreferences sharedAdditionDataLevel_2;
	SharedPreferences sharedSubtractionDataLevel_2;
	SharedPreferences sharedMultiplicationDataLevel_2;
	SharedPreferences sharedDivisionDataLevel_2;
	SharedPreferences sharedMixOperationDataLevel_2;
	
	SharedPreferences sharedAdditionDataLevel_3;
	SharedPreferences sharedSubtractionDataLevel_3;
	SharedPreferences sharedMultiplicationDataLevel_3;
	SharedPreferences sharedDivisionDataLevel_3;
	SharedPreferences sharedMixOperationDataLevel_3;
	
	SharedPreferences sharedAdditionDataLevel_4;
	SharedPreferences sharedSubtractionDataLevel_4;
	SharedPreferences sharedMultiplicationDataLevel_4;
	SharedPreferences sharedDivisionDataLevel_4;
	SharedPreferences sharedMixOperationDataLevel_4;
	
	SharedPreferences sharedAdditionDataLevel_5;
	SharedPreferences sharedSubtractionDataLevel_5;
	SharedPreferences sharedMultiplicationDataLevel_5;
	SharedPreferences sharedDivisionDataLevel_5;
	SharedPreferences sharedMixOperationDataLevel_5;
	
	SharedPreferences sharedAdditionDataLevel_6;
	SharedPreferences sharedSubtractionDataLevel_6;
	SharedPreferences sharedMultiplicationDataLevel_6;
	SharedPreferences sharedDivisionDataLevel_6;
	SharedPreferences sharedMixOperationDataLevel_6;
	
	SharedPreferences sharedAdditionLevel;
	SharedPreferences sharedSubtractionLevel;
	SharedPreferences sharedMultiplicationLevel;
	SharedPreferences sharedDivisionLevel;
	SharedPreferences sharedMixOperationLevel;
	
	/**
	 * Odd-numbered level buttons slide in from the left and even-numbered ones from the right.
	 * Each Animation instance is shared by three views.
	 */
	Animation animSlideFromLeft;
	Animation animSlideFromRight;
	
	/**
	 * Clickable container for each level. Its tag, "0" or "1", is the lock flag that the launch
	 * listeners check.
	 */
	RelativeLayout relativeLayoutButtonLevel_1;
	RelativeLayout relativeLayoutButtonLevel_2;
	RelativeLayout relativeLayoutButtonLevel_3;
	RelativeLayout relativeLayoutButtonLevel_4;
	RelativeLayout relativeLayoutButtonLevel_5;
	RelativeLayout relativeLayoutButtonLevel_6;
	
	/**
	 * Inner content of levels 2 to 6. It is made visible only when the level is unlocked, and its
	 * starting visibility comes from the layout.
	 */
	LinearLayout linearLayoutLevel_2;
	LinearLayout linearLayoutLevel_3;
	LinearLayout linearLayoutLevel_4;
	LinearLayout linearLayoutLevel_5;
	LinearLayout linearLayoutLevel_6;
	
	/**
	 * Lock icons for levels 2 to 6, hidden when the level unlocks. Level 1 has none because it is
	 * always playable.
	 */
	ImageView imageViewLockedLevel_2;
	ImageView imageViewLockedLevel_3;
	ImageView imageViewLockedLevel_4;
	ImageView imageViewLockedLevel_5;
	ImageView imageViewLockedLevel_6;
	
	ImageView levelOneStar1;
	ImageView levelOneStar2;
	ImageView levelOneStar3;
	ImageView levelTwoStar1;
	ImageView levelTwoStar2;
	ImageView levelTwoStar3;
	ImageView levelThreeStar1;
	ImageView levelThreeStar2;
	ImageView levelThreeStar3;
	ImageView levelFourStar1;
	ImageView levelFourStar2;
	ImageView levelFourStar3;
	ImageView levelFiveStar1;
	ImageView levelFiveStar2;
	ImageView levelFiveStar3;
	ImageView levelSixStar1;
	ImageView levelSixStar2;
	ImageView levelSixStar3;
	
	TextView textViewLevel_1;
	TextView textViewLevel_2;
	TextView textViewLevel_3;
	TextView textViewLevel_4;
	TextView textViewLevel_5;
	TextView textViewLevel_6;
	
	/**
	 * Holds the most recent click player. Each click replaces the reference, and the completion
	 * listener releases the player it was given.
	 */
	MediaPlayer mediaPlayer;
	
	/*
	 * Method name: getMathOperation()
	 * 
	 * Purpose: To retrieve the string value that identifies the type of operation
	 * being played.
	 */
	
	public void getMathOperation(){
		
		// Requires the activity to have been started with extras that contain "mathOperation".
		// Every later step depends on this string.
		stringMathOperation = getIntent().getExtras().getString("mathOperation");
	}
	
	/*
	 * Method name: buttonSound()
	 * 
	 * Purpose: To play sound when button is clicked.
	 */
	
	public void buttonSound(){
		
		// Every one of the six button entry names maps to the same "click" raw resource. A soundId
		// outside these six leaves soundName null.
		String soundName = null;
		
		// soundId comes from getResourceEntryName on the clicked view. It therefore matches the id
		// names declared in the layout, for example "relativeLayoutButtonLevel_3" for the third
		// button.
		if(soundId.equals("relativeLayoutButtonLevel_1")){
			soundName = "click";
		}
		if(soundId.equals("relativeLayoutButtonLevel_2")){
			soundName = "click";
		}
		if(soundId.equals("relativeLayoutButtonLevel_3")){
			soundName = "click";
		}
		if(soundId.equals("relativeLayoutButtonLevel_4")){
			soundName = "click";
		}
		if(soundId.equals("relativeLayoutButtonLevel_5")){
			soundName = "click";
		}
		if(soundId.equals("relativeLayoutButtonLevel_6")){
			soundName = "click";
		}
		
		//This method will return the id of your sound. 
		//the result will be 0 if sound is not found
		int resID = getResources().getIdentifier(soundName, "raw", "com.misatia.mathflashcards");

		// MediaPlayer.create prepares the player from the resId found above, so start can be
		// called straight away.
		mediaPlayer = MediaPlayer.create(this, resID);

		mediaPlayer.start();
		
		// The listener is attached after start. The player it receives is the same instance, and
		// releasing it frees that player once the short clip ends.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				
				mediaPlayer.release();
				
			}
		});
		
	}
	
	/*
	 * Method name: checkLevel()
	 * 
	 * Purpose: To check the users level.
	 */
	
	public void checkLevel(){
		
		// The intent must be read first, because getLevelStatus and every star method branch on
		// stringMathOperation.
		getMathOperation();
		
		// Each of the five checks calls the same getLevelStatus, which branches on the name again.
		// The result is a single read for any of the five known names and no read at all for any
		// other name.
		if(stringMathOperation.equals("Addition")){
			getLevelStatus();
		}
		if(stringMathOperation.equals("Subtraction")){
			getLevelStatus();
		}
		if(stringMathOperation.equals("Multiplication")){
			getLevelStatus();
		}
		if(stringMathOperation.equals("Division")){
			getLevelStatus();
		}
		if(stringMathOperation.equals("Random Math")){
			getLevelStatus();
		}
		
		// Calls the star method of every level from 1 up to intLevelStatus, and so unlocks levels
		// 2 through that number. For example, a status of 3 lights levels 1 to 3 and leaves 4 to 6
		// with tag "0". A status of 0, or above 7, matches no case, so even level 1's stars keep
		// their layout images.
		switch (intLevelStatus){
		
		case 1:
			getStarValueLevel_1();
			break;
		case 2:
			getStarValueLevel_1();
			getStarValueLevel_2();
			break;
		case 3:
			getStarValueLevel_1();
			getStarValueLevel_2();
			getStarValueLevel_3();
			break;
		case 4:
			getStarValueLevel_1();
			getStarValueLevel_2();
			getStarValueLevel_3();
			getStarValueLevel_4();
			break;
		case 5:
			getStarValueLevel_1();
			getStarValueLevel_2();
			getStarValueLevel_3();
			getStarValueLevel_4();
			getStarValueLevel_5();
			break;
		case 6:
			getStarValueLevel_1();
			getStarValueLevel_2();
			getStarValueLevel_3();
			getStarValueLevel_4();
			getStarValueLevel_5();
			getStarValueLevel_6();
			break;
		// A status of 7 is handled exactly like 6, since only six levels exist on this screen.
		case 7:
			getStarValueLevel_1();
			getStarValueLevel_2();
			getStarValueLevel_3();
			getStarValueLevel_4();
			getStarValueLevel_5();
			getStarValueLevel_6();
			break;
		
		}
		
	}
	
	/*
	 * Method name: getLevelStatus()
	 * 
	 * Purpose: To retrieve and store in an integer variable the current 6 level status.
	 */
	
	public void getLevelStatus(){
		
		// Only the branch that matches the operation name assigns intLevelStatus. A missing key
		// yields 1, so a first visit shows level 1 only.
		if(stringMathOperation.equals("Addition")){
			sharedAdditionLevel = getSharedPreferences(PREFS_ADDITION_LEVEL, MODE_PRIVATE);
			intLevelStatus = sharedAdditionLevel.getInt("intAdditionLevel", 1);
		}
		if(stringMathOperation.equals("Subtraction")){
			sharedSubtractionLevel = getSharedPreferences(PREFS_SUBTRACTION_LEVEL, MODE_PRIVATE);
			intLevelStatus = sharedSubtractionLevel.getInt("intSubtractionLevel", 1);
		}
		if(stringMathOperation.equals("Multiplication")){
			sharedMultiplicationLevel = getSharedPreferences(PREFS_MULTIPLICATION_LEVEL, MODE_PRIVATE);
			intLevelStatus = sharedMultiplicationLevel.getInt("intMultiplicationLevel", 1);
		}
		if(stringMathOperation.equals("Division")){
			sharedDivisionLevel = getSharedPreferences(PREFS_DIVISION_LEVEL, MODE_PRIVATE);
			intLevelStatus = sharedDivisionLevel.getInt("intDivisionLevel", 1);
		}
		if(stringMathOperation.equals("Random Math")){
			sharedMixOperationLevel = getSharedPreferences(PREFS_MIX_OPERATION_LEVEL, MODE_PRIVATE);
			intLevelStatus = sharedMixOperationLevel.getInt("intMixOperationLevel", 1);
		}
		
	}
	
	/*
	 * Method name: getStarValueLevel_1()
	 * 
	 * Purpose: To retrieve and store in an integer variable the total star value earned for level one.
	 */
	
	public void getStarValueLevel_1(){
		
		// The missing-key default of 0 falls into the switch's default case, so a level that has
		// never been played shows three gray stars.
		if(stringMathOperation.equals("Addition")){
			sharedAdditionDataLevel_1 = getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_1, MODE_PRIVATE);
			intStarValueLevel_1 = sharedAdditionDataLevel_1.getInt("intAdditionDataLevel_1", 0);
		}
		if(stringMathOperation.equals("Subtraction")){
			sharedSubtractionDataLevel_1 = getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_1, MODE_PRIVATE);
			intStarValueLevel_1 = sharedSubtractionDataLevel_1.getInt("intSubtractionDataLevel_1", 0);
		}
		if(stringMathOperation.equals("Multiplication")){
			sharedMultiplicationDataLevel_1 = getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_1, MODE_PRIVATE);
			intStarValueLevel_1 = sharedMultiplicationDataLevel_1.getInt("intMultiplicationDataLevel_1", 0);
		}
		if(stringMathOperation.equals("Division")){
			sharedDivisionDataLevel_1 = getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_1, MODE_PRIVATE);
			intStarValueLevel_1 = sharedDivisionDataLevel_1.getInt("intDivisionDataLevel_1", 0);
		}
		if(stringMathOperation.equals("Random Math")){
			sharedMixOperationDataLevel_1 = getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_1, MODE_PRIVATE);
			intStarValueLevel_1 = sharedMixOperationDataLevel_1.getInt("intMixOperationDataLevel_1", 0);
		}
		
		// Stars fill from the left. With 2 stars, star 1 and star 2 get the star drawable and star
		// 3 is not touched, so it keeps whatever the layout set. Values of 0, negative numbers and
		// anything above 3 all set three gray stars.
		switch (intStarValueLevel_1){
		
			case 1:
				levelOneStar1.setImageResource(R.drawable.star);
			break;
			case 2:
				levelOneStar1.setImageResource(R.drawable.star);
				levelOneStar2.setImageResource(R.drawable.star);
			break;
			case 3:
				levelOneStar1.setImageResource(R.drawable.star);
				levelOneStar2.setImageResource(R.drawable.star);
				levelOneStar3.setImageResource(R.drawable.star);
			break;
			default:
				levelOneStar1.setImageResource(R.drawable.star_gray);
				levelOneStar2.setImageResource(R.drawable.star_gray);
				levelOneStar3.setImageResource(R.drawable.star_gray);
			
		}
		
	}
	
	/*
	 * Method name: getStarValueLevel_2()
	 * 
	 * Purpose: To retrieve and store in an integer variable the total star value earned for level two.
	 */
	
	public void getStarValueLevel_2(){
		
		// Has the same per-operation lookup as level one. Calling this method is also what unlocks
		// level two, so checkLevel calls it only when the status is 2 or more.
		if(stringMathOperation.equals("Addition")){
			sharedAdditionDataLevel_2 = getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_2, MODE_PRIVATE);
			intStarValueLevel_2 = sharedAdditionDataLevel_2.getInt("intAdditionDataLevel_2", 0);
		}
		if(stringMathOperation.equals("Subtraction")){
			sharedSubtractionDataLevel_2 = getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_2, MODE_PRIVATE);
			intStarValueLevel_2 = sharedSubtractionDataLevel_2.getInt("intSubtractionDataLevel_2", 0);
		}
		if(stringMathOperation.equals("Multiplication")){
			sharedMultiplicationDataLevel_2 = getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_2, MODE_PRIVATE);
			intStarValueLevel_2 = sharedMultiplicationDataLevel_2.getInt("intMultiplicationDataLevel_2", 0);
		}
		if(stringMathOperation.equals("Division")){
			sharedDivisionDataLevel_2 = getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_2, MODE_PRIVATE);
			intStarValueLevel_2 = sharedDivisionDataLevel_2.getInt("intDivisionDataLevel_2", 0);
		}
		if(stringMathOperation.equals("Random Math")){
			sharedMixOperationDataLevel_2 = getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_2, MODE_PRIVATE);
			intStarValueLevel_2 = sharedMixOperationDataLevel_2.getInt("intMixOperationDataLevel_2", 0);
		}
		
		// The tag is set to the literal "1". LaunchLevel_2 compares the tag with == against the
		// same literal, which is one interned String instance, so the click goes through only
		// after this line has run.
		relativeLayoutButtonLevel_2.setTag("1");
		// The level's contents are revealed, the button gets the unlocked background, and the lock
		// icon is hidden. These steps happen together, before the star counts are painted.
		linearLayoutLevel_2.setVisibility(View.VISIBLE);
		relativeLayoutButtonLevel_2.setBackgroundResource(R.drawable.layout_btn_level_selection);
		imageViewLockedLevel_2.setVisibility(View.INVISIBLE);
		
		// The stars are painted after unlocking, so the star views are already visible when they
		// change. The 1, 2, 3 and default cases behave as they do for level one.
		switch (intStarValueLevel_2){
		
			case 1:
				levelTwoStar1.setImageResource(R.drawable.star);
			break;
			case 2:
				levelTwoStar1.setImageResource(R.drawable.star);
				levelTwoStar2.setImageResource(R.drawable.star);
			break;
			case 3:
				levelTwoStar1.setImageResource(R.drawable.star);
				levelTwoStar2.setImageResource(R.drawable.star);
				levelTwoStar3.setImageResource(R.drawable.star);
			break;
			default:
				levelTwoStar1.setImageResource(R.drawable.star_gray);
				levelTwoStar2.setImageResource(R.drawable.star_gray);
				levelTwoStar3.setImageResource(R.drawable.star_gray);
			
		}
		
	}
	
	/*
	 * Method name: getStarValueLevel_3()
	 * 
	 * Purpose: To retrieve and store in an integer variable the total star value earned for level three.
	 */
	
	public void getStarValueLevel_3(){
		
		// Unlocks and stars level three. checkLevel calls it only for a status of 3 or more.
		if(stringMathOperation.equals("Addition")){
			sharedAdditionDataLevel_3 = getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_3, MODE_PRIVATE);
			intStarValueLevel_3 = sharedAdditionDataLevel_3.getInt("intAdditionDataLevel_3", 0);
		}
		if(stringMathOperation.equals("Subtraction")){
			sharedSubtractionDataLevel_3 = getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_3, MODE_PRIVATE);
			intStarValueLevel_3 = sharedSubtractionDataLevel_3.getInt("intSubtractionDataLevel_3", 0);
		}
		if(stringMathOperation.equals("Multiplication")){
			sharedMultiplicationDataLevel_3 = getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_3, MODE_PRIVATE);
			intStarValueLevel_3 = sharedMultiplicationDataLevel_3.getInt("intMultiplicationDataLevel_3", 0);
		}
		if(stringMathOperation.equals("Division")){
			sharedDivisionDataLevel_3 = getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_3, MODE_PRIVATE);
			intStarValueLevel_3 = sharedDivisionDataLevel_3.getInt("intDivisionDataLevel_3", 0);
		}
		if(stringMathOperation.equals("Random Math")){
			sharedMixOperationDataLevel_3 = getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_3, MODE_PRIVATE);
			intStarValueLevel_3 = sharedMixOperationDataLevel_3.getInt("intMixOperationDataLevel_3", 0);
		}
		
		// Sets the same lock flag that LaunchLevel_3 tests. Without it, clicks on level three do
		// nothing.
		relativeLayoutButtonLevel_3.setTag("1");
		linearLayoutLevel_3.setVisibility(View.VISIBLE);
		relativeLayoutButtonLevel_3.setBackgroundResource(R.drawable.layout_btn_level_selection);
		imageViewLockedLevel_3.setVisibility(View.INVISIBLE);
		
		switch (intStarValueLevel_3){
		
			case 1:
				levelThreeStar1.setImageResource(R.drawable.star);
				break;
			case 2:
				levelThreeStar1.setImageResource(R.drawable.star);
				levelThreeStar2.setImageResource(R.drawable.star);
				break;
			case 3:
				levelThreeStar1.setImageResource(R.drawable.star);
				levelThreeStar2.setImageResource(R.drawable.star);
				levelThreeStar3.setImageResource(R.drawable.star);
				break;
			default:
				levelThreeStar1.setImageResource(R.drawable.star_gray);
				levelThreeStar2.setImageResource(R.drawable.star_gray);
				levelThreeStar3.setImageResource(R.drawable.star_gray);
			
		}
		
	}
	
	/*
	 * Method name: getStarValueLevel_4()
	 * 
	 * Purpose: To retrieve and store in an integer variable the total star value earned for level four.
	 */
	
	public void getStarValueLevel_4(){
		
		// Unlocks and stars level four. checkLevel calls it only for a status of 4 or more.
		if(stringMathOperation.equals("Addition")){
			sharedAdditionDataLevel_4 = getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_4, MODE_PRIVATE);
			intStarValueLevel_4 = sharedAdditionDataLevel_4.getInt("intAdditionDataLevel_4", 0);
		}
		if(stringMathOperation.equals("Subtraction")){
			sharedSubtractionDataLevel_4 = getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_4, MODE_PRIVATE);
			intStarValueLevel_4 = sharedSubtractionDataLevel_4.getInt("intSubtractionDataLevel_4", 0);
		}
		if(stringMathOperation.equals("Multiplication")){
			sharedMultiplicationDataLevel_4 = getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_4, MODE_PRIVATE);
			intStarValueLevel_4 = sharedMultiplicationDataLevel_4.getInt("intMultiplicationDataLevel_4", 0);
		}
		if(stringMathOperation.equals("Division")){
			sharedDivisionDataLevel_4 = getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_4, MODE_PRIVATE);
			intStarValueLevel_4 = sharedDivisionDataLevel_4.getInt("intDivisionDataLevel_4", 0);
		}
		if(stringMathOperation.equals("Random Math")){
			sharedMixOperationDataLevel_4 = getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_4, MODE_PRIVATE);
			intStarValueLevel_4 = sharedMixOperationDataLevel_4.getInt("intMixOperationDataLevel_4", 0);
		}
		
		// Sets the same lock flag that LaunchLevel_4 tests.
		relativeLayoutButtonLevel_4.setTag("1");
		linearLayoutLevel_4.setVisibility(View.VISIBLE);
		relativeLayoutButtonLevel_4.setBackgroundResource(R.drawable.layout_btn_level_selection);
		imageViewLockedLevel_4.setVisibility(View.INVISIBLE);
		
		switch (intStarValueLevel_4){
		
			case 1:
				levelFourStar1.setImageResource(R.drawable.star);
				break;
			case 2:
				levelFourStar1.setImageResource(R.drawable.star);
				levelFourStar2.setImageResource(R.drawable.star);
				break;
			case 3:
				levelFourStar1.setImageResource(R.drawable.star);
				levelFourStar2.setImageResource(R.drawable.star);
				levelFourStar3.setImageResource(R.drawable.star);
				break;
			default:
				levelFourStar1.setImageResource(R.drawable.star_gray);
				levelFourStar2.setImageResource(R.drawable.star_gray);
				levelFourStar3.setImageResource(R.drawable.star_gray);
			
		}
		
	}
	
	/*
	 * Method name: getStarValueLevel_5()
	 * 
	 * Purpose: To retrieve and store in an integer variable the total star value earned for level five.
	 */
	
	public void getStarValueLevel_5(){
		
		// Unlocks and stars level five. checkLevel calls it only for a status of 5 or more.
		if(stringMathOperation.equals("Addition")){
			sharedAdditionDataLevel_5 = getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_5, MODE_PRIVATE);
			intStarValueLevel_5 = sharedAdditionDataLevel_5.getInt("intAdditionDataLevel_5", 0);
		}
		if(stringMathOperation.equals("Subtraction")){
			sharedSubtractionDataLevel_5 = getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_5, MODE_PRIVATE);
			intStarValueLevel_5 = sharedSubtractionDataLevel_5.getInt("intSubtractionDataLevel_5", 0);
		}
		if(stringMathOperation.equals("Multiplication")){
			sharedMultiplicationDataLevel_5 = getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_5, MODE_PRIVATE);
			intStarValueLevel_5 = sharedMultiplicationDataLevel_5.getInt("intMultiplicationDataLevel_5", 0);
		}
		if(stringMathOperation.equals("Division")){
			sharedDivisionDataLevel_5 = getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_5, MODE_PRIVATE);
			intStarValueLevel_5 = sharedDivisionDataLevel_5.getInt("intDivisionDataLevel_5", 0);
		}
		if(stringMathOperation.equals("Random Math")){
			sharedMixOperationDataLevel_5 = getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_5, MODE_PRIVATE);
			intStarValueLevel_5 = sharedMixOperationDataLevel_5.getInt("intMixOperationDataLevel_5", 0);
		}
		
		// Sets the same lock flag that LaunchLevel_5 tests.
		relativeLayoutButtonLevel_5.setTag("1");
		linearLayoutLevel_5.setVisibility(View.VISIBLE);
		relativeLayoutButtonLevel_5.setBackgroundResource(R.drawable.layout_btn_level_selection);
		imageViewLockedLevel_5.setVisibility(View.INVISIBLE);
		
		switch (intStarValueLevel_5){
		
			case 1:
				levelFiveStar1.setImageResource(R.drawable.star);
				break;
			case 2:
				levelFiveStar1.setImageResource(R.drawable.star);
				levelFiveStar2.setImageResource(R.drawable.star);
				break;
			case 3:
				levelFiveStar1.setImageResource(R.drawable.star);
				levelFiveStar2.setImageResource(R.drawable.star);
				levelFiveStar3.setImageResource(R.drawable.star);
				break;
			default:
				levelFiveStar1.setImageResource(R.drawable.star_gray);
				levelFiveStar2.setImageResource(R.drawable.star_gray);
				levelFiveStar3.setImageResource(R.drawable.star_gray);
			
		}
		
	}
	
	/*
	 * Method name: getStarValueLevel_6()
	 * 
	 * Purpose: To retrieve and store in an integer variable the total star value earned for level six.
	 */
	
	public void getStarValueLevel_6(){
		
		// Unlocks and stars level six. checkLevel calls it for a status of 6 or 7.
		if(stringMathOperation.equals("Addition")){
			sharedAdditionDataLevel_6 = getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_6, MODE_PRIVATE);
			intStarValueLevel_6 = sharedAdditionDataLevel_6.getInt("intAdditionDataLevel_6", 0);
		}
		if(stringMathOperation.equals("Subtraction")){
			sharedSubtractionDataLevel_6 = getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_6, MODE_PRIVATE);
			intStarValueLevel_6 = sharedSubtractionDataLevel_6.getInt("intSubtractionDataLevel_6", 0);
		}
		if(stringMathOperation.equals("Multiplication")){
			sharedMultiplicationDataLevel_6 = getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_6, MODE_PRIVATE);
			intStarValueLevel_6 = sharedMultiplicationDataLevel_6.getInt("intMultiplicationDataLevel_6", 0);
		}
		if(stringMathOperation.equals("Division")){
			sharedDivisionDataLevel_6 = getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_6, MODE_PRIVATE);
			intStarValueLevel_6 = sharedDivisionDataLevel_6.getInt("intDivisionDataLevel_6", 0);
		}
		if(stringMathOperation.equals("Random Math")){
			sharedMixOperationDataLevel_6 = getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_6, MODE_PRIVATE);
			intStarValueLevel_6 = sharedMixOperationDataLevel_6.getInt("intMixOperationDataLevel_6", 0);
		}
		
		// Sets the same lock flag that LaunchLevel_6 tests.
		relativeLayoutButtonLevel_6.setTag("1");
		linearLayoutLevel_6.setVisibility(View.VISIBLE);
		relativeLayoutButtonLevel_6.setBackgroundResource(R.drawable.layout_btn_level_selection);
		imageViewLockedLevel_6.setVisibility(View.INVISIBLE);
		
		switch (intStarValueLevel_6){
		
			case 1:
				levelSixStar1.setImageResource(R.drawable.star);
				break;
			case 2:
				levelSixStar1.setImageResource(R.drawable.star);
				levelSixStar2.setImageResource(R.drawable.star);
				break;
			case 3:
				levelSixStar1.setImageResource(R.drawable.star);
				levelSixStar2.setImageResource(R.drawable.star);
				levelSixStar3.setImageResource(R.drawable.star);
				break;
			default:
				levelSixStar1.setImageResource(R.drawable.star_gray);
				levelSixStar2.setImageResource(R.drawable.star_gray);
				levelSixStar3.setImageResource(R.drawable.star_gray);
			
		}
		
	}
	
	/*
	 * Method name: onOptionsItemSelected()
	 * 
	 * Purpose: To return user to parent activity when user presses back arrow in action bar.
	 */
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the Up arrow enabled in actionBarView is handled here. Every other item goes to the
		// superclass.
		switch (item.getItemId()){
	    
			case android.R.id.home:
		        // Respond to the action bar's Up/Home button
				Intent parentActivityIntent = new Intent(getApplicationContext(), MainActivity.class);
		        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and any
		        // activities above it are cleared, instead of a second copy being stacked on top.
		        parentActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(parentActivityIntent);
		        finish();
		        return true;
		    default:
		        return super.onOptionsItemSelected(item);    
		}
		
	}
	
	@Override
	public void onBackPressed(){
		// The default back behavior is replaced. The screen finishes and MainActivity is started
		// with CLEAR_TOP, the same as the Up arrow.
		finish();
		Intent parentActivityIntent = new Intent(getApplicationContext(), MainActivity.class);
        parentActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(parentActivityIntent);
	}
	
	/*
	 * Method name: actionBarView()
	 * 
	 * Purpose: To set the ActionBar view and show the ActionBar custom title
	 * along with a button that returns to the parent activity and the onBackPressed()
	 * method is overridden to also return to parent activity
	 */
	
	public void actionBarView(){
		// Reads stringMathOperation and face_bold, so it must run after checkLevel and after the
		// fonts are loaded in onCreate.
		ActionBar actionbar = getSupportActionBar();

        TextView textView = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutparams);
        textView.setTextSize(20);
        // The upper-cased operation name is stored as the title and then copied into the custom
        // TextView. Only the TextView is shown, because the title flag is not among the display
        // options set below.
        actionbar.setTitle(stringMathOperation.toUpperCase());
        textView.setText(actionbar.getTitle());
        textView.setTextColor(Color.parseColor("#F7F7F7"));
        textView.setTypeface(face_bold);

        // setDisplayOptions with one flag replaces every display option, which turns off the home
        // and title flags. The two calls below turn the home icon and Up arrow back on.
        actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionbar.setCustomView(textView);

        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC5856d6")));

        actionbar.setDisplayShowHomeEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public void onDestroy(){
		
		finish();
		
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Every view lookup below depends on this layout, and checkLevel writes to these views.
		// The lookups must finish before checkLevel is called.
		setContentView(R.layout.activity_level_selection);
		
		/*
		 * Find the Relative Layout components in the XML Layout File and Assign them to Java Variables..
		 */
		
		relativeLayoutButtonLevel_1 = (RelativeLayout) findViewById(R.id.relativeLayoutButtonLevel_1);
		// Level 1's listener has no lock check and is never given a tag, so level 1 is always
		// playable.
		relativeLayoutButtonLevel_1.setOnClickListener(new LaunchLevel_1());
		relativeLayoutButtonLevel_2 = (RelativeLayout) findViewById(R.id.relativeLayoutButtonLevel_2);
		relativeLayoutButtonLevel_2.setOnClickListener(new LaunchLevel_2());
		// Levels 2 to 6 start locked with tag "0". checkLevel may overwrite a tag with "1"
		// afterward, so this order must be kept.
		relativeLayoutButtonLevel_2.setTag("0");
		relativeLayoutButtonLevel_3 = (RelativeLayout) findViewById(R.id.relativeLayoutButtonLevel_3);
		relativeLayoutButtonLevel_3.setOnClickListener(new LaunchLevel_3());
		relativeLayoutButtonLevel_3.setTag("0");
		relativeLayoutButtonLevel_4 = (RelativeLayout) findViewById(R.id.relativeLayoutButtonLevel_4);
		relativeLayoutButtonLevel_4.setOnClickListener(new LaunchLevel_4());
		relativeLayoutButtonLevel_4.setTag("0");
		relativeLayoutButtonLevel_5 = (RelativeLayout) findViewById(R.id.relativeLayoutButtonLevel_5);
		relativeLayoutButtonLevel_5.setOnClickListener(new LaunchLevel_5());
		relativeLayoutButtonLevel_5.setTag("0");
		relativeLayoutButtonLevel_6 = (RelativeLayout) findViewById(R.id.relativeLayoutButtonLevel_6);
		relativeLayoutButtonLevel_6.setOnClickListener(new LaunchLevel_6());
		relativeLayoutButtonLevel_6.setTag("0");
		
		linearLayoutLevel_2 = (LinearLayout) findViewById(R.id.linearLayoutLevel_2);
		linearLayoutLevel_3 = (LinearLayout) findViewById(R.id.linearLayoutLevel_3);
		linearLayoutLevel_4 = (LinearLayout) findViewById(R.id.linearLayoutLevel_4);
		linearLayoutLevel_5 = (LinearLayout) findViewById(R.id.linearLayoutLevel_5);
		linearLayoutLevel_6 = (LinearLayout) findViewById(R.id.linearLayoutLevel_6);
		
		imageViewLockedLevel_2 = (ImageView) findViewById(R.id.imageViewLockedLevel_2);
		imageViewLockedLevel_3 = (ImageView) findViewById(R.id.imageViewLockedLevel_3);
		imageViewLockedLevel_4 = (ImageView) findViewById(R.id.imageViewLockedLevel_4);
		imageViewLockedLevel_5 = (ImageView) findViewById(R.id.imageViewLockedLevel_5);
		imageViewLockedLevel_6 = (ImageView) findViewById(R.id.imageViewLockedLevel_6);
		
		levelOneStar1 = (ImageView) findViewById(R.id.levelOneStar1);
		levelOneStar2 = (ImageView) findViewById(R.id.levelOneStar2);
		levelOneStar3 = (ImageView) findViewById(R.id.levelOneStar3);
		
		levelTwoStar1 = (ImageView) findViewById(R.id.levelTwoStar1);
		levelTwoStar2 = (ImageView) findViewById(R.id.levelTwoStar2);
		levelTwoStar3 = (ImageView) findViewById(R.id.levelTwoStar3);
		
		levelThreeStar1 = (ImageView) findViewById(R.id.levelThreeStar1);
		levelThreeStar2 = (ImageView) findViewById(R.id.levelThreeStar2);
		levelThreeStar3 = (ImageView) findViewById(R.id.levelThreeStar3);
		
		levelFourStar1 = (ImageView) findViewById(R.id.levelFourStar1);
		levelFourStar2 = (ImageView) findViewById(R.id.levelFourStar2);
		levelFourStar3 = (ImageView) findViewById(R.id.levelFourStar3);
		
		levelFiveStar1 = (ImageView) findViewById(R.id.levelFiveStar1);
		levelFiveStar2 = (ImageView) findViewById(R.id.levelFiveStar2);
		levelFiveStar3 = (ImageView) findViewById(R.id.levelFiveStar3);
		
		levelSixStar1 = (ImageView) findViewById(R.id.levelSixStar1);
		levelSixStar2 = (ImageView) findViewById(R.id.levelSixStar2);
		levelSixStar3 = (ImageView) findViewById(R.id.levelSixStar3);
		
		textViewLevel_1 = (TextView) findViewById(R.id.textViewLevel_1);
		textViewLevel_2 = (TextView) findViewById(R.id.textViewLevel_2);
		textViewLevel_3 = (TextView) findViewById(R.id.textViewLevel_3);
		textViewLevel_4 = (TextView) findViewById(R.id.textViewLevel_4);
		textViewLevel_5 = (TextView) findViewById(R.id.textViewLevel_5);
		textViewLevel_6 = (TextView) findViewById(R.id.textViewLevel_6);
		
		/*
		 * Assign Custom Fonts to Android Application UI elements
		 */
		
		face = Typeface.createFromAsset(getAssets(), "fonts/gothic.ttf");
		face_bold = Typeface.createFromAsset(getAssets(), "fonts/gothic_bold.ttf");
		
		// Only the six level labels use the regular face. The title uses face_bold.
		textViewLevel_1.setTypeface(face);
		textViewLevel_2.setTypeface(face);
		textViewLevel_3.setTypeface(face);
		textViewLevel_4.setTypeface(face);
		textViewLevel_5.setTypeface(face);
		textViewLevel_6.setTypeface(face);
		
		/*
		 * Initialize Animations to slide elements to and from the screen
		 */
		
		animSlideFromLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
    	animSlideFromRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
		
		// Loads the operation and applies the saved progress to the views found above. It also
		// sets stringMathOperation, which actionBarView needs next.
		checkLevel();
		actionBarView();
		
		/*
		 * Perform animation on the Relative Layout and make UI elements enter and exit the screen
		 */
		
		relativeLayoutButtonLevel_1.startAnimation(animSlideFromLeft);
		// Starts the entry animations after the lock state is applied, so buttons slide in already
		// showing their final locked or unlocked look.
		relativeLayoutButtonLevel_3.startAnimation(animSlideFromLeft);
		relativeLayoutButtonLevel_5.startAnimation(animSlideFromLeft);
		relativeLayoutButtonLevel_2.startAnimation(animSlideFromRight);
		relativeLayoutButtonLevel_4.startAnimation(animSlideFromRight);
		relativeLayoutButtonLevel_6.startAnimation(animSlideFromRight);

	}
	
	/*
	 * Class Name: LaunchLevel_1()
	 * 
	 * Purpose: To launch level one of the selected math exercise.
	 */
	
	class LaunchLevel_1 implements View.OnClickListener{
		@Override
		public void onClick(View view) {
			
			// The clicked view's entry name becomes soundId, which selects the click sound in
			// buttonSound.
			id = view.getId();
			soundId = view.getResources().getResourceEntryName(id);
			buttonSound();
			
			Bundle bundle = new Bundle();
			// levelStatus carries the level number, here 1, to LevelMode. mathOperation passes on
			// the operation name this screen received.
			bundle.putInt("levelStatus", 1);
			bundle.putString("mathOperation", stringMathOperation);
		    
			Intent intent = new Intent(getApplicationContext(), LevelMode.class);
			intent.putExtras(bundle);
			// This screen stays on the back stack under LevelMode, because the launch does not
			// finish it.
			startActivity(intent);
			
		}
	}
	
	/*
	 * Class Name: LaunchLevel_2()
	 * 
	 * Purpose: To launch level two of the selected math exercise.
	 */
	
	class LaunchLevel_2 implements View.OnClickListener{
		@Override
		public void onClick(View view) {
			
			// The tag is "1" only if checkLevel unlocked level two. Clicks on a locked level play
			// no sound and start nothing.
			if(relativeLayoutButtonLevel_2.getTag() == "1"){
				id = view.getId();
				soundId = view.getResources().getResourceEntryName(id);
				buttonSound();
				
				Bundle bundle = new Bundle();
				// Sends level number 2 with the same operation name.
				bundle.putInt("levelStatus", 2);
				bundle.putString("mathOperation", stringMathOperation);
			    
				Intent intent = new Intent(getApplicationContext(), LevelMode.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			
		}
	}
	
	/*
	 * Class Name: LaunchLevel_3()
	 * 
	 * Purpose: To launch level three of the selected math exercise.
	 */
	
	class LaunchLevel_3 implements View.OnClickListener{
		@Override
		public void onClick(View view) {
			
			// Runs only if getStarValueLevel_3 set the tag to "1".
			if(relativeLayoutButtonLevel_3.getTag() == "1"){
				id = view.getId();
				soundId = view.getResources().getResourceEntryName(id);
				buttonSound();
				
				Bundle bundle = new Bundle();
				bundle.putInt("levelStatus", 3);
				bundle.putString("mathOperation", stringMathOperation);
			    
				Intent intent = new Intent(getApplicationContext(), LevelMode.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			
		}
	}
	
	/*
	 * Class Name: LaunchLevel_4()
	 * 
	 * Purpose: To launch level four of the selected math exercise.
	 */
	
	class LaunchLevel_4 implements View.OnClickListener{
		@Override
		public void onClick(View view) {
			
			// Runs only if getStarValueLevel_4 set the tag to "1".
			if(relativeLayoutButtonLevel_4.getTag() == "1"){
				id = view.getId();
				soundId = view.getResources().getResourceEntryName(id);
				buttonSound();
				
				Bundle bundle = new Bundle();
				bundle.putInt("levelStatus", 4);
				bundle.putString("mathOperation", stringMathOperation);
			    
				Intent intent = new Intent(getApplicationContext(), LevelMode.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			
		}
	}
	
	/*
	 * Class Name: LaunchLevel_5()
	 * 
	 * Purpose: To launch level five of the selected math exercise.
	 */
	
	class LaunchLevel_5 implements View.OnClickListener{
		@Override
		public void onClick(View view) {
			
			// Runs only if getStarValueLevel_5 set the tag to "1".
			if(relativeLayoutButtonLevel_5.getTag() == "1"){
				id = view.getId();
				soundId = view.getResources().getResourceEntryName(id);
				buttonSound();
				
				Bundle bundle = new Bundle();
				bundle.putInt("levelStatus", 5);
				bundle.putString("mathOperation", stringMathOperation);
			    
				Intent intent = new Intent(getApplicationContext(), LevelMode.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			
		}
	}
	
	/*
	 * Class Name: LaunchLevel_6()
	 * 
	 * Purpose: To launch level six of the selected math exercise.
	 */
	
	class LaunchLevel_6 implements View.OnClickListener{
		@Override
		public void onClick(View view) {
			
			// Runs only if getStarValueLevel_6 set the tag to "1", which requires a level status
			// of 6 or 7.
			if(relativeLayoutButtonLevel_6.getTag() == "1"){
				id = view.getId();
				soundId = view.getResources().getResourceEntryName(id);
				buttonSound();
				
				Bundle bundle = new Bundle();
				bundle.putInt("levelStatus", 6);
				bundle.putString("mathOperation", stringMathOperation);
			    
				Intent intent = new Intent(getApplicationContext(), LevelMode.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			
		}
	}

}
