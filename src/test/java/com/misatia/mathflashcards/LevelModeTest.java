/*
 * Robolectric tests of LevelMode, the timed twenty-question level, plus helpers that the other
 * test classes import. Each level is started with the extras a caller would pass, and then the
 * main looper is advanced in virtual time, so the start delay, the two-second gaps between
 * questions and the three-minute clock run without real waiting. The helpers read the question off
 * the screen, pick a right or wrong answer button from it, play a whole level, and read back the
 * stars and the unlocked level from SharedPreferences. Some tests reach into package-visible
 * fields and generator methods of LevelMode to check many draws at once.
 */
package com.misatia.mathflashcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LevelModeTest {

    /**
     * Operation names as they are passed in the mathOperation extra; the last one maps to the
     * MixOperation preference names in savedStars and savedLevel.
     */
    static final String[] OPERATIONS = {"Addition", "Subtraction", "Multiplication", "Division", "Random Math"};

    @Before
    public void soundsExist() {
        // Registers empty media info for any data source, so the activity's sound players accept
        // their raw resources under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    static void idle(long millis) {
        // Runs every task posted to the main looper that falls due within this much virtual time,
        // including timers and delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** LevelMode as LevelSelection starts it, past its one-second start. */
    static LevelMode startLevel(String operation, int level) {
        // levelStatus is the 1-based level number, as the "Level n" label checked in the first
        // test shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelMode.class)
                .putExtra("mathOperation", operation).putExtra("levelStatus", level);
        LevelMode activity = Robolectric.buildActivity(LevelMode.class, intent).setup().get();
        idle(1000);
        return activity;
    }

    /**
     * Finds a TextView anywhere under root; a missing id gives a NullPointerException and a view
     * that is not a TextView gives a ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The answer to the question on the screen, worked out from what it shows. */
    static int shownAnswer(View screen) {
        // Operands are parsed from the labels, so anything but whole numbers on screen fails with
        // NumberFormatException.
        int x = Integer.parseInt(text(screen, R.id.upperDigit));
        int y = Integer.parseInt(text(screen, R.id.lowerDigit));
        // Any sign other than the addition, subtraction and multiplication strings is treated as
        // division, which must leave no remainder: 12 and 4 give 3, while 13 and 4 fail the
        // assertion.
        switch (text(screen, R.id.mathSign)) {
            case "+": return x + y;
            case "\u2212": return x - y;
            case "\u00D7": return x * y;
            default:
                assertEquals("exact division " + x + "/" + y, 0, x % y);
                return x / y;
        }
    }

    /**
     * Returns the first of the three buttons whose number equals the shown answer (right true) or
     * differs from it (right false). With labels 7, 5, 9 and answer 7, right gives the first
     * button and wrong gives the second. If no button matches, it throws AssertionError.
     */
    static Button answerButton(View screen, boolean right) {
        int answer = shownAnswer(screen);
        for (int id : new int[]{R.id.btnAns1, R.id.btnAns2, R.id.btnAns3}) {
            Button button = screen.findViewById(id);
            if ((Integer.parseInt(button.getText().toString()) == answer) == right) {
                return button;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " answer shown");
    }

    /** Answers the 20 questions, the first rightAnswers of them right, and waits for the result. */
    static AlertDialog play(LevelMode activity, int rightAnswers) {
        View screen = activity.getWindow().getDecorView();
        // Each of the 20 questions is answered and then two seconds pass so the next one appears;
        // after the twentieth, one second is waited for the result dialog.
        for (int i = 0; i < 20; i++) {
            // With rightAnswers 14, picks i = 0..13 are right and i = 14..19 are wrong.
            answerButton(screen, i < rightAnswers).performClick();
            idle(i < 19 ? 2000 : 1000);
        }
        // Returns the newest AlertDialog Robolectric has recorded, which is the result dialog only
        // if nothing else was shown after it.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static int savedStars(String operation, int level) {
        // Random Math is stored under MixOperation. The file name puts underscores before inner
        // capitals and uppercases the result, so MixOperation level 6 reads file
        // MIX_OPERATION_DATA_LEVEL_6 with key intMixOperationDataLevel_6. An unsaved level reads
        // as 0 stars.
        String name = operation.equals("Random Math") ? "MixOperation" : operation;
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(name.replaceAll("(.)([A-Z])", "$1_$2").toUpperCase() + "_DATA_LEVEL_" + level, 0)
                .getInt("int" + name + "DataLevel_" + level, 0);
    }

    static int savedLevel(String operation) {
        // Uses the same naming; for example, Addition reads file ADDITION_LEVEL with key
        // intAdditionLevel, and an unsaved value reads as level 1.
        String name = operation.equals("Random Math") ? "MixOperation" : operation;
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(name.replaceAll("(.)([A-Z])", "$1_$2").toUpperCase() + "_LEVEL", 0)
                .getInt("int" + name + "Level", 1);
    }

    @Test
    public void everyOperationAndLevelShowsAQuestionWithOneRightAnswerOfThree() {
        // A fresh LevelMode is started for each of the 5 operations and 6 levels, 30 in all, and
        // each one is finished before the next.
        for (String operation : OPERATIONS) {
            for (int level = 1; level <= 6; level++) {
                LevelMode activity = startLevel(operation, level);
                View screen = activity.getWindow().getDecorView();
                assertEquals("Level " + level, text(screen, R.id.textViewLevelInfo));
                assertEquals("03:00", text(screen, R.id.textViewTime));
                Set<String> answers = new HashSet<>();
                for (int id : new int[]{R.id.btnAns1, R.id.btnAns2, R.id.btnAns3}) {
                    answers.add(text(screen, id));
                }
                // Three distinct labels show that the two wrong answers differ from each other and
                // from the right one.
                assertEquals(3, answers.size());
                assertTrue(answers.contains(String.valueOf(shownAnswer(screen))));
                assertNotNull(activity.findViewById(R.id.adView));
                activity.finish();
            }
        }
    }

    @Test
    public void aPickIsJudgedAndTheNextQuestionComesAfterTwoSeconds() {
        LevelMode activity = startLevel("Addition", 1);
        View screen = activity.getWindow().getDecorView();

        answerButton(screen, true).performClick();
        assertEquals("1", text(screen, R.id.textViewScore));
        Button wrong = answerButton(screen, false);
        // The other button being disabled right after the pick shows that one pick locks the
        // answers until the next question.
        assertFalse(wrong.isEnabled());
        idle(2000);
        // quizNumber counts from 1, so 2 means the second question arrived after the two-second
        // wait.
        assertEquals(2, activity.quizNumber);

        Button picked = answerButton(screen, false);
        Button right = answerButton(screen, true);
        picked.performClick();
        assertEquals(R.drawable.btn_show_selection_wrong, shadowOf(picked.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btn_show_selection_correct, shadowOf(right.getBackground()).getCreatedFromResId());
        assertEquals("1", text(screen, R.id.textViewScore));
        assertEquals(R.raw.wrong_tune, shadowOf(activity.mediaPlayer).getSourceResId());
    }

    @Test
    public void twentyRightAnswersGiveThreeStarsSavedAndTheNextLevel() {
        LevelMode activity = startLevel("Division", 1);
        // Twenty right answers on Division level 1; the result dialog is the latest one shown.
        AlertDialog dialog = play(activity, 20);

        assertTrue(dialog.isShowing());
        assertEquals("Perfect!!! 3 Stars!", text(dialog.getWindow().getDecorView(), R.id.textViewDialogMessage));
        assertEquals("Score = 20/20", text(dialog.getWindow().getDecorView(), R.id.textViewScore));
        assertEquals(3, savedStars("Division", 1));
        assertEquals(2, savedLevel("Division"));
        assertEquals(20, ((android.widget.ProgressBar) activity.findViewById(R.id.progressBar1)).getProgress());

        // The next-level button starts LevelMode again with the same operation and the level
        // raised by one.
        dialog.findViewById(R.id.buttonDialogGoNextLevel).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelMode.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("levelStatus", 0));
        assertEquals("Division", next.getStringExtra("mathOperation"));
    }

    static View dialogView(AlertDialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void starsAndTheNextLevelComeAtFifteenEighteenAndTwentyAndNeverGoDown() {
        // These runs build on each other: preferences persist between the plays within this test,
        // so each assertion sees the best stars and highest level saved so far. The thresholds
        // traced here are 14 right for no star, 15 for one star, 18 for two and 20 for three.
        AlertDialog dialog = play(startLevel("Addition", 1), 14);
        assertEquals("Sorry, try again!", text(dialogView(dialog), R.id.textViewDialogMessage));
        assertEquals(View.GONE, dialog.findViewById(R.id.buttonDialogGoNextLevel).getVisibility());
        assertEquals(0, savedStars("Addition", 1));
        assertEquals(1, savedLevel("Addition"));

        dialog = play(startLevel("Addition", 1), 18);
        assertEquals("Awesome!!! 2 Stars!", text(dialogView(dialog), R.id.textViewDialogMessage));
        assertEquals(2, savedStars("Addition", 1));
        assertEquals(2, savedLevel("Addition"));

        dialog = play(startLevel("Addition", 1), 15);
        assertEquals("You've got a Star!", text(dialogView(dialog), R.id.textViewDialogMessage));
        // A one-star run after a two-star run leaves the saved stars at 2.
        assertEquals(2, savedStars("Addition", 1));

        dialog = play(startLevel("Addition", 1), 0);
        assertEquals("Score = 0/20", text(dialogView(dialog), R.id.textViewScore));
        // With level 2 already saved, the next-level button shows even after 0/20, while the saved
        // stars stay at 2.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.buttonDialogGoNextLevel).getVisibility());
        assertEquals(2, savedStars("Addition", 1));
        assertEquals(2, savedLevel("Addition"));

        dialog = play(startLevel("Random Math", 6), 20);
        assertEquals(3, savedStars("Random Math", 6));
        // After a perfect run on level 6, no next-level button is offered.
        assertEquals(View.GONE, dialog.findViewById(R.id.buttonDialogGoNextLevel).getVisibility());
    }

    @Test
    public void resultDialogTriesAgainOrExitsAfterConfirming() {
        LevelMode activity = startLevel("Multiplication", 1);
        // Sixteen right answers, enough for one star, so the result dialog appears with its
        // buttons.
        AlertDialog result = play(activity, 16);

        // Try again restarts the same level, level 1, and finishes this activity.
        result.findViewById(R.id.buttonDialogTryAgain).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelMode.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("levelStatus", 0));
        assertTrue(activity.isFinishing());

        activity = startLevel("Multiplication", 1);
        // Exit on the result dialog leads to the same exit question as the in-game exit button.
        play(activity, 16).findViewById(R.id.buttonDialogExit).performClick();
        assertExitAsked(activity);
    }

    /** The exit question: No stays, Yes goes back to MainActivity. */
    static void assertExitAsked(android.app.Activity activity) {
        // The question is read as the newest dialog, so it must be the last one opened.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", text(dialogView(question), R.id.textViewDialogQuestion));
        // No just closes the question and leaves the activity running.
        question.findViewById(R.id.buttonNo).performClick();
        assertFalse(question.isShowing());
        assertFalse(activity.isFinishing());

        // Back opens the same question again, so the Yes path is tested on a fresh dialog.
        activity.onBackPressed();
        question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", text(dialogView(question), R.id.textViewDialogQuestion));
        question.findViewById(R.id.buttonYes).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitButtonAndBackAskBeforeLeaving() {
        LevelMode activity = startLevel("Subtraction", 3);
        activity.findViewById(R.id.imageButtonExit).performClick();
        // The exit button plays the click sound before the question appears.
        assertEquals(R.raw.click, shadowOf(activity.mediaPlayer).getSourceResId());
        assertExitAsked(activity);
    }

    @Test
    public void whenTheThreeMinutesRunOutTimeIsUp() {
        LevelMode activity = startLevel("Addition", 2);
        // After 170 seconds the clock reads 00:10, one second off per second from 03:00. The 11
        // further seconds take it past zero and bring up the time-up dialog.
        idle(170_000);
        assertEquals("00:10", text(activity.getWindow().getDecorView(), R.id.textViewTime));
        idle(11_000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Oops! Time is up!!!", text(dialogView(dialog), R.id.textViewDialogMessage));
        assertEquals(View.GONE, dialog.findViewById(R.id.buttonDialogGoNextLevel).getVisibility());
        assertEquals(R.raw.timeup, shadowOf(activity.mediaPlayer).getSourceResId());
    }

    @Test
    public void settingsPanelSetsTheMusicVolume() {
        LevelMode activity = startLevel("Division", 4);
        View panel = activity.findViewById(R.id.constraintLayoutSettings);
        assertEquals(View.GONE, panel.getVisibility());

        // Opening the panel disables the exit button and plays the pops sound.
        activity.findViewById(R.id.imageButtonSettings).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertFalse(activity.findViewById(R.id.imageButtonExit).isEnabled());
        assertEquals(R.raw.pops, shadowOf(activity.mediaPlayer).getSourceResId());

        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        AudioManager audio = (AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE);
        ImageView icon = activity.findViewById(R.id.imageViewVolume);
        // The seek bar writes straight into the music stream volume: 0 mutes it and switches the
        // icon to the mute image, and 5 sets volume 5 with the volume-up image.
        seekBar.setProgress(0);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.volume_mute, shadowOf(icon.getDrawable()).getCreatedFromResId());
        seekBar.setProgress(5);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.volume_up, shadowOf(icon.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.imageButtonClose).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(activity.findViewById(R.id.imageButtonSettings).isEnabled());
    }

    /** Draws a level's 20 questions again with the activity's own generator. */
    static void drawQuestions(LevelMode activity, String operation, int level) {
        // Resets the fields the generators read (the level, counter 0 and both operand arrays
        // zeroed), so each call draws a fresh set of 20 from the same starting state.
        activity.intLevelStatus = level;
        activity.counter = 0;
        java.util.Arrays.fill(activity.xArray, 0);
        java.util.Arrays.fill(activity.yArray, 0);
        switch (operation) {
            case "Addition": activity.loadAdditionData(); break;
            case "Subtraction": activity.loadSubtractionData(); break;
            case "Multiplication": activity.loadMultiplicationData(); break;
            case "Division": activity.loadDivisionData(); break;
            // Random Math, or any name not listed, goes to the mixed generator.
            default: activity.loadMixOperationData();
        }
    }

    @Test
    public void generatorsDrawTwentyDistinctQuestionsWithNoNegativeDifferenceAndExactDivision() {
        // Maps each mixed question's pattern value to an operation name. Index 0 gives an empty
        // kind, which neither the subtraction nor the division check matches.
        String[] signs = {"", "Addition", "Subtraction", "Multiplication", "Division"};
        for (String operation : OPERATIONS) {
            // One activity per operation is reused, and its generator runs 40 times for each of
            // the 6 levels, because the draws are random and a single draw would miss rare cases.
            LevelMode activity = startLevel(operation, 1);
            for (int level = 1; level <= 6; level++) {
                for (int draw = 0; draw < 40; draw++) {
                    drawQuestions(activity, operation, level);
                    Set<String> questions = new HashSet<>();
                    for (int i = 0; i < 20; i++) {
                        int x = activity.xArray[i];
                        int y = activity.yArray[i];
                        String kind = operation.equals("Random Math")
                                ? signs[activity.mathOperationPatternArray[i]] : operation;
                        String where = operation + " level " + level + ": " + x + " " + kind + " " + y;
                        // Keys include the kind, so 6 and 3 under addition and 6 and 3 under
                        // multiplication count as different questions; all 20 keys must differ.
                        questions.add(kind + x + "," + y);
                        // Every first operand is positive and every second one non-negative;
                        // subtraction must not go below zero, and division must be exact with a
                        // non-zero divisor.
                        assertTrue(where, x > 0 && y >= 0);
                        if (kind.equals("Subtraction")) {
                            assertTrue(where, x >= y);
                        }
                        if (kind.equals("Division")) {
                            assertTrue(where, y > 0 && x % y == 0);
                        }
                    }
                    assertEquals(operation + " level " + level, 20, questions.size());
                }
            }
            activity.finish();
        }
    }

    @Test
    public void theTwoWrongAnswersDifferFromEachOtherAndTheRightOne() {
        LevelMode activity = startLevel("Addition", 1);
        // Both wrong-answer generators are tried on every answer from 0 to 250, ten draws each:
        // even draws use the addition and subtraction one, odd draws the multiplication and
        // division one.
        for (int answer = 0; answer <= 250; answer++) {
            for (int draw = 0; draw < 20; draw++) {
                activity.answer = answer;
                if (draw % 2 == 0) {
                    activity.getAnswerForAdditionSubtraction();
                } else {
                    activity.getAnswerForMultiplicationDivision();
                }
                int one = activity.tempAns1;
                int two = activity.tempAns2;
                // Both wrong answers must be positive, so for an answer of 0 or 1 the generator
                // still has to find two distinct values above zero.
                assertTrue(answer + ": " + one + ", " + two,
                        one > 0 && two > 0 && one != answer && two != answer && one != two);
            }
        }
    }
}
