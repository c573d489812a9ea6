/*
 * Hosts three message fragments in a ViewPager under a radio group and keeps the checked radio and
 * the current page in step in both directions. A header button marks every message of the visible
 * interaction or system tab as read, clears that tab's dot and notifies the fragment through
 * activityCall. Fragments report back through fragmentCall, which sets each tab's dot from the
 * unread counts held in AppHolder.
 */
package com.pellania.medicine.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.pellania.medicine.R;
import com.pellania.medicine.adapter.message.MessageTabAdapter;
import com.pellania.medicine.api.MessageApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.base.BaseFragment;
import com.pellania.medicine.databinding.ActivityMessageBinding;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息主页面
 */
public class MessageActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    ActivityMessageBinding mBinding;
    /**
     * Order matters: indexes 0, 1 and 2 match radio1, radio2 and radio3 and the page indexes used
     * by the read-all button.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMessageBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        fragmentList.add(MessageCusFragment.newInstance());
        fragmentList.add(MessageIntFragment.newInstance());
        fragmentList.add(MessageSysFragment.newInstance());
        MessageTabAdapter tabAdapter = new MessageTabAdapter(getSupportFragmentManager(), fragmentList);
        mBinding.viewPager.setAdapter(tabAdapter);
        // A limit equal to the page count keeps all three pages created, so switching tabs does
        // not rebuild them.
        mBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        // The first radio is checked before initEvent registers the listener, so this does not go
        // through onCheckedChanged.
        mBinding.radioGroup.check(R.id.radio1);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        mBinding.radioGroup.setOnCheckedChangeListener(this);
        mBinding.viewPager.addOnPageChangeListener(this);
        mBinding.radio1.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(0));
        mBinding.radio2.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(1));
        mBinding.radio3.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(2));
        mBinding.txInput.setOnClickListener(v -> {
            // The index is read at tap time, and the callback uses it to notify the fragment that
            // was visible then; the customer service tab, index 0, has no read-all action.
            int index = mBinding.viewPager.getCurrentItem();
            if (index == 1) {
                //互动消息全部已读
                MessageApi.readIntMessage("0", json -> {
                    DataResult result = GsonUtil.parseResult(json, Boolean.class);
                    if (result.isSuccess()) {
                        showShortToast(R.string.all_read_success);
                        // The dot is cleared on success without re-reading the unread count from
                        // AppHolder.
                        mBinding.radio2.setShowSmallDot(false);
                        //回调通知
                        fragmentList.get(index).activityCall("1");
                    } else showShortToast(result.getMsg());
                });
                // Logged on tap, before the reply arrives.
                operateLog("click", "read_int_message", "全部已读互动消息");
            } else if (index == 2) {
                //系统消息全部已读
                MessageApi.readSysMessage(json -> {
                    DataResult result = GsonUtil.parseResult(json, Boolean.class);
                    if (result.isSuccess()) {
                        showShortToast(R.string.all_read_success);
                        mBinding.radio3.setShowSmallDot(false);
                        //回调通知
                        fragmentList.get(index).activityCall("2");
                    } else showShortToast(result.getMsg());
                });
                operateLog("click", "read_sys_message", "全部已读系统消息");
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked radio to its page; any other id leaves the pager where it is.
        switch (checkedId) {
            case R.id.radio1:
                mBinding.viewPager.setCurrentItem(0);
                break;
            case R.id.radio2:
                mBinding.viewPager.setCurrentItem(1);
                break;
            case R.id.radio3:
                mBinding.viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The reverse of onCheckedChanged, so swiping between pages also moves the checked radio.
        switch (position) {
            case 0:
                mBinding.radioGroup.check(R.id.radio1);
                break;
            case 1:
                mBinding.radioGroup.check(R.id.radio2);
                break;
            case 2:
                mBinding.radioGroup.check(R.id.radio3);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void fragmentCall(String flag) {
        // Flag "1" refreshes the interaction dot and "2" the system dot, the same flags this
        // activity sends to fragments after read-all; any other flag changes nothing.
        if (flag.equals("1")) {
            int unReadIntCount = AppHolder.getInstance().getUnReadIntMsgCount();
            mBinding.radio2.setShowSmallDot(unReadIntCount > 0);
        } else if (flag.equals("2")) {
            int unReadSysCount = AppHolder.getInstance().getUnReadSysMsgCount();
            mBinding.radio3.setShowSmallDot(unReadSysCount > 0);
        }
    }
}
