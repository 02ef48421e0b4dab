/*
 * Tests of PracticeMode, opened from each operation's Practice button. Each test starts it with
 * the intent LevelSelectionTest.fromMenu captures from the Menu, then advances one second of
 * virtual time past its splash. The question and buttons are read with LevelModeTest's helpers. A
 * spinner chooses the difficulty, with position 0 labelled Random. fits gives the operand pairs
 * each operation and position may produce, and the last test checks 300 generator draws per
 * position against it.
 */
package com.misatia.mathflashcards;

import static com.misatia.mathflashcards.LevelModeTest.answerButton;
import static com.misatia.mathflashcards.LevelModeTest.assertExitAsked;
import static com.misatia.mathflashcards.LevelModeTest.idle;
import static com.misatia.mathflashcards.LevelModeTest.shownAnswer;
import static com.misatia.mathflashcards.LevelModeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PracticeModeTest {

    @Before
    public void soundsExist() {
        // Lets the practice screen's sounds take their raw sources under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** PracticeMode as the Menu's Practice button of the operation starts it, past its splash. */
    static PracticeMode openFromMenu(int operationButton, int practiceButton) {
        Intent intent = LevelSelectionTest.fromMenu(operationButton, practiceButton);
        PracticeMode activity = Robolectric.buildActivity(PracticeMode.class, intent).setup().get();
        idle(1000);
        return activity;
    }

    static String question(View screen) {
        // Joins upper operand, sign and lower operand, so 7 plus 5 reads as "7+5"; tests use it to
        // tell one question from the next.
        return text(screen, R.id.upperDigit) + text(screen, R.id.mathSign) + text(screen, R.id.lowerDigit);
    }

    @Test
    public void eachOperationShowsItsSpinnerAndAFirstQuestion() {
        // The third column is the expected spinner size: Random plus 4 addition choices, 3
        // subtraction, and 13 each for multiplication and division.
        int[][] menu = {
                {R.id.imageButtonAddition, R.id.btnPracticeAddition, 5},
                {R.id.imageButtonSubtraction, R.id.btnPracticeSubtraction, 4},
                {R.id.imageButtonMultiplication, R.id.btnPracticeMultiplication, 14},
                {R.id.imageButtonDivision, R.id.btnPracticeDivision, 14}};
        String[] titles = {"Addition", "Subtraction", "Multiplication", "Division"};
        // The division case has its own sign string; shownAnswer treats any sign other than the
        // first three as division.
        String[] signs = {"+", "\u2212", "\u00D7", "\u00F7"};
        for (int i = 0; i < menu.length; i++) {
            PracticeMode activity = openFromMenu(menu[i][0], menu[i][1]);
            View screen = activity.getWindow().getDecorView();
            Spinner spinner = activity.findViewById(R.id.spinner);
            assertEquals(titles[i], text(screen, R.id.textViewTitle));
            assertEquals(signs[i], text(screen, R.id.mathSign));
            assertEquals(menu[i][2], spinner.getCount());
            assertEquals("Random", spinner.getItemAtPosition(0));
            assertTrue(screen.findViewById(R.id.upperDigit).isShown());
            // answerButton throws if no button shows the computed answer, so this also checks that
            // the right answer is offered.
            assertTrue(answerButton(screen, true).isShown());
            assertTrue(answerButton(screen, true).isEnabled());
        }
    }

    static PracticeMode choose(PracticeMode activity, int position) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(position);
        // Gives the spinner's selection handling ten milliseconds of looper time so the chosen
        // difficulty can draw its question.
        idle(10);
        return activity;
    }

    @Test
    public void aChosenDifficultyDrivesTheQuestions() {
        PracticeMode multiplication = choose(
                openFromMenu(R.id.imageButtonMultiplication, R.id.btnPracticeMultiplication), 7);
        View screen = multiplication.getWindow().getDecorView();
        // Multiplication position 7 is the 7 table, so one of the two operands must be 7.
        assertEquals(7, multiplication.optionItemPosition);
        assertTrue(question(screen), text(screen, R.id.upperDigit).equals("7") || text(screen, R.id.lowerDigit).equals("7"));
        assertEquals(R.raw.tick, shadowOf(multiplication.mediaPlayer).getSourceResId());

        PracticeMode division = choose(openFromMenu(R.id.imageButtonDivision, R.id.btnPracticeDivision), 4);
        screen = division.getWindow().getDecorView();
        // Division position 4 divides by 4, and shownAnswer then asserts that the division is
        // exact.
        assertEquals("4", text(screen, R.id.lowerDigit));
        shownAnswer(screen);
    }

    @Test
    public void aRightPickBringsTheNextQuestionAfterASecond() {
        PracticeMode activity = openFromMenu(R.id.imageButtonAddition, R.id.btnPracticeAddition);
        View screen = activity.getWindow().getDecorView();
        String first = question(screen);
        Button right = answerButton(screen, true);
        right.performClick();
        // A right pick marks its button and keeps the question for a second before the next one
        // appears, and the Next button stays hidden.
        assertEquals(R.drawable.btn_show_selection_correct, shadowOf(right.getBackground()).getCreatedFromResId());
        assertEquals(R.raw.correct_tune, shadowOf(activity.mediaPlayer).getSourceResId());
        assertEquals(first, question(screen));

        idle(1000);
        assertNotEquals(first, question(screen));
        assertTrue(answerButton(screen, true).isEnabled());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageButtonNext).getVisibility());
    }

    @Test
    public void aWrongPickShowsTheRightOneAndNextBringsANewQuestion() {
        PracticeMode activity = openFromMenu(R.id.imageButtonSubtraction, R.id.btnPracticeSubtraction);
        View screen = activity.getWindow().getDecorView();
        String first = question(screen);
        Button wrong = answerButton(screen, false);
        Button right = answerButton(screen, true);
        // A wrong pick keeps the question even after a second passes; only Next moves on, and then
        // hides itself again.
        wrong.performClick();
        assertEquals(R.drawable.btn_show_selection_wrong, shadowOf(wrong.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btn_show_selection_correct, shadowOf(right.getBackground()).getCreatedFromResId());
        View next = activity.findViewById(R.id.imageButtonNext);
        assertEquals(View.VISIBLE, next.getVisibility());
        idle(1000);
        assertEquals(first, question(screen));

        next.performClick();
        assertNotEquals(first, question(screen));
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertTrue(answerButton(screen, false).isEnabled());
        // Next plays the click sound.
        assertEquals(R.raw.click, shadowOf(activity.mediaPlayer).getSourceResId());
    }

    @Test
    public void oneAnswerARound() {
        PracticeMode activity = openFromMenu(R.id.imageButtonDivision, R.id.btnPracticeDivision);
        View screen = activity.getWindow().getDecorView();
        // After one wrong pick every answer button is disabled, and tapping the others changes
        // neither their background nor the last sound.
        Button wrong = answerButton(screen, false);
        wrong.performClick();
        for (int id : new int[]{R.id.btnAns1, R.id.btnAns2, R.id.btnAns3}) {
            Button button = screen.findViewById(id);
            assertFalse(button.isEnabled());
            if (button != wrong) {
                int background = shadowOf(button.getBackground()).getCreatedFromResId();
                button.performClick();
                // The background must not change, so a second pick in the same round is ignored.
                assertEquals(background, shadowOf(button.getBackground()).getCreatedFromResId());
            }
        }
        // The wrong tune from the first pick is still the last source set, so the later taps
        // played no sound.
        assertEquals(R.raw.wrong_tune, shadowOf(activity.mediaPlayer).getSourceResId());
    }

    @Test
    public void exitButtonAndBackAskBeforeLeaving() {
        PracticeMode activity = openFromMenu(R.id.imageButtonMultiplication, R.id.btnPracticeMultiplication);
        activity.findViewById(R.id.imageButtonExit).performClick();
        assertExitAsked(activity);
    }

    @Test
    public void settingsPanelLocksTheOtherButtonsUntilClosed() {
        PracticeMode activity = openFromMenu(R.id.imageButtonAddition, R.id.btnPracticeAddition);
        View panel = activity.findViewById(R.id.constraintLayoutSettings);
        // Settings, Exit and Next are all disabled while the panel is open and all enabled again
        // once it closes.
        int[] locked = {R.id.imageButtonSettings, R.id.imageButtonExit, R.id.imageButtonNext};

        activity.findViewById(R.id.imageButtonSettings).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        for (int id : locked) {
            assertFalse(activity.findViewById(id).isEnabled());
        }
        ((android.widget.SeekBar) activity.findViewById(R.id.seekBar)).setProgress(0);
        // Setting progress 0 switches the volume icon to the mute image.
        assertEquals(R.drawable.volume_mute, shadowOf(((android.widget.ImageView)
                activity.findViewById(R.id.imageViewVolume)).getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.imageButtonClose).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        for (int id : locked) {
            assertTrue(activity.findViewById(id).isEnabled());
        }
    }

    /** Whether x and y are a question of the difficulty at this spinner position. */
    static boolean fits(String operation, int position, int x, int y) {
        // Any operation name not matched here is treated as division.
        switch (operation) {
            case "Addition":
                switch (position) {
                    // Addition 1: the sum is at most 9 with a positive first operand, for example
                    // 3 and 5.
                    case 1: return x >= 1 && y >= 0 && x + y <= 9;
                    // Addition 2: single-digit operands whose sum is 10 or more, for example 7 and
                    // 6.
                    case 2: return x >= 1 && x <= 9 && y <= 9 && x + y >= 10;
                    // Addition 3: no carry, with ones and tens each adding to at most 9; 23 and 45
                    // pass, while 28 and 45 fail on 8 + 5.
                    case 3: return y >= 1 && x % 10 + y % 10 <= 9 && x / 10 + y / 10 <= 9;
                    // Addition 4: carries in the ones and in the tens; 57 and 68 give 7 + 8 = 15
                    // and 5 + 6 = 11.
                    case 4: return x % 10 + y % 10 >= 10 && x / 10 + y / 10 % 10 >= 10;
                    // Position 0 (Random): both operands from 1 to 99.
                    default: return x >= 1 && x <= 99 && y >= 1 && y <= 99;
                }
            case "Subtraction":
                switch (position) {
                    // Subtraction 1: single digits with y from 1 to x, for example 9 and 4.
                    case 1: return 1 <= y && y <= x && x <= 9;
                    // Subtraction 2: no borrow, since y's ones digit is below x's; 47 and 23 pass.
                    case 2: return y <= x && y % 10 < x % 10;
                    // Subtraction 3: a borrow, since y's ones digit is above x's; 52 and 38 pass
                    // on 8 > 2.
                    case 3: return y < x && y % 10 > x % 10;
                    // Random: any pair with 1 <= y < x.
                    default: return 1 <= y && y < x;
                }
            case "Multiplication":
                // A table runs to 10, or to its own number above 10, so the 12 table reaches 12 ×
                // 12 and the 3 table 3 × 10.
                int top = Math.max(10, position);
                // Random allows both factors from 1 to 13; any other position needs one factor
                // equal to the position.
                return position == 0
                        ? x >= 1 && x <= 13 && y >= 1 && y <= 13
                        : x == position && y >= 1 && y <= top || y == position && x >= 1 && x <= top;
            default:
                // Every division must be exact with a divisor of at least 1; 12 and 4 pass, while
                // 12 and 5 fail.
                if (y < 1 || x % y != 0) {
                    return false;
                }
                switch (position) {
                    // Random: the quotient is at most 13.
                    case 0: return x / y <= 13;
                    // Position 1: divide by 1 or by the number itself, such as 6 by 1 or 6 by 6.
                    case 1: return y == 1 || x == y;
                    // Other positions divide by the position with a quotient from 1 to max(10,
                    // position), so position 4 allows 4 by 4 up to 40 by 4.
                    default: return y == position && x / y >= 1 && x / y <= Math.max(10, position);
                }
        }
    }

    @Test
    public void everyDifficultyKeepsItsBoundsAndNeverRepeatsTheLastPair() {
        int[][] menu = {
                {R.id.imageButtonAddition, R.id.btnPracticeAddition},
                {R.id.imageButtonSubtraction, R.id.btnPracticeSubtraction},
                {R.id.imageButtonMultiplication, R.id.btnPracticeMultiplication},
                {R.id.imageButtonDivision, R.id.btnPracticeDivision}};
        for (int[] buttons : menu) {
            PracticeMode activity = openFromMenu(buttons[0], buttons[1]);
            // fits is keyed by the name the activity itself received.
            String operation = activity.stringMathOperation;
            for (int position = 0; position < activity.options.size(); position++) {
                // The position is set directly rather than through the spinner, so loadData uses
                // it with no selection handling involved.
                activity.optionItemPosition = position;
                for (int draw = 0; draw < 300; draw++) {
                    // The pair from the previous draw, which must differ from the new one in at
                    // least one operand; the first draw compares against the pair already on
                    // screen.
                    int lastX = activity.xTemp;
                    int lastY = activity.yTemp;
                    activity.loadData();
                    String where = activity.options.get(position) + ": " + activity.xTemp + ", " + activity.yTemp;
                    assertTrue(where, fits(operation, position, activity.xTemp, activity.yTemp));
                    assertFalse(where, activity.xTemp == lastX && activity.yTemp == lastY);
                }
            }
        }
    }
}
