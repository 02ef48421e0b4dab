/*
 * Runs one arithmetic flash-card session: it reads the operation from the launching intent, builds
 * a difficulty spinner for it, and each spinner selection or new round draws two operands,
 * computes the correct answer and two distractors, and shows them on three shuffled buttons or,
 * with the voice switch on, takes a spoken answer from the platform speech recognizer. Control
 * flows loadData → setDigits (getAnswer then setAnswer) → initData, with loadNextNumber repeating
 * that chain after a correct answer or a tap on Next. The operand, answer and previous-pair fields
 * are shared by every generator and handler. Button tags act as a one-answer-per-round lock, and
 * soundId picks the clip that buttonSound plays.
 */
package com.misatia.mathflashcards;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The numeric question state (operands, answer, distractors, last pair) lives in instance fields,
 * so every method reads and writes the same round.
 */
public class PracticeMode extends AppCompatActivity {
    ConstraintLayout constraintLayoutSettings;
    TextView upperDigit, lowerDigit, mathSign, textViewTitle, txtLevel, textViewRing, txtVoiceEnable, txtShowAns, textViewScore, textViewCountTime, textViewLevelInfo, textViewSpinnerItem;
    ImageButton imageButtonExit, imageButtonClose, imageButtonSettings, imageButtonNext, imgBtnMic;
    ImageView imageViewVolume;
    MediaPlayer mediaPlayer;
    Switch switchVoice;
    TextToSpeech textToSpeech;
    SeekBar seekBarVolumeControl;
    Button btnAns1, btnAns2, btnAns3;
    Animation animFadeInUpperDigit, animFadeInLowerDigit, animFadeInSign, animFadeInAnswers, animZoomIn, animWrongAnswer, animZoomInOutNext;
    AudioManager audioManager;
    int currentVolume, maxVolume, id;
    /**
     * xtemp_old and ytemp_old keep the previous operand pair so each generator can reject an
     * identical pair on the next round. numRange/numLow and numRange1/numLow1 are a count and a
     * start for nextInt(count) + start.
     */
    int optionItemPosition, xTemp_ones, xTemp_tens, yTemp_ones, yTemp_tens, seconds, intRandomMathOperation, numLow, numRange, numLow1, numRange1, xTemp, productXY, quotient, yTemp, xtemp_old = 0, ytemp_old = 0, tempAns1, tempAns2, sum, quizNumber = 0, counter = 0;
    /**
     * answer is the correct result of the current round; ans1 to ans3 hold the values parsed back
     * from the three buttons by checkAnswer.
     */
    int answer = 0, numberSwap, ans1 = 0, ans2 = 0, ans3 = 0, intScore = 0;
    String soundId, stringMathOperation, speakMathOperation, toSpeak, levelStatus;
    /**
     * spinnerNoSound starts true so the first spinner selection, which comes from setting up the
     * adapter, plays no tick. wasWrongAnswer starts true, so the first selection also resets the
     * answer controls.
     */
    Boolean isDuplicate = false, running = true, timerStop = true, wasRunning, clockStart, wasWrongAnswer = true, spinnerNoSound = true;
    Spinner spinner;
    Typeface face, face_bold;
    List<String> options;
    ProgressBar progressBar;
    int intLevelStatus, countStars;
    private AdView mAdView;

    /**
     * Request code sent with the speech-recognizer intent and matched in onActivityResult to pick
     * out its result.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;

    /**
     * Must run after the views are bound and before loadData or setSpinnerAdapter, because both
     * branch on stringMathOperation. It needs the launching intent to carry extras: getExtras
     * returns null when there are none. An operation string that matches no branch leaves the sign
     * empty and speakMathOperation null.
     */
    public void checkMathOperation(){

        final Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        stringMathOperation = extras.getString("mathOperation");
        intLevelStatus = extras.getInt("levelStatus");

        // speakMathOperation is the word that loadNextNumber and the spinner handler place between
        // the two operands for text-to-speech.
        if (stringMathOperation.equals("Addition")){
            mathSign.setText("+");
            textViewTitle.setText(stringMathOperation);
            speakMathOperation = "plus";
        }
        if (stringMathOperation.equals("Subtraction")){
            // Uses the typographic minus, multiplication and division characters rather than ASCII
            // symbols.
            mathSign.setText("\u2212");
            textViewTitle.setText(stringMathOperation);
            speakMathOperation = "minus";
        }
        if (stringMathOperation.equals("Multiplication")){
            mathSign.setText("\u00D7");
            textViewTitle.setText(stringMathOperation);
            speakMathOperation = "times";
        }
        if (stringMathOperation.equals("Division")){
            mathSign.setText("\u00F7");
            textViewTitle.setText(stringMathOperation);
            speakMathOperation = "divided by";
        }

    }

    /**
     * Dispatches to the generator for the current operation. Each generator reads
     * optionItemPosition, writes xTemp/yTemp and updates the previous pair. With an unknown
     * operation, nothing changes and the last operands stay.
     */
    public void loadData(){
        if (stringMathOperation.equals("Addition")){
            loadAdditionData();
        }

        if (stringMathOperation.equals("Subtraction")){
            loadSubtractionData();
        }

        if (stringMathOperation.equals("Multiplication")){
            loadMultiplicationData();
        }

        if (stringMathOperation.equals("Division")){
            loadDivisionData();
        }

    }

