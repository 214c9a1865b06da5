/*
 * Holds the fragments in the order they are added; that order is both the page order and the tab
 * order, and there is no way to remove a fragment once added.
 */
package com.obtanex.learnchinese.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obtanex.learnchinese.fragments.SentencesFragment;

import java.util.ArrayList;

/** Pages of MainActivity, each a SentencesFragment or WordFragment titled by its getTitle. */
public class AppContentViewPager extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public AppContentViewPager(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each fragment must be a SentencesFragment, WordFragment included, or this cast throws
        // ClassCastException.
        return ((SentencesFragment) fragments.get(position)).getTitle();
    }
}
