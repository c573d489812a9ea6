package com.pellania.medicine.home;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;
import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.MyPagerAdapter;
import com.pellania.medicine.bean.MessageCountBean;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivityMessageBinding;
import com.pellania.medicine.eventBus.HomeToOtherPage;
import com.pellania.medicine.util.SharePrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Three tabs kept in step: radio1/page 0 is customer-service chat, radio2/page 1 interactive
 * messages, radio3/page 2 system notices. The radio group, the view pager and flag must always
 * agree, since flag decides what txInput does.
 */
public class MessageActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private List<Fragment> lists = new ArrayList<>();
    ActivityMessageBinding mBinding;
    /**
     * Holds "0", "1" or "2", the same as the current page index.
     */
    private String flag = "0";
    private KfStartHelper helper;
    public String userId;
    public String userName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMessageBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());

        // The order of these three adds fixes the page index that each radio button and flag value
        // points to.
        lists.add(CustomerMessageFragment.newInstance(""));
        lists.add(InteractiveFragment.newInstance("0"));
        lists.add(MessageFragment.newInstance("1"));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), lists, this);
        mBinding.viewPager.setAdapter(adapter);
        // Keeps all three pages alive, so each fragment keeps its view and its EventBus
        // registration even when it is off screen.
        mBinding.viewPager.setOffscreenPageLimit(lists.size());
        // Checked before the listener is attached, so the first selection does not call
        // onCheckedChanged.
        mBinding.radiogroup.check(R.id.radio1);
        mBinding.radiogroup.setOnCheckedChangeListener(this);
        mBinding.viewPager.addOnPageChangeListener(this);
        // The subscriber is sticky, so a HomeToOtherPage already sent with postSticky is delivered
        // as soon as this registers.
        EventBus.getDefault().register(this);
        // The fields are still null here, so null is the fallback when nothing is stored.
        userId = SharePrefUtil.getString(MessageActivity.this, "userId", userId);
        userName =  SharePrefUtil.getString(MessageActivity.this, "userName", userName);
        // helper must exist before txInput can be tapped on the chat tab.
        initKfHelper();

        mBinding.radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.viewPager.setCurrentItem(0);
                flag = "0";

            }
        });

        mBinding.radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.viewPager.setCurrentItem(1);
                flag = "1";
            }
        });

        mBinding.radio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.viewPager.setCurrentItem(2);
                flag = "2";
            }
        });


        getUnreadInteractiveMessageCount();
        getUnreadSysMessageListCount();

        // Clears the number badge on the interactive tab; the small dot is set separately by the
        // unread count.
        mBinding.radio2.setNumberDot(false, "");
        mBinding.txInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 0 opens the chat only after storage permission is granted. Tabs 1 and 2 mark
                // every message of that tab as read.
                if (flag.equals("0")) {
                    PermissionXUtil.checkPermission(MessageActivity.this, new OnRequestCallback() {
                        @Override
                        public void requestSuccess() {
                            initSdk(helper);
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else if (flag.equals("1")) {
                    getReadInteractiveMessage("0");
                } else if (flag.equals("2")) {
                    getReadSysMessage();
                }

            }
        });

    }

    private void initSdk(KfStartHelper helper) {

        helper.initSdkChat("YOUR_KF_ACCESS_ID", userName, userId);

    }

    private void initKfHelper() {
        helper = new KfStartHelper(this);
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
    }

    /***
     * 获取用户端未处理的互 动消息
     */
    public void getUnreadInteractiveMessageCount() {
        User.getInstance().getUnreadInteractiveMessageCount(new YResultCallback() {

            @Override
            public void result(YResultBean iBaseResult) {
                super.result(iBaseResult);
                // A null data leaves the dot as it was; only a count above zero shows it.
                if (iBaseResult.code == 0) {
                    MessageCountBean data = (MessageCountBean) iBaseResult.data;
                    if (data != null) {
                        if (data.getCount() > 0) {
                            mBinding.radio2.setShowSmallDot(true);
                        } else {
                            mBinding.radio2.setShowSmallDot(false);
                        }

                    }

                } else {
                    showToast(iBaseResult.msg);
                }

            }
        });


    }

    /***
     * 统计系统消息中的未读消息数
     *
     */
    public void getUnreadSysMessageListCount() {

        User.getInstance().getUnreadSysMessageListCount(new YResultCallback() {
            @Override
            public void result(YResultBean iBaseResult) {
                super.result(iBaseResult);
                if (iBaseResult.code == 0) {
                    MessageCountBean data = (MessageCountBean) iBaseResult.data;
                    if (data != null) {
                        if (data.getCount() > 0) {
                            mBinding.radio3.setShowSmallDot(true);
                        } else {
                            mBinding.radio3.setShowSmallDot(false);
                        }

                    }
                } else {
                    showToast(iBaseResult.msg);
                }

            }
        });

    }
    /***
     * 互动消息全部标为已读
     * @param messageType 消息类型
     */
    public void getReadInteractiveMessage(String messageType) {
        User.getInstance().getReadInteractiveMessage(messageType,new YResultCallback() {

            @Override
            public void result(YResultBean iBaseResult) {
                super.result(iBaseResult);
                // The server message is shown whether the call succeeds or fails.
                Toast.makeText(MessageActivity.this, iBaseResult.msg, Toast.LENGTH_SHORT).show();
                if (iBaseResult.code == 0) {
                    // On success, reload the badge and post code 5 to the subscribers. receiveMsg
                    // here reacts only to 4 and 7, so this does not loop.
                    getUnreadInteractiveMessageCount();

                    HomeToOtherPage homeToOtherPage = new HomeToOtherPage();
                    homeToOtherPage.setPaySuccess(5);
                    EventBus.getDefault().post(homeToOtherPage);
                }

            }
        });

    }

    /***
     * 系统通知全部标为已读
     *
     */
    public void getReadSysMessage() {
        User.getInstance().getReadSysMessage(new YResultCallback() {
            @Override
            public void result(YResultBean iBaseResult) {
                super.result(iBaseResult);
                Toast.makeText(MessageActivity.this, iBaseResult.msg, Toast.LENGTH_SHORT).show();
                // Same as the interactive case, but code 6 is what MessageFragment listens for to
                // reload its list.
                if (iBaseResult.code == 0) {
                    getUnreadSysMessageListCount();
                    HomeToOtherPage homeToOtherPage = new HomeToOtherPage();
                    homeToOtherPage.setPaySuccess(6);
                    EventBus.getDefault().post(homeToOtherPage);

                }

            }
        });


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio1:
                mBinding.viewPager.setCurrentItem(0);
                flag = "0";
                break;
            case R.id.radio2:
                mBinding.viewPager.setCurrentItem(1);

                flag = "1";
                break;
            case R.id.radio3:
                mBinding.viewPager.setCurrentItem(2);
                flag = "2";
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because its follow-up calls update views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveMsg(HomeToOtherPage homeToOtherPage) {
        int isPaySuccess = homeToOtherPage.getPaySuccess();
        // Code 4 comes from MessageFragment after a detail page closes with result 2. The codes
        // posted again are never 4 or 7, so this handler cannot call itself.
        if (isPaySuccess == 4) {//系统通知
            getUnreadSysMessageListCount();
            HomeToOtherPage homeToOtherPage1 = new HomeToOtherPage();
            homeToOtherPage1.setPaySuccess(5);
            EventBus.getDefault().post(homeToOtherPage1);
        } else if (isPaySuccess == 7) {//互动消息
            getUnreadInteractiveMessageCount();
            HomeToOtherPage homeToOtherPage1 = new HomeToOtherPage();
            homeToOtherPage1.setPaySuccess(6);
            EventBus.getDefault().post(homeToOtherPage1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the radio group and flag in step after a swipe. check() also calls onCheckedChanged,
     * whose setCurrentItem targets the page already shown.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                mBinding.radiogroup.check(R.id.radio1);
                flag = "0";
                break;
            case 1:
                mBinding.radiogroup.check(R.id.radio2);
                flag = "1";
                break;
            case 2:
                mBinding.radiogroup.check(R.id.radio3);
                flag = "2";
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
