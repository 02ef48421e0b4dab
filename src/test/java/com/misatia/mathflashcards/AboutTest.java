/*
 * Robolectric tests that start the main, about, layout-settings and pager-tab-strip screens and
 * check what each one shows. The About page is checked through MainActivity, whose pager builds it
 * alongside the other pages. The other screens are started directly with an explicit intent
 * through startedByIntent. assertPolicyTakesLinks is the shared check that the policy text
 * responds to taps on its one link.
 */
package com.misatia.mathflashcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Passes only if the view has a LinkMovementMethod, which makes URL spans clickable, and its
     * text is Spanned with exactly one URLSpan; plain String text fails the cast.
     */
    private static void assertPolicyTakesLinks(TextView policy) {
        assertTrue(policy.getMovementMethod() instanceof LinkMovementMethod);
        Spanned text = (Spanned) policy.getText();
        assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
    }

    @Test
    public void aboutPageShowsItsTextsInGothicAndTakesLinks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] texts = {R.id.textViewTitle, R.id.textViewVersion, R.id.textViewLogoDetails,
                R.id.textViewEmail, R.id.textViewInfo, R.id.textViewName};
        // Each listed text must be visible and use the typeface whose shadow records the gothic
        // font asset path as its family name.
        for (int id : texts) {
            TextView view = activity.findViewById(id);
            assertTrue(view.isShown());
            assertEquals("fonts/gothic.ttf",
                    shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
        }
        assertTrue(activity.findViewById(R.id.imageViewLogo).isShown());
        assertPolicyTakesLinks(activity.findViewById(R.id.txtPolicy));
    }

    /**
     * Builds the given activity from an explicit intent and runs setup, so it is created, started
     * and resumed before it is returned.
     */
    private static <T extends android.app.Activity> T startedByIntent(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aboutActivityShowsTheAboutLayout() {
        AboutActivity activity = startedByIntent(AboutActivity.class);
        assertTrue(activity.findViewById(R.id.textViewTitle).isShown());
        assertPolicyTakesLinks(activity.findViewById(R.id.txtPolicy));
    }

    @Test
    public void layoutSettingsShowsTheSettingsLayout() {
        LayoutSettings activity = startedByIntent(LayoutSettings.class);
        assertTrue(activity.findViewById(R.id.seekBar).isShown());
        assertTrue(activity.findViewById(R.id.btnResetAll).isShown());
    }

    @Test
    public void pagerTabStripActivityNamesTheThreePages() {
        PagerTabStripActivity activity = startedByIntent(PagerTabStripActivity.class);
        ViewPager pager = activity.findViewById(R.id.pager);
        // The strip is taken as the pager's first child, and its text children 1 and 2 are read as
        // the current and next page labels, so these asserts expect the first page to be selected
        // at start.
        PagerTabStrip strip = (PagerTabStrip) pager.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("About", pager.getAdapter().getPageTitle(2));
        assertEquals("Menu", ((TextView) strip.getChildAt(1)).getText());
        assertEquals("Settings", ((TextView) strip.getChildAt(2)).getText());
    }
}
