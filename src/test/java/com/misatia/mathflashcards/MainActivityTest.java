/*
 * Tests of MainActivity's tab bar, pager and Menu page. Each test gets a freshly set-up activity
 * from start. By then all three PageFragments exist, so pageFragment can pick one by its 1-based
 * page number. Taps go through performClick on views found in the whole activity. The sound each
 * action plays is read as the source last set on the relevant MediaPlayer.
 */
package com.misatia.mathflashcards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // The phone would play the sounds: tell Robolectric they exist.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int iconOf(TabLayout.Tab tab) {
        // The resource id the tab's icon drawable was loaded from.
        return shadowOf(tab.getIcon()).getCreatedFromResId();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    private int lastSound(android.media.MediaPlayer player) {
        // The raw resource last set as the player's data source.
        return shadowOf(player).getSourceResId();
    }

    @Test
    public void startShowsThreeTabsOverThreePages() {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.pager);

        assertEquals(3, tabs.getTabCount());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Menu", tabs.getTabAt(0).getText());
        assertEquals("Settings", tabs.getTabAt(1).getText());
        assertEquals("About", tabs.getTabAt(2).getText());
        assertEquals(R.drawable.menu_yellow, iconOf(tabs.getTabAt(0)));
        // All three page fragments already exist at start, not just the visible one, which
        // pageFragment relies on.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void selectedTabTurnsYellowWithItsNameAndTheTabLeftGoesPlain() {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.pager);

        // Selecting a tab moves the pager and plays the tab sound. The chosen tab gets its yellow
        // icon and its name, and the tab just left goes back to its mipmap icon with no name.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.settings_yellow, iconOf(tabs.getTabAt(1)));
        assertEquals("Settings", tabs.getTabAt(1).getText());
        assertEquals(R.mipmap.menu, iconOf(tabs.getTabAt(0)));
        // A tab that is not selected shows only its icon; its name is cleared to an empty string.
        assertEquals("", tabs.getTabAt(0).getText());
        assertEquals(R.raw.tab_sound, lastSound(activity.mediaPlayer));

        tabs.getTabAt(2).select();
        assertEquals(R.drawable.image_about_yellow, iconOf(tabs.getTabAt(2)));
        assertEquals("About", tabs.getTabAt(2).getText());
        assertEquals(R.mipmap.ic_settings, iconOf(tabs.getTabAt(1)));
        assertEquals("", tabs.getTabAt(1).getText());

        tabs.getTabAt(0).select();
        assertEquals(R.drawable.menu_yellow, iconOf(tabs.getTabAt(0)));
        assertEquals("Menu", tabs.getTabAt(0).getText());
        assertEquals(R.mipmap.about, iconOf(tabs.getTabAt(2)));
        assertEquals("", tabs.getTabAt(2).getText());
    }

    @Test
    public void menuOpensOnePanelAtATimeAndClosesItAgain() {
        View addition = activity.findViewById(R.id.linearLayoutAddition);
        View subtraction = activity.findViewById(R.id.linearLayoutSubtraction);
        // Panels start INVISIBLE rather than GONE, so they keep their space in the layout.
        assertEquals(View.INVISIBLE, addition.getVisibility());

        tap(R.id.imageButtonAddition);
        assertEquals(View.VISIBLE, addition.getVisibility());
        // The Menu is page 1, and its fragment owns the player these sounds go through.
        assertEquals(R.raw.click, lastSound(pageFragment(1).mediaPlayer));

        // Opening another panel hides the one that was open.
        tap(R.id.imageButtonSubtraction);
        assertEquals(View.VISIBLE, subtraction.getVisibility());
        assertEquals(View.INVISIBLE, addition.getVisibility());

        // Tapping the open panel's button again closes it and plays blips instead of click.
        tap(R.id.imageButtonSubtraction);
        assertEquals(View.INVISIBLE, subtraction.getVisibility());
        assertEquals(R.raw.blips, lastSound(pageFragment(1).mediaPlayer));

        // After Mix and then Division, the last tapped panel is the one left open.
        tap(R.id.imageButtonMix);
        tap(R.id.imageButtonDivision);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.linearLayoutMix).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutDivision).getVisibility());
    }

    @Test
    public void panelButtonsAskForLevelSelectionAndPracticeWithTheOperation() {
        // Each row holds an operation button, its Level button and its Practice button; Random
        // Math has no Practice button, marked 0.
        int[][] buttons = {
                {R.id.imageButtonAddition, R.id.btnLevelAddition, R.id.btnPracticeAddition},
                {R.id.imageButtonSubtraction, R.id.btnLevelSubtraction, R.id.btnPracticeSubtraction},
                {R.id.imageButtonMultiplication, R.id.btnLevelMultiplication, R.id.btnPracticeMultiplication},
                {R.id.imageButtonDivision, R.id.btnLevelDivision, R.id.btnPracticeDivision},
                {R.id.imageButtonMix, R.id.btnLevelMix, 0}};
        String[] operations = {"Addition", "Subtraction", "Multiplication", "Division", "Random Math"};
        for (int i = 0; i < buttons.length; i++) {
            // The panel is opened before its buttons are tapped.
            tap(buttons[i][0]);
            tap(buttons[i][1]);
            assertStarted(LevelSelection.class, operations[i]);
            assertEquals(R.raw.tick, lastSound(pageFragment(1).mediaPlayer));
            if (buttons[i][2] != 0) {
                tap(buttons[i][2]);
                assertStarted(PracticeMode.class, operations[i]);
            }
        }
    }

    private void assertStarted(Class<?> screen, String operation) {
        // Takes the next started intent off Robolectric's queue, so each check consumes one start
        // in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(operation, intent.getStringExtra("mathOperation"));
    }

    private PageFragment pageFragment(int page) {
        // Relies on the fragment list holding the pages in page order, so page n is at index n -
        // 1.
        return (PageFragment) activity.getSupportFragmentManager().getFragments().get(page - 1);
    }
}
