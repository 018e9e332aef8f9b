/*
 * Serves pages for a ViewPager from the list of fragments handed in. The list reference is stored
 * as given, so later changes by the caller show up here after the pager is told the data changed.
 */
package com.seltatec.barter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltatec.barter.base.BaseFragment;

import java.util.ArrayList;

public class FragmentPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<BaseFragment> fragmentList;

    public FragmentPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragment) {
        super(fm);
        this.fragmentList = fragment;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        if(fragmentList == null){
            return 0;
        }else{
            return fragmentList.size();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a null or empty list. Otherwise the index must be inside the list, or
        // get throws.
        if(fragmentList == null || fragmentList.size() <= 0){
            return null;
        }else{
            return fragmentList.get(position);
        }
    }
}
