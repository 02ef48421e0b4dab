/*
 * Runs one timed round of twenty arithmetic flash cards for one operation and one level, both read
 * from the launching Intent's extras. onCreate finds the views, then checkMathOperation fills
 * xArray and yArray (and mathOperationPatternArray for mixed rounds) through one of the load*Data
 * generators. One second later the first card is shown and read aloud by TextToSpeech, and a
 * 180-second countdown starts. Each answer, tapped on one of three buttons or spoken through the
 * speech recognizer, locks input through checkAnswer, scores through showStars and calls
 * loadNextNumber; after the twentieth card, or when the clock hits zero, showCustomAlertDialog
 * grades the round. Best star counts and the highest unlocked level per operation live in
 * SharedPreferences files, read by the get*Level getters and written by small inner classes that
 * reuse the SharedPreferences object the getter last stored in a field, so each getter must run
 * before its saver.
 */
package com.misatia.mathflashcards;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * All round state sits in fields that are shared by the click handlers, the Handler callbacks, the
 * speech result and the dialogs. A new instance is started for every retry or next level, so
 * nothing carries over between rounds except what the preference files hold.
 */
public class LevelMode extends AppCompatActivity {
    ImageButton imageButtonSettings, imageButtonExit, imageButtonClose, imgBtnMic;
    ImageView imageStar1, imageStar2, imageStar3, imageViewVolume;
    SeekBar seekBarVolumeControl;
    ConstraintLayout constraintLayoutSettings;
    /**
     * upperDigit and lowerDigit show the two operands of the current card, and mathSign shows the
     * operator between them; for mixed rounds getAnswer changes mathSign on every card.
     */
    TextView upperDigit, lowerDigit, mathSign, textViewCountTime, textViewScore, textViewTitle, textViewLevelInfo, txtLevel, txtVoiceEnable;
    TextView txtShowAns;
    ProgressBar progressBar;
    Button btnAns1, btnAns2, btnAns3, btnSpeak;
    Animation animFadeInUpperDigit,animFadeInLowerDigit, animFadeInSign, animClockUpDown;
    Animation animFadeInAnswers, animWrongAnswer, animZoomIn, animZoomInStar1, animZoomInStar2, animZoomInStar3;
    MediaPlayer mediaPlayer;
    TextToSpeech textToSpeech;
    /**
     * toSpeak is rebuilt for each card just before it is read aloud. speakMathOperation is the
     * word read between the operands: checkMathOperation sets it once per round, except in mixed
     * rounds, where getAnswer resets it for each card.
     */
    String toSpeak, speakMathOperation;
    /**
     * When switchVoice is on, the three answer buttons are hidden and answers come from the
     * microphone button instead.
     */
    Switch switchVoice;
    RelativeLayout relativeLayoutSettings;

    /**
     * Upper operand of each of the twenty cards, indexed by card number. For division cards this
     * slot holds the dividend, the product of the two drawn factors. The generators scan all
     * twenty slots when checking for duplicates, so slots not yet filled compare as the pair
     * (0,0).
     */
    int[] xArray = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Lower operand of each card, and the divisor for division cards; it is filled in step with
     * xArray at the same index.
     */
    int[] yArray = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Operation code of each card in a mixed round: 1 addition, 2 subtraction, 3 multiplication, 4
     * division. getAnswer switches on this code, and only loadMixOperationData fills it.
     */
    int[] mathOperationPatternArray = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Scratch values for the generators. A candidate operand is split into its ones digit and its
     * remaining tens, so the second operand can be built one digit at a time to allow or force
     * carrying and borrowing.
     */
    int xTemp = 0, xTemp_ones = 0, xTemp_tens = 0;
    int yTemp_ones = 0, yTemp_tens = 0, yTemp = 0;
    /**
     * counter is the next free slot while the cards are being generated. quizNumber counts the
     * cards shown so far, and it is also the index of the next card to show. answer holds the
     * correct result of the card on screen, and tempAns1 and tempAns2 hold the two wrong choices.
     */
    int tempAns1 = 0,tempAns2 = 0,sum = 0, quizNumber = 0, counter = 0, answer = 0;
    /**
     * A value drawn as nextInt(numRange) + numLow lies in numLow..numLow+numRange-1. For example,
     * numRange 79 with numLow 20 gives 20..98. numRange1 and numLow1 give the range of the second
     * factor in products and quotients.
     */
    int ans1 = 0,ans2 = 0,ans3 = 0, numLow, numRange, numLow1, numRange1, intScore = 0,productXY,quotient ;
    /**
     * seconds is the time left in the countdown, and the answer handlers refuse input once it
     * reaches 0. intLevelStatus is the level being played; the generators and the star files cover
     * levels 1 to 6.
     */
    int seconds, intRandomMathOperation, intLevelStatus, id;
    /**
     * running decides whether each clock tick counts down. timerStop turns false once time has run
     * out, and onResume then keeps the clock stopped.
     */
    Boolean isDuplicate = false, running = true, timerStop = true, clockStart;

    /**
     * soundId is the key that buttonSound maps to a raw audio clip. Callers set it immediately
     * before each buttonSound call.
     */
    String stringMathOperation,soundId, levelStatus;
    AudioManager audioManager;
    int maxVolume, currentVolume;
    /**
     * Number of stars awarded by the end-of-round dialog. It stays 0 for a score under 15 or when
     * time runs out, and 0 can never beat a stored count.
     */
    int countStars;
    /**
     * Holds the value of running saved by onPause. It is null until the first pause, which lets
     * onResume tell the first resume apart from later ones.
     */
    Boolean wasRunning;
    private AdView mAdView;

    //mic
    private final int REQ_CODE_SPEECH_INPUT = 100;

    /**
     * Typefaces loaded from the app's assets in onCreate and applied by setTextToTypeFace and the
     * dialogs. They must exist before either of those runs.
     */
    Typeface face, face_bold;
    TextView viewInfo;
    /**
     * Each of these fields is assigned by its matching getter, for example getAdditionLevel. The
     * save() method of the matching inner class writes through that field, so the field is only
     * usable after its getter has run once.
     */
    SharedPreferences  sharedAdditionLevel, sharedSubtractionLevel, sharedMultiplicationLevel, sharedDivisionLevel, sharedMixOperationLevel; //store level
    SharedPreferences  sharedAdditionDataLevel_1, sharedAdditionDataLevel_2,sharedAdditionDataLevel_3, sharedAdditionDataLevel_4, sharedAdditionDataLevel_5,sharedAdditionDataLevel_6;
    SharedPreferences  sharedSubtractionDataLevel_1, sharedSubtractionDataLevel_2,sharedSubtractionDataLevel_3, sharedSubtractionDataLevel_4, sharedSubtractionDataLevel_5,sharedSubtractionDataLevel_6;
    SharedPreferences  sharedMultiplicationDataLevel_1, sharedMultiplicationDataLevel_2,sharedMultiplicationDataLevel_3, sharedMultiplicationDataLevel_4, sharedMultiplicationDataLevel_5,sharedMultiplicationDataLevel_6;
    SharedPreferences  sharedDivisionDataLevel_1, sharedDivisionDataLevel_2,sharedDivisionDataLevel_3, sharedDivisionDataLevel_4, sharedDivisionDataLevel_5,sharedDivisionDataLevel_6;
    SharedPreferences  sharedMixOperationDataLevel_1, sharedMixOperationDataLevel_2,sharedMixOperationDataLevel_3, sharedMixOperationDataLevel_4, sharedMixOperationDataLevel_5,sharedMixOperationDataLevel_6;

    /**
     * Names of the preference files. Each operation has one file for its highest unlocked level,
     * and one file for each level's best star count. In this class each file is read and written
     * under a single int key.
     */
    public static final String PREFS_ADDITION_LEVEL = "ADDITION_LEVEL";
    public static final String PREFS_ADDITION_DATA_LEVEL_1 = "ADDITION_DATA_LEVEL_1";
    public static final String PREFS_ADDITION_DATA_LEVEL_2 = "ADDITION_DATA_LEVEL_2";
    public static final String PREFS_ADDITION_DATA_LEVEL_3 = "ADDITION_DATA_LEVEL_3";
    public static final String PREFS_ADDITION_DATA_LEVEL_4 = "ADDITION_DATA_LEVEL_4";
    public static final String PREFS_ADDITION_DATA_LEVEL_5 = "ADDITION_DATA_LEVEL_5";
    public static final String PREFS_ADDITION_DATA_LEVEL_6 = "ADDITION_DATA_LEVEL_6";
    public static final String PREFS_SUBTRACTION_LEVEL = "SUBTRACTION_LEVEL";
    public static final String PREFS_SUBTRACTION_DATA_LEVEL_1 = "SUBTRACTION_DATA_LEVEL_1";
    public static final String PREFS_SUBTRACTION_DATA_LEVEL_2 = "SUBTRACTION_DATA_LEVEL_2";
    public static final String PREFS_SUBTRACTION_DATA_LEVEL_3 = "SUBTRACTION_DATA_LEVEL_3";
    public static final String PREFS_SUBTRACTION_DATA_LEVEL_4 = "SUBTRACTION_DATA_LEVEL_4";
    public static final String PREFS_SUBTRACTION_DATA_LEVEL_5 = "SUBTRACTION_DATA_LEVEL_5";
    public static final String PREFS_SUBTRACTION_DATA_LEVEL_6 = "SUBTRACTION_DATA_LEVEL_6";
    public static final String PREFS_MULTIPLICATION_LEVEL = "MULTIPLICATION_LEVEL";
    public static final String PREFS_MULTIPLICATION_DATA_LEVEL_1 = "MULTIPLICATION_DATA_LEVEL_1";
    public static final String PREFS_MULTIPLICATION_DATA_LEVEL_2 = "MULTIPLICATION_DATA_LEVEL_2";
    public static final String PREFS_MULTIPLICATION_DATA_LEVEL_3 = "MULTIPLICATION_DATA_LEVEL_3";
    public static final String PREFS_MULTIPLICATION_DATA_LEVEL_4 = "MULTIPLICATION_DATA_LEVEL_4";
    public static final String PREFS_MULTIPLICATION_DATA_LEVEL_5 = "MULTIPLICATION_DATA_LEVEL_5";
    public static final String PREFS_MULTIPLICATION_DATA_LEVEL_6 = "MULTIPLICATION_DATA_LEVEL_6";
    public static final String PREFS_DIVISION_LEVEL = "DIVISION_LEVEL";
    public static final String PREFS_DIVISION_DATA_LEVEL_1 = "DIVISION_DATA_LEVEL_1";
    public static final String PREFS_DIVISION_DATA_LEVEL_2 = "DIVISION_DATA_LEVEL_2";
    public static final String PREFS_DIVISION_DATA_LEVEL_3 = "DIVISION_DATA_LEVEL_3";
    public static final String PREFS_DIVISION_DATA_LEVEL_4 = "DIVISION_DATA_LEVEL_4";
    public static final String PREFS_DIVISION_DATA_LEVEL_5 = "DIVISION_DATA_LEVEL_5";
    public static final String PREFS_DIVISION_DATA_LEVEL_6 = "DIVISION_DATA_LEVEL_6";
    public static final String PREFS_MIX_OPERATION_LEVEL = "MIX_OPERATION_LEVEL";
    public static final String PREFS_MIX_OPERATION_DATA_LEVEL_1 = "MIX_OPERATION_DATA_LEVEL_1";
    public static final String PREFS_MIX_OPERATION_DATA_LEVEL_2 = "MIX_OPERATION_DATA_LEVEL_2";
    public static final String PREFS_MIX_OPERATION_DATA_LEVEL_3 = "MIX_OPERATION_DATA_LEVEL_3";
    public static final String PREFS_MIX_OPERATION_DATA_LEVEL_4 = "MIX_OPERATION_DATA_LEVEL_4";
    public static final String PREFS_MIX_OPERATION_DATA_LEVEL_5 = "MIX_OPERATION_DATA_LEVEL_5";
    public static final String PREFS_MIX_OPERATION_DATA_LEVEL_6 = "MIX_OPERATION_DATA_LEVEL_6";


    /**
     * Reads the operation name and level from the launching Intent. The Intent must carry a String
     * extra "mathOperation" and an int extra "levelStatus", which is exactly what the next-level
     * handler in showCustomAlertDialog puts in. Each branch then sets the sign, the title and the
     * spoken word, and generates all twenty cards for that operation.
     */
    public void checkMathOperation(){
        final Bundle bundle = getIntent().getExtras();
        stringMathOperation = bundle.getString("mathOperation");
        intLevelStatus = bundle.getInt("levelStatus");

        // Names are matched exactly. A name other than these five leaves the card arrays at zero
        // and stringMathOperation unmatched by every later check.
        if(stringMathOperation.equals("Addition")){
            mathSign.setText("+");
            textViewTitle.setText(stringMathOperation);
            loadAdditionData();
            speakMathOperation = "plus" ;
        }
        if(stringMathOperation.equals("Subtraction")){
            // The sign strings are Unicode minus, multiplication and division characters, used in
            // place of the plain ASCII hyphen and letter x.
            mathSign.setText("\u2212");
            textViewTitle.setText(stringMathOperation);
            loadSubtractionData();
            speakMathOperation = "minus" ;
        }
        if(stringMathOperation.equals("Multiplication")){
            mathSign.setText("\u00D7");
            textViewTitle.setText(stringMathOperation);
            loadMultiplicationData();
            speakMathOperation = "times" ;
        }
        if(stringMathOperation.equals("Division")){
            mathSign.setText("\u00F7");
            textViewTitle.setText(stringMathOperation);
            loadDivisionData();
            speakMathOperation = "divided by" ;
        }
        // Mixed rounds set neither the sign nor the spoken word here; getAnswer sets both for each
        // card from mathOperationPatternArray.
        if(stringMathOperation.equals("Random Math")){
            textViewTitle.setText("Random Math Operation");
            loadMixOperationData();
        }
    }

    /**
     * Shows the card at index quizNumber with fade-in animations, then fills the answer buttons.
     * Callers must not advance quizNumber until after this call, because every step here reads the
     * same index.
     */
    public void setText(){
        upperDigit.setText(String.valueOf(xArray[quizNumber]));
        upperDigit.startAnimation(animFadeInUpperDigit);
        lowerDigit.setText(String.valueOf(yArray[quizNumber]));
        lowerDigit.startAnimation(animFadeInLowerDigit);
        mathSign.startAnimation(animFadeInSign);
        // getAnswer must come before setAnswer, since setAnswer only copies answer, tempAns1 and
        // tempAns2 onto the buttons. For mixed rounds getAnswer also sets the sign and the spoken
        // word that callers use right after this method returns.
        getAnswer();
        setAnswer();
        // In voice mode the answer buttons are invisible, so their fade-in is skipped.
        if(!switchVoice.isChecked()){
            btnAns1.startAnimation(animFadeInAnswers);
            btnAns2.startAnimation(animFadeInAnswers);
            btnAns3.startAnimation(animFadeInAnswers);
        }

    }

    /**
     * Computes the correct result of the card at quizNumber into answer, then has one of the two
     * distractor routines fill tempAns1 and tempAns2. In mixed rounds the card's operation code
     * chooses the formula and also updates mathSign and speakMathOperation, which is why
     * loadNextNumber and onCreate build the spoken text only after setText.
     */
    public void getAnswer(){
        //addition
        if(stringMathOperation.equals("Addition")) {
            // The sum is kept in both sum and answer; only answer is read by the grading code.
            sum = xArray[quizNumber] + yArray[quizNumber];
            answer = sum;
            getAnswerForAdditionSubtraction();
        }
        //subtraction
        if(stringMathOperation.equals("Subtraction")) {
            // The subtraction generators only draw a subtrahend at or below the minuend, so
            // results range from 0 upward. For example, 16 − 16 gives 0.
            answer =  xArray[quizNumber] - yArray[quizNumber];
            getAnswerForAdditionSubtraction();
        }
        //multiplication
        if(stringMathOperation.equals("Multiplication")){
            answer = xArray[quizNumber] * yArray[quizNumber];
            getAnswerForMultiplicationDivision();
        }
        //division
        if(stringMathOperation.equals("Division")){
            // Division cards store the product in xArray, so this integer division is exact. For
            // example, the factors 4 and 7 are stored as 28 and 7, and 28 / 7 gives 4.
            quotient = xArray[quizNumber]/yArray[quizNumber];
            answer = quotient;
            getAnswerForMultiplicationDivision();
        }
        //random math operation
        if(stringMathOperation.equals("Random Math")){
            // Codes 1 to 4 come from loadMixOperationData. Any other code computes nothing, and
            // answer keeps its value from the previous card.
            switch (mathOperationPatternArray[quizNumber]){
                case 1:
                    sum = xArray[quizNumber] + yArray[quizNumber];
                    answer = sum;
                    mathSign.setText("+");
                    speakMathOperation = "plus" ;
                    getAnswerForAdditionSubtraction();
                    break;
                case 2:
                    answer = xArray[quizNumber] - yArray[quizNumber];
                    mathSign.setText("\u2212");
                    speakMathOperation = "minus" ;
                    getAnswerForAdditionSubtraction();
                    break;
                case 3:
                    answer = xArray[quizNumber] * yArray[quizNumber];
                    mathSign.setText("\u00D7");
                    speakMathOperation = "times" ;
                    getAnswerForMultiplicationDivision();
                    break;
                case 4:
                    quotient = xArray[quizNumber]/yArray[quizNumber];
                    answer = quotient;
                    mathSign.setText("\u00F7");
                    speakMathOperation = "divided by" ;
                    getAnswerForMultiplicationDivision();
                    break;
            }
        }
    }

