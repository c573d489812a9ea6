/*
 * Feeds a ViewPager with fragments and their tab titles held in two parallel lists. Position i
 * gives both the page and its title, and the count comes from the fragment list.
 */
package com.pellania.medicine.adapter.article;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学术百科分类页：标题和页面按位置一一对应（标题供 TabLayout.setupWithViewPager 使用）
 */
public class ArticleTabAdapter extends FragmentPagerAdapter {

    private final List<String> titleList = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();

    public ArticleTabAdapter(FragmentManager fm) {
        // Only the visible page is resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Appends to both lists rather than replacing them. titles and fragments must have the same
     * length and order, since getCount uses the fragment list but getPageTitle indexes the title
     * list. notifyDataSetChanged lets the pager and the tabs bound to it refresh.
     */
    public void addTitlesAndFragments(List<String> titles, List<Fragment> fragments) {
        titleList.addAll(titles);
        fragmentList.addAll(fragments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if fewer titles than fragments were added.
        return titleList.get(position);
    }
}
