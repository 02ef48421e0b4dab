/*
 * Shows a swipe pager filled with the same pages as the main tabbed screen, without a tab listener
 * or icons.
 */
package com.misatia.mathflashcards;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

public class PagerTabStripActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_tab_strip);

        // Fragment pages are managed by the support fragment manager, so they follow this
        // activity's lifecycle.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
    }

}
