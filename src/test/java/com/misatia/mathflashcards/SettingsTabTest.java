/*
 * Robolectric tests of the main screen's settings: a volume seek bar tied to the music stream, and
 * reset buttons that ask through a dialog before wiping saved level and star progress. Each test
 * seeds SharedPreferences with saveProgress, builds MainActivity, and then reads the progress back
 * through LevelModeTest's savedLevel and savedStars. Some tests also reopen LevelSelection through
 * LevelSelectionTest helpers to check that the screen shows the stored state. Progress must be
 * seeded before the activity or LevelSelection is opened, so that they read it.
 */
package com.misatia.mathflashcards;

import static com.misatia.mathflashcards.LevelModeTest.savedLevel;
import static com.misatia.mathflashcards.LevelModeTest.savedStars;
import static com.misatia.mathflashcards.LevelModeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    /**
     * OPERATIONS is shared with LevelModeTest so that savedLevel and savedStars use the same
     * names. Index i in OPERATIONS, PREFERENCES and KEYS must name the same operation, and
     * OPERATIONS must be no longer than the other two arrays.
     */
    private static final String[] OPERATIONS = LevelModeTest.OPERATIONS;
    /**
     * Each prefix becomes a file name with "_LEVEL" or "_DATA_LEVEL_" plus a level number added.
     */
    private static final String[] PREFERENCES = {"ADDITION", "SUBTRACTION", "MULTIPLICATION", "DIVISION", "MIX_OPERATION"};
    /**
     * Each fragment sits between "int" and "Level" or "DataLevel_" to form a preference key.
     */
    private static final String[] KEYS = {"Addition", "Subtraction", "Multiplication", "Division", "MixOperation"};

    @Before
    public void soundsExist() {
        // Gives every media source an empty MediaInfo, so ShadowMediaPlayer can prepare the app's
        // sounds instead of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Progress as LevelMode saves it: levels 1-3 played with three stars, level 4 open. */
    private static void saveProgress() {
        // For Addition this writes intAdditionLevel = 4 into ADDITION_LEVEL and, for example,
        // intAdditionDataLevel_2 = 3 into ADDITION_DATA_LEVEL_2. commit writes synchronously, so
        // an activity built right after sees the values.
        Context app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < OPERATIONS.length; i++) {
            app.getSharedPreferences(PREFERENCES[i] + "_LEVEL", 0).edit().putInt("int" + KEYS[i] + "Level", 4).commit();
            for (int level = 1; level <= 3; level++) {
                SharedPreferences stars = app.getSharedPreferences(PREFERENCES[i] + "_DATA_LEVEL_" + level, 0);
                stars.edit().putInt("int" + KEYS[i] + "DataLevel_" + level, 3).commit();
            }
        }
    }

    /**
     * The operation name is the assertion message, so a failure names the operation. Seeded
     * progress is (4, 3); cleared progress is expected as (1, 0).
     */
    private static void assertProgress(String operation, int level, int stars) {
        assertEquals(operation, level, savedLevel(operation));
        for (int played = 1; played <= 3; played++) {
            assertEquals(operation, stars, savedStars(operation, played));
        }
    }

    /** Taps the reset button and answers its question. */
    private static String reset(MainActivity activity, int button, boolean yes) {
        // Clearing toasts first means that getTextOfLatestToast, read after this call, can only
        // see a toast raised by this reset. The click must open a support-library AlertDialog, or
        // the cast fails. Either answer must close the dialog.
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String question = text(dialog.getWindow().getDecorView(), R.id.textViewDialogQuestion);
        dialog.findViewById(yes ? R.id.buttonYes : R.id.buttonNo).performClick();
        assertFalse(dialog.isShowing());
        return question;
    }

    @Test
    public void volumeBarSetsTheMusicVolume() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The volume is set before the activity is built, so the seek bar's starting progress of 6
        // proves it read the stream.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        ImageView icon = activity.findViewById(R.id.imageVolume);
        assertEquals(6, seekBar.getProgress());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), seekBar.getMax());

        // Progress 0 must mute the stream and switch the icon to speaker_mute; 3 sets the volume
        // to 3 and restores speaker. getCreatedFromResId tells which drawable resource the icon
        // came from.
        seekBar.setProgress(0);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.speaker_mute, shadowOf(icon.getDrawable()).getCreatedFromResId());
        seekBar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.speaker, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachResetAsksThenClearsOnlyItsOperation() {
        int[] buttons = {R.id.btnResetAddition, R.id.btnResetSubtraction, R.id.btnResetMultiplication,
                R.id.btnResetDivision, R.id.btnResetMixOperation};
        // buttons and names follow OPERATIONS' order; the mix operation is shown to the user as
        // "Random Math".
        String[] names = {"Addition", "Subtraction", "Multiplication", "Division", "Random Math"};
        for (int i = 0; i < buttons.length; i++) {
            // Progress is reseeded and a new activity is built each round, because the previous
            // round cleared one operation.
            saveProgress();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

            // Answering No must leave every operation at (4, 3).
            assertEquals("Are you sure you to reset " + names[i] + " data?", reset(activity, buttons[i], false));
            assertProgress(OPERATIONS[i], 4, 3);

            reset(activity, buttons[i], true);
            assertEquals(names[i] + " was reset!", ShadowToast.getTextOfLatestToast());
            // After Yes only operation i drops to (1, 0), and the other operations keep (4, 3).
            for (int other = 0; other < OPERATIONS.length; other++) {
                if (other == i) {
                    assertProgress(OPERATIONS[other], 1, 0);
                } else {
                    assertProgress(OPERATIONS[other], 4, 3);
                }
            }
        }
    }

    @Test
    public void resetAllClearsEveryOperationAndLevelSelectionShowsIt() {
        saveProgress();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Are you sure you to reset all the data?", reset(activity, R.id.btnResetAll, true));
        assertEquals("All math operation was reset!", ShadowToast.getTextOfLatestToast());
        for (String operation : OPERATIONS) {
            assertProgress(operation, 1, 0);
        }

        // Reopened from the menu after a full reset, LevelSelection must open only level 1 and
        // show a gray first star.
        LevelSelection selection = LevelSelectionTest.openFromMenu(R.id.imageButtonMultiplication, R.id.btnLevelMultiplication);
        LevelSelectionTest.assertOpenLevels(selection, 1);
        assertEquals(R.drawable.star_gray, LevelSelectionTest.starIcon(selection, R.id.levelOneStar1));
    }

    @Test
    public void aResetShowsInLevelSelectionWhileOtherOperationsKeepTheirs() {
        saveProgress();
        // Checking before the reset shows that LevelSelection read the seeded (4, 3) state, so the
        // later gray star comes from the reset rather than a default.
        LevelSelection before = LevelSelectionTest.openFromMenu(R.id.imageButtonDivision, R.id.btnLevelDivision);
        LevelSelectionTest.assertOpenLevels(before, 4);
        assertEquals(R.drawable.star, LevelSelectionTest.starIcon(before, R.id.levelThreeStar3));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        reset(activity, R.id.btnResetDivision, true);

        LevelSelection division = LevelSelectionTest.openFromMenu(R.id.imageButtonDivision, R.id.btnLevelDivision);
        LevelSelectionTest.assertOpenLevels(division, 1);
        assertEquals(R.drawable.star_gray, LevelSelectionTest.starIcon(division, R.id.levelOneStar3));
        // Addition, which was not reset, must still show four open levels and a full third star.
        LevelSelection addition = LevelSelectionTest.openFromMenu(R.id.imageButtonAddition, R.id.btnLevelAddition);
        LevelSelectionTest.assertOpenLevels(addition, 4);
        assertEquals(R.drawable.star, LevelSelectionTest.starIcon(addition, R.id.levelThreeStar3));
    }
}