    /**
     * optionItemPosition is the spinner index, so case numbers match the order of the Addition
     * list in setSpinnerAdapter, and index 0 ("Random") falls to default.
     */
    public void loadAdditionData(){

        Random random = new Random();

        switch (optionItemPosition) {
            // x is 1..9 and y is 0..9−x, so the sum never exceeds 9. Example: x=7 gives y in 0..2,
            // and the largest sum is 9.
            case 1: //single digit easy
                numRange = 9;
                numLow = 1;

                // Redraws only when both operands equal the previous round's pair, so a different
                // order or a single repeated operand is allowed.
                do {
                    isDuplicate = false;
                    xTemp = random.nextInt(numRange) + numLow;
                    yTemp = random.nextInt(10 - xTemp);
                    if (xTemp == xtemp_old && yTemp == ytemp_old) {
                        isDuplicate = true;
                    }
                } while (isDuplicate);
                xtemp_old = xTemp;
                ytemp_old = yTemp;
                break;

            // x is 1..9 and y is (10−x)..9, so every sum is at least 10 while both addends stay
            // single digits. Example: x=3 gives y in 7..9 and sums of 10..12.
            case 2: //single digit hard
                numRange = 9;
                numLow = 1;

                do {
                    isDuplicate = false;
                    xTemp = random.nextInt(numRange) + numLow;
                    yTemp_ones = random.nextInt(xTemp) + (10 - xTemp);
                    yTemp = yTemp_ones;
                    if (xTemp == xtemp_old && yTemp == ytemp_old) {
                        isDuplicate = true;
                    }
                } while (isDuplicate);
                xtemp_old = xTemp;
                ytemp_old = yTemp;

                break;
            // Keeps each column sum at 9 or below. The ones digit of y is drawn from 0..9−(x ones)
            // and the tens digit from 0..9−(x tens). Example: x=47 gives y ones 0..2 and y tens
            // 0..5, such as 52 for a total of 99.
            case 3: //without regrouping
                numRange = 99;
                numLow = 1;

                // The loop also rejects y=0. For x=99 the only possible y is 0, so that x is
                // always redrawn.
                do {
                    isDuplicate = false;
                    xTemp = random.nextInt(numRange) + numLow;
                    xTemp_ones = xTemp % 10;
                    xTemp_tens = (xTemp - xTemp_ones) / 10;

                    yTemp_ones = random.nextInt(10 - xTemp_ones);
                    yTemp_tens = random.nextInt(10 - xTemp_tens);
                    yTemp = yTemp_tens * 10 + yTemp_ones;

                    if (xTemp == xtemp_old && yTemp == ytemp_old) {
                        isDuplicate = true;
                    }
                } while (isDuplicate || yTemp == 0);
                xtemp_old = xTemp;
                ytemp_old = yTemp;
                break;

            // The inner loop keeps only x in 11..99 with no zero digit, because nextInt(0) would
            // throw when y's digits are drawn below.
            case 4: //regrouping
                numRange = 99;
                numLow = 1;

                do {
                    isDuplicate = false;
                    do {
                        xTemp = random.nextInt(numRange) + numLow;
                        if (xTemp >= 100) {
                            xTemp_ones = ((xTemp % 100) % 10);
                            xTemp_tens = ((((xTemp - xTemp_ones) / 10))) / 10;
                        } else {
                            xTemp_ones = xTemp % 10;
                            xTemp_tens = (xTemp - xTemp_ones) / 10;
                        }
                    } while (xTemp_ones == 0 || xTemp_tens == 0);

                    // Each y digit is drawn from (10 − x digit)..9, so both the ones and the tens
                    // column carry. A random extra 0 or 100 sometimes makes y a three-digit
                    // number. Example: x=36 gives y ones 4..9 and y tens 7..9, such as 78
                    // (36+78=114) or 178.
                    yTemp_ones = random.nextInt(xTemp_ones) + (10 - xTemp_ones);
                    yTemp_tens = random.nextInt(xTemp_tens) + (10 - xTemp_tens);
                    yTemp = random.nextInt(2) * 100 + yTemp_tens * 10 + yTemp_ones;

                    for (int i = 0; i < 20; i++) {
                        if (xTemp == xtemp_old && yTemp == ytemp_old) {
                            isDuplicate = true;
                        }
                    }
                } while (isDuplicate);
                xtemp_old = xTemp;
                ytemp_old = yTemp;
                break;


            // "Random": both addends are independent in 1..99, with no carrying rule.
            default:

                numRange = 99;
                numLow = 1;

                do {
                    isDuplicate = false;
                    xTemp = random.nextInt(numRange) + numLow;
                    yTemp = random.nextInt(numRange) + numLow;

                    if (xTemp == xtemp_old && yTemp == ytemp_old) {
                        isDuplicate = true;
                    }
                } while (isDuplicate);
                xtemp_old = xTemp;
                ytemp_old = yTemp;

                break;
        }

    }

    /**
     * Case numbers follow the order of the Subtraction list in setSpinnerAdapter. Every branch
     * keeps y ≤ x, so differences are never negative.
     */
    public void loadSubtractionData(){

       Random random = new Random();

        switch (optionItemPosition) {
            case 1: //single digit
                numRange = 9;
                numLow = 1;
                do {
                    isDuplicate = false;
                    xTemp = random.nextInt(numRange) + numLow;
                    // y is 1..x, so the difference is 0..x−1. Example: x=4 gives y in 1..4.
                    yTemp = random.nextInt(xTemp) + 1;
                    if (xTemp == xtemp_old && yTemp == ytemp_old) {
                        isDuplicate = true;
                    }
                } while (isDuplicate);
                xtemp_old = xTemp;
                ytemp_old = yTemp;
                break;

            // x is drawn from 1..90 and redrawn while its ones digit is 0. That keeps nextInt(x
            // ones) below valid and leaves a y ones digit strictly smaller than x's, so no
            // borrowing happens.
            case 2: //without regrouping
                numRange = 90;
                numLow = 1;
                do {
                    isDuplicate = false;
                    do {
                        xTemp = random.nextInt(numRange) + numLow;
                        xTemp_ones = xTemp % 10;
                        xTemp_tens = (xTemp - xTemp_ones) / 10;
                    } while (xTemp_ones == 0);

                    yTemp_ones = random.nextInt(xTemp_ones);

                    if (xTemp_tens == 0) {
                        yTemp_tens = 0;
                    } else {
                        // The tens digit of y is 1..(x tens), never more than x's. Example: x=57
                        // gives y ones 0..6 and y tens 1..5, such as 34 for 57−34=23. A
                        // single-digit x gets a single-digit y.
                        yTemp_tens = random.nextInt(xTemp_tens) + 1;
                    }
                    yTemp = yTemp_tens * 10 + yTemp_ones;

                    if (xTemp == xtemp_old && yTemp == ytemp_old) {
                        isDuplicate = true;
                    }
                } while (isDuplicate);
                xtemp_old = xTemp;
                ytemp_old = yTemp;

                break;

            // x is 20..98, and the inner loop rejects ones digits 0 and 9 so that a larger ones
            // digit exists for y.
            case 3: //regrouping
                numRange = 79;
                numLow = 20;
                do {
                    isDuplicate = false;
                    do {
                        xTemp = random.nextInt(numRange) + numLow;
                        if (xTemp >= 100) {
                            xTemp_ones = ((xTemp % 100) % 10);
                            xTemp_tens = ((((xTemp - xTemp_ones) / 10))) / 10;
                        } else {
                            xTemp_ones = xTemp % 10;
                            xTemp_tens = (xTemp - xTemp_ones) / 10;
                        }
                    } while (xTemp_ones == 0 || xTemp_ones == 9);

                    // The ones digit of y is (x ones + 1)..9, which forces a borrow in the ones
                    // column.
                    yTemp_ones = random.nextInt(9 - xTemp_ones) + 1 + xTemp_ones;
                    if (xTemp < 100) {
                        if (xTemp_tens == 0) {
                            yTemp_tens = 0;
                        } else {
                            // The tens digit of y is 0..(x tens − 1), so y < x even with the
                            // larger ones digit. Example: x=53 gives y ones 4..9 and y tens 0..4,
                            // such as 47 for 53−47=6.
                            yTemp_tens = random.nextInt(xTemp_tens);
                        }
                        yTemp = yTemp_tens * 10 + yTemp_ones;
                    } else {
                        do {
                            yTemp_tens = random.nextInt(9);
                            yTemp = random.nextInt(2) * 100 + yTemp_tens * 10 + yTemp_ones;
                        } while (yTemp > xTemp);
                    }

                    if (xTemp == xtemp_old && yTemp == ytemp_old) {
                        isDuplicate = true;
                    }
                } while (isDuplicate || yTemp == 0);
                xtemp_old = xTemp;
                ytemp_old = yTemp;
                break;


            // "Random": x is 20..98 with a nonzero ones digit, and y ones is 1..9. y tens below x
            // tens keeps y < x, because y ≤ (x tens − 1)·10 + 9. Example: x=42 gives y at most 39.
            default:
                numRange = 79;
                numLow = 20;
                do {
                    isDuplicate = false;
                    do {
                        xTemp = random.nextInt(numRange) + numLow;
                        xTemp_ones = xTemp % 10;
                        xTemp_tens = (xTemp - xTemp_ones) / 10;
                    } while (xTemp_ones == 0);

                    yTemp_ones = random.nextInt(9) + 1;
                    if (xTemp_tens == 0) {
                        yTemp_tens = 0;
                    } else {
                        yTemp_tens = random.nextInt(xTemp_tens);
                    }
                    yTemp = yTemp_tens * 10 + yTemp_ones;

                    if (xTemp == xtemp_old && yTemp == ytemp_old) {
                        isDuplicate = true;
                    }
                } while (isDuplicate);
                xtemp_old = xTemp;
                ytemp_old = yTemp;
                break;
        }

    }

