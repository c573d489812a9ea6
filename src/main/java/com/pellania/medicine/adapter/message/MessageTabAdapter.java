/*
 * Pages a ViewPager over a list of fragments given at construction. Each position returns the
 * fragment at that index, and the list size is the page count.
 */
package com.pellania.medicine.adapter.message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pellania.medicine.base.BaseFragment;

import java.util.List;

/**
 * 消息页：客服、互动、系统三个页面
 */
public class MessageTabAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragmentList;

    public MessageTabAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        // Only the visible page is resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The caller's list itself is kept. Changes made to it later reach the pager only after
        // the pager is notified.
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The cast to Fragment is implicit because each item is a BaseFragment.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
