/*
 * Tests of LevelSelection, reached the way the Menu page reaches it: fromMenu taps an operation
 * and then a panel button on a real MainActivity and replays the intent that was started. Levels
 * are tapped through their layouts, and locks and star rows are looked up by level number in three
 * arrays. A started level is played with LevelModeTest's helpers, so the stars and unlocks land in
 * the preferences that the next LevelSelection reads.
 */
package com.misatia.mathflashcards;

import static com.misatia.mathflashcards.LevelModeTest.idle;
import static com.misatia.mathflashcards.LevelModeTest.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.support.v7.app.ActionBar;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectionTest {

    /**
     * Indexed by level number with slot 0 unused; level 1 has no lock or star row, so slot 1 of
     * the other two arrays is also 0.
     */
    private static final int[] LEVELS = {0, R.id.relativeLayoutButtonLevel_1, R.id.relativeLayoutButtonLevel_2,
            R.id.relativeLayoutButtonLevel_3, R.id.relativeLayoutButtonLevel_4, R.id.relativeLayoutButtonLevel_5,
            R.id.relativeLayoutButtonLevel_6};
    private static final int[] LOCKS = {0, 0, R.id.imageViewLockedLevel_2, R.id.imageViewLockedLevel_3,
            R.id.imageViewLockedLevel_4, R.id.imageViewLockedLevel_5, R.id.imageViewLockedLevel_6};
    private static final int[] STAR_ROWS = {0, 0, R.id.linearLayoutLevel_2, R.id.linearLayoutLevel_3,
            R.id.linearLayoutLevel_4, R.id.linearLayoutLevel_5, R.id.linearLayoutLevel_6};

    @Before
    public void soundsExist() {
        // Lets the click and other sounds take their raw sources under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** The intent that the Menu page sends for a panel's button. */
    static Intent fromMenu(int operationButton, int panelButton) {
        // The operation button first opens its panel, then the panel button sends the intent; null
        // is returned if nothing was started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(operationButton).performClick();
        main.findViewById(panelButton).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** LevelSelection as the Menu's Level button of the operation starts it. */
    static LevelSelection openFromMenu(int operationButton, int levelButton) {
        return Robolectric.buildActivity(LevelSelection.class, fromMenu(operationButton, levelButton)).setup().get();
    }

    static LevelMode tapLevel(LevelSelection selection, int level) {
        // A locked level starts nothing, so null is returned for the caller to assert on. An open
        // level's intent must carry its level and this screen's operation.
        selection.findViewById(LEVELS[level]).performClick();
        Intent intent = shadowOf(selection).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(level, intent.getIntExtra("levelStatus", 0));
        assertEquals(selection.stringMathOperation, intent.getStringExtra("mathOperation"));
        // The level is run past its one-second start, just as LevelModeTest.startLevel does.
        LevelMode levelMode = Robolectric.buildActivity(LevelMode.class, intent).setup().get();
        idle(1000);
        return levelMode;
    }

    /**
     * open is the highest unlocked level. Levels 2..open show their star row and hide the lock;
     * higher levels hide the stars as INVISIBLE and show the lock. With open 2, level 2 is open
     * and levels 3 to 6 are locked.
     */
    static void assertOpenLevels(LevelSelection selection, int open) {
        for (int level = 2; level <= 6; level++) {
            int shown = level <= open ? View.VISIBLE : View.INVISIBLE;
            assertEquals("level " + level, shown, selection.findViewById(STAR_ROWS[level]).getVisibility());
            assertEquals("level " + level, level <= open ? View.INVISIBLE : View.VISIBLE,
                    selection.findViewById(LOCKS[level]).getVisibility());
        }
    }

    /**
     * Returns the drawable resource the star image was created from, such as star or star_gray.
     */
    static int starIcon(LevelSelection selection, int id) {
        return shadowOf(((ImageView) selection.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachOperationOpensLevelOneOnlyUnderItsNameAndStartsIt() {
        int[][] menu = {
                {R.id.imageButtonAddition, R.id.btnLevelAddition},
                {R.id.imageButtonSubtraction, R.id.btnLevelSubtraction},
                {R.id.imageButtonMultiplication, R.id.btnLevelMultiplication},
                {R.id.imageButtonDivision, R.id.btnLevelDivision},
                {R.id.imageButtonMix, R.id.btnLevelMix}};
        String[] titles = {"ADDITION", "SUBTRACTION", "MULTIPLICATION", "DIVISION", "RANDOM MATH"};
        // Titles are upper case in the custom action bar view, while the intent extras use mixed
        // case.
        for (int i = 0; i < menu.length; i++) {
            LevelSelection selection = openFromMenu(menu[i][0], menu[i][1]);
            ActionBar bar = selection.getSupportActionBar();
            assertEquals(titles[i], ((TextView) bar.getCustomView()).getText());
            // The mask keeps only the home-as-up bit, so other display options may be set as well.
            assertEquals(ActionBar.DISPLAY_HOME_AS_UP, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
            assertOpenLevels(selection, 1);
            assertEquals(R.drawable.star_gray, starIcon(selection, R.id.levelOneStar1));

            // Level 2 is locked on a fresh install, so tapping it starts nothing.
            assertNull(tapLevel(selection, 2));
            LevelMode levelMode = tapLevel(selection, 1);
            assertEquals("Level 1", ((TextView) levelMode.findViewById(R.id.textViewLevelInfo)).getText());
            // The click sound is played on the selection screen's own player.
            assertEquals(R.raw.click, shadowOf(selection.mediaPlayer).getSourceResId());
        }
    }

    @Test
    public void upAndBackGoToTheMainScreen() {
        LevelSelection selection = openFromMenu(R.id.imageButtonDivision, R.id.btnLevelDivision);
        // Both the up arrow and back lead to MainActivity.
        shadowOf(selection).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(),
                shadowOf(selection).getNextStartedActivity().getComponent().getClassName());

        selection = openFromMenu(R.id.imageButtonDivision, R.id.btnLevelDivision);
        selection.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLevelPlayedShowsItsStarsAndOpensTheNext() {
        LevelSelection selection = openFromMenu(R.id.imageButtonMix, R.id.btnLevelMix);
        // Eighteen right answers give level 1 two stars and unlock level 2.
        play(tapLevel(selection, 1), 18);

        // A new screen is opened so the saved result is read afresh.
        selection = openFromMenu(R.id.imageButtonMix, R.id.btnLevelMix);
        assertEquals(R.drawable.star, starIcon(selection, R.id.levelOneStar1));
        assertEquals(R.drawable.star, starIcon(selection, R.id.levelOneStar2));
        assertEquals(R.drawable.star_gray, starIcon(selection, R.id.levelOneStar3));
        assertOpenLevels(selection, 2);
        assertEquals(R.drawable.star_gray, starIcon(selection, R.id.levelTwoStar1));

        // A perfect level 2 fills its third star and opens level 3.
        play(tapLevel(selection, 2), 20);
        selection = openFromMenu(R.id.imageButtonMix, R.id.btnLevelMix);
        assertEquals(R.drawable.star, starIcon(selection, R.id.levelTwoStar3));
        assertOpenLevels(selection, 3);

        // Progress is kept per operation, so the Random Math results leave Addition at level 1.
        selection = openFromMenu(R.id.imageButtonAddition, R.id.btnLevelAddition);
        assertOpenLevels(selection, 1);
    }
}