    /**
     * For cases 1–13, numRange=1 makes nextInt(numRange)+numLow always equal numLow, so one factor
     * is fixed at the table number. The other factor runs 1..numRange1: 1..10 for tables up to 10,
     * and 1..n for 11 to 13.
     */
    public void loadMultiplicationData(){

        Random random = new Random();

        switch (optionItemPosition) {
            case 1: //multiplication by 1
                numRange = 1;
                numLow = 1;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 2: //multiplication by 2
                numRange = 1;
                numLow = 2;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 3: //multiplication by 3
                numRange = 1;
                numLow = 3;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 4: //multiplication by 4
                numRange = 1;
                numLow = 4;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 5: //multiplication by 5
                numRange = 1;
                numLow = 5;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 6: //multiplication by 6
                numRange = 1;
                numLow = 6;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 7: //multiplication by 7
                numRange = 1;
                numLow = 7;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 8: //multiplication by 8
                numRange = 1;
                numLow = 8;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 9: //multiplication by 9
                numRange = 1;
                numLow = 9;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 10: //multiplication by 10
                numRange = 1;
                numLow = 10;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 11: //multiplication by 11
                numRange = 1;
                numLow = 11;
                numRange1 = 11;
                numLow1 = 1;
                break;
            case 12: //multiplication by 12
                numRange = 1;
                numLow = 12;
                numRange1 = 12;
                numLow1 = 1;
                break;
            case 13: //multiplication by 13
                numRange = 1;
                numLow = 13;
                numRange1 = 13;
                numLow1 = 1;
                break;

            // "Random" draws both factors independently from 1..13.
            default: //multiplication random
                numRange = 13;
                numLow = 1;
                numRange1 = 13;
                numLow1 = 1;
                break;

        }


        do {
            isDuplicate = false;

            // A coin flip decides whether the fixed factor is shown as the upper or the lower
            // operand. Example: with the 7 table this gives 7×k or k×7 for k in 1..10.
            numberSwap = random.nextInt(2);

            if (numberSwap != 1) {
                xTemp = random.nextInt(numRange) + numLow;
                yTemp = random.nextInt(numRange1) + numLow1;

            } else {
                yTemp = random.nextInt(numRange) + numLow;
                xTemp = random.nextInt(numRange1) + numLow1;
            }
            if (xTemp == xtemp_old && yTemp == ytemp_old) {
                isDuplicate = true;
            }
        } while (isDuplicate);
        xtemp_old = xTemp;
        ytemp_old = yTemp;

    }

    /**
     * Uses the same table ranges as multiplication. The dividend is then built as a product so
     * that getAnswer's integer division is always exact.
     */
    public void loadDivisionData(){

        Random random = new Random();

        switch (optionItemPosition) {
            case 1: //division by 1
                numRange = 1;
                numLow = 1;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 2: //division by 2
                numRange = 1;
                numLow = 2;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 3: //division by 3
                numRange = 1;
                numLow = 3;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 4: //division by 4
                numRange = 1;
                numLow = 4;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 5: //division by 5
                numRange = 1;
                numLow = 5;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 6: //division by 6
                numRange = 1;
                numLow = 6;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 7: //division by 7
                numRange = 1;
                numLow = 7;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 8: //division by 8
                numRange = 1;
                numLow = 8;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 9: //division by 9
                numRange = 1;
                numLow = 9;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 10: //division by 10
                numRange = 1;
                numLow = 10;
                numRange1 = 10;
                numLow1 = 1;
                break;
            case 11: //division by 11
                numRange = 1;
                numLow = 11;
                numRange1 = 11;
                numLow1 = 1;
                break;
            case 12: //division by 12
                numRange = 1;
                numLow = 12;
                numRange1 = 12;
                numLow1 = 1;
                break;
            case 13: //division by 13
                numRange = 1;
                numLow = 13;
                numRange1 = 13;
                numLow1 = 1;
                break;

            default: //division random
                numRange = 13;
                numLow = 1;
                numRange1 = 13;
                numLow1 = 1;
                break;

        }

        // Division by 1 multiplies the two drawn values and shows the product over yTemp.
        // Unswapped, x=1 and y=k give k÷k. Swapped, y=1 and x=k give k÷1. Example: k=6 gives
        // either 6÷6 or 6÷1.
        if(optionItemPosition == 1){
            do {
                isDuplicate = false;

                numberSwap = random.nextInt(2);

                if (numberSwap != 1) {
                    xTemp = random.nextInt(numRange) + numLow;
                    yTemp = random.nextInt(numRange1) + numLow1;

                } else {
                    yTemp = random.nextInt(numRange) + numLow;
                    xTemp = random.nextInt(numRange1) + numLow1;
                }

                productXY = xTemp * yTemp;
                xTemp = productXY;

                if (xTemp == xtemp_old && yTemp == ytemp_old) {
                    isDuplicate = true;
                }
            }while (isDuplicate);
        } else {
            do {
                isDuplicate = false;
                yTemp = random.nextInt(numRange) + numLow;
                // The divisor yTemp comes from numRange/numLow, fixed for tables 2–13, and is
                // multiplied by k in 1..numRange1 to form the dividend. Example: the 4 table with
                // k=7 gives 28÷4=7.
                productXY = yTemp * (random.nextInt(numRange1) + numLow1);
                xTemp = productXY;
                if (xTemp == xtemp_old && yTemp == ytemp_old) {
                    isDuplicate = true;
                }
            } while (isDuplicate);
        }

        xtemp_old = xTemp;
        ytemp_old = yTemp;
    }

