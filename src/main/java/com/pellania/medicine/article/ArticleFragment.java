/*
 * Hosts the academic article tabs: it loads the category tree and builds a Follow tab followed by
 * one tab per top-level category, each backed by its own fragment in a ViewPager. Setup runs from
 * the first onResume while isInited is false, not from onCreateView. mBinding is cleared in
 * onDestroy, and the load callback checks it, so a response arriving after that is dropped.
 */
package com.pellania.medicine.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pellania.medicine.adapter.article.ArticleTabAdapter;
import com.pellania.medicine.api.ArticleApi;
import com.pellania.medicine.base.BaseFragment;
import com.pellania.medicine.databinding.FragmentAcademicBinding;
import com.pellania.medicine.entity.ArticleCategory;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends BaseFragment {

    private static final String TAG = "ArticleFragment";

    FragmentAcademicBinding mBinding;

    public static ArticleFragment newInstance() {
        return new ArticleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentAcademicBinding.inflate(inflater, container, false);
        setContentView(mBinding.getRoot());
        Log.d(TAG, "onCreateView");
        return this.view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isInited is set before setup, so later resumes skip it.
        if (!isInited) {
            Log.d(TAG, "onResume init");
            isInited = true;
            initView();
            initData();
            initEvent();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        ArticleApi.listCategoryTree(result -> {
            // A response that arrives after onDestroy finds mBinding null and is ignored.
            if (mBinding == null) {
                return;
            }
            ListResult listResult = GsonUtil.parseListResult(result, ArticleCategory.class);
            if (listResult.isSuccess()) {
                List<ArticleCategory> categoryList = listResult.getData();
                // A failed or empty response leaves the page without tabs and shows no message.
                if (CollectionUtil.isNotEmpty(categoryList)) {
                    List<String> titleList = new ArrayList<>();
                    List<Fragment> fragmentList = new ArrayList<>();
                    // The Follow tab comes first and receives the whole tree to build its popup
                    // and followed set. titleList and fragmentList stay aligned by index; for
                    // example, two categories give three tabs.
                    titleList.add("关注");
                    fragmentList.add(ArticleFocusFragment.newInstance(categoryList));
                    for (ArticleCategory category : categoryList) {
                        titleList.add(category.getArticleCategoryName());
                        fragmentList.add(ArticleSecondFragment.newInstance(category));
                    }

                    for (String title : titleList) {
                        TabLayout.Tab tab = mBinding.tabLayout.newTab().setText(title);
                        mBinding.tabLayout.addTab(tab);
                    }

                    ArticleTabAdapter adapter = new ArticleTabAdapter(getChildFragmentManager());
                    adapter.addTitlesAndFragments(titleList, fragmentList);
                    mBinding.viewpager.setAdapter(adapter);
                    // The offscreen limit equals the fragment count, so every tab fragment is kept
                    // alive while the user swipes between tabs.
                    mBinding.viewpager.setOffscreenPageLimit(fragmentList.size());
                    mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
                }
            }
        });
    }

    @Override
    public void initEvent() {
        mBinding.search.setOnClickListener(v -> {
            Intent intent = new Intent(context, ArticleSearchActivity.class);
            toActivity(intent);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here so that the pending category callback can detect destruction and do
        // nothing.
        mBinding = null;
    }

}
