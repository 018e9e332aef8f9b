/*
 * Feeds a view pager fragments from a list and page titles from a parallel array, both indexed by
 * page position. Both are kept by reference, not copied.
 */
package com.seltatec.barter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragmentList;
    private String[] mTitles;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> list, String[] titles) {
        super(fm);
        this.fragmentList = list;
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragmentList == null ? 0:fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array must hold at least as many entries as the list, because the position
        // indexes it directly.
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int i) {
        return (fragmentList != null && fragmentList.size() > 0) ?fragmentList.get(i):null;
    }

}
