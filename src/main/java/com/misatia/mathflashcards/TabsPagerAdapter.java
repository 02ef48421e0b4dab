/*
 * Feeds the pager one PageFragment per title, numbered from 1, and names each page from the same
 * titles array, so the page count and the labels stay in step.
 */
package com.misatia.mathflashcards;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    //Page titles, in page order
    private final String[] titles = {"Menu", "Settings", "About"};

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    //PageFragment numbers its pages from 1
    @Override
    public Fragment getItem(int position) {
        return PageFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the last title throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
