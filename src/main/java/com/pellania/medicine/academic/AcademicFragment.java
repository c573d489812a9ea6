/*
 * Builds the academic section's tabs: it fetches the top-level categories, then creates a fixed
 * first tab holding AcademicFocusFragment followed by one AcademicListFragment per category. The
 * titles and fragments go to a pager adapter, and the TabLayout is tied to the ViewPager. A server
 * code of 402 opens the login screen instead. A search button opens the search screen, and
 * setIndicator can resize tab margins through reflection on TabLayout.
 */
package com.pellania.medicine.academic;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pellania.medicine.activity.LoginActivity;
import com.pellania.medicine.adapter.MyFragmentPagerAdapter;
import com.pellania.medicine.bean.CategoryBean;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.FragmentAcademicBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AcademicFragment extends Fragment {
    FragmentAcademicBinding mBinding;
    /**
     * Pages in the same order as the titles, so index 0 is the follow tab and index i+1 is
     * category i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private MyFragmentPagerAdapter mAdapter;
    //导航栏名称
    private String[] mTitles;
    /**
     * Titles built from the server list, cleared before each rebuild.
     */
    ArrayList<String> stringArrayList = new ArrayList<>();
    private List<CategoryBean.ListBean>  list;
    public static AcademicFragment newInstance() {
        AcademicFragment fragment = new AcademicFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentAcademicBinding.inflate(inflater, container, false);
        initData();
        return mBinding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),AcademicSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads TabLayout's private slidingTabIndicator field to reach the row of tab views, then
     * gives each tab zero width with weight 1 so all share the width equally, separated by the
     * given margins. Values are converted from dip with the system display metrics, e.g. 10 dip at
     * density 2 gives 20 px, with the cast cutting off any fraction. Tabs must already exist when
     * this is called.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public void initData() {
        // Answers while a binding exists rebuild the titles and pages from the server's category
        // list.
        Academic.getInstance().getTopCategoryList(new YResultCallback() {
            @Override
            public void result(YResultBean resultBean) {
                super.result(resultBean);
                // An answer after onDestroy has no binding or host to show it.
                if (mBinding == null) {
                    return;
                }
                if (resultBean.code == 0) {
                    CategoryBean categoryBean = (CategoryBean)resultBean.data;
                    if (categoryBean.getList() != null && categoryBean.getList().size() > 0) {
                        list = categoryBean.getList();
                        if (stringArrayList != null) {
                            stringArrayList.clear();
                        }
                        // The follow tab always comes first, ahead of every category.
                        stringArrayList.add("关注");
                        mFragments.add(AcademicFocusFragment.newInstance());
                        for (int i = 0; i < list.size(); i++) {
                            stringArrayList.add(list.get(i).getArticleCategoryName());
                            // Each list page gets its category's id, in the same order as its
                            // title.
                            mFragments.add(AcademicListFragment.newInstance(categoryBean.getList().get(i).getId()));
                        }
                        mTitles = stringArrayList.toArray(new String[stringArrayList.size()]);
                        initTab();
                        // The child fragment manager makes the pages children of this fragment.
                        mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
                        mAdapter.addTitlesAndFragments(mTitles, mFragments);
                        mBinding.viewpager.setAdapter(mAdapter);
                        // Ties the tabs to the pager so selecting a tab and swiping stay in step,
                        // with tab titles taken from the adapter.
                        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
                    }
                } else if (resultBean.code == 402) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    Toast.makeText(getActivity(), resultBean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Adds one tab per title, in the same order as the pages.
     */
    private void initTab() {
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setText(mTitles[i]);
            mBinding.tabLayout.addTab(tab);
        }
    }

    /**
     * 切断View与ViewBining的绑定
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding = null;
    }
}