    /**
     * Shows the new operands with fade-in animations. getAnswer must run before setAnswer, because
     * setAnswer writes answer, tempAns1 and tempAns2 onto the buttons.
     */
    public void setDigits(){

        upperDigit.setText(String.valueOf(xTemp));
        lowerDigit.setText(String.valueOf(yTemp));
        upperDigit.startAnimation(animFadeInUpperDigit);
        lowerDigit.startAnimation(animFadeInLowerDigit);
        mathSign.startAnimation(animFadeInSign);
        getAnswer();
        setAnswer();

        upperDigit.setVisibility(View.VISIBLE);
        lowerDigit.setVisibility(View.VISIBLE);
        mathSign.setVisibility(View.VISIBLE);
        // In voice mode the answer buttons stay hidden and the previous spoken verdict is cleared;
        // the answer then arrives through onActivityResult.
        if(switchVoice.isChecked() != true) {
            btnAns1.startAnimation(animFadeInAnswers);
            btnAns2.startAnimation(animFadeInAnswers);
            btnAns3.startAnimation(animFadeInAnswers);

            btnAns1.setVisibility(View.VISIBLE);
            btnAns2.setVisibility(View.VISIBLE);
            btnAns3.setVisibility(View.VISIBLE);
        } else {
            txtShowAns.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The stored answer is what both the button handlers and the speech handler compare against.
     * Division is exact because loadDivisionData builds xTemp as a multiple of yTemp.
     */
    public void getAnswer(){

        if(stringMathOperation.equals("Addition")){
            sum = xTemp + yTemp;
            answer = sum;
            getAnswerForAdditionSubtraction();
        }

        if(stringMathOperation.equals("Subtraction")){
            answer = xTemp - yTemp;
            getAnswerForAdditionSubtraction();
        }

        if(stringMathOperation.equals("Multiplication")){
            answer = xTemp * yTemp;
            getAnswerForMultiplicationDivision();
        }

        if(stringMathOperation.equals("Division")){
            // yTemp is at least 1 in every division branch, so this never divides by zero.
            quotient = xTemp / yTemp;
            answer = quotient;
            getAnswerForMultiplicationDivision();
        }

    }

    /**
     * Fills tempAns1 and tempAns2 with two distinct wrong values. For answers up to 20 they are
     * drawn near the answer; above 20 they are fixed steps of 10 away.
     */
    public void getAnswerForAdditionSubtraction(){
        Random random = new Random();

        if(answer <= 20) {
            do{
                // nextInt(11) + answer − 5 spans answer−5..answer+5, and abs folds negative draws
                // onto positive values. The loop redraws 0 and the correct answer. Example:
                // answer=3 gives raw values −2..8, so the candidates are 1, 2 and 4..8.
                tempAns1 = Math.abs(random.nextInt((answer + 5) - (answer - 5) + 1) + (answer - 5));
            }while (tempAns1 == answer || tempAns1 == 0 );

            do{
                tempAns2 = Math.abs(random.nextInt((answer + 5) - (answer - 5) + 1) + (answer - 5));
            }while (tempAns2 == answer || tempAns2 == 0 || tempAns2 == tempAns1);
        }

        if(answer > 20) {
            // nextInt(3)=0 goes to default. Because answer > 20, even answer−20 stays at least 1.
            // Example: answer=34 gives 44/54, 24/14, or 24/44.
            switch (random.nextInt(3)) {
                case 1:
                    tempAns1 = answer + 10;
                    tempAns2 = answer + 20;

                    break;
                case 2:
                    tempAns1 = answer - 10;
                    tempAns2 = answer - 20;

                    break;
                default:
                    tempAns1 = answer - 10;
                    tempAns2 = answer + 10;

                    break;
            }
        }


    }

    /**
     * Applies the same distractor rule to products and quotients. Which variant runs is chosen in
     * getAnswer.
     */
    public void getAnswerForMultiplicationDivision(){
        Random random = new Random();

        if(answer <= 20) {
            do{
                tempAns1 = Math.abs(random.nextInt((answer + 5) - (answer - 5) + 1) + (answer - 5));
            }while (tempAns1 == answer || tempAns1 == 0 );

            do{
                tempAns2 = Math.abs(random.nextInt((answer + 5) - (answer - 5) + 1) + (answer - 5));
            }while (tempAns2 == answer || tempAns2 == 0 || tempAns2 == tempAns1);
        }

        if(answer > 20) {
                switch (random.nextInt(3)) {
                    case 1:
                        tempAns1 = answer + 10;
                        tempAns2 = answer + 20;

                        break;
                    case 2:
                        tempAns1 = answer - 10;
                        tempAns2 = answer - 20;

                        break;
                    default:
                        tempAns1 = answer - 10;
                        tempAns2 = answer + 10;

                        break;
                }
        }

    }

    public void setAnswer() {

        Random random = new Random();

        // Puts the correct answer on a random one of the three buttons: draw 0 puts it on btnAns1,
        // 1 on btnAns2, and 2 on btnAns3. The two distractors fill the other buttons.
        switch(random.nextInt(3)) {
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
            default:
                btnAns1.setText(String.valueOf(tempAns1));
                btnAns2.setText(String.valueOf(tempAns2));
                btnAns3.setText(String.valueOf(answer));
        }

    }

    /**
     * Reads the three numbers back from the button labels, so the labels must stay plain integers.
     * It then locks the round: tag "0" makes every click handler skip its judging block, and the
     * disabled buttons ignore taps until initData.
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
     * Unlocks a fresh round. Tag "1" is the value the click handlers test, the neutral background
     * replaces any correct or wrong colouring, and the buttons are enabled again. It must follow
     * setDigits each round.
     */
    public void initData(){
        btnAns1.setTag("1");
        btnAns2.setTag("1");
        btnAns3.setTag("1");

        btnAns1.setBackgroundResource(R.drawable.btn_level_selection);
        btnAns2.setBackgroundResource(R.drawable.btn_level_selection);
        btnAns3.setBackgroundResource(R.drawable.btn_level_selection);

        btnAns1.setEnabled(true);
        btnAns2.setEnabled(true);
        btnAns3.setEnabled(true);
    }

    public void onClickBtnAns1(View view) {
        Handler handler = new Handler();
        // The identity test with == works because setTag stores the same interned "1" literal that
        // is compared here.
        if (btnAns1.getTag() == "1") {
            checkAnswer();

            if (ans1 == answer) {
                btnAns1.setBackgroundResource(R.drawable.btn_show_selection_correct);
                soundId = "correct";
                buttonSound();
            } else {
                btnAns1.setBackgroundResource(R.drawable.btn_show_selection_wrong);
                soundId = "wrong";
                buttonSound();
                btnAns1.startAnimation(animWrongAnswer);
                imageButtonNext.setVisibility(View.VISIBLE);
                switchVoice.setVisibility(View.INVISIBLE);
                txtVoiceEnable.setVisibility(View.INVISIBLE);
                textViewRing.setVisibility(View.VISIBLE);
                textViewRing.startAnimation(animZoomInOutNext);
                wasWrongAnswer = true;

            }

            // After judging, the handler also colours whichever other button holds the answer, so
            // a wrong pick still shows the right one.
            if (ans2 == answer) {
                btnAns2.setBackgroundResource(R.drawable.btn_show_selection_correct);
            }

            if (ans3 == answer) {
                btnAns3.setBackgroundResource(R.drawable.btn_show_selection_correct);
            }

            btnAns1.setEnabled(false);
        }
        // Outside the lock check, a correct pick schedules the next question after 1000 ms so the
        // green highlight and the sound are seen first.
        if(ans1 == answer){

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadNextNumber();
                }
            },1000);
        }

    }

    /**
     * Does the same as onClickBtnAns1, with btnAns2 as the picked button.
     */
    public void onClickBtnAns2(View view) {
        Handler handler = new Handler();
        if (btnAns2.getTag() == "1") {
            checkAnswer();
            btnAns1.setTag("0");
            btnAns2.setTag("0");
            btnAns3.setTag("0");

            if (ans2 == answer) {
                btnAns2.setBackgroundResource(R.drawable.btn_show_selection_correct);
                soundId = "correct";
                buttonSound();
            } else {
                btnAns2.setBackgroundResource(R.drawable.btn_show_selection_wrong);
                soundId = "wrong";
                buttonSound();
                btnAns2.startAnimation(animWrongAnswer);
                imageButtonNext.setVisibility(View.VISIBLE);
                switchVoice.setVisibility(View.INVISIBLE);
                txtVoiceEnable.setVisibility(View.INVISIBLE);
                textViewRing.setVisibility(View.VISIBLE);
                textViewRing.startAnimation(animZoomInOutNext);
                wasWrongAnswer = true;

            }

            if (ans1 == answer) {
                btnAns1.setBackgroundResource(R.drawable.btn_show_selection_correct);
            }

            if (ans3 == answer) {
                btnAns3.setBackgroundResource(R.drawable.btn_show_selection_correct);
            }
        }

        if(ans2 == answer){

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadNextNumber();
                }
            },1000);
        }
    }

    /**
     * Judges only while quizNumber is at most 20. All three tags always change together, so
     * btnAns1's tag reflects the shared lock.
     */
    public void onClickBtnAns3(View view) {
        Handler handler = new Handler();
        if(quizNumber <= 20) {
            if (btnAns1.getTag() == "1") {
                btnAns1.setTag("0");
                btnAns2.setTag("0");
                btnAns3.setTag("0");
                checkAnswer();

                if (ans3 == answer) {
                    btnAns3.setBackgroundResource(R.drawable.btn_show_selection_correct);
                    soundId = "correct";
                    buttonSound();
                } else {
                    btnAns3.setBackgroundResource(R.drawable.btn_show_selection_wrong);
                    soundId = "wrong";
                    buttonSound();
                    btnAns3.startAnimation(animWrongAnswer);
                    imageButtonNext.setVisibility(View.VISIBLE);
                    switchVoice.setVisibility(View.INVISIBLE);
                    txtVoiceEnable.setVisibility(View.INVISIBLE);
                    textViewRing.setVisibility(View.VISIBLE);
                    textViewRing.startAnimation(animZoomInOutNext);
                    wasWrongAnswer = true;

                }

                if (ans2 == answer) {
                    btnAns2.setBackgroundResource(R.drawable.btn_show_selection_correct);
                }

                if (ans1 == answer) {
                    btnAns1.setBackgroundResource(R.drawable.btn_show_selection_correct);
                }
            }

            if(ans3 == answer){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNextNumber();
                    }
                },1000);
            }

        }

    }

    /**
     * Starts a new round in the required order: new operands, display with answer and distractors,
     * then unlock the buttons. The question is spoken only after that. textToSpeech is set up
     * before any path that reaches here.
     */
    public void loadNextNumber(){
        loadData();
        setDigits();
        initData();
        // The phrase is the two operands joined around the operation word from checkMathOperation.
        toSpeak = String.valueOf(xTemp) + speakMathOperation + String.valueOf(yTemp);
        // QUEUE_FLUSH drops any phrase still being spoken, so a quick new round replaces the old
        // question instead of queueing behind it.
        textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Needs face and face_bold loaded and the views bound first, which onCreate does before
     * calling it.
     */
    public void setTextToTypeFace(){
        upperDigit.setTypeface(face);
        lowerDigit.setTypeface(face);
        mathSign.setTypeface(face);
        btnAns1.setTypeface(face);
        btnAns2.setTypeface(face);
        btnAns3.setTypeface(face);
        textViewTitle.setTypeface(face_bold);
        txtLevel.setTypeface(face);
    }

    /**
     * Sets the seek bar's range and position from the music stream. The listener is attached only
     * afterwards in adjustVolume, so this setProgress does not write the volume back.
     */
    public void setAudioManager(){
        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        seekBarVolumeControl.setMax(maxVolume);
        seekBarVolumeControl.setProgress(currentVolume);
        if(currentVolume == 0){
            imageViewVolume.setImageResource(R.drawable.volume_mute);
        } else {
            imageViewVolume.setImageResource(R.drawable.volume_up);
        }
    }

    /**
     * Every progress change, from the user or from code, sets the music-stream volume directly.
     * Flag 0 asks for no system volume UI. The icon switches to mute exactly at 0.
     */
    public void adjustVolume(){
        setAudioManager();

        seekBarVolumeControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0 );
                if(progress == 0){
                    imageViewVolume.setImageResource(R.drawable.volume_mute);
                } else {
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

    ///////////////////////////// Button Sound /////////////////////////////

    public void buttonSound() {

        // Maps soundId to a raw resource name. The click handlers set soundId from view resource
        // entry names, so the ids imageButtonExit, imageButtonClose, imageButtonNext and
        // imageButtonSettings must keep those names to get their sounds.
        String name = null;

        if(soundId.equals("wrong")) {
            name = "wrong_tune";
        }

        if (soundId.equals("correct")) {
            name = "correct_tune";
        }

        if (soundId.equals("boo")) {
            name = "boo";
        }

        if (soundId.equals("clapShort")) {
            name = "clap_short";
        }

        if (soundId.equals("clapLong")) {
            name = "clap_long";
        }

        if (soundId.equals("imageButtonExit") || soundId.equals("imageButtonClose") || soundId.equals("imageButtonNext")) {
            name = "click";
        }

        if (soundId.equals("imageButtonSettings")) {
            name = "pops";
        }

        if (soundId.equals("timeup")) {
            name = "timeup";
        }

        if (soundId.equals("tick")) {
            name = "tick";
        }


        // The raw resource is looked up by name at run time, so each mapped name must exist as a
        // file in res/raw.
        int resId = getResources().getIdentifier(name, "raw", "com.misatia.mathflashcards");
        // Each call creates a new player; the field keeps only the latest one. The completion
        // listener releases each player after its clip ends.
        mediaPlayer = MediaPlayer.create(PracticeMode.this, resId);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    ///////////////////////////// Alert Dialog /////////////////////////////

    public void alertDialogExit(){
        // Builds a non-cancelable confirmation dialog from a custom layout. Only its Yes and No
        // buttons close it.
        LayoutInflater li = LayoutInflater.from(this);
        View dialoglayout = li.inflate(R.layout.custom_exit_dialog, null);
        final AlertDialog alertD1 = new AlertDialog.Builder(this).create();
        TextView textViewDialogQuestion = (TextView) dialoglayout.findViewById(R.id.textViewDialogQuestion);
        textViewDialogQuestion.setText("Are you sure you want to exit?");
        Button buttonYes = (Button) dialoglayout.findViewById(R.id.buttonYes);
        Button buttonNo = (Button) dialoglayout.findViewById(R.id.buttonNo);

        textViewDialogQuestion.setTypeface(face);
        buttonYes.setTypeface(face);
        buttonNo.setTypeface(face);

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Yes stops and shuts down text-to-speech before leaving. It then returns to
                // MainActivity with CLEAR_TOP, which removes activities stacked above it, and
                // finishes this one.
                running = false;
                soundId = "tick";
                buttonSound();
                textToSpeech.stop();
                textToSpeech.shutdown();

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundId = "tick";
                buttonSound();
                alertD1.dismiss();
            }
        });

        alertD1.setView(dialoglayout);
        // Touches outside the dialog and the back key do not dismiss it, so the player must
        // choose.
        alertD1.setCancelable(false);
        alertD1.show();
    }

    //////////////////////////// Button On Click ///////////////////////////

    public void onClickExit(View view) {
        id = view.getId();
        // The view's resource entry name becomes the soundId, tying the click sound to the view id
        // in the layout.
        soundId = view.getResources().getResourceEntryName(id);
        buttonSound();
        alertDialogExit();
    }

    /**
     * Opens the settings panel and disables Settings, Exit and Next so they can't be pressed while
     * the panel covers the screen. onClickClose reverses all three.
     */
    public void onClickSettings(View view) {
        id = view.getId();
        soundId = view.getResources().getResourceEntryName(id);
        buttonSound();
        constraintLayoutSettings.setVisibility(View.VISIBLE);
        imageButtonSettings.setEnabled(false);
        imageButtonExit.setEnabled(false);
        imageButtonNext.setEnabled(false);
    }

    public void onClickClose(View view) {
        id = view.getId();
        soundId = view.getResources().getResourceEntryName(id);
        buttonSound();
        constraintLayoutSettings.setVisibility(View.GONE);
        imageButtonSettings.setEnabled(true);
        imageButtonExit.setEnabled(true);
        imageButtonNext.setEnabled(true);
    }

    /**
     * Starts a new round, then undoes the wrong-answer screen: it hides Next and the ring and
     * shows the voice switch again.
     */
    public void onClickNext(View view) {
        id = view.getId();
        soundId = view.getResources().getResourceEntryName(id);
        buttonSound();
        loadNextNumber();
        // In voice mode the answer buttons and the last verdict stay hidden and the mic is shown
        // again. Otherwise the buttons are already made visible by setDigits.
        if(switchVoice.isChecked() == true) {
            imageButtonNext.setVisibility(View.INVISIBLE);
            switchVoice.setVisibility(View.VISIBLE);
            imgBtnMic.setVisibility(View.VISIBLE);
            txtVoiceEnable.setVisibility(View.VISIBLE);
            textViewRing.setVisibility(View.INVISIBLE);
            textViewRing.clearAnimation();
            btnAns1.setVisibility(View.INVISIBLE);
            btnAns2.setVisibility(View.INVISIBLE);
            btnAns3.setVisibility(View.INVISIBLE);
            txtShowAns.setVisibility(View.INVISIBLE);
        } else {
            switchVoice.setVisibility(View.VISIBLE);
            txtVoiceEnable.setVisibility(View.VISIBLE);
            imageButtonNext.setVisibility(View.INVISIBLE);
            textViewRing.setVisibility(View.INVISIBLE);
            textViewRing.clearAnimation();
        }
    }

    //////////////////////////// Set Spinner Adapter ////////////////////////////

    public void setSpinnerAdapter(){

        //////////////////////////// ADDITION items ////////////////////////////

        // Spinner Drop down elements
        if(stringMathOperation.equals("Addition")) {
            // Item order is significant: each index becomes optionItemPosition and selects the
            // same-numbered case in the generators. Index 0 ("Random") always reaches the default
            // branch. Example: "Without Regrouping" at index 3 drives case 3 of loadAdditionData.
            options = new ArrayList<String>();

            options.add("Random");
            options.add("Single Digit (easy)");
            options.add("Single Digit ");
            options.add("Without Regrouping");
            options.add("With Regrouping");
        }

        //////////////////////////// SUBTRACTION items ////////////////////////////

        if(stringMathOperation.equals("Subtraction")) {
            options = new ArrayList<String>();

            options.add("Random");
            options.add("Single Digit");
            options.add("Without Regrouping");
            options.add("With Regrouping");
        }

        //////////////////////////// MULTIPLICATION items ////////////////////////////

        if(stringMathOperation.equals("Multiplication")) {
            // Entries 1–13 line up with the per-table cases in loadMultiplicationData, and the
            // Division list below lines up with loadDivisionData.
            options = new ArrayList<String>();

            options.add("Random");
            options.add("Multiplication by 1");
            options.add("Multiplication by 2");
            options.add("Multiplication by 3");
            options.add("Multiplication by 4");
            options.add("Multiplication by 5");
            options.add("Multiplication by 6");
            options.add("Multiplication by 7");
            options.add("Multiplication by 8");
            options.add("Multiplication by 9");
            options.add("Multiplication by 10");
            options.add("Multiplication by 11");
            options.add("Multiplication by 12");
            options.add("Multiplication by 13");
        }

        //////////////////////////// DIVISION items ////////////////////////////

        if(stringMathOperation.equals("Division")) {
            options = new ArrayList<String>();

            options.add("Random");
            options.add("Division by 1");
            options.add("Division by 2");
            options.add("Division by 3");
            options.add("Division by 4");
            options.add("Division by 5");
            options.add("Division by 6");
            options.add("Division by 7");
            options.add("Division by 8");
            options.add("Division by 9");
            options.add("Division by 10");
            options.add("Division by 11");
            options.add("Division by 12");
            options.add("Division by 13");
        }

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_text, options)
        {
            // Both the collapsed view and the drop-down rows get the same font as the rest of the
            // screen.
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                // Spinner collapsed item (non-popup item)
                View v = super.getView(position, convertView, parent);
                // Set the custom typeface to the spinner collapsed item
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/gothic.ttf");
                ((TextView) v).setTypeface(face);
                return v;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent)
            {
                // Spinner drop down item (popup item)
                View v = super.getDropDownView(position, convertView, parent);
                // Set the custom typeface to the spinner drop down item
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/gothic.ttf");
                ((TextView) v).setTypeface(face);
                return v;
            }

        };
        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.dropdown_item_text);

        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);
        // Android delivers a selection for the initial item once the adapter is attached. That
        // first call produces the first question, and any later pick changes the difficulty and
        // starts a new round immediately.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                optionItemPosition = spinner.getSelectedItemPosition();

                loadData();
                setDigits();
                toSpeak = String.valueOf(xTemp) + speakMathOperation + String.valueOf(yTemp);
                textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

                // The tick sounds only on selections after the first one, because spinnerNoSound
                // is cleared right after this check.
                if(spinnerNoSound==false) {
                    soundId = "tick";
                    buttonSound();
                }

                spinnerNoSound = false;

                // Clears any wrong-answer state (Next button, ring, hidden mic) and unlocks the
                // buttons, because this handler starts a round without going through
                // loadNextNumber.
                if(wasWrongAnswer == true){
                    imageButtonNext.setVisibility(View.INVISIBLE);
                    switchVoice.setVisibility(View.VISIBLE);
                    txtVoiceEnable.setVisibility(View.VISIBLE);
                    if(switchVoice.isChecked() == true) {
                        imgBtnMic.setVisibility(View.VISIBLE);
                    }
                    textViewRing.setVisibility(View.INVISIBLE);
                    textViewRing.clearAnimation();
                    initData();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

    }

    ///////////////////////// Action Bar Close Method. /////////////////////////////
    public void closeActionBar(){
        // Hides the support action bar for a full-screen layout. It is called right after
        // setContentView.
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
    }

    ///////////////////////// On back pressed /////////////////////////////

    @Override
    public void onDestroy()
    {
        // textToSpeech is still null if the activity is destroyed within the first second, before
        // the delayed runnable in onCreate creates the engine.
        if(textToSpeech !=null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
        finish();
    }

    /**
     * Back goes through the same exit confirmation as the Exit button instead of closing the
     * activity directly.
     */
    @Override
    public void onBackPressed() {
        alertDialogExit();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * Handles the speech-recognizer result. It uses the top transcription only, splits it into
     * words, turns number words and common mishearings into digits, and judges the first word that
     * then parses as an integer.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Boolean ifFound = false;
        int resNum = 0;
        Handler handler = new Handler();

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A canceled recognition or a result without data is ignored, and the current
                // round stays open. A result that comes while the round is locked is ignored too.
                if (resultCode == RESULT_OK && null != data && btnAns1.getTag() == "1") {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first, most likely transcription is used, split on single spaces.
                    String text = result.get(0);
                    String words[] = text.split(" ");


                    String answerWords[] = new String[words.length];


                    // Map spoken words (and common mis-hearings) to digits
                    for (int i = 0; i < words.length; i++) {
                        // Each word is copied and then replaced if it matches a known spelling or
                        // a sound-alike. Example: "the answer is eight" becomes the, answer, is,
                        // 8.
                        answerWords[i] = words[i];
                        if(answerWords[i].equals("one")){
                            answerWords[i] = "1";
                        }
                        if(answerWords[i].equals("to") || answerWords[i].equals("two")){
                            answerWords[i] = "2";
                        }
                        if(answerWords[i].equals("tree") || answerWords[i].equals("three")){
                            answerWords[i] = "3";
                        }
                        if(answerWords[i].equals("for") || answerWords[i].equals("four")){
                            answerWords[i] = "4";
                        }
                        if(answerWords[i].equals("five")){
                            answerWords[i] = "5";
                        }
                        if(answerWords[i].equals("six")){
                            answerWords[i] = "6";
                        }
                        if(answerWords[i].equals("seven")){
                            answerWords[i] = "7";
                        }
                        if(answerWords[i].equals("eight") || answerWords[i].equals("eat") || answerWords[i].equals("ate")){
                            answerWords[i] = "8";
                        }
                        if(answerWords[i].equals("nine")){
                            answerWords[i] = "9";
                        }
                        if(answerWords[i].equals("ten")){
                            answerWords[i] = "10";
                        }
                        if(answerWords[i].equals("seventeen")){
                           answerWords[i] = "17";
                        }
                    }


                    // The first word that is a number is compared with answer, and checkAnswer
                    // locks the round. A match shows "Correct!!!", plays the correct sound and
                    // loads the next round after 1000 ms. A mismatch shows the right answer, hides
                    // the voice controls and reveals Next.
                    for (int i = 0; i < answerWords.length; i++) {

                            if (checkIfNumber(answerWords[i]) && !ifFound) {

                                ifFound = true;
                                checkAnswer();
                                resNum = Integer.parseInt(answerWords[i]);
                                    // Display answer
                                    txtShowAns.setVisibility(View.VISIBLE);

                                    if (resNum == answer) {
                                        txtShowAns.setText("Correct!!!");
                                        txtShowAns.setBackgroundResource(R.drawable.btn_show_selection_correct);
                                        soundId = "correct";
                                        buttonSound();

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadNextNumber();

                                            }
                                        }, 1000);

                                    } else {
                                        txtShowAns.setText("Wrong! the answer is " + answer);
                                        txtShowAns.setBackgroundResource(R.drawable.btn_show_selection_wrong);
                                        soundId = "wrong";
                                        switchVoice.setVisibility(View.INVISIBLE);
                                        txtVoiceEnable.setVisibility(View.INVISIBLE);
                                        imgBtnMic.setVisibility(View.INVISIBLE);
                                        imageButtonNext.setVisibility(View.VISIBLE);
                                        textViewRing.setVisibility(View.VISIBLE);
                                        textViewRing.startAnimation(animZoomInOutNext);
                                        buttonSound();
                                    }
                            }
                    }
                    // A toast tells the player when no word in the transcription was a number.
                    if (ifFound == false) {
                        Toast.makeText(getApplicationContext(), "Could not recognized the number", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Integer.parseInt decides: it throws NumberFormatException for null, for empty or non-digit
     * text and for values outside the int range, and those give false. A signed value such as "-3"
     * gives true.
     */
    public boolean checkIfNumber (String in)
    {
        try
        {
            Integer.parseInt(in);
        }

        catch (NumberFormatException ex)
        {
            return false;
        }
        return true;
    }

    ///////////////////////////// onCreate Method /////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById. closeActionBar needs the activity's
        // support action bar set up by the parent onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_mode);

        closeActionBar();

        upperDigit = (TextView) findViewById(R.id.upperDigit);
        lowerDigit = (TextView) findViewById(R.id.lowerDigit);
        mathSign = (TextView) findViewById(R.id.mathSign);
        btnAns1 = (Button) findViewById(R.id.btnAns1);
        btnAns2 = (Button) findViewById(R.id.btnAns2);
        btnAns3 = (Button) findViewById(R.id.btnAns3);
        imageButtonExit = (ImageButton) findViewById(R.id.imageButtonExit);
        imageButtonClose = (ImageButton) findViewById(R.id.imageButtonClose);
        imageButtonSettings = (ImageButton) findViewById(R.id.imageButtonSettings);
        imageButtonNext = (ImageButton) findViewById(R.id.imageButtonNext);
        imageViewVolume = (ImageView) findViewById(R.id.imageViewVolume);
        textViewTitle = (TextView) findViewById(R.id.textViewTitle);
        txtLevel = (TextView) findViewById(R.id.txtLevel);
        textViewRing = (TextView) findViewById(R.id.textViewRing);
        seekBarVolumeControl = (SeekBar) findViewById(R.id.seekBar);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        constraintLayoutSettings = (ConstraintLayout) findViewById(R.id.constraintLayoutSettings);
        animFadeInUpperDigit = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_upper_digit);
        animFadeInLowerDigit = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_lower_digit);
        animFadeInSign = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_sign);
        animFadeInAnswers = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_answer);
        animWrongAnswer = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.start_zoom_in);
        animZoomInOutNext = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_ring_);
        // buttonSound replaces this player on its first call.
        mediaPlayer = MediaPlayer.create(this, R.raw.correct_tune);
        spinner = (Spinner)findViewById(R.id.spinner);
        Handler handler = new Handler();
        // The fonts load before setTextToTypeFace runs below, since that method applies them to
        // the bound views.
        face = Typeface.createFromAsset(getAssets(), "fonts/gothic.ttf");
        face_bold = Typeface.createFromAsset(getAssets(), "fonts/gothic_bold.ttf");
        switchVoice = (Switch) findViewById(R.id.switchVoice);
        imgBtnMic = (ImageButton) findViewById(R.id.imgBtnMic);
        txtVoiceEnable = (TextView) findViewById(R.id.txtVoiceEnable);
        txtShowAns = (TextView) findViewById(R.id.txtShowAns);


        setTextToTypeFace();
        // Reads the operation after mathSign and textViewTitle are bound. txtLevel then shows the
        // operation name as a splash while the question views are hidden.
        checkMathOperation();
        txtLevel.setText(stringMathOperation);

        // init Mobile Ad
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        // The switch starts off, so the answer buttons are the initial input mode. The listener
        // below swaps between the buttons and the mic button.
        switchVoice.setChecked(false);
        txtVoiceEnable.setText("Voice (Off)");
        switchVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean on) {

                if (on) {


                        //do stuff when Switch is ON
                        btnAns1.setVisibility(View.INVISIBLE);
                        btnAns2.setVisibility(View.INVISIBLE);
                        btnAns3.setVisibility(View.INVISIBLE);
                        imgBtnMic.setVisibility(View.VISIBLE);


                        txtVoiceEnable.setText("Voice (On)");
                        btnAns1.clearAnimation();
                        btnAns2.clearAnimation();
                        btnAns3.clearAnimation();

                    } else
                        {

                        //do stuff when Switch is OFF
                        btnAns1.setVisibility(View.VISIBLE);
                        btnAns2.setVisibility(View.VISIBLE);
                        btnAns3.setVisibility(View.VISIBLE);
                        imgBtnMic.setVisibility(View.INVISIBLE);
                        txtVoiceEnable.setText("Voice (Off)");

                    }

                }

        });

        // Sets the switch's on/off labels for the current state.
        if (switchVoice.isChecked()) {
            switchVoice.setTextOff("Off");
        } else {
            switchVoice.setTextOn("On");
        }

        // The mic button launches the platform speech recognizer in free-form mode for the device
        // locale. The result comes back through onActivityResult with REQ_CODE_SPEECH_INPUT, and a
        // device without a recognizer gets a toast.
        imgBtnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        getString(R.string.speech_prompt));

                try {
                    startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.speech_not_supported),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Ad
        mAdView = (AdView) findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        // The question and answer views start hidden until the first spinner selection calls
        // setDigits.
        upperDigit.setVisibility(View.INVISIBLE);
        lowerDigit.setVisibility(View.INVISIBLE);
        btnAns1.setVisibility(View.INVISIBLE);
        btnAns2.setVisibility(View.INVISIBLE);
        btnAns3.setVisibility(View.INVISIBLE);
        mathSign.setVisibility(View.INVISIBLE);
        txtLevel.setVisibility(View.VISIBLE);
        imageButtonNext.setVisibility(View.INVISIBLE);
        textViewRing.setVisibility(View.INVISIBLE);


            // After a one-second splash, the runnable creates text-to-speech, builds the spinner,
            // which triggers the first question, and sets up volume control, unless the activity
            // is already finishing. Once the engine is ready, onInit speaks the current question
            // phrase.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isFinishing()) {
                        return;
                    }

                    /////////////////////////////////// TextToSpeech Engine Start /////////////////////////////////////

                    textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            if(status != TextToSpeech.ERROR) {
                                textToSpeech.setLanguage(Locale.US);
                                textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    });

                    // The splash label is removed here, after setSpinnerAdapter has attached the
                    // list that generates the first round.
                    txtLevel.setVisibility(View.INVISIBLE);
                    setSpinnerAdapter();
                    adjustVolume();
                    txtLevel.setVisibility(View.GONE);
                    // Unlocks the answer buttons. Until now their tags are unset, so the click
                    // handlers' tag checks fail.
                    initData();

                }
            },1000);

    }

}