    /**
     * Fills tempAns1 and tempAns2 with two wrong choices close to answer. Small answers get random
     * nearby values, and large answers get fixed offsets of ten.
     */
    public void getAnswerForAdditionSubtraction(){
        Random r1 = new Random();
        if(answer <= 20){
            // The bound (answer+5)-(answer-5)+1 is always 11, so each draw lies in
            // answer-5..answer+5 before Math.abs folds negative values up. A draw equal to answer
            // or to zero is redrawn, and the second value must also differ from the first. For
            // example, with answer 3 the draws span -2..8, fold to 0..8, and the distractors come
            // from 1, 2 and 4 to 8.
            do{ tempAns1 = Math.abs(r1.nextInt((answer + 5) - (answer - 5) + 1) + (answer - 5)); }
            while(tempAns1 == answer || tempAns1 == 0);
            do{ tempAns2 = Math.abs(r1.nextInt((answer + 5) - (answer - 5) + 1) + (answer - 5)); }
            while(tempAns2 == answer || tempAns2 == 0 || tempAns2 == tempAns1);
        }
        // Above 20, one of three offset patterns is picked with equal chance, so the distractors
        // always differ from answer and from each other. For example, answer 47 gives 37 and 57,
        // or 57 and 67, or 37 and 27.
        if(answer > 20){
            switch (r1.nextInt(3)){
                case 0:
                    tempAns1 = answer - 10;
                    tempAns2 = answer + 10;
                    break;
                case 1:
                    tempAns1 = answer + 10;
                    tempAns2 = answer + 20;
                    break;
                case 2:
                    tempAns1 = answer - 10;
                    tempAns2 = answer - 20;
                    break;
            }
        }
    }

    /**
     * Uses the same distractor rule as getAnswerForAdditionSubtraction, applied to products and
     * quotients. For example, a quotient of 6 draws from 1..11 with 6 excluded, while a product of
     * 42 yields 32 and 52, 52 and 62, or 32 and 22.
     */
    public void getAnswerForMultiplicationDivision(){
        Random r1 = new Random();
        if(answer <= 20){
            do{ tempAns1 = Math.abs(r1.nextInt((answer + 5) - (answer - 5) + 1) + (answer - 5)); }
            while(tempAns1 == answer || tempAns1 == 0);
            do{ tempAns2 = Math.abs(r1.nextInt((answer + 5) - (answer - 5) + 1) + (answer - 5)); }
            while(tempAns2 == answer || tempAns2 == 0 || tempAns2 == tempAns1);
        }
        if(answer > 20){
            switch (r1.nextInt(3)){
                case 0:
                    tempAns1 = answer - 10;
                    tempAns2 = answer + 10;
                    break;
                case 1:
                    tempAns1 = answer + 10;
                    tempAns2 = answer + 20;
                    break;
                case 2:
                    tempAns1 = answer - 10;
                    tempAns2 = answer - 20;
                    break;
            }
        }
    }

    /**
     * Places the correct answer on button 1, 2 or 3 with equal chance, and the two distractors on
     * the other two buttons. The grading code later finds the right button by comparing each
     * button's text with answer, not by position.
     */
    public void setAnswer(){
        Random r1 = new Random();
        switch (r1.nextInt(3)){
            case 0:
                btnAns1.setText(String.valueOf(answer));
                btnAns2.setText(String.valueOf(tempAns1));
                btnAns3.setText(String.valueOf(tempAns2));
                break;
            case 1:
                btnAns1.setText(String.valueOf(tempAns2));
                btnAns2.setText(String.valueOf(answer));
                btnAns3.setText(String.valueOf(tempAns1));
                break;
            case 2:
                btnAns1.setText(String.valueOf(tempAns1));
                btnAns2.setText(String.valueOf(tempAns2));
                btnAns3.setText(String.valueOf(answer));
                break;
        }
    }

    /**
     * Locks the current card. It first reads back the number on each button into ans1..ans3, so
     * the handlers can compare each one with answer and mark the correct button. It then sets
     * every tag to "0", which every answer path tests, and disables the buttons, so a second tap
     * or a late speech result is ignored. The parse cannot fail on text written by setAnswer,
     * which always writes the text of an int.
     */
    public void checkAnswer(){
        ans1 = Integer.valueOf(btnAns1.getText().toString());
        ans2 = Integer.valueOf(btnAns2.getText().toString());
        ans3 = Integer.valueOf(btnAns3.getText().toString());
        btnAns2.setTag("0");
        btnAns3.setTag("0");
        btnAns1.setTag("0");
        btnAns1.setEnabled(false);
        btnAns2.setEnabled(false);
        btnAns3.setEnabled(false);
    }

    /**
     * Reopens input for a new card. Tag "1" is the flag that all three click handlers and
     * onActivityResult require before accepting an answer, and the backgrounds drop the correct
     * and wrong colors left from the last card. The buttons themselves are re-enabled in
     * loadNextNumber.
     */
    public void initData(){
        btnAns1.setTag("1");
        btnAns2.setTag("1");
        btnAns3.setTag("1");
        btnAns1.setBackgroundResource(R.drawable.btn_level_selection);
        btnAns2.setBackgroundResource(R.drawable.btn_level_selection);
        btnAns3.setBackgroundResource(R.drawable.btn_level_selection);
    }

    /**
     * Records one correct answer: the score and the primary progress both go up by one. The
     * on-screen stars light at 15, 18 and 20, the same thresholds showCustomAlertDialog uses to
     * award one, two and three stars.
     */
    public void showStars(){
        intScore += 1;
        progressBar.setProgress(intScore);
        textViewScore.setText(String.valueOf(intScore));

        // Each check uses ==, so each star lights exactly once, on the answer that reaches that
        // score.
        if(intScore == 15){
            imageStar1.setImageResource(R.drawable.star);
            imageStar1.startAnimation(animZoomIn);
        }
        if(intScore == 18){
            imageStar2.setImageResource(R.drawable.star);
            imageStar2.startAnimation(animZoomIn);
        }
        if(intScore == 20){
            imageStar3.setImageResource(R.drawable.star);
            imageStar3.startAnimation(animZoomIn);
        }
    }

