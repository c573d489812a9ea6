/*
 * Hosts the app's main screen, a tab bar driving a view pager. onCreate inflates the binding and
 * runs initView, initData and initEvent in that order. initView requests user info; on success the
 * data is cached under "userInfo", the HTML head and foot go to AppHolder, and initTab builds
 * three or four tabs depending on isShowProduct. initEvent links tab selection to the pager and
 * registers for sticky EventBus posts, which receiveMsg uses to switch tabs; onDestroy
 * unregisters. The back key must be pressed twice within two seconds to send the task to the
 * background.
 */
package com.pellania.medicine;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.hutool.core.date.DateUtil;

import com.google.android.material.tabs.TabLayout;
import com.mob.MobSDK;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.article.ArticleFragment;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityMainBinding;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.home.HomeFragment;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.medicine.MedicineFragment;
import com.pellania.medicine.mine.MineFragment;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.HuaweiCompatUtil;
import com.pellania.medicine.util.Log;
import com.pellania.medicine.weight.MyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity{
    private static final String TAG = "MainActivity";
    ActivityMainBinding mBinding;
    /**
     * Stays null until initTab runs from the user-info callback; receiveMsg reads its length to
     * pick the article tab index, so before that the article event only reaches its catch block.
     */
    Fragment[] tabFragments;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint, because the current time minus 0 is far above 2000.
     */
    private long firstTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 华为设备兼容性处理
        handleHuaweiCompatibility();

        // Inflation and the three init steps share one try, so a throw from any of them is logged
        // and recreate() rebuilds the activity, running onCreate again.
        try {
            mBinding = ActivityMainBinding.inflate(LayoutInflater.from(context));
            setContentView(mBinding.getRoot());
            // Tabs are not built here; they are added later inside the user-info callback, so
            // initEvent attaches its tab listener before any tab exists.
            initView();
            initData();
            initEvent();
            Log.d(TAG,  "onCreate: "+ DateUtil.now());
        } catch (Exception e) {
            Log.e(TAG, "MainActivity onCreate异常: " + e.getMessage());
            // 如果初始化失败，尝试重新创建Activity
            recreate();
        }
    }

    /**
     * 华为设备兼容性处理
     */
    private void handleHuaweiCompatibility() {
        // Only logs: neither check changes any state, and any exception from HuaweiCompatUtil is
        // swallowed so onCreate continues.
        try {
            if (HuaweiCompatUtil.isHuaweiDevice()) {
                Log.d(TAG, "MainActivity华为设备兼容性处理");
                
                // 检查是否受后台限制
                if (HuaweiCompatUtil.isBackgroundRestricted()) {
                    Log.d(TAG, "华为设备后台限制检测");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "华为兼容性处理失败: " + e.getMessage());
        }
    }

    @Override
    public void initView() {
        try {
            // On success the callback caches the data, stores the HTML head and foot, and only
            // then builds the tabs; on a failed result it shows the server message, and any
            // exception inside (for example null data) shows a generic failure toast instead.
            DoctorApi.userInfo((result) -> {
                try {
                    DataResult<UserInfo> dataResult = GsonUtil.parseResult(result, UserInfo.class);
                    if (dataResult.isSuccess()) {
                        // Stored under "userInfo", the same key the static isShowProduct() reads
                        // back, so other callers see the same switch the tabs were built from.
                        CacheManager.save("userInfo", dataResult.getData());
                        AppHolder.getInstance().setHtmlHead(dataResult.getData().getAppHtmlHead());
                        AppHolder.getInstance().setHtmlFoot(dataResult.getData().getAppHtmlFoot());
                        initTab(dataResult.getData());
                    } else {
                        showShortToast(dataResult.getMsg());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "initView userInfo回调异常: " + e.getMessage());
                    showShortToast("获取用户信息失败");
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "initView异常: " + e.getMessage());
        }
    }

    @Override
    public void initData() {
        try {
            MobSDK.init(context);
        } catch (Exception e) {
            Log.e(TAG, "initData异常: " + e.getMessage());
        }
    }

    @Override
    public void initEvent() {
        try {
            // mBinding is null only if inflation failed in onCreate; the listener is then skipped
            // but EventBus registration below still runs.
            if (mBinding != null) {
                mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (mBinding != null) {
                            // Tab positions match pager pages one to one, because initTab adds
                            // tabs and fragments from arrays of equal length.
                            mBinding.viewPager.setCurrentItem(tab.getPosition());
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }

            try {
                // EventBus throws if the same subscriber registers twice, so the check keeps a
                // repeated initEvent call harmless.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } catch (Exception e) {
                Log.e(TAG, "EventBus注册失败: " + e.getMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, "initEvent异常: " + e.getMessage());
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Example: firstTime is 0, a press at 10000 ms gives a gap of 10000 > 2000, so the hint
        // shows and firstTime becomes 10000; a press at 11500 gives 1500, so moveTaskToBack keeps
        // the activity alive in the background. Returning true consumes the key, so the default
        // back handling does not finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if ((secondTime - firstTime) > 2000) {
                showShortToast("再按一次退出");
                firstTime = secondTime;
            } else {
                moveTaskToBack(true);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG,  "onResume");
    }


    @Override
    public void fragmentCall(String action) {
        try {
            // Only "allow_location_perm" triggers anything; a null action throws here and is just
            // logged.
            if (action.equals("allow_location_perm")) {
                sendLocationRequest();
            }
        } catch (Exception e) {
            Log.e(TAG, "fragmentCall异常: " + e.getMessage());
        }
    }

    /**
     * Sticky delivery hands over the last posted EventPost as soon as the activity registers, so a
     * tab switch requested before this activity existed still applies; handlers run on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void receiveMsg(EventPost eventPost) {
        if(eventPost == null) return;
        try {
            if (eventPost.getCode().equals(EventEnum.MAIN_TO_MEDICINE.getCode())) {
                // Position 1 is the overseas-medicine tab in the four-tab layout; the null checks
                // cover the time before the tabs are added.
                if (mBinding != null && mBinding.tabLayout != null && mBinding.tabLayout.getTabAt(1) != null) {
                    mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(1));
                }
            } else if (eventPost.getCode().equals(EventEnum.MAIN_TO_ARTICLE.getCode())) {
                if (mBinding != null && mBinding.tabLayout != null) {
                    // The article tab sits at index 1 when three fragments were built and at 2
                    // when four were, e.g. length 4 gives index 2.
                    int tabIndex = tabFragments.length == 3 ? 1 : 2;
                    if (mBinding.tabLayout.getTabAt(tabIndex) != null) {
                        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(tabIndex));
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "receiveMsg异常: " + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering stops sticky and normal posts from reaching a destroyed activity and
            // its binding.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            Log.e(TAG, "EventBus注销失败: " + e.getMessage());
        }
        Log.d(TAG,  "onDestroy: "+ DateUtil.now());
    }

    private void initTab(UserInfo userInfo) {
        try {
            String[] tabTitles;
            int[] tabIcons;
            // The cached user's switch decides the layout: four tabs with the medicine page, or
            // three without it.
            if (isShowProduct(userInfo)) {
                tabIcons = new int[]{R.drawable.tab_home, R.drawable.tab_medicine, R.drawable.tab_academic, R.drawable.tab_my};
                tabTitles = new String[]{"首页","海外药","学术百科","我的"};
                tabFragments = new Fragment[]{
                        HomeFragment.newInstance(),
                        MedicineFragment.newInstance(),
                        ArticleFragment.newInstance(),
                        MineFragment.newInstance()
                };
            } else {
                tabIcons = new int[]{R.drawable.tab_home, R.drawable.tab_academic, R.drawable.tab_my};
                tabTitles = new String[]{"首页","学术百科", "我的"};
                tabFragments = new Fragment[]{
                        HomeFragment.newInstance(),
                        ArticleFragment.newInstance(),
                        MineFragment.newInstance()
                };
            }
            if (mBinding != null) {
                // Each tab gets a custom view inflated from layout_tab, with the title and icon at
                // the same index as its fragment.
                for (int i = 0; i < tabTitles.length; i++) {
                    TabLayout.Tab tab = mBinding.tabLayout.newTab();
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab, null);
                    TextView textView = view.findViewById(R.id.tab_title);
                    textView.setText(tabTitles[i]);
                    ImageView imageView = view.findViewById(R.id.tab_image);
                    imageView.setImageResource(tabIcons[i]);
                    tab.setCustomView(view);
                    mBinding.tabLayout.addTab(tab);
                }
                // With this behavior only the visible page's fragment is resumed and the others
                // stay started; getItem hands back the instances created above, and the adapter
                // asks for one only when the FragmentManager holds no fragment for that position
                // yet.
                FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return tabFragments[position];
                    }

                    @Override
                    public int getCount() {
                        return tabTitles.length;
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        return tabTitles[position];
                    }
                };
                if (mBinding.viewPager != null) {
                    // A limit equal to the fragment count keeps every page alive, so switching
                    // tabs never destroys a page's view.
                    mBinding.viewPager.setOffscreenPageLimit(tabFragments.length);
                    mBinding.viewPager.setAdapter(fragmentPagerAdapter);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "initTab异常: " + e.getMessage());
        }
    }

    /**
     * Shows an update dialog that cannot be cancelled. Submit opens url in a browser, pinned to
     * the system browser package when that package handles the link. If no activity resolves, a
     * toast is shown and the dialog closes; any exception also closes it. After a successful
     * launch the dialog stays open.
     */
    private void showVersionDialog(String url,String content) {
        try {
            View view = getLayoutInflater().inflate(R.layout.select_update, null);
            Dialog dialog = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
            dialog.setCancelable(false);
            dialog.show();
            TextView submit = view.findViewById(R.id.submit);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvContent.setText(content);
            submit.setOnClickListener((v) -> {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    // MATCH_DEFAULT_ONLY limits the list to activities that accept a plain VIEW
                    // intent with the default category; their package names are collected to test
                    // for the system browser.
                    List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    List<String> pkgName = new ArrayList<>();
                    for (ResolveInfo resolveInfo : resolveInfoList) {
                        pkgName.add(resolveInfo.activityInfo.packageName);
                        System.out.println(resolveInfo.activityInfo.packageName);
                    }
                    if (pkgName.contains("com.android.browser")) {
                        intent.setComponent(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"));
                    }
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        showShortToast("没有可打开的浏览器应用，请打开应用商城升级");
                        dialog.dismiss();
                    }
                } catch (Exception exception) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "showVersionDialog异常: " + e.getMessage());
        }
    }

    /**
     * Reads the cached user, so it returns true only after initView's success callback has saved
     * "userInfo"; with no cache or on any exception it returns false.
     */
    public static boolean isShowProduct() {
        try {
            UserInfo userInfo = CacheManager.get("userInfo", UserInfo.class);
            return isShowProduct(userInfo);
        } catch (Exception e) {
            Log.e(TAG, "isShowProduct异常: " + e.getMessage());
            return false;
        }
    }

    /**
     * Null user, null switch or null mobile all give false. Example: switch "1" with a mobile
     * equal to AppHolder's auth mobile gives false, so the three-tab layout is built.
     */
    private static boolean isShowProduct(UserInfo userInfo) {
        if (userInfo == null) return false;
        try {
            boolean isMyShow = false;
            if (userInfo.getShowProduct() != null && userInfo.getMobile() != null) {
                // 开关为 "1" 且当前账号不是审核账号时才显示海外药
                isMyShow = userInfo.getShowProduct().equals("1") && !userInfo.getMobile().equals(AppHolder.getInstance().getAuthMobile());
            }
            return isMyShow;
        } catch (Exception e) {
            Log.e(TAG, "isShowProduct(userInfo)异常: " + e.getMessage());
            return false;
        }
    }
}