    /**
     * Shows the next card after a two-second pause, which keeps the result of the last card
     * visible. In the callback quizNumber first indexes the card to show, and only afterwards is
     * it advanced, so once the callback ends it again counts the cards shown.
     */
    public void loadNextNumber(){
        final Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
                // The secondary progress becomes the 1-based number of the card being shown. For
                // example, after five cards quizNumber is 5, the bar moves to 6, card index 5
                // appears, and quizNumber becomes 6.
                progressBar.setSecondaryProgress(quizNumber + 1);
                setText();

                // Operand, word and operand are joined with nothing between them; for example, 12,
                // "plus" and 5 give "12plus5". QUEUE_FLUSH drops any speech still playing from the
                // previous card.
                toSpeak = String.valueOf(xArray[quizNumber]) + speakMathOperation + String.valueOf(yArray[quizNumber]);
                textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                // From here on quizNumber equals the number of cards shown, and the handlers
                // compare it with 20 to detect the last card.
                quizNumber += 1;
                // The buttons were disabled by checkAnswer, and initData already restored tag "1",
                // so the new card accepts exactly one answer.
                btnAns1.setEnabled(true);
                btnAns2.setEnabled(true);
                btnAns3.setEnabled(true);

                // Hides the voice verdict of the previous card.
                txtShowAns.setVisibility(View.INVISIBLE);
            }
        }, 2000);
    }

    /**
     * Runs a 180-second countdown by posting a runnable that reposts itself every second until the
     * activity is finishing. Each tick first shows seconds as mm:ss and only then counts down, so
     * the display trails by one tick. For example, a value of 75 shows 01:15.
     */
    public void runTimer() {
        clockStart = true;
        final int time = 180;
        seconds = time;
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // seconds % 3600 strips whole hours; with at most 180 seconds it always equals
                // seconds. For example, 180 gives 3 minutes and 0 seconds, shown as 03:00.
                int secondsInHour = seconds % 3600;
                int minutes = secondsInHour / 60;
                int secs = seconds % 60;
                String time = String.format("%02d:%02d", minutes, secs);
                textViewCountTime.setText(time);

                // While running is false (paused, last card answered, or time up) the tick still
                // redraws the same value but does not count down.
                if (running) {
                    seconds--;
                    // This change happens on the tick that still displays 00:10, because the
                    // display lags the decrement.
                    if(seconds == 9){
                        //set text when time is running out
                        textViewCountTime.setTextColor(Color.parseColor("#FA1300"));
                        textViewCountTime.setTypeface(face_bold);
                    }

                    // Reaching zero stops the clock for good. timerStop false tells onResume never
                    // to restart it, and the answer handlers refuse input at once, even though
                    // this tick still shows 00:01. The dialog opens one second later; with seconds
                    // at 0 it takes the time-up branch.
                    if(seconds == 0){
                        running = false;
                        timerStop = false;
                        final Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showCustomAlertDialog();
                                soundId = "timeup";
                                buttonSound();
                            }
                        }, 1000);
                    }
                }
                // The tick loop ends only when the activity is finishing; stopping running alone
                // does not end it.
                if(!isFinishing()) {
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

    /**
     * Handles a tap on the first answer button. Input is taken only while cards remain and time is
     * left, and only if the card still carries tag "1", meaning no answer has been given yet. The
     * tapped button is marked correct or wrong, and any button holding answer is marked correct,
     * so the right value shows even after a wrong tap.
     */
    public void onClickBtnAns1(View v) {
        if(quizNumber <=20 && seconds != 0){
            if(btnAns1.getTag() == "1"){
                // checkAnswer must run before the comparisons, because it fills ans1..ans3 from
                // the button texts.
                checkAnswer();
                if(ans1 == answer){
                    btnAns1.setBackgroundResource(R.drawable.btn_show_selection_correct);
                    soundId = "correct";
                    buttonSound();
                    showStars();
                }
                else{
                    btnAns1.setBackgroundResource(R.drawable.btn_show_selection_wrong);
                    soundId = "wrong";
                    buttonSound();
                    btnAns1.startAnimation(animWrongAnswer);
                }
                // The other buttons are checked so the correct one is highlighted after a wrong
                // tap; when the tap was correct, these comparisons find nothing to mark.
                if(ans2 == answer){
                    btnAns2.setBackgroundResource(R.drawable.btn_show_selection_correct);
                }
                if(ans3 == answer){
                    btnAns3.setBackgroundResource(R.drawable.btn_show_selection_correct);
                }
                btnAns1.setEnabled(false);
            }

            //if question reaches 20
            if(quizNumber == 20 && seconds != 0){
                // quizNumber counts the cards shown, so a value of 20 means this was the last
                // card. The clock stops here so no time-up can follow, and the grading dialog
                // opens after one second; otherwise the next card loads.
                running = false;
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCustomAlertDialog();
                    }
                }, 1000);
            }
            else{
                loadNextNumber();
            }
        }
    }

    /**
     * Same flow as onClickBtnAns1 for the middle button. The tags are set to "0" a second time
     * here, and the button is disabled after the next card has been scheduled.
     */
    public void onClickBtnAns2(View v) {
        if(quizNumber <=20 && seconds != 0){
            if(btnAns2.getTag() == "1"){
                checkAnswer();
                // Repeats what checkAnswer has just done; the card stays locked either way.
                btnAns1.setTag("0");
                btnAns2.setTag("0");
                btnAns3.setTag("0");
                if(ans2 == answer){
                    btnAns2.setBackgroundResource(R.drawable.btn_show_selection_correct);
                    soundId = "correct";
                    buttonSound();
                    showStars();
                }
                else{
                    btnAns2.setBackgroundResource(R.drawable.btn_show_selection_wrong);
                    soundId = "wrong";
                    buttonSound();
                    btnAns2.startAnimation(animWrongAnswer);
                }
                if(ans1 == answer){
                    btnAns1.setBackgroundResource(R.drawable.btn_show_selection_correct);
                }
                if(ans3 == answer){
                    btnAns3.setBackgroundResource(R.drawable.btn_show_selection_correct);
                }
            }

            //if question reaches 20
            if(quizNumber == 20 && seconds != 0){
                running = false;
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCustomAlertDialog();
                    }
                }, 1000);
            }
            else{
                loadNextNumber();
            }
            // The next card's callback re-enables all three buttons two seconds later, so this
            // only affects the wait.
            btnAns2.setEnabled(false);
        }
    }

    /**
     * Same flow as onClickBtnAns1 for the third button.
     */
    public void onClickBtnAns3(View v) {
        if(quizNumber <=20 && seconds != 0){
            // Every place that sets tags sets all three together, so btnAns1's tag gives the same
            // state that btnAns3's would.
            if(btnAns1.getTag() == "1"){

                btnAns1.setTag("0");
                btnAns2.setTag("0");
                btnAns3.setTag("0");
                // The tags are cleared before checkAnswer here; checkAnswer clears them again, so
                // the order makes no difference.
                checkAnswer();
                if(ans3 == answer){
                    btnAns3.setBackgroundResource(R.drawable.btn_show_selection_correct);
                    soundId = "correct";
                    buttonSound();
                    showStars();
                }
                else{
                    btnAns3.setBackgroundResource(R.drawable.btn_show_selection_wrong);
                    btnAns3.startAnimation(animWrongAnswer);
                    soundId = "wrong";
                    buttonSound();
                }
                if(ans2 == answer){
                    btnAns2.setBackgroundResource(R.drawable.btn_show_selection_correct);
                }
                if(ans1 == answer){
                    btnAns1.setBackgroundResource(R.drawable.btn_show_selection_correct);
                }
            }

            //if question reaches 20
            if(quizNumber == 20 && seconds != 0){
                running = false;
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCustomAlertDialog();
                    }
                }, 1000);
            }
            else {
                loadNextNumber();
            }
            btnAns3.setEnabled(false);
        }
    }

    /**
     * Builds the end-of-round dialog from custom_dialog and grades the round. seconds != 0 means
     * all twenty cards were answered in time: the message, stars and sound follow the score bands,
     * and the star count and any newly unlocked level are saved. seconds == 0 means time ran out:
     * nothing is saved, and only the score, the time-up image, retry and exit remain.
     */
    public void showCustomAlertDialog() {
        // Inflating with a null parent is fine here, because the view is handed to the dialog with
        // setView below.
        View mView = LayoutInflater.from(LevelMode.this).inflate(R.layout.custom_dialog, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(LevelMode.this);
        // The dialog is created before its content exists; setView, setCancelable and show run at
        // the end, after every view and listener has been set up.
        final AlertDialog alertDialog = mBuilder.create();

        TextView textViewMessage = (TextView) mView.findViewById(R.id.textViewDialogMessage);
        TextView textViewScore = (TextView) mView.findViewById(R.id.textViewScore);
        ImageView imageViewStar1 = (ImageView) mView.findViewById(R.id.imageViewStar1);
        ImageView imageViewStar2= (ImageView) mView.findViewById(R.id.imageViewStar2);
        ImageView imageViewStar3 = (ImageView) mView.findViewById(R.id.imageViewStar3);
        Button buttonDialogExit = (Button) mView.findViewById(R.id.buttonDialogExit);
        Button buttonDialogTryAgain =  (Button) mView.findViewById(R.id.buttonDialogTryAgain);
        Button buttonDialogGoNextLevel =  (Button) mView.findViewById(R.id.buttonDialogGoNextLevel);

        // The fields face and face_bold must already be loaded, which onCreate does long before a
        // round can end.
        textViewMessage.setTypeface(face);
        buttonDialogExit.setTypeface(face);
        buttonDialogTryAgain.setTypeface(face);
        buttonDialogGoNextLevel.setTypeface(face);
        textViewScore.setTypeface(face);

        // A round only reaches this branch if the twentieth card was answered before the clock hit
        // zero.
        if(seconds != 0){
            // A failing score still allows moving on if this level already holds a star from an
            // earlier pass. The next-level button is hidden only when the stored count for this
            // operation and level is below 1.
            if (intScore < 15) {
                textViewMessage.setText("Sorry, try again!");
                soundId = "boo";
                buttonSound();
                textViewScore.setText("Score = " + String.valueOf(intScore) + "/20");

                // Each case reads the star file of the current level for the current operation. A
                // level outside 1..6 matches no case, and the button then stays visible unless the
                // level-6 check below hides it.
                switch (intLevelStatus) {
                    case 1:
                        if (stringMathOperation.equals("Addition")) {
                            if (getAdditionDataLevel_1(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Subtraction")) {
                            if (getSubtractionDataLevel_1(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Multiplication")) {
                            if (getMultiplicationDataLevel_1(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Division")) {
                            if (getDivisionDataLevel_1(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Random Math")) {
                            if (getMixOperationDataLevel_1(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 2:
                        if (stringMathOperation.equals("Addition")) {
                            if (getAdditionDataLevel_2(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Subtraction")) {
                            if (getSubtractionDataLevel_2(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Multiplication")) {
                            if (getMultiplicationDataLevel_2(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Division")) {
                            if (getDivisionDataLevel_2(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Random Math")) {
                            if (getMixOperationDataLevel_2(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 3:
                        if (stringMathOperation.equals("Addition")) {
                            if (getAdditionDataLevel_3(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Subtraction")) {
                            if (getSubtractionDataLevel_3(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Multiplication")) {
                            if (getMultiplicationDataLevel_3(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Division")) {
                            if (getDivisionDataLevel_3(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Random Math")) {
                            if (getMixOperationDataLevel_3(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 4:
                        if (stringMathOperation.equals("Addition")) {
                            if (getAdditionDataLevel_4(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Subtraction")) {
                            if (getSubtractionDataLevel_4(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Multiplication")) {
                            if (getMultiplicationDataLevel_4(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Division")) {
                            if (getDivisionDataLevel_4(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Random Math")) {
                            if (getMixOperationDataLevel_4(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 5:
                        if (stringMathOperation.equals("Addition")) {
                            if (getAdditionDataLevel_5(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Subtraction")) {
                            if (getSubtractionDataLevel_5(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Multiplication")) {
                            if (getMultiplicationDataLevel_5(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Division")) {
                            if (getDivisionDataLevel_5(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Random Math")) {
                            if (getMixOperationDataLevel_5(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 6:
                        if (stringMathOperation.equals("Addition")) {
                            if (getAdditionDataLevel_6(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Subtraction")) {
                            if (getSubtractionDataLevel_6(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Multiplication")) {
                            if (getMultiplicationDataLevel_6(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Division")) {
                            if (getDivisionDataLevel_6(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        if (stringMathOperation.equals("Random Math")) {
                            if (getMixOperationDataLevel_6(0) < 1) {
                                buttonDialogGoNextLevel.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }
            // The score bands choose the message, the animated dialog stars and the clip.
            // countStars records the award for the save below: 15–17 gives 1, 18–19 gives 2, and
            // 20 gives 3. A score under 15 leaves countStars at 0.
            if (intScore >= 15 && intScore < 18) {
                textViewMessage.setText("You've got a Star!");
                textViewScore.setText("Score = " + String.valueOf(intScore) + "/20");
                imageViewStar1.setImageResource(R.drawable.star_dialog);
                imageViewStar1.startAnimation(animZoomInStar1);
                soundId = "clapShort";
                buttonSound();
                countStars = 1;
            }
            if (intScore >= 18 && intScore < 20) {
                textViewMessage.setText("Awesome!!! 2 Stars!");
                textViewScore.setText("Score = " + String.valueOf(intScore) + "/20" );
                imageViewStar1.setImageResource(R.drawable.star_dialog);
                imageViewStar1.startAnimation(animZoomInStar1);
                imageViewStar2.setImageResource(R.drawable.star_dialog);
                imageViewStar2.startAnimation(animZoomInStar2);
                soundId = "clapShort";
                buttonSound();
                countStars = 2;
            }
            if (intScore == 20) {
                textViewMessage.setText("Perfect!!! 3 Stars!");
                textViewScore.setText("Score = " + String.valueOf(intScore) + "/20" );
                imageViewStar1.setImageResource(R.drawable.star_dialog);
                imageViewStar1.startAnimation(animZoomInStar1);
                imageViewStar2.setImageResource(R.drawable.star_dialog);
                imageViewStar2.startAnimation(animZoomInStar2);
                imageViewStar3.setImageResource(R.drawable.star_dialog);
                imageViewStar3.startAnimation(animZoomInStar3);
                soundId = "clapLong";
                buttonSound();
                countStars = 3;

            }

            // Saving runs for every completed round, including failing ones. With countStars at 0
            // the star saver writes nothing, because 0 never exceeds a stored count, and the level
            // saver itself requires a score of at least 15.
            if (stringMathOperation.equals("Addition")) {
                saveStarForAddition();
                saveAdditionLevel();
            }
            if (stringMathOperation.equals("Subtraction")) {
                saveStarForSubtraction();
                saveSubtractionLevel();
            }
            if (stringMathOperation.equals("Multiplication")) {
                saveStarForMultiplication();
                saveMultiplicationLevel();
            }
            if (stringMathOperation.equals("Division")) {
                saveStarForDivision();
                saveDivisionLevel();
            }
            if (stringMathOperation.equals("Random Math")) {
                saveStarMixOperation();
                saveForMixOperationLevel();
            }
            // Level 6 is the last level, so the next-level button is hidden whatever the score.
            if (intLevelStatus == 6) {
                buttonDialogGoNextLevel.setVisibility(View.GONE);
            }
        }
        else{
            // On time up the score is shown out of 20 even though fewer cards were answered.
            textViewMessage.setText("Oops! Time is up!!!");
            buttonDialogGoNextLevel.setVisibility(View.GONE);
            // Star slots 1 and 3 are removed, and slot 2 is reused to show the time-up image with
            // its own animation.
            imageViewStar1.setVisibility(View.GONE);
            imageViewStar3.setVisibility(View.GONE);
            imageViewStar2.setImageResource(R.drawable.time_up);

            textViewScore.setText("Score = " + String.valueOf(intScore) + "/20" );
            imageViewStar2.startAnimation(animClockUpDown);

        }
        // Retry plays a tick and restarts the same operation and level through tryAgain.
        buttonDialogTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundId = "tick";
                buttonSound();
                tryAgain();
            }
        });

        // Moves to the next level by starting a fresh LevelMode with the same operation and level
        // + 1, using the extras checkMathOperation expects, and then finishing this instance. The
        // new instance begins with zeroed arrays and a new timer.
        buttonDialogGoNextLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Incrementing the field is only used to build the extras; this instance finishes
                // right after.
                intLevelStatus += 1;
                soundId = "tick";
                buttonSound();
                Bundle bundle = new Bundle();
                bundle.putString("mathOperation", stringMathOperation);
                bundle.putInt("levelStatus", intLevelStatus);
                Intent intent = new Intent(getApplicationContext(), LevelMode.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

        // Exit does not close the round directly; it opens the confirmation from alertDialogExit
        // on top of this dialog.
        buttonDialogExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundId = "tick";
                buttonSound();
                alertDialogExit();
            }
        });
        // Because the dialog cannot be cancelled, back presses and outside touches do not dismiss
        // it, so the round can only end through one of its three buttons.
        alertDialog.setView(mView);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Asks for confirmation before leaving the round. It is used by the exit button, by the back
     * key and by the exit button in the result dialog.
     */
    public void alertDialogExit() {
        View mView = LayoutInflater.from(LevelMode.this).inflate(R.layout.custom_exit_dialog, null);
        AlertDialog.Builder mBuilderAlertDialogExit = new AlertDialog.Builder(LevelMode.this);
        final AlertDialog alertDialogExit = mBuilderAlertDialogExit.create();
        TextView txtMessage = (TextView) mView.findViewById(R.id.textViewDialogQuestion);
        txtMessage.setText("Are you sure you want to exit?");
        Button buttonYes = (Button) mView.findViewById(R.id.buttonYes);
        Button buttonNo = (Button) mView.findViewById(R.id.buttonNo);
        txtMessage.setTypeface(face);
        buttonYes.setTypeface(face);
        buttonNo.setTypeface(face);
        // Yes stops the countdown and shuts down text-to-speech, then opens MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP, which removes activities stacked above an existing
        // MainActivity, and finishes this one.
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                running = false;
                textToSpeech.stop();
                textToSpeech.shutdown();
                soundId = "tick";
                buttonSound();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // No only closes this confirmation; the round or result dialog underneath carries on
        // unchanged.
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundId = "tick";
                buttonSound();
                alertDialogExit.dismiss();
            }
        });
        // Cannot be cancelled, so one of the two buttons must be chosen.
        alertDialogExit.setView(mView);
        alertDialogExit.setCancelable(false);
        alertDialogExit.show();

    }

    /**
     * The clip is chosen from the clicked view's resource entry name. buttonSound maps
     * "imageButtonExit" to a click, so this depends on the layout id keeping that exact name.
     */
    public void onClickExit(View view){
        id = view.getId();
        Resources res = view.getResources();
        soundId = res.getResourceEntryName(id);
        buttonSound();
        alertDialogExit();
    }

    /**
     * Opens the settings panel and disables the settings and exit buttons until onClickClose
     * enables them again. The clip again comes from the view's id name, "imageButtonSettings".
     */
    public void onClickSettings(View view){
        id = view.getId();
        Resources res = view.getResources();
        soundId = res.getResourceEntryName(id);
        buttonSound();
        constraintLayoutSettings.setVisibility(View.VISIBLE);
        imageButtonSettings.setEnabled(false);
        imageButtonExit.setEnabled(false);
    }

    /**
     * Hides the settings panel and re-enables the two header buttons that onClickSettings
     * disabled.
     */
    public void onClickClose(View view){
        id = view.getId();
        Resources res = view.getResources();
        soundId = res.getResourceEntryName(id);
        buttonSound();
        constraintLayoutSettings.setVisibility(View.GONE);
        imageButtonSettings.setEnabled(true);
        imageButtonExit.setEnabled(true);
    }

    /**
     * Matches the volume slider to the music stream: the stream's maximum and current level become
     * the slider's maximum and position. The icon shows mute at level 0.
     */
    public void setAudioManager(){
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        seekBarVolumeControl.setMax(maxVolume);
        seekBarVolumeControl.setProgress(currentVolume);

        if(currentVolume == 0){
            imageViewVolume.setImageResource(R.drawable.volume_mute);
        }
        else{
            imageViewVolume.setImageResource(R.drawable.volume_up);
        }
    }

    /**
     * Syncs the slider first, then makes each slider move set the music stream volume directly.
     */
    public void adjustVolume(){
        setAudioManager();
        // The listener is registered after setAudioManager, so the setProgress call made while
        // syncing does not write the volume back to the stream.
        seekBarVolumeControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flags 0 change the volume without showing the system volume panel, and the icon
                // follows the same zero rule as setAudioManager.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                if(progress == 0){
                    imageViewVolume.setImageResource(R.drawable.volume_mute);
                }
                else{
                    imageViewVolume.setImageResource(R.drawable.volume_up);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Plays a one-off clip chosen by soundId. The key is mapped to a raw resource name,
     * getIdentifier looks that name up among this package's raw resources, and a new MediaPlayer
     * plays it and releases itself when it finishes.
     */
    public void buttonSound() {
        String resource = null;
        if(soundId.equals("wrong")){
            resource = "wrong_tune";
        }
        if(soundId.equals("correct")){
            resource = "correct_tune";
        }
        if(soundId.equals("boo")){
            resource = "boo";
        }
        if(soundId.equals("clapShort")){
            resource = "clap_short";
        }
        if(soundId.equals("clapLong")){
            resource = "clap_long";
        }
        // These two keys are view id names supplied by onClickExit and onClickClose;
        // "imageButtonSettings" below comes from onClickSettings.
        if(soundId.equals("imageButtonExit") || soundId.equals("imageButtonClose")){
            resource = "click";
        }
        if(soundId.equals("imageButtonSettings")){
            resource = "pops";
        }
        if(soundId.equals("timeup")){
            resource = "timeup";
        }
        if(soundId.equals("tick")){
            resource = "tick";
        }

        // getIdentifier resolves the resource name at run time, so renaming a clip in res/raw
        // requires changing the string here as well.
        int soundID = getResources().getIdentifier(resource, "raw", "com.misatia.mathflashcards");
        // Every call replaces the mediaPlayer field, so the field only refers to the latest clip.
        // Each player is released by its own completion listener, not through the field.
        mediaPlayer = MediaPlayer.create(this, soundID);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
    }

    /**
     * Returns "correct" or "verygood" with equal chance. The argument is overwritten before it is
     * read, so the value passed in has no effect.
     */
    public String selectCorrectSound(String corrSound) {
        Random rand = new Random();
        switch(rand.nextInt(2)){
            case 1:
                corrSound = "correct";
                break;
            default:
                corrSound = "verygood";
                break;
        }
        return corrSound;
    }

    /**
     * Returns "wrong" or "mistake" with equal chance; as with selectCorrectSound, the argument's
     * value is replaced before use.
     */
    public String selectWrongSound(String wrongSound){
        Random rand = new Random();
        switch(rand.nextInt(2)){
            case 1:
                wrongSound = "wrong";
                break;
            default:
                wrongSound = "mistake";
                break;
        }
        return wrongSound;
    }

    /**
     * Applies the regular face to the operands, answers, score, clock and level label, and the
     * bold face to the title and level info. It must run after onCreate has loaded both typefaces.
     */
    public void setTextToTypeFace(){
        upperDigit.setTypeface(face);
        lowerDigit.setTypeface(face);
        mathSign.setTypeface(face);
        btnAns1.setTypeface(face);
        btnAns2.setTypeface(face);
        btnAns3.setTypeface(face);
        textViewScore.setTypeface(face);
        textViewCountTime.setTypeface(face);
        textViewTitle.setTypeface(face_bold);
        textViewLevelInfo.setTypeface(face_bold);
        txtLevel.setTypeface(face);

        //speech recognition
        txtShowAns.setTypeface(face);

    }

    /**
     * Fills all twenty addition cards for the current level. Each case draws a candidate pair,
     * scans all twenty slots for the same pair, stores it at counter if it is new, and leaves the
     * loop once counter reaches 20. The digit rules of each level decide whether the columns
     * carry.
     */
    public void loadAdditionData(){
        Random r1 = new Random();
        switch (intLevelStatus){
            case 1:
                numRange = 20;
                numLow = 1;
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do {
                    isDuplicate = false;
                    // Level 1: x is in 1..20. y's ones digit is at most 9 minus x's ones digit, so
                    // the ones column never carries. nextInt(1) is always 0, so y's tens digit is
                    // 1 and y lies in 10..19. For example, x=14 allows y_ones 0..5, so y is 10..15
                    // and the sum 24..29.
                    xTemp =  r1.nextInt(numRange) + numLow;
                    xTemp_ones = xTemp % 10;
                    xTemp_tens = (xTemp - xTemp_ones)/10;

                    yTemp_ones = r1.nextInt(10 - xTemp_ones);
                    yTemp_tens = r1.nextInt(1) + 1;
                    yTemp = (yTemp_tens*10) + yTemp_ones;

                    // The scan also covers unfilled slots, which compare as (0,0). y is at least
                    // 10 at this level, so those slots never match.
                    for(int x =0; x < 20; x++){
                        if(xTemp == xArray[x] && yTemp == yArray[x]){
                            isDuplicate = true;
                        }

                    }
                    // counter is the next free slot; the loop below exits only after the twentieth
                    // distinct pair has been stored.
                    if(isDuplicate == false){
                        xArray[counter] = xTemp;
                        yArray[counter] = yTemp;
                        counter++;
                        if(counter >= 20){
                            break;
                        }
                    }

                }while(true);
                break;
            case 2:
                numRange = 50;
                numLow = 1;
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do {
                    isDuplicate = false;
                    // Level 2: x is in 1..50, y's tens digit is in 1..4, and the ones column
                    // follows the same no-carry cap. For example, x=32 allows y_ones 0..7, giving
                    // y in 10..17, 20..27, 30..37 or 40..47.
                    xTemp =  r1.nextInt(numRange) + numLow;
                    xTemp_ones = xTemp % 10;
                    xTemp_tens = (xTemp - xTemp_ones)/10;

                    yTemp_ones = r1.nextInt(10 - xTemp_ones);
                    yTemp_tens = r1.nextInt(4) + 1;
                    yTemp = (yTemp_tens*10) + yTemp_ones;

                    for(int x =0; x < 20; x++){
                        if(xTemp == xArray[x] && yTemp == yArray[x]){
                            isDuplicate = true;
                        }

                    }
                    if(isDuplicate == false){
                        xArray[counter] = xTemp;
                        yArray[counter] = yTemp;
                        counter++;
                        if(counter >= 20){
                            break;
                        }
                    }

                }while(true);
                break;
            case 3:
                numRange = 99;
                numLow = 1;
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do {
                    isDuplicate = false;
                    // Level 3: x is in 1..99, and both of y's digits are capped by x's digits
                    // (ones at most 9 − x_ones, tens at most 9 − x_tens). So neither column
                    // carries and the sum is at most 99. For example, x=37 allows y_ones 0..2 and
                    // y_tens 0..6.
                    xTemp =  r1.nextInt(numRange) + numLow;
                    xTemp_ones = xTemp % 10;
                    xTemp_tens = (xTemp - xTemp_ones)/10;

                    yTemp_ones = r1.nextInt(10 - xTemp_ones);
                    yTemp_tens = r1.nextInt(10 - xTemp_tens);
                    yTemp = (yTemp_tens*10) + yTemp_ones;

                    for(int x =0; x < 20; x++){
                        if(xTemp == xArray[x] && yTemp == yArray[x]){
                            isDuplicate = true;
                        }

                    }
                    // Unlike the other levels, this one also rejects y = 0, which both digits can
                    // otherwise produce, so no card adds zero.
                    if(isDuplicate == false && yTemp != 0){
                        xArray[counter] = xTemp;
                        yArray[counter] = yTemp;
                        counter++;
                        if(counter >= 20){
                            break;
                        }
                    }

                }while(true);
                break;
            case 4:
                numRange = 79;
                numLow = 20;
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do {
                    isDuplicate = false;
                    // Level 4: both operands are drawn independently from 20..98, with no digit
                    // rule, so carries happen freely.
                    xTemp =  r1.nextInt(numRange) + numLow;
                    yTemp = r1.nextInt(numRange) + numLow;

                    for(int x =0; x < 20; x++){
                        if(xTemp == xArray[x] && yTemp == yArray[x]){
                            isDuplicate = true;
                        }

                    }
                    if(isDuplicate == false){
                        xArray[counter] = xTemp;
                        yArray[counter] = yTemp;
                        counter++;
                        if(counter >= 20){
                            break;
                        }
                    }

                }while(true);
                break;
            case 5:
                numRange = 79;
                numLow = 20;
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do {
                    isDuplicate = false;
                    // Level 5: x is drawn from 20..98 until its ones digit is nonzero. This is
                    // required because that digit is the bound of nextInt below, and nextInt
                    // rejects a zero bound.
                    do{
                        xTemp =  r1.nextInt(numRange) + numLow;
                        xTemp_ones = xTemp % 10;
                        xTemp_tens = (xTemp - xTemp_ones)/10;
                    }while(xTemp_ones == 0);

                    // y's ones digit lies in 10−x_ones..9 and its tens digit in 10−x_tens..9, so
                    // both columns sum to at least 10 and carry. For example, x=47 gives y_ones
                    // 3..9 and y_tens 6..9, so y is at least 63 and the sum at least 110.
                    yTemp_ones = r1.nextInt(xTemp_ones) + (10 - xTemp_ones);
                    yTemp_tens = r1.nextInt(xTemp_tens) + (10 - xTemp_tens);
                    yTemp = (yTemp_tens*10) + yTemp_ones;

                    for(int x =0; x < 20; x++){
                        if(xTemp == xArray[x] && yTemp == yArray[x]){
                            isDuplicate = true;
                        }

                    }
                    if(isDuplicate == false){
                        xArray[counter] = xTemp;
                        yArray[counter] = yTemp;
                        counter++;
                        if(counter >= 20){
                            break;
                        }
                    }

                }while(true);
                break;
            case 6:
                numRange = 130;
                numLow = 20;
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do {
                    isDuplicate = false;
                    do{
                        // Level 6: x is in 20..149, and its ones digit and tens value must both be
                        // nonzero, since both become nextInt bounds below.
                        xTemp =  r1.nextInt(numRange) + numLow;
                        // For x of 100 or more, the tens value is computed as ((x − ones) / 10) /
                        // 10. For example, 137 gives ones 7 and a tens value of (130 / 10) / 10 =
                        // 1.
                        if(xTemp >= 100){
                            xTemp_ones = (xTemp%100)%10;
                            xTemp_tens = (((xTemp - xTemp_ones)/10))/10;
                        }
                        else{
                            xTemp_ones = xTemp % 10;
                            xTemp_tens = (xTemp - xTemp_ones)/10;
                        }
                    }while(xTemp_ones == 0 || xTemp_tens == 0);

                    // The digits are forced to carry as in level 5. For example, x=137 gives
                    // y_ones 3..9 and y_tens nextInt(1)+9 = 9, while x=58 gives y_ones 2..9 and
                    // y_tens 5..9.
                    yTemp_ones = r1.nextInt(xTemp_ones) + (10 - xTemp_ones);
                    yTemp_tens = r1.nextInt(xTemp_tens) + (10 - xTemp_tens);
                    // nextInt(2) adds a hundreds digit of 0 or 1. For example, x=137 gets y in
                    // 93..99 or 193..199.
                    yTemp = (r1.nextInt(2))*100 + (yTemp_tens*10) + yTemp_ones;

                    for(int x =0; x < 20; x++){
                        if(xTemp == xArray[x] && yTemp == yArray[x]){
                            isDuplicate = true;
                        }

                    }
                    if(isDuplicate == false){
                        xArray[counter] = xTemp;
                        yArray[counter] = yTemp;
                        counter++;
                        if(counter >= 20){
                            break;
                        }
                    }

                }while(true);
                break;
        }
    }

    /**
     * Returns the highest unlocked addition level, or 1 if none has been saved; the defValue
     * argument is not read. It also stores the preference object in sharedAdditionLevel, which
     * SaveAdditionLevelStatus.save writes through, so saveAdditionLevel calls this first in its
     * condition.
     */
    public int getAdditionLevel(int defValue) {
        sharedAdditionLevel = getSharedPreferences(PREFS_ADDITION_LEVEL, MODE_PRIVATE);
        return sharedAdditionLevel.getInt("intAdditionLevel", 1);
    }

    /**
     * Returns the best star count saved for addition level 1, or 0 if none. It also stores the
     * file in sharedAdditionDataLevel_1 for CountStarAdditionLevel_1 to write through.
     */
    public int getAdditionDataLevel_1(int defValue) {
        sharedAdditionDataLevel_1 = getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_1, MODE_PRIVATE);
        return sharedAdditionDataLevel_1.getInt("intAdditionDataLevel_1", 0);
    }

    /**
     * Same as getAdditionDataLevel_1 for level 2. Each level has its own file and its own key
     * suffix, so the files never share a value.
     */
    public int getAdditionDataLevel_2(int defValue) {
        sharedAdditionDataLevel_2 = getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_2, MODE_PRIVATE);
        return sharedAdditionDataLevel_2.getInt("intAdditionDataLevel_2", 0);
    }

    /**
     * Best star count for addition level 3, 0 by default; sets the field that
     * CountStarAdditionLevel_3 writes through.
     */
    public int getAdditionDataLevel_3(int defValue) {
        sharedAdditionDataLevel_3 = getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_3, MODE_PRIVATE);
        return sharedAdditionDataLevel_3.getInt("intAdditionDataLevel_3", 0);
    }

    /**
     * Best star count for addition level 4, 0 by default; sets the field that
     * CountStarAdditionLevel_4 writes through.
     */
    public int getAdditionDataLevel_4(int defValue) {
        sharedAdditionDataLevel_4 = getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_4, MODE_PRIVATE);
        return sharedAdditionDataLevel_4.getInt("intAdditionDataLevel_4", 0);
    }

    /**
     * Best star count for addition level 5, 0 by default; sets the field that
     * CountStarAdditionLevel_5 writes through.
     */
    public int getAdditionDataLevel_5(int defValue) {
        sharedAdditionDataLevel_5 = getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_5, MODE_PRIVATE);
        return sharedAdditionDataLevel_5.getInt("intAdditionDataLevel_5", 0);
    }

    /**
     * Best star count for addition level 6, 0 by default; sets the field that
     * CountStarAdditionLevel_6 writes through.
     */
    public int getAdditionDataLevel_6(int defValue) {
        sharedAdditionDataLevel_6 = getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_6, MODE_PRIVATE);
        return sharedAdditionDataLevel_6.getInt("intAdditionDataLevel_6", 0);
    }

    /**
     * Writes the unlocked addition level. The caller sets intAdditionLevel and then calls save,
     * which stores it under "intAdditionLevel" and returns the value written.
     */
    class SaveAdditionLevelStatus {
        int intAdditionLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedAdditionLevel.edit();
            editor.putInt("intAdditionLevel", intAdditionLevel);
            // commit writes to storage before returning, so the new level is already saved when
            // the result dialog offers to move on.
            editor.commit();
            return intAdditionLevel;
        }
    }

    /**
     * Writes the best star count for addition level 1 under the key that getAdditionDataLevel_1
     * reads. It relies on sharedAdditionDataLevel_1 having been set by that getter, which
     * saveStarForAddition calls in its comparison first.
     */
    class CountStarAdditionLevel_1 {
        int intAdditionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedAdditionDataLevel_1.edit();
            editor.putInt("intAdditionDataLevel_1", intAdditionDataLevel);
            editor.commit();
            return intAdditionDataLevel;
        }
    }
    /**
     * Star writer for addition level 2. The field name is the same in all six classes, but each
     * writes to its own file and key.
     */
    class CountStarAdditionLevel_2 {
        int intAdditionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedAdditionDataLevel_2.edit();
            editor.putInt("intAdditionDataLevel_2", intAdditionDataLevel);
            editor.commit();
            return intAdditionDataLevel;
        }
    }
    /**
     * Star writer for addition level 3, backed by the file opened in getAdditionDataLevel_3.
     */
    class CountStarAdditionLevel_3 {
        int intAdditionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedAdditionDataLevel_3.edit();
            editor.putInt("intAdditionDataLevel_3", intAdditionDataLevel);
            editor.commit();
            return intAdditionDataLevel;
        }
    }
    /**
     * Star writer for addition level 4, backed by the file opened in getAdditionDataLevel_4.
     */
    class CountStarAdditionLevel_4 {
        int intAdditionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedAdditionDataLevel_4.edit();
            editor.putInt("intAdditionDataLevel_4", intAdditionDataLevel);
            editor.commit();
            return intAdditionDataLevel;
        }
    }
    /**
     * Star writer for addition level 5, backed by the file opened in getAdditionDataLevel_5.
     */
    class CountStarAdditionLevel_5 {
        int intAdditionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedAdditionDataLevel_5.edit();
            editor.putInt("intAdditionDataLevel_5", intAdditionDataLevel);
            editor.commit();
            return intAdditionDataLevel;
        }
    }
    /**
     * Star writer for addition level 6, backed by the file opened in getAdditionDataLevel_6.
     */
    class CountStarAdditionLevel_6 {
        int intAdditionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedAdditionDataLevel_6.edit();
            editor.putInt("intAdditionDataLevel_6", intAdditionDataLevel);
            editor.commit();
            return intAdditionDataLevel;
        }
    }

    /**
     * Keeps only the best result per addition level. The current award replaces the stored count
     * only when it is strictly greater. For example, with 2 stored, an award of 1 or 2 writes
     * nothing and an award of 3 writes 3.
     */
    public void saveStarForAddition(){
        switch (intLevelStatus){
            case 1:
                // Reading the stored count in the condition also sets the preference field that
                // the writer below needs, so the read must come before save.
                if(countStars > getAdditionDataLevel_1(0)){
                    CountStarAdditionLevel_1 countStarAdditionLevel_1 = new CountStarAdditionLevel_1();
                    countStarAdditionLevel_1.intAdditionDataLevel = countStars;
                    countStarAdditionLevel_1.save();
                }
                break;
            case 2:
                if(countStars > getAdditionDataLevel_2(0)){
                    CountStarAdditionLevel_2 countStarAdditionLevel_2 = new CountStarAdditionLevel_2();
                    countStarAdditionLevel_2.intAdditionDataLevel = countStars;
                    countStarAdditionLevel_2.save();
                }
                break;
            case 3:
                if(countStars > getAdditionDataLevel_3(0)){
                    CountStarAdditionLevel_3 countStarAdditionLevel_3 = new CountStarAdditionLevel_3();
                    countStarAdditionLevel_3.intAdditionDataLevel = countStars;
                    countStarAdditionLevel_3.save();
                }
                break;
            case 4:
                if(countStars > getAdditionDataLevel_4(0)){
                    CountStarAdditionLevel_4 countStarAdditionLevel_4 = new CountStarAdditionLevel_4();
                    countStarAdditionLevel_4.intAdditionDataLevel = countStars;
                    countStarAdditionLevel_4.save();
                }
                break;
            case 5:
                if(countStars > getAdditionDataLevel_5(0)){
                    CountStarAdditionLevel_5 countStarAdditionLevel_5 = new CountStarAdditionLevel_5();
                    countStarAdditionLevel_5.intAdditionDataLevel = countStars;
                    countStarAdditionLevel_5.save();
                }
                break;
            case 6:
                if(countStars > getAdditionDataLevel_6(0)){
                    CountStarAdditionLevel_6 countStarAdditionLevel_6 = new CountStarAdditionLevel_6();
                    countStarAdditionLevel_6.intAdditionDataLevel = countStars;
                    countStarAdditionLevel_6.save();
                }
                break;
        }
    }

    /**
     * Unlocks the next addition level only when this round was played at the highest unlocked
     * level and scored at least 15. Replaying an earlier level, such as level 2 while level 4 is
     * unlocked, changes nothing, so the stored level only ever rises by one at a time.
     */
    public void saveAdditionLevel(){
        if(getAdditionLevel(0) == intLevelStatus && intScore >= 15){
            SaveAdditionLevelStatus saveAdditionLevel = new SaveAdditionLevelStatus();
            // The stored value can reach 7 after passing level 6; this class only stores it and
            // does not limit it.
            saveAdditionLevel.intAdditionLevel = intLevelStatus + 1;
            saveAdditionLevel.save();
        }
    }

    /**
     * Fills all twenty subtraction cards with the same draw, duplicate check and store loop as
     * loadAdditionData. The digit rules keep the subtrahend at or below the minuend, and the
     * levels differ in whether the ones column must borrow.
     */
    public void loadSubtractionData(){
        Random r1 = new Random();
        switch (intLevelStatus){
            case 1:
                numRange = 20;
                numLow = 1;
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));

                do {
                    isDuplicate = false;
                    do{
                        // Level 1: x is in 1..20, and 10 and 20 are redrawn because a ones digit
                        // of 0 would be a zero nextInt bound.
                        xTemp =  r1.nextInt(numRange) + numLow;
                        xTemp_ones = xTemp % 10;
                        xTemp_tens = (xTemp - xTemp_ones)/10;
                    }while(xTemp_ones == 0);
                    // y's ones digit is 1..x_ones, so the ones column never borrows. y's tens
                    // digit is 0 below 10, and 0 or 1 otherwise. For example, x=16 allows y in
                    // 1..6 or 11..16, so results run from 0 to 15.
                    yTemp_ones = r1.nextInt(xTemp_ones) + 1;
                    if(xTemp_tens == 0){
                        yTemp_tens = 0;

                    }
                    else{
                        yTemp_tens = r1.nextInt(2);
                    }

                    yTemp = (yTemp_tens*10) + yTemp_ones;
                    for(int x =0; x < 20; x++){
                        if(xTemp == xArray[x] && yTemp == yArray[x]){
                            isDuplicate = true;
                        }

                    }
                    if(isDuplicate == false){
                        xArray[counter] = xTemp;
                        yArray[counter] = yTemp;
                        counter++;
                        if(counter >= 20){
                            break;
                        }
                    }

                }while(true);
                break;
            case 2:
                numRange = 50;
                numLow = 1;
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do {
                    isDuplicate = false;
                    do{
                        // Level 2: x is in 1..49 with a nonzero ones digit, and 50 is redrawn.
                        xTemp =  r1.nextInt(numRange) + numLow;
                        xTemp_ones = xTemp % 10;
                        xTemp_tens = (xTemp - xTemp_ones)/10;
                    }while(xTemp_ones == 0);

                    // y's ones digit is below x's and y's tens digit is 1..x_tens, so y < x with
                    // no borrow. For example, x=34 gives y in 10..13, 20..23 or 30..33. For x
                    // under 10, y is 0..x−1.
                    yTemp_ones = r1.nextInt(xTemp_ones);
                    if(xTemp_tens == 0){
                        yTemp_tens = 0;

                    }
                    else{
                        yTemp_tens = r1.nextInt(xTemp_tens) + 1;
                    }
                    yTemp = (yTemp_tens*10) + yTemp_ones;

                    for(int x =0; x < 20; x++){
                        if(xTemp == xArray[x] && yTemp == yArray[x]){
                            isDuplicate = true;
                        }

                    }
                    if(isDuplicate == false){
                        xArray[counter] = xTemp;
                        yArray[counter] = yTemp;
                        counter++;
                        if(counter >= 20){
                            break;
                        }
                    }

                }while(true);
                break;
            case 3:
                numRange = 70;
                numLow = 20;
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do {
                    isDuplicate = false;
                    do{
                        // Level 3: x is in 20..89 with a nonzero ones digit, and y follows the
                        // level 2 rule. For example, x=57 gives y_ones 0..6 and y_tens 1..5.
                        xTemp =  r1.nextInt(numRange) + numLow;
                        xTemp_ones = xTemp % 10;
                        xTemp_tens = (xTemp - xTemp_ones)/10;
                    }while(xTemp_ones == 0);

                    yTemp_ones = r1.nextInt(xTemp_ones);
                    if(xTemp_tens == 0){
                        yTemp_tens = 0;

                    }
                    else{
                        yTemp_tens = r1.nextInt(xTemp_tens) + 1;
                    }
                    yTemp = (yTemp_tens*10) + yTemp_ones;
                    for(int x =0; x < 20; x++){
                        if(xTemp == xArray[x] && yTemp == yArray[x]){
                            isDuplicate = true;
                        }

                    }
                    if(isDuplicate == false){
                        xArray[counter] = xTemp;
                        yArray[counter] = yTemp;
                        counter++;
                        if(counter >= 20){
                            break;
                        }
                    }

                }while(true);
                break;
            case 4:
                numRange = 79;
                numLow = 20;
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do {
                    isDuplicate = false;
                    do{
                        // Level 4: x is in 20..98 with a nonzero ones digit.
                        xTemp =  r1.nextInt(numRange) + numLow;
                        xTemp_ones = xTemp % 10;
                        xTemp_tens = (xTemp - xTemp_ones)/10;
                    }while(xTemp_ones == 0);

                    // y's ones digit can be any of 1..9, so it may exceed x's and force a borrow.
                    // y's tens digit stays below x's, so y is still smaller than x. For example,
                    // x=42 gives y in 1..39.
                    yTemp_ones = r1.nextInt(9) + 1;
                    if(xTemp_tens == 0){
                        yTemp_tens = 0;
                    }
                    else{
                        yTemp_tens = r1.nextInt(xTemp_tens);
                    }
                    yTemp = (yTemp_tens*10) + yTemp_ones;

                    for(int x =0; x < 20; x++){
                        if(xTemp == xArray[x] && yTemp == yArray[x]){
                            isDuplicate = true;
                        }

                    }
                    if(isDuplicate == false){
                        xArray[counter] = xTemp;
                        yArray[counter] = yTemp;
                        counter++;
                        if(counter >= 20){
                            break;
                        }
                    }

                }while(true);
                break;
            case 5:
                numRange = 79;
                numLow = 20;
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do {
                    isDuplicate = false;
                    do{
                        // Level 5: x's ones digit must be 1..8. A 9 would make the bound 9 −
                        // x_ones below zero, which nextInt rejects.
                        xTemp =  r1.nextInt(numRange) + numLow;
                        xTemp_ones = xTemp % 10;
                        xTemp_tens = (xTemp - xTemp_ones)/10;
                    }while(xTemp_ones == 0 || xTemp_ones == 9);

                    // y's ones digit lies in x_ones+1..9, so the ones column always borrows. For
                    // example, x=53 gives y_ones 4..9 and y_tens 0..4.
                    yTemp_ones = r1.nextInt(9 - xTemp_ones) + 1 + xTemp_ones;
                    if(xTemp_tens == 0){
                        yTemp_tens = 0;
                    }
                    else{
                        yTemp_tens = r1.nextInt(xTemp_tens);
                    }
                    yTemp = (yTemp_tens*10) + yTemp_ones;

                    for(int x =0; x < 20; x++){
                        if(xTemp == xArray[x] && yTemp == yArray[x]){
                            isDuplicate = true;
                        }

                    }
                    if(isDuplicate == false){
                        xArray[counter] = xTemp;
                        yArray[counter] = yTemp;
                        counter++;
                        if(counter >= 20){
                            break;
                        }
                    }

                }while(true);
                break;
            case 6:
                numRange = 130;
                numLow = 20;
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do {
                    isDuplicate = false;
                    do{
                        // Level 6: x is in 20..149, with its ones digit in 1..8 for the same bound
                        // reason as level 5. Values of 100 or more split as in addition level 6.
                        xTemp =  r1.nextInt(numRange) + numLow;
                        if(xTemp >= 100){
                            xTemp_ones = (xTemp%100)%10;
                            xTemp_tens = (((xTemp - xTemp_ones)/10))/10;
                        }
                        else{
                            xTemp_ones = xTemp % 10;
                            xTemp_tens = (xTemp - xTemp_ones)/10;
                        }
                    }while(xTemp_ones == 0  || xTemp_ones == 9);

                    // As in level 5, y's ones digit is above x's, so a borrow is forced.
                    yTemp_ones = r1.nextInt(9 - xTemp_ones) + 1 + xTemp_ones;
                    // Below 100, y is built exactly as in level 5.
                    if(xTemp < 100){

                        if(xTemp_tens == 0){
                            yTemp_tens = 0;
                        }
                        else{
                            yTemp_tens = r1.nextInt(xTemp_tens);
                        }
                        yTemp = (yTemp_tens*10) + yTemp_ones;
                    }
                    else{
                        // At 100 or more, y gets a tens digit of 0..8 and a hundreds digit of 0 or
                        // 1, and is redrawn until it is at most x. For example, x=124 with y_ones
                        // 5..9 accepts values such as 5..89 and 105..109 or 115..119. The loop
                        // always ends, because any y without a hundred is at most 89 and below x.
                        do{
                            yTemp_tens = r1.nextInt(9);
                            yTemp = (r1.nextInt(2))*100 + (yTemp_tens*10) + yTemp_ones;
                        }while(yTemp>xTemp);
                    }

                    for(int x =0; x < 20; x++){
                        if(xTemp == xArray[x] && yTemp == yArray[x]){
                            isDuplicate = true;
                        }

                    }
                    if(isDuplicate == false){
                        xArray[counter] = xTemp;
                        yArray[counter] = yTemp;
                        counter++;
                        if(counter >= 20){
                            break;
                        }
                    }

                }while(true);
                break;
        }
    }

    /**
     * Returns the highest unlocked subtraction level, or 1 if none has been saved. It also sets
     * sharedSubtractionLevel, which SaveSubtractionLevelStatus.save needs.
     */
    public int getSubtractionLevel(int defValue) {
        sharedSubtractionLevel = getSharedPreferences(PREFS_SUBTRACTION_LEVEL, MODE_PRIVATE);
        return sharedSubtractionLevel.getInt("intSubtractionLevel", 1);
    }

    /**
     * Best star count for subtraction level 1, 0 by default; sets the field that
     * CountStarSubtractionLevel_1 writes through.
     */
    public int getSubtractionDataLevel_1(int defValue) {
        sharedSubtractionDataLevel_1 = getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_1, MODE_PRIVATE);
        return sharedSubtractionDataLevel_1.getInt("intSubtractionDataLevel_1", 0);
    }
    /**
     * Best star count for subtraction level 2; the same pattern repeats for levels 3 to 6 below,
     * each with its own file and key suffix.
     */
    public int getSubtractionDataLevel_2(int defValue) {
        sharedSubtractionDataLevel_2 = getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_2, MODE_PRIVATE);
        return sharedSubtractionDataLevel_2.getInt("intSubtractionDataLevel_2", 0);
    }
    public int getSubtractionDataLevel_3(int defValue) {
        sharedSubtractionDataLevel_3 = getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_3, MODE_PRIVATE);
        return sharedSubtractionDataLevel_3.getInt("intSubtractionDataLevel_3", 0);
    }
    public int getSubtractionDataLevel_4(int defValue) {
        sharedSubtractionDataLevel_4 = getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_4, MODE_PRIVATE);
        return sharedSubtractionDataLevel_4.getInt("intSubtractionDataLevel_4", 0);
    }
    public int getSubtractionDataLevel_5(int defValue) {
        sharedSubtractionDataLevel_5 = getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_5, MODE_PRIVATE);
        return sharedSubtractionDataLevel_5.getInt("intSubtractionDataLevel_5", 0);
    }
    public int getSubtractionDataLevel_6(int defValue) {
        sharedSubtractionDataLevel_6 = getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_6, MODE_PRIVATE);
        return sharedSubtractionDataLevel_6.getInt("intSubtractionDataLevel_6", 0);
    }


    /**
     * Writes the unlocked subtraction level through the object that getSubtractionLevel stored,
     * and commits it before returning.
     */
    class SaveSubtractionLevelStatus {
        int intSubtractionLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedSubtractionLevel.edit();
            editor.putInt("intSubtractionLevel", intSubtractionLevel);
            editor.commit();
            return intSubtractionLevel;
        }
    }

    /**
     * Star writers for subtraction levels 1 to 6. Each writes one int to the file its matching
     * getter opened, under the key that getter reads.
     */
    class CountStarSubtractionLevel_1 {
        int intSubtractionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedSubtractionDataLevel_1.edit();
            editor.putInt("intSubtractionDataLevel_1", intSubtractionDataLevel);
            editor.commit();
            return intSubtractionDataLevel;
        }
    }
    class CountStarSubtractionLevel_2 {
        int intSubtractionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedSubtractionDataLevel_2.edit();
            editor.putInt("intSubtractionDataLevel_2", intSubtractionDataLevel);
            editor.commit();
            return intSubtractionDataLevel;
        }
    }
    class CountStarSubtractionLevel_3 {
        int intSubtractionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedSubtractionDataLevel_3.edit();
            editor.putInt("intSubtractionDataLevel_3", intSubtractionDataLevel);
            editor.commit();
            return intSubtractionDataLevel;
        }
    }
    class CountStarSubtractionLevel_4 {
        int intSubtractionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedSubtractionDataLevel_4.edit();
            editor.putInt("intSubtractionDataLevel_4", intSubtractionDataLevel);
            editor.commit();
            return intSubtractionDataLevel;
        }
    }
    class CountStarSubtractionLevel_5 {
        int intSubtractionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedSubtractionDataLevel_5.edit();
            editor.putInt("intSubtractionDataLevel_5", intSubtractionDataLevel);
            editor.commit();
            return intSubtractionDataLevel;
        }
    }
    class CountStarSubtractionLevel_6 {
        int intSubtractionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedSubtractionDataLevel_6.edit();
            editor.putInt("intSubtractionDataLevel_6", intSubtractionDataLevel);
            editor.commit();
            return intSubtractionDataLevel;
        }
    }

    /**
     * Replaces a subtraction level's stored star count only with a strictly higher award; the
     * getter call in each condition prepares the writer's preference field.
     */
    public void saveStarForSubtraction(){
        switch (intLevelStatus){
            case 1:
                if(countStars > getSubtractionDataLevel_1(0)){
                    CountStarSubtractionLevel_1 countStarSubtractionLevel_1 = new CountStarSubtractionLevel_1();
                    countStarSubtractionLevel_1.intSubtractionDataLevel = countStars;
                    countStarSubtractionLevel_1.save();
                }
                break;
            case 2:
                if(countStars > getSubtractionDataLevel_2(0)){
                    CountStarSubtractionLevel_2 countStarSubtractionLevel_2 = new CountStarSubtractionLevel_2();
                    countStarSubtractionLevel_2.intSubtractionDataLevel = countStars;
                    countStarSubtractionLevel_2.save();
                }
                break;
            case 3:
                if(countStars > getSubtractionDataLevel_3(0)){
                    CountStarSubtractionLevel_3 countStarSubtractionLevel_3 = new CountStarSubtractionLevel_3();
                    countStarSubtractionLevel_3.intSubtractionDataLevel = countStars;
                    countStarSubtractionLevel_3.save();
                }
                break;
            case 4:
                if(countStars > getSubtractionDataLevel_4(0)){
                    CountStarSubtractionLevel_4 countStarSubtractionLevel_4 = new CountStarSubtractionLevel_4();
                    countStarSubtractionLevel_4.intSubtractionDataLevel = countStars;
                    countStarSubtractionLevel_4.save();
                }
                break;
            case 5:
                if(countStars > getSubtractionDataLevel_5(0)){
                    CountStarSubtractionLevel_5 countStarSubtractionLevel_5 = new CountStarSubtractionLevel_5();
                    countStarSubtractionLevel_5.intSubtractionDataLevel = countStars;
                    countStarSubtractionLevel_5.save();
                }
                break;
            case 6:
                if(countStars > getSubtractionDataLevel_6(0)){
                    CountStarSubtractionLevel_6 countStarSubtractionLevel_6 = new CountStarSubtractionLevel_6();
                    countStarSubtractionLevel_6.intSubtractionDataLevel = countStars;
                    countStarSubtractionLevel_6.save();
                }
                break;
        }
    }

    /**
     * Unlocks the next subtraction level under the same rule as saveAdditionLevel: played at the
     * highest unlocked level, with a score of at least 15.
     */
    public void saveSubtractionLevel(){
        if(getSubtractionLevel(0) == intLevelStatus && intScore >= 15){
            SaveSubtractionLevelStatus saveSubtractionLevel = new SaveSubtractionLevelStatus();
            saveSubtractionLevel.intSubtractionLevel = intLevelStatus + 1;
            saveSubtractionLevel.save();
        }
    }

    /**
     * Fills twenty multiplication cards. For each level, one factor comes from
     * numLow..numLow+numRange−1 and the other from numLow1..numLow1+numRange1−1. This gives 1..3 ×
     * 1..9 at level 1, 2..5 × 2..10 at level 2, 3..6 × 2..11 at level 3, 3..7 × 3..12 at level 4,
     * 4..8 × 3..13 at level 5, and 4..9 × 6..15 at level 6.
     */
    public void loadMultiplicationData(){
        Random r1 = new Random();
        switch (intLevelStatus){
            case 1:
                numRange = 3;
                numLow = 1;
                numRange1 = 9;
                numLow1 = 1;
                break;
            case 2:
                numRange = 4;
                numLow = 2;
                numRange1 = 9;
                numLow1 = 2;
                break;
            case 3:
                numRange = 4;
                numLow = 3;
                numRange1 = 10;
                numLow1 = 2;
                break;
            case 4:
                numRange = 5;
                numLow = 3;
                numRange1 = 10;
                numLow1 = 3;
                break;
            case 5:
                numRange = 5;
                numLow = 4;
                numRange1 = 11;
                numLow1 = 3;
                break;
            case 6:
                numRange = 6;
                numLow = 4;
                numRange1 = 10;
                numLow1 = 6;
                break;
        }
        // Unlike addition and subtraction, the ranges are set in the switch and a single loop
        // below draws all the cards.
        textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));

        do {
            isDuplicate = false;
            // A coin flip decides which factor goes on top. Duplicates are compared as ordered
            // pairs, so 3 × 7 and 7 × 3 can both appear in one round.
            if(r1.nextInt(2) != 1){
                xTemp = r1.nextInt(numRange) + numLow;
                yTemp = r1.nextInt(numRange1) + numLow1;
            }
            else{
                yTemp = r1.nextInt(numRange) + numLow;
                xTemp = r1.nextInt(numRange1) + numLow1;
            }

            // Unfilled slots compare as (0,0); no factor range here includes 0, so they never
            // match.
            for(int x =0; x < 20; x++){
                if(xTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }

            }
            if(isDuplicate == false){
                xArray[counter] = xTemp;
                yArray[counter] = yTemp;
                counter++;
                if(counter >= 20){
                    break;
                }
            }

        }while(true);
    }


    /**
     * Returns the highest unlocked multiplication level, 1 by default, and sets the field used by
     * SaveMultiplicationLevelStatus.
     */
    public int getMultiplicationLevel(int defValue) {
        sharedMultiplicationLevel = getSharedPreferences(PREFS_MULTIPLICATION_LEVEL, MODE_PRIVATE);
        return sharedMultiplicationLevel.getInt("intMultiplicationLevel", 1);
    }
    /**
     * Best star count for multiplication level 1, 0 by default; levels 2 to 6 below follow the
     * same pattern, each with its own file and key.
     */
    public int getMultiplicationDataLevel_1(int defValue) {
        sharedMultiplicationDataLevel_1 = getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_1, MODE_PRIVATE);
        return sharedMultiplicationDataLevel_1.getInt("intMultiplicationDataLevel_1", 0);
    }
    public int getMultiplicationDataLevel_2(int defValue) {
        sharedMultiplicationDataLevel_2 = getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_2, MODE_PRIVATE);
        return sharedMultiplicationDataLevel_2.getInt("intMultiplicationDataLevel_2", 0);
    }
    public int getMultiplicationDataLevel_3(int defValue) {
        sharedMultiplicationDataLevel_3 = getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_3, MODE_PRIVATE);
        return sharedMultiplicationDataLevel_3.getInt("intMultiplicationDataLevel_3", 0);
    }
    public int getMultiplicationDataLevel_4(int defValue) {
        sharedMultiplicationDataLevel_4 = getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_4, MODE_PRIVATE);
        return sharedMultiplicationDataLevel_4.getInt("intMultiplicationDataLevel_4", 0);
    }
    public int getMultiplicationDataLevel_5(int defValue) {
        sharedMultiplicationDataLevel_5 = getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_5, MODE_PRIVATE);
        return sharedMultiplicationDataLevel_5.getInt("intMultiplicationDataLevel_5", 0);
    }
    public int getMultiplicationDataLevel_6(int defValue) {
        sharedMultiplicationDataLevel_6 = getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_6, MODE_PRIVATE);
        return sharedMultiplicationDataLevel_6.getInt("intMultiplicationDataLevel_6", 0);
    }

    /**
     * Writes the unlocked multiplication level through the object stored by
     * getMultiplicationLevel.
     */
    class SaveMultiplicationLevelStatus {
        int intMultiplicationLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedMultiplicationLevel.edit();
            editor.putInt("intMultiplicationLevel", intMultiplicationLevel);
            editor.commit();
            return intMultiplicationLevel;
        }
    }

    /**
     * Star writers for multiplication levels 1 to 6, each committing one int to the file opened by
     * its matching getter.
     */
    class CountStarMultiplicationLevel_1 {
        int intMultiplicationDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedMultiplicationDataLevel_1.edit();
            editor.putInt("intMultiplicationDataLevel_1", intMultiplicationDataLevel);
            editor.commit();
            return intMultiplicationDataLevel;
        }
    }
    class CountStarMultiplicationLevel_2 {
        int intMultiplicationDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedMultiplicationDataLevel_2.edit();
            editor.putInt("intMultiplicationDataLevel_2", intMultiplicationDataLevel);
            editor.commit();
            return intMultiplicationDataLevel;
        }
    }
    class CountStarMultiplicationLevel_3 {
        int intMultiplicationDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedMultiplicationDataLevel_3.edit();
            editor.putInt("intMultiplicationDataLevel_3", intMultiplicationDataLevel);
            editor.commit();
            return intMultiplicationDataLevel;
        }
    }
    class CountStarMultiplicationLevel_4 {
        int intMultiplicationDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedMultiplicationDataLevel_4.edit();
            editor.putInt("intMultiplicationDataLevel_4", intMultiplicationDataLevel);
            editor.commit();
            return intMultiplicationDataLevel;
        }
    }
    class CountStarMultiplicationLevel_5 {
        int intMultiplicationDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedMultiplicationDataLevel_5.edit();
            editor.putInt("intMultiplicationDataLevel_5", intMultiplicationDataLevel);
            editor.commit();
            return intMultiplicationDataLevel;
        }
    }
    class CountStarMultiplicationLevel_6 {
        int intMultiplicationDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedMultiplicationDataLevel_6.edit();
            editor.putInt("intMultiplicationDataLevel_6", intMultiplicationDataLevel);
            editor.commit();
            return intMultiplicationDataLevel;
        }
    }

    /**
     * Stores a multiplication level's award only when it beats the saved count; calling the getter
     * first gives the writer its preference object.
     */
    public void saveStarForMultiplication(){
        switch (intLevelStatus){
            case 1:
                if(countStars > getMultiplicationDataLevel_1(0)){
                    CountStarMultiplicationLevel_1 countStarMultiplicationLevel_1 = new CountStarMultiplicationLevel_1();
                    countStarMultiplicationLevel_1.intMultiplicationDataLevel = countStars;
                    countStarMultiplicationLevel_1.save();
                }
                break;
            case 2:
                if(countStars > getMultiplicationDataLevel_2(0)){
                    CountStarMultiplicationLevel_2 countStarMultiplicationLevel_2 = new CountStarMultiplicationLevel_2();
                    countStarMultiplicationLevel_2.intMultiplicationDataLevel = countStars;
                    countStarMultiplicationLevel_2.save();
                }
                break;
            case 3:
                if(countStars > getMultiplicationDataLevel_3(0)){
                    CountStarMultiplicationLevel_3 countStarMultiplicationLevel_3 = new CountStarMultiplicationLevel_3();
                    countStarMultiplicationLevel_3.intMultiplicationDataLevel = countStars;
                    countStarMultiplicationLevel_3.save();
                }
                break;
            case 4:
                if(countStars > getMultiplicationDataLevel_4(0)){
                    CountStarMultiplicationLevel_4 countStarMultiplicationLevel_4 = new CountStarMultiplicationLevel_4();
                    countStarMultiplicationLevel_4.intMultiplicationDataLevel = countStars;
                    countStarMultiplicationLevel_4.save();
                }
                break;
            case 5:
                if(countStars > getMultiplicationDataLevel_5(0)){
                    CountStarMultiplicationLevel_5 countStarMultiplicationLevel_5 = new CountStarMultiplicationLevel_5();
                    countStarMultiplicationLevel_5.intMultiplicationDataLevel = countStars;
                    countStarMultiplicationLevel_5.save();
                }
                break;
            case 6:
                if(countStars > getMultiplicationDataLevel_6(0)){
                    CountStarMultiplicationLevel_6 countStarMultiplicationLevel_6 = new CountStarMultiplicationLevel_6();
                    countStarMultiplicationLevel_6.intMultiplicationDataLevel = countStars;
                    countStarMultiplicationLevel_6.save();
                }
                break;
        }
    }

    /**
     * Unlocks the next multiplication level only from the highest unlocked level with a score of
     * at least 15.
     */
    public void saveMultiplicationLevel(){
        if(getMultiplicationLevel(0) == intLevelStatus && intScore >= 15){
            SaveMultiplicationLevelStatus saveMultiplicationLevel = new SaveMultiplicationLevelStatus();
            saveMultiplicationLevel.intMultiplicationLevel = intLevelStatus +1;
            saveMultiplicationLevel.save();
        }
    }

    /**
     * Builds division cards from the multiplication ranges. Two factors are drawn; their product
     * goes into xArray and the second factor into yArray as divisor, so every quotient is a whole
     * number equal to the first factor. For example, factors 4 and 7 give the card 28 ÷ 7 = 4.
     */
    public void loadDivisionData(){
        Random r1 = new Random();
        switch (intLevelStatus){
            case 1:
                numRange = 3;
                numLow = 1;
                numRange1 = 9;
                numLow1 = 1;
                break;
            case 2:
                numRange = 4;
                numLow = 2;
                numRange1 = 9;
                numLow1 = 2;
                break;
            case 3:
                numRange = 4;
                numLow = 3;
                numRange1 = 10;
                numLow1 = 2;
                break;
            case 4:
                numRange = 5;
                numLow = 3;
                numRange1 = 10;
                numLow1 = 3;
                break;
            case 5:
                numRange = 5;
                numLow = 4;
                numRange1 = 11;
                numLow1 = 3;
                break;
            case 6:
                numRange = 6;
                numLow = 4;
                numRange1 = 10;
                numLow1 = 6;
                break;
        }
        textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));

        do {
            isDuplicate = false;
            // A coin flip decides which range the divisor comes from, so divisors can be small or
            // large factors.
            if(r1.nextInt(2) != 1){
                xTemp = r1.nextInt(numRange) + numLow;
                yTemp = r1.nextInt(numRange1) + numLow1;
            }
            else{
                yTemp = r1.nextInt(numRange) + numLow;
                xTemp = r1.nextInt(numRange1) + numLow1;
            }
            // The product is computed before the scan because xArray holds products; the duplicate
            // test compares dividend and divisor.
            productXY = (xTemp * yTemp);

            for(int x =0; x < 20; x++){
                if(productXY == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }
            }
            if(isDuplicate == false){

                productXY = (xTemp * yTemp);
                // The product is computed again from the same xTemp and yTemp, so it has the same
                // value as the one checked above.
                xArray[counter] = productXY;
                yArray[counter] = yTemp;
                counter++;
                if(counter >= 20){
                    break;
                }
            }

        }while(true);
    }


    /**
     * Returns the highest unlocked division level, 1 by default, and sets the field used by
     * SaveDivisionLevelStatus.
     */
    public int getDivisionLevel(int defValue) {
        sharedDivisionLevel = getSharedPreferences(PREFS_DIVISION_LEVEL, MODE_PRIVATE);
        return sharedDivisionLevel.getInt("intDivisionLevel", 1);
    }
    /**
     * Best star count for division level 1, 0 by default; levels 2 to 6 below repeat this with
     * their own files and keys.
     */
    public int getDivisionDataLevel_1(int defValue) {
        sharedDivisionDataLevel_1 = getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_1, MODE_PRIVATE);
        return sharedDivisionDataLevel_1.getInt("intDivisionDataLevel_1", 0);
    }
    public int getDivisionDataLevel_2(int defValue) {
        sharedDivisionDataLevel_2 = getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_2, MODE_PRIVATE);
        return sharedDivisionDataLevel_2.getInt("intDivisionDataLevel_2", 0);
    }
    public int getDivisionDataLevel_3(int defValue) {
        sharedDivisionDataLevel_3 = getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_3, MODE_PRIVATE);
        return sharedDivisionDataLevel_3.getInt("intDivisionDataLevel_3", 0);
    }
    public int getDivisionDataLevel_4(int defValue) {
        sharedDivisionDataLevel_4 = getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_4, MODE_PRIVATE);
        return sharedDivisionDataLevel_4.getInt("intDivisionDataLevel_4", 0);
    }
    public int getDivisionDataLevel_5(int defValue) {
        sharedDivisionDataLevel_5 = getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_5, MODE_PRIVATE);
        return sharedDivisionDataLevel_5.getInt("intDivisionDataLevel_5", 0);
    }
    public int getDivisionDataLevel_6(int defValue) {
        sharedDivisionDataLevel_6 = getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_6, MODE_PRIVATE);
        return sharedDivisionDataLevel_6.getInt("intDivisionDataLevel_6", 0);
    }

    /**
     * Writes the unlocked division level through the object stored by getDivisionLevel.
     */
    class SaveDivisionLevelStatus {
        int intDivisionLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedDivisionLevel.edit();
            editor.putInt("intDivisionLevel", intDivisionLevel);
            editor.commit();
            return intDivisionLevel;
        }
    }

    /**
     * Star writers for division levels 1 to 6, each committing one int to the file its matching
     * getter opened.
     */
    class CountStarDivisionLevel_1 {
        int intDivisionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedDivisionDataLevel_1.edit();
            editor.putInt("intDivisionDataLevel_1", intDivisionDataLevel);
            editor.commit();
            return intDivisionDataLevel;
        }
    }
    class CountStarDivisionLevel_2 {
        int intDivisionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedDivisionDataLevel_2.edit();
            editor.putInt("intDivisionDataLevel_2", intDivisionDataLevel);
            editor.commit();
            return intDivisionDataLevel;
        }
    }
    class CountStarDivisionLevel_3 {
        int intDivisionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedDivisionDataLevel_3.edit();
            editor.putInt("intDivisionDataLevel_3", intDivisionDataLevel);
            editor.commit();
            return intDivisionDataLevel;
        }
    }
    class CountStarDivisionLevel_4 {
        int intDivisionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedDivisionDataLevel_4.edit();
            editor.putInt("intDivisionDataLevel_4", intDivisionDataLevel);
            editor.commit();
            return intDivisionDataLevel;
        }
    }
    class CountStarDivisionLevel_5 {
        int intDivisionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedDivisionDataLevel_5.edit();
            editor.putInt("intDivisionDataLevel_5", intDivisionDataLevel);
            editor.commit();
            return intDivisionDataLevel;
        }
    }
    class CountStarDivisionLevel_6 {
        int intDivisionDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedDivisionDataLevel_6.edit();
            editor.putInt("intDivisionDataLevel_6", intDivisionDataLevel);
            editor.commit();
            return intDivisionDataLevel;
        }
    }

    /**
     * Stores a division level's award only when it beats the saved count, reading that count first
     * so the writer has its preference object.
     */
    public void saveStarForDivision(){
        switch (intLevelStatus){
            case 1:
                if(countStars > getDivisionDataLevel_1(0)){
                    CountStarDivisionLevel_1 countStarDivisionLevel_1 = new CountStarDivisionLevel_1();
                    countStarDivisionLevel_1.intDivisionDataLevel = countStars;
                    countStarDivisionLevel_1.save();
                }
                break;
            case 2:
                if(countStars > getDivisionDataLevel_2(0)){
                    CountStarDivisionLevel_2 countStarDivisionLevel_2 = new CountStarDivisionLevel_2();
                    countStarDivisionLevel_2.intDivisionDataLevel = countStars;
                    countStarDivisionLevel_2.save();
                }
                break;
            case 3:
                if(countStars > getDivisionDataLevel_3(0)){
                    CountStarDivisionLevel_3 countStarDivisionLevel_3 = new CountStarDivisionLevel_3();
                    countStarDivisionLevel_3.intDivisionDataLevel = countStars;
                    countStarDivisionLevel_3.save();
                }
                break;
            case 4:
                if(countStars > getDivisionDataLevel_4(0)){
                    CountStarDivisionLevel_4 countStarDivisionLevel_4 = new CountStarDivisionLevel_4();
                    countStarDivisionLevel_4.intDivisionDataLevel = countStars;
                    countStarDivisionLevel_4.save();
                }
                break;
            case 5:
                if(countStars > getDivisionDataLevel_5(0)){
                    CountStarDivisionLevel_5 countStarDivisionLevel_5 = new CountStarDivisionLevel_5();
                    countStarDivisionLevel_5.intDivisionDataLevel = countStars;
                    countStarDivisionLevel_5.save();
                }
                break;
            case 6:
                if(countStars > getDivisionDataLevel_6(0)){
                    CountStarDivisionLevel_6 countStarDivisionLevel_6 = new CountStarDivisionLevel_6();
                    countStarDivisionLevel_6.intDivisionDataLevel = countStars;
                    countStarDivisionLevel_6.save();
                }
                break;
        }
    }

    /**
     * Unlocks the next division level only from the highest unlocked level with a score of at
     * least 15.
     */
    public void saveDivisionLevel(){
        if(getDivisionLevel(0) == intLevelStatus && intScore >= 15){
            SaveDivisionLevelStatus saveDivisionLevel = new SaveDivisionLevelStatus();
            saveDivisionLevel.intDivisionLevel = intLevelStatus +1;
            saveDivisionLevel.save();
        }
    }

    /**
     * Builds a mixed round. For each of the twenty slots an operation code 1..4 is drawn, the
     * range fields are set to that operation's values for the current level, and a single-card
     * helper leaves a new pair in xTemp and yTemp. The pair is then stored together with the code
     * in mathOperationPatternArray.
     */
    public void loadMixOperationData(){
        Random r1 = new Random();
        switch (intLevelStatus){
            case 1:
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                // Each operation has an equal chance, so the mix of operations differs from round
                // to round, and a round may hold none of some operation.
                do{ intRandomMathOperation = r1.nextInt(4) + 1 ;
                    switch (intRandomMathOperation){
                        case 1:
                            numRange = 20;
                            numLow = 1;
                            loadAdditionDataLevel_1();
                            break;
                        case 2:
                            numRange = 20;
                            numLow = 1;
                            loadSubtractionDataLevel_1();
                            break;
                        case 3:
                            numRange = 3;
                            numLow = 1;
                            numRange1 = 9;
                            numLow1 = 1;
                            loadMultiplicationDataLevel();
                            break;
                        case 4:
                            numRange = 3;
                            numLow = 1;
                            numRange1 = 9;
                            numLow1 = 1;
                            loadDivisionDataLevel();
                            break;
                    }
                    // The helpers only loop until the pair differs from earlier slots, so every
                    // pass stores exactly one card. counter reaches 20 after exactly twenty
                    // passes.
                    xArray[counter] = xTemp;
                    yArray[counter] = yTemp;
                    // getAnswer reads this code for each card to choose the formula, the sign and
                    // the spoken word.
                    mathOperationPatternArray[counter] = intRandomMathOperation;
                    counter++;
                }while(counter < 20);

                break;

            case 2:
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do{ intRandomMathOperation = r1.nextInt(4) + 1 ;
                    switch (intRandomMathOperation){
                        case 1:
                            numRange = 50;
                            numLow = 1;
                            loadAdditionDataLevel_2();
                            break;
                        case 2:
                            numRange = 50;
                            numLow = 1;
                            loadSubtractionDataLevel_2();
                            break;
                        case 3:
                            numRange = 4;
                            numLow = 2;
                            numRange1 = 9;
                            numLow1 = 2;
                            loadMultiplicationDataLevel();
                            break;
                        case 4:
                            numRange = 4;
                            numLow = 2;
                            numRange1 = 9;
                            numLow1 = 2;
                            loadDivisionDataLevel();
                            break;
                    }
                    xArray[counter] = xTemp;
                    yArray[counter] = yTemp;
                    mathOperationPatternArray[counter] = intRandomMathOperation;
                    counter++;
                }while(counter < 20);

                break;
            case 3:
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do{ intRandomMathOperation = r1.nextInt(4) + 1 ;
                    switch (intRandomMathOperation){
                        case 1:
                            numRange = 99;
                            numLow = 1;
                            loadAdditionDataLevel_3();
                            break;
                        case 2:
                            numRange = 99;
                            numLow = 1;
                            loadSubtractionDataLevel_3();
                            break;
                        case 3:
                            numRange = 4;
                            numLow = 3;
                            numRange1 = 10;
                            numLow1 = 2;
                            loadMultiplicationDataLevel();
                            break;
                        case 4:
                            numRange = 4;
                            numLow = 3;
                            numRange1 = 10;
                            numLow1 = 2;
                            loadDivisionDataLevel();
                            break;
                    }
                    xArray[counter] = xTemp;
                    yArray[counter] = yTemp;
                    mathOperationPatternArray[counter] = intRandomMathOperation;
                    counter++;
                }while(counter < 20);

                break;
            case 4:
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do{ intRandomMathOperation = r1.nextInt(4) + 1 ;
                    switch (intRandomMathOperation){
                        case 1:
                            // Level 4 uses 20..98 for addition and subtraction and 3..7 × 3..12
                            // for products and quotients, the same ranges as the single-operation
                            // generators.
                            numRange = 79;
                            numLow = 20;
                            loadAdditionDataLevel_4();
                            break;
                        case 2:
                            numRange = 79;
                            numLow = 20;
                            loadSubtractionDataLevel_4();
                            break;
                        case 3:
                            numRange = 5;
                            numLow = 3;
                            numRange1 = 10;
                            numLow1 = 3;
                            loadMultiplicationDataLevel();
                            break;
                        case 4:
                            numRange = 5;
                            numLow = 3;
                            numRange1 = 10;
                            numLow1 = 3;
                            loadDivisionDataLevel();
                            break;
                    }
                    xArray[counter] = xTemp;
                    yArray[counter] = yTemp;
                    mathOperationPatternArray[counter] = intRandomMathOperation;
                    counter++;
                }while(counter < 20);

                break;
            case 5:
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do{ intRandomMathOperation = r1.nextInt(4) + 1 ;
                    switch (intRandomMathOperation){
                        case 1:
                            numRange = 79;
                            numLow = 20;
                            loadAdditionDataLevel_5();
                            break;
                        case 2:
                            numRange = 79;
                            numLow = 20;
                            loadSubtractionDataLevel_5();
                            break;
                        case 3:
                            numRange = 5;
                            numLow = 4;
                            numRange1 = 11;
                            numLow1 = 3;
                            loadMultiplicationDataLevel();
                            break;
                        case 4:
                            numRange = 5;
                            numLow = 4;
                            numRange1 = 11;
                            numLow1 = 3;
                            loadDivisionDataLevel();
                            break;
                    }
                    xArray[counter] = xTemp;
                    yArray[counter] = yTemp;
                    mathOperationPatternArray[counter] = intRandomMathOperation;
                    counter++;
                }while(counter < 20);

                break;
            case 6:
                textViewLevelInfo.setText("Level " + String.valueOf(intLevelStatus));
                do{ intRandomMathOperation = r1.nextInt(4) + 1 ;
                    switch (intRandomMathOperation){
                        case 1:
                            numRange = 130;
                            numLow = 20;
                            loadAdditionDataLevel_6();
                            break;
                        case 2:
                            numRange = 130;
                            numLow = 20;
                            loadSubtractionDataLevel_6();
                            break;
                        case 3:
                            numRange = 6;
                            numLow = 4;
                            numRange1 = 10;
                            numLow1 = 6;
                            loadMultiplicationDataLevel();
                            break;
                        case 4:
                            numRange = 6;
                            numLow = 4;
                            numRange1 = 10;
                            numLow1 = 6;
                            loadDivisionDataLevel();
                            break;
                    }
                    xArray[counter] = xTemp;
                    yArray[counter] = yTemp;
                    mathOperationPatternArray[counter] = intRandomMathOperation;
                    counter++;
                }while(counter < 20);

                break;
        }
    }

    /**
     * Single-card form of addition level 1, used by mixed rounds. It redraws until the pair is
     * absent from all twenty slots and leaves it in xTemp and yTemp for the caller to store.
     */
    public void loadAdditionDataLevel_1(){
        Random r1 = new Random();
        do {
            isDuplicate = false;
            xTemp =  r1.nextInt(numRange) + numLow;
            xTemp_ones = xTemp % 10;
            xTemp_tens = (xTemp - xTemp_ones)/10;

            // The ones column cannot carry, and y is 10..19 because nextInt(1) is 0.
            yTemp_ones = r1.nextInt(10 - xTemp_ones);
            yTemp_tens = r1.nextInt(1) + 1;
            yTemp = (yTemp_tens*10) + yTemp_ones;

            for(int x =0; x < 20; x++){
                if(xTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }
            }
        }while(isDuplicate);
    }

    /**
     * Single-card form of addition level 2: y's tens digit is 1..4 and the ones column cannot
     * carry.
     */
    public void loadAdditionDataLevel_2(){
        Random r1 = new Random();
        do {
            isDuplicate = false;
            xTemp =  r1.nextInt(numRange) + numLow;
            xTemp_ones = xTemp % 10;
            xTemp_tens = (xTemp - xTemp_ones)/10;

            yTemp_ones = r1.nextInt(10 - xTemp_ones);
            yTemp_tens = r1.nextInt(4) + 1;
            yTemp = (yTemp_tens*10) + yTemp_ones;

            for(int x =0; x < 20; x++){
                if(xTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }
            }
        }while(isDuplicate);
    }

    /**
     * Single-card form of addition level 3: both of y's digits are capped by x's, so neither
     * column carries and the sum stays at or below 99.
     */
    public void loadAdditionDataLevel_3(){
        Random r1 = new Random();
        do {
            isDuplicate = false;
            xTemp =  r1.nextInt(numRange) + numLow;
            xTemp_ones = xTemp % 10;
            xTemp_tens = (xTemp - xTemp_ones)/10;

            yTemp_ones = r1.nextInt(10 - xTemp_ones);
            yTemp_tens = r1.nextInt(10 - xTemp_tens);
            yTemp = (yTemp_tens*10) + yTemp_ones;

            for(int x =0; x < 20; x++){
                if(xTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }
            }
        }while(isDuplicate);
    }

    /**
     * Single-card form of addition level 4: two independent values from the range the caller set,
     * 20..98 in mixed rounds.
     */
    public void loadAdditionDataLevel_4() {
        Random r1 = new Random();
        do {
            isDuplicate = false;
            xTemp =  r1.nextInt(numRange) + numLow;
            yTemp = r1.nextInt(numRange) + numLow;

            for(int x =0; x < 20; x++){
                if(xTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }
            }
        }while(isDuplicate);
    }

    /**
     * Single-card form of addition level 5, with both columns forced to carry. x's ones digit must
     * be nonzero because it is a nextInt bound.
     */
    public void loadAdditionDataLevel_5(){
        Random r1 = new Random();
        do {
            isDuplicate = false;
            do{
                xTemp =  r1.nextInt(numRange) + numLow;
                xTemp_ones = xTemp % 10;
                xTemp_tens = (xTemp - xTemp_ones)/10;
            }while(xTemp_ones == 0);
            yTemp_ones = r1.nextInt(xTemp_ones) + (10 - xTemp_ones);
            // A tens digit of 0 gives y no tens. In mixed rounds x starts at 20, so its tens digit
            // is at least 2 and the other branch runs.
            if(xTemp_tens == 0) {
                yTemp_tens = 0;
            }
            else{
                yTemp_tens = r1.nextInt(xTemp_tens) + (10 - xTemp_tens);
            }
            yTemp = (yTemp_tens*10) + yTemp_ones;

            for(int x =0; x < 20; x++){
                if(xTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }
            }
        }while(isDuplicate);
    }

    /**
     * Single-card form of addition level 6. x's ones digit and tens value must both be nonzero
     * because both are nextInt bounds.
     */
    public void loadAdditionDataLevel_6(){
        Random r1 = new Random();
        do {
            isDuplicate = false;
            do{
                xTemp =  r1.nextInt(numRange) + numLow;
                if(xTemp >= 100){
                    xTemp_ones = (xTemp%100)%10;
                    xTemp_tens = (((xTemp - xTemp_ones)/10))/10;
                }
                else{
                    xTemp_ones = xTemp % 10;
                    xTemp_tens = (xTemp - xTemp_ones)/10;
                }
            }while(xTemp_ones == 0 || xTemp_tens == 0);

            yTemp_ones = r1.nextInt(xTemp_ones) + (10 - xTemp_ones);
            yTemp_tens = r1.nextInt(xTemp_tens) + (10 - xTemp_tens);
            // As in level 6 of loadAdditionData, y gains a hundreds digit of 0 or 1. For example,
            // x=58 gets y in 52..99 or 152..199.
            yTemp = (r1.nextInt(2))*100 + (yTemp_tens*10) + yTemp_ones;

            for(int x =0; x < 20; x++){
                if(xTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }
            }
        }while(isDuplicate);
    }

    /**
     * Single-card form of subtraction level 1: y's ones digit is at most x's, so there is no
     * borrow, and y's tens digit is 0 or 1 when x has a ten.
     */
    public void loadSubtractionDataLevel_1(){
        Random r1 = new Random();
        do {
            isDuplicate = false;
            do{
                xTemp =  r1.nextInt(numRange) + numLow;
                xTemp_ones = xTemp % 10;
                xTemp_tens = (xTemp - xTemp_ones)/10;
            }while(xTemp_ones == 0);
            yTemp_ones = r1.nextInt(xTemp_ones) + 1;
            if(xTemp_tens == 0){
                yTemp_tens = 0;

            }
            else{
                yTemp_tens = r1.nextInt(2);
            }

            yTemp = (yTemp_tens*10) + yTemp_ones;
            for(int x =0; x < 20; x++){
                if(xTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }
            }
        }while(isDuplicate);
    }

    /**
     * Single-card form of subtraction level 2: y's ones digit is below x's and its tens digit is
     * 1..x_tens, so y < x without borrowing.
     */
    public void loadSubtractionDataLevel_2(){
        Random r1 = new Random();
        do {
            isDuplicate = false;
            do{
                xTemp =  r1.nextInt(numRange) + numLow;
                xTemp_ones = xTemp % 10;
                xTemp_tens = (xTemp - xTemp_ones)/10;
            }while(xTemp_ones == 0);
            yTemp_ones = r1.nextInt(xTemp_ones);
            if(xTemp_tens == 0){
                yTemp_tens = 0;

            }
            else{
                yTemp_tens = r1.nextInt(xTemp_tens) + 1;
            }
            yTemp = (yTemp_tens*10) + yTemp_ones;

            for(int x =0; x < 20; x++){
                if(xTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }
            }
        }while(isDuplicate);
    }

    /**
     * Single-card form of subtraction level 3. In mixed rounds x is drawn from 1..99, so x under
     * 10 takes the zero-tens branch and y is 0..x−1.
     */
    public void loadSubtractionDataLevel_3(){
        Random r1 = new Random();
        do {
            isDuplicate = false;
            do{
                xTemp =  r1.nextInt(numRange) + numLow;
                xTemp_ones = xTemp % 10;
                xTemp_tens = (xTemp - xTemp_ones)/10;
            }while(xTemp_ones == 0);

            yTemp_ones = r1.nextInt(xTemp_ones);
            if(xTemp_tens == 0){
                yTemp_tens = 0;
            }
            else{
                yTemp_tens = r1.nextInt(xTemp_tens) + 1;
            }
            yTemp = (yTemp_tens*10) + yTemp_ones;

            for(int x =0; x < 20; x++){
                if(xTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }
            }
        }while(isDuplicate);
    }

    /**
     * Single-card form of subtraction level 4: y's ones digit is 1..9 and may borrow, while its
     * tens digit stays below x's, so y < x.
     */
    public void loadSubtractionDataLevel_4(){
        Random r1 = new Random();
        do {
            isDuplicate = false;
            do{
                xTemp =  r1.nextInt(numRange) + numLow;
                xTemp_ones = xTemp % 10;
                xTemp_tens = (xTemp - xTemp_ones)/10;
            }while(xTemp_ones == 0);
            yTemp_ones = r1.nextInt(9) + 1;
            if(xTemp_tens == 0){
                yTemp_tens = 0;
            }
            else{
                yTemp_tens = r1.nextInt(xTemp_tens);
            }
            yTemp = (yTemp_tens*10) + yTemp_ones;

            for(int x =0; x < 20; x++){
                if(xTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }

            }
        }while(isDuplicate);
    }

    /**
     * Draws y the same way as level 4, with ones 1..9 and tens below x's. x may end in 9 here, so
     * borrowing can happen but is not forced.
     */
    public void loadSubtractionDataLevel_5(){
        Random r1 = new Random();
        do {
            isDuplicate = false;
            do{
                xTemp =  r1.nextInt(numRange) + numLow;
                xTemp_ones = xTemp % 10;
                xTemp_tens = (xTemp - xTemp_ones)/10;
            }while(xTemp_ones == 0);
            yTemp_ones = r1.nextInt(9) + 1;
            if(xTemp_tens == 0){
                yTemp_tens = 0;
            }
            else{
                yTemp_tens = r1.nextInt(xTemp_tens);
            }
            yTemp = (yTemp_tens*10) + yTemp_ones;

            for(int x =0; x < 20; x++){
                if(xTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }

            }
        }while(isDuplicate);
    }

    /**
     * Single-card form of subtraction level 6: x's ones digit is 1..8 and y's ones digit is
     * larger, forcing a borrow.
     */
    public void loadSubtractionDataLevel_6(){
        Random r1 = new Random();
        do {
            isDuplicate = false;
            do{
                xTemp =  r1.nextInt(numRange) + numLow;
                if(xTemp >= 100){
                    xTemp_ones = (xTemp%100)%10;
                    xTemp_tens = (((xTemp - xTemp_ones)/10))/10;
                }
                else{
                    xTemp_ones = xTemp % 10;
                    xTemp_tens = (xTemp - xTemp_ones)/10;
                }
            }while(xTemp_ones == 0  || xTemp_ones == 9);

            // For example, x_ones 3 gives nextInt(6)+4, so y_ones is 4..9.
            yTemp_ones = r1.nextInt(9 - xTemp_ones) + 1 + xTemp_ones;
            if(xTemp < 100){

                if(xTemp_tens == 0){
                    yTemp_tens = 0;
                }
                else{
                    yTemp_tens = r1.nextInt(xTemp_tens);
                }
                yTemp = (yTemp_tens*10) + yTemp_ones;
            }
            else{
                // At 100 or more, y is redrawn until it is at most x. Any draw without a hundred
                // is at most 89, so the loop ends.
                do{
                    yTemp_tens = r1.nextInt(9);
                    yTemp = (r1.nextInt(2))*100 + (yTemp_tens*10) + yTemp_ones;
                }while(yTemp>xTemp);
            }

            for(int x =0; x < 20; x++){
                if(xTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }
            }
        }while(isDuplicate);
    }

    /**
     * Single-card product draw using the factor ranges the caller set just before. Which factor
     * goes on top is a coin flip, and duplicates are ordered pairs.
     */
    public void loadMultiplicationDataLevel(){
        Random r1 = new Random();
        do {
            isDuplicate = false;
            if(r1.nextInt(2) != 1){
                xTemp = r1.nextInt(numRange) + numLow;
                yTemp = r1.nextInt(numRange1) + numLow1;
            }
            else{
                yTemp = r1.nextInt(numRange) + numLow;
                xTemp = r1.nextInt(numRange1) + numLow1;
            }

            for(int x =0; x < 20; x++){
                if(xTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }
            }
        }while(isDuplicate);
    }

    /**
     * Single-card quotient draw. It finds a divisor and factor whose product and divisor pair is
     * new, then leaves the product in xTemp as the dividend.
     */
    public void loadDivisionDataLevel(){
        Random r1 = new Random();
        // The top factor is kept local so that xTemp only ever receives the product. The caller
        // stores xTemp straight into xArray.
        int tempX = 0;
        do {
            isDuplicate = false;
            if(r1.nextInt(2) != 1){
                tempX = r1.nextInt(numRange) + numLow;
                yTemp = r1.nextInt(numRange1) + numLow1;
            }
            else{
                yTemp = r1.nextInt(numRange) + numLow;
                tempX = r1.nextInt(numRange1) + numLow1;
            }

            for(int x =0; x < 20; x++){
                // The product is compared with xArray because xArray holds dividends.
                if(tempX * yTemp == xArray[x] && yTemp == yArray[x]){
                    isDuplicate = true;
                }
            }
        }while(isDuplicate);
        // For example, tempX 6 and divisor 4 store 24 ÷ 4, whose answer is 6.
        xTemp = (tempX * yTemp);
    }


    /**
     * Returns the highest unlocked level for mixed rounds, 1 by default, and sets the field used
     * by SaveMixOperationLevelStatus.
     */
    public int getMixOperationLevel(int defValue) {
        sharedMixOperationLevel = getSharedPreferences(PREFS_MIX_OPERATION_LEVEL, MODE_PRIVATE);
        return sharedMixOperationLevel.getInt("intMixOperationLevel", 1);
    }

    /**
     * Best star count for mixed level 1, 0 by default; levels 2 to 6 below follow suit with their
     * own files and keys.
     */
    public int getMixOperationDataLevel_1(int defValue) {
        sharedMixOperationDataLevel_1 = getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_1, MODE_PRIVATE);
        return sharedMixOperationDataLevel_1.getInt("intMixOperationDataLevel_1", 0);
    }
    public int getMixOperationDataLevel_2(int defValue) {
        sharedMixOperationDataLevel_2 = getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_2, MODE_PRIVATE);
        return sharedMixOperationDataLevel_2.getInt("intMixOperationDataLevel_2", 0);
    }
    public int getMixOperationDataLevel_3(int defValue) {
        sharedMixOperationDataLevel_3 = getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_3, MODE_PRIVATE);
        return sharedMixOperationDataLevel_3.getInt("intMixOperationDataLevel_3", 0);
    }
    public int getMixOperationDataLevel_4(int defValue) {
        sharedMixOperationDataLevel_4 = getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_4, MODE_PRIVATE);
        return sharedMixOperationDataLevel_4.getInt("intMixOperationDataLevel_4", 0);
    }
    public int getMixOperationDataLevel_5(int defValue) {
        sharedMixOperationDataLevel_5 = getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_5, MODE_PRIVATE);
        return sharedMixOperationDataLevel_5.getInt("intMixOperationDataLevel_5", 0);
    }
    public int getMixOperationDataLevel_6(int defValue) {
        sharedMixOperationDataLevel_6 = getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_6, MODE_PRIVATE);
        return sharedMixOperationDataLevel_6.getInt("intMixOperationDataLevel_6", 0);
    }

    /**
     * Writes the unlocked mixed level through the object stored by getMixOperationLevel.
     */
    class SaveMixOperationLevelStatus {
        int intMixOperationLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedMixOperationLevel.edit();
            editor.putInt("intMixOperationLevel", intMixOperationLevel);
            editor.commit();
            return intMixOperationLevel;
        }
    }

    /**
     * Star writers for mixed levels 1 to 6, each committing one int to the file its matching
     * getter opened.
     */
    class CountStarMixOperationLevel_1 {
        int intMixOperationDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedMixOperationDataLevel_1.edit();
            editor.putInt("intMixOperationDataLevel_1", intMixOperationDataLevel);
            editor.commit();
            return intMixOperationDataLevel;
        }
    }
    class CountStarMixOperationLevel_2 {
        int intMixOperationDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedMixOperationDataLevel_2.edit();
            editor.putInt("intMixOperationDataLevel_2", intMixOperationDataLevel);
            editor.commit();
            return intMixOperationDataLevel;
        }
    }
    class CountStarMixOperationLevel_3 {
        int intMixOperationDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedMixOperationDataLevel_3.edit();
            editor.putInt("intMixOperationDataLevel_3", intMixOperationDataLevel);
            editor.commit();
            return intMixOperationDataLevel;
        }
    }
    class CountStarMixOperationLevel_4 {
        int intMixOperationDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedMixOperationDataLevel_4.edit();
            editor.putInt("intMixOperationDataLevel_4", intMixOperationDataLevel);
            editor.commit();
            return intMixOperationDataLevel;
        }
    }
    class CountStarMixOperationLevel_5 {
        int intMixOperationDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedMixOperationDataLevel_5.edit();
            editor.putInt("intMixOperationDataLevel_5", intMixOperationDataLevel);
            editor.commit();
            return intMixOperationDataLevel;
        }
    }
    class CountStarMixOperationLevel_6 {
        int intMixOperationDataLevel;
        public Integer save() {
            SharedPreferences.Editor editor = sharedMixOperationDataLevel_6.edit();
            editor.putInt("intMixOperationDataLevel_6", intMixOperationDataLevel);
            editor.commit();
            return intMixOperationDataLevel;
        }
    }

    /**
     * Stores a mixed level's award only when it beats the saved count; the getter call prepares
     * the writer's preference field.
     */
    public void saveStarMixOperation(){
        switch (intLevelStatus){
            case 1:
                if(countStars > getMixOperationDataLevel_1(0)){
                    CountStarMixOperationLevel_1 countStarMixOperationLevel_1 = new CountStarMixOperationLevel_1();
                    countStarMixOperationLevel_1.intMixOperationDataLevel = countStars;
                    countStarMixOperationLevel_1.save();
                }
                break;
            case 2:
                if(countStars > getMixOperationDataLevel_2(0)){
                    CountStarMixOperationLevel_2 countStarMixOperationLevel_2 = new CountStarMixOperationLevel_2();
                    countStarMixOperationLevel_2.intMixOperationDataLevel = countStars;
                    countStarMixOperationLevel_2.save();
                }
                break;
            case 3:
                if(countStars > getMixOperationDataLevel_3(0)){
                    CountStarMixOperationLevel_3 countStarMixOperationLevel_3 = new CountStarMixOperationLevel_3();
                    countStarMixOperationLevel_3.intMixOperationDataLevel = countStars;
                    countStarMixOperationLevel_3.save();
                }
                break;
            case 4:
                if(countStars > getMixOperationDataLevel_4(0)){
                    CountStarMixOperationLevel_4 countStarMixOperationLevel_4 = new CountStarMixOperationLevel_4();
                    countStarMixOperationLevel_4.intMixOperationDataLevel = countStars;
                    countStarMixOperationLevel_4.save();
                }
                break;
            case 5:
                if(countStars > getMixOperationDataLevel_5(0)){
                    CountStarMixOperationLevel_5 countStarMixOperationLevel_5 = new CountStarMixOperationLevel_5();
                    countStarMixOperationLevel_5.intMixOperationDataLevel = countStars;
                    countStarMixOperationLevel_5.save();
                }
                break;
            case 6:
                if(countStars > getMixOperationDataLevel_6(0)){
                    CountStarMixOperationLevel_6 countStarMixOperationLevel_6 = new CountStarMixOperationLevel_6();
                    countStarMixOperationLevel_6.intMixOperationDataLevel = countStars;
                    countStarMixOperationLevel_6.save();
                }
                break;
        }
    }

    /**
     * Unlocks the next mixed level only from the highest unlocked level with a score of at least
     * 15.
     */
    public void saveForMixOperationLevel(){
        if(getMixOperationLevel(0) == intLevelStatus && intScore >= 15){
            SaveMixOperationLevelStatus saveMixOperationLevel = new SaveMixOperationLevelStatus();
            saveMixOperationLevel.intMixOperationLevel = intLevelStatus + 1;
            saveMixOperationLevel.save();
        }
    }

    /**
     * Restarts the round by finishing this instance and relaunching the same Intent. The same
     * operation and level extras then produce a freshly generated set of cards, a new score and a
     * new clock.
     */
    public void tryAgain(){
        finish();
        startActivity(getIntent());
    }

    //close action bar
    public void closeActionBar(){
        // Hides the action bar so it is not shown above the quiz layout.
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
    }

    /**
     * Stops and releases text-to-speech and stops the countdown. The tick runnable stops reposting
     * itself because isFinishing() is true from then on.
     */
    public void onDestroy() {
        if(textToSpeech != null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        running = false;
        finish();
        super.onDestroy();

    }

    /**
     * Back always opens the exit confirmation instead of closing the activity, because the default
     * back handling in super is never called.
     */
    public void onBackPressed() {
        alertDialogExit();
    }

    /**
     * Saves whether the clock was counting, then pauses it, so no time is lost while the activity
     * is in the background.
     */
    public void onPause() {
        wasRunning = running;
        running = false;
        super.onPause();
    }

    /**
     * wasRunning is null before the first onPause, so the first resume leaves running as it is.
     * Later resumes restart the clock only if it was counting before the pause and has not reached
     * zero. For example, a pause after the last card, when running is already false, keeps the
     * clock stopped.
     */
    public void onResume() {
        super.onResume();
        if(wasRunning != null) {
            if (!timerStop || !wasRunning) {
                running = false;
            } else {
                running = true;
            }
        }
    }

    /**
     * Receives the speech recognizer result started from imgBtnMic. It is used only when
     * recognition succeeded and the current card still accepts an answer (tag "1"). The first
     * hypothesis is split on spaces, number words and common sound-alikes are replaced by digits,
     * and the first token that parses as an integer is graded like a button tap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // isNumber makes sure only one token is graded per result. For example, "two or three"
        // becomes "2 or 3", and only 2 is graded.
        Boolean isNumber = false;
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && data != null && btnAns1.getTag() == "1") {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // EXTRA_RESULTS lists the hypotheses in decreasing confidence, so only the
                    // recognizer's best guess is examined.
                    String text = result.get(0);
                    String[] words = text.split(" ");
                    String[] answerWords = new String[words.length];
                    for(int j = 0; j<words.length;j++){
                        answerWords[j] = words[j];
                        // Each word is checked against every mapping in turn. Words outside the
                        // list stay as they are and only count if they are already digits, as
                        // recognizers often return for numbers such as "14".
                        if(answerWords[j].equals("one")){
                            answerWords[j] = "1";
                        }
                        // Sound-alikes are accepted, so "to" and "for" in a phrase like "answer
                        // for" are read as 2 and 4.
                        if (answerWords[j].equals("to") || answerWords[j].equals("two")) {
                            answerWords[j] = "2";
                        }
                        if (answerWords[j].equals("tree") || answerWords[j].equals("three")) {
                            answerWords[j] = "3";
                        }
                        if (answerWords[j].equals("for") || answerWords[j].equals("four")) {
                            answerWords[j] = "4";
                        }
                        if(answerWords[j].equals("five")){
                            answerWords[j] = "5";
                        }
                        if(answerWords[j].equals("six")){
                            answerWords[j] = "6";
                        }
                        if (answerWords[j].equals("seven")){
                            answerWords[j] = "7";
                        }
                        if(answerWords[j].equals("eight") || answerWords[j].equals("eat") || answerWords[j].equals("ate")){
                            answerWords[j] = "8";
                        }
                        if(answerWords[j].equals("nine")){
                            answerWords[j] = "9";
                        }
                        if (answerWords[j].equals("ten")){
                            answerWords[j] = "10";
                        }
                        if(answerWords[j].equals("seventeen")){
                            answerWords[j] = "17";
                        }

                        if(checkIfNumber(answerWords[j]) == true && isNumber == false){
                            isNumber = true;
                            // checkAnswer locks the card exactly as a tap would, and it needs the
                            // button texts, which voice mode hides but still fills through
                            // setAnswer.
                            checkAnswer();
                            int strToInt = Integer.parseInt(answerWords[j]);
                            txtShowAns.setVisibility(View.VISIBLE);
                            // The spoken number is compared with answer directly; the button
                            // values read by checkAnswer play no part in voice grading.
                            if(strToInt == answer){
                                txtShowAns.setText("Correct!!!");
                                txtShowAns.setBackgroundResource(R.drawable.btn_show_selection_correct);
                                soundId = "correct";
                                buttonSound();
                                showStars();
                            }
                            else{
                                txtShowAns.setText("Wrong! the answer is " + answer);
                                txtShowAns.setBackgroundResource(R.drawable.btn_show_selection_wrong);
                                soundId = "wrong";
                                buttonSound();
                            }
                            //if question reaches 20
                            if(quizNumber == 20 && seconds != 0){
                                // The same last-card test as in the click handlers: after the
                                // twentieth card the clock stops and the result dialog opens after
                                // one second.
                                running = false;
                                final Handler handler1 = new Handler();
                                handler1.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showCustomAlertDialog();
                                    }
                                }, 1000);
                            }
                            else{
                                loadNextNumber();
                            }

                        }
                    }

                    // Shown when no token in the best hypothesis parses as a number. The card
                    // stays unanswered, with tag "1", so the mic can be tried again.
                    if(isNumber == false){
                        Toast.makeText(getApplicationContext(),
                                "Could not recognized the number", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            }

        }
    }

    /**
     * Tells whether a token is a whole number. Integer.parseInt accepts an optional sign and
     * decimal digits within int range, so "12" and "-3" pass, while "12.5" and "twelve" throw and
     * return false.
     */
    public boolean checkIfNumber(String input){
        try{
            Integer.parseInt( input );
            return true;
        }
        catch(NumberFormatException e){
            return false;
        }
    }

    /**
     * Sets up the round in a fixed order: views and animations first, then checkMathOperation,
     * which needs textViewTitle, mathSign and textViewLevelInfo and generates all the cards, then
     * fonts, text-to-speech, voice mode, speech input and ads. The first card appears one second
     * later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_level_mode);

        closeActionBar();
        //ID declaration
        upperDigit = (TextView) findViewById(R.id.upperDigit);
        lowerDigit = (TextView) findViewById(R.id.lowerDigit);
        mathSign = (TextView) findViewById(R.id.mathSign);
        btnAns1 = (Button) findViewById(R.id.btnAns1);
        btnAns2 = (Button) findViewById(R.id.btnAns2);
        btnAns3 = (Button) findViewById(R.id.btnAns3);
        imageButtonExit = (ImageButton) findViewById(R.id.imageButtonExit);
        imageButtonClose = (ImageButton) findViewById(R.id.imageButtonClose);
        imageButtonSettings = (ImageButton) findViewById(R.id.imageButtonSettings) ;
        imageViewVolume = (ImageView) findViewById(R.id.imageViewVolume);
        textViewScore = (TextView) findViewById(R.id.textViewScore);
        textViewCountTime = (TextView) findViewById(R.id.textViewTime);
        textViewTitle = (TextView) findViewById(R.id.textViewTitle);
        textViewLevelInfo = (TextView) findViewById(R.id.textViewLevelInfo);
        txtLevel = (TextView) findViewById(R.id.txtLevel);
        seekBarVolumeControl = (SeekBar) findViewById(R.id.seekBar);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        imageStar1 = (ImageView) findViewById(R.id.imageStar1);
        imageStar2 = (ImageView) findViewById(R.id.imageStar2);
        imageStar3 = (ImageView) findViewById(R.id.imageStar3);
        switchVoice = (Switch) findViewById(R.id.switchVoice) ;
        imgBtnMic = (ImageButton) findViewById(R.id.imgBtnMic);
        txtVoiceEnable = (TextView) findViewById(R.id.txtVoiceEnable);
        //mic
        txtShowAns = (TextView) findViewById(R.id.txtShowAns);

        // The animations are loaded once and reused for every card; starting a running animation
        // again restarts it.
        animFadeInUpperDigit = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_upper_digit);
        animFadeInLowerDigit = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.fade_in_lower_digit);
        animFadeInSign = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_sign);
        animFadeInAnswers = AnimationUtils.loadAnimation(getApplicationContext() ,R.anim.fade_in_answer);
        animWrongAnswer = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.start_zoom_in);
        animZoomInStar1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.start_zoom_in_star1);
        animZoomInStar2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.start_zoom_in_star2);
        animZoomInStar3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.start_zoom_in_star3);

        animClockUpDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clock_up_down);

        // This player is created but not started here; the first buttonSound call replaces the
        // field.
        mediaPlayer = MediaPlayer.create(this, R.raw.verygood);

        constraintLayoutSettings = (ConstraintLayout) findViewById(R.id.constraintLayoutSettings);

        // This must come after the views are found, because it writes to mathSign, textViewTitle
        // and textViewLevelInfo, and before the delayed start, which reads the arrays it fills.
        checkMathOperation();

        // Shows "Level n" for the one-second wait before the first card; the delayed start hides
        // it again.
        txtLevel.setText("Level " + intLevelStatus);
        txtLevel.setVisibility(View.VISIBLE);

        // This Handler is created on the main thread, so the delayed start below runs on the main
        // thread and may touch views.
        final Handler handler = new Handler();
        face = Typeface.createFromAsset(getAssets(), "fonts/gothic.ttf");
        face_bold = Typeface.createFromAsset(getAssets(), "fonts/gothic_bold.ttf");
        setTextToTypeFace();

        //text to speech
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The engine finishes initialising asynchronously, and the US English locale is
                // set only if it did not report ERROR.
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.US);
                }
            }
        });

        //mic
        switchVoice.setChecked(false);
        // The switch starts unchecked each round, so answer buttons are the default input.
        txtVoiceEnable.setText("Voice (Off)");
        // The listener is attached after setChecked(false), so setting the initial state does not
        // fire it. Turning voice on hides the answer buttons, clears any fade-in still running on
        // them and shows the mic; turning it off does the reverse.
        switchVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    btnAns1.setVisibility(View.INVISIBLE);
                    btnAns2.setVisibility(View.INVISIBLE);
                    btnAns3.setVisibility(View.INVISIBLE);
                    imgBtnMic.setVisibility(View.VISIBLE);
                    txtVoiceEnable.setText("Voice (On)");

                    // Without clearing, a fade-in started by setText could still draw the hidden
                    // buttons.
                    btnAns1.clearAnimation();
                    btnAns2.clearAnimation();
                    btnAns3.clearAnimation();
                }
                else{
                    btnAns1.setVisibility(View.VISIBLE);
                    btnAns2.setVisibility(View.VISIBLE);
                    btnAns3.setVisibility(View.VISIBLE);
                    imgBtnMic.setVisibility(View.INVISIBLE);
                    txtVoiceEnable.setText("Voice (Off)");
                }

            }
        });

        // The switch is always unchecked at this point, so only the else branch runs here.
        if(switchVoice.isChecked()){
            switchVoice.setTextOff("Off");
        }
        else{
            switchVoice.setTextOn("On");
        }
        //speech input--------------------------------------------------------------------------------------------

        imgBtnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the system speech recognizer in free-form mode with the device's default
                // locale; its result returns to onActivityResult under REQ_CODE_SPEECH_INPUT.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        getString(R.string.speech_prompt));
                // A device with no recognizer throws ActivityNotFoundException, which is reported
                // with a toast, and the card stays open.
                try {
                    startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.speech_not_supported),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        //admob
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        // Loads a banner into the layout's AdView with a default request.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // After a one-second delay, during which the "Level n" label stays visible, the clock is
        // allowed to run, the score and progress are reset, card 0 is shown and opened for input,
        // and the countdown and volume control start.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                running = true;
                textViewScore.setText("0");
                progressBar.setProgress(0);
                // Secondary progress 1 marks the first card as the one on screen; loadNextNumber
                // moves it forward from here.
                progressBar.setSecondaryProgress(1);
                // setText runs before initData here, but it does not read the tags, so the order
                // between the two does not matter.
                setText();
                initData();
                runTimer();
                adjustVolume();

                //text to speech
                toSpeak = String.valueOf(xArray[quizNumber]) + speakMathOperation + String.valueOf(yArray[quizNumber]);
                // Card 0 is read aloud the same way loadNextNumber reads later cards; if the
                // engine has not finished initialising yet, this first speak may not play.
                textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                // Set directly to 1 because this path does not go through loadNextNumber; from
                // here on quizNumber counts the cards shown.
                quizNumber = 1;

                // Removes the level label once the first card is on screen.
                txtLevel.setVisibility(View.GONE);
            }
        }, 1000);
    }
}
