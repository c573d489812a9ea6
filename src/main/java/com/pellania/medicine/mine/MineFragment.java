/*
 * Shows the signed-in user's profile card, unread-message badge, doctor-authentication line and
 * VIP panel, and opens the other account screens from it. onCreateView only inflates the binding.
 * The first onResume runs initView, initData and initEvent once, guarded by the inherited isInited
 * flag, and every onResume then re-renders the profile and the badge, so changes made elsewhere
 * show on return. Profile data is read first from the CacheManager entry "userInfo" and fetched
 * from DoctorApi only when that entry is missing. setUserInfo stores authStatus, which the auth
 * row's click handler later reads to pick its destination screen.
 */
package com.pellania.medicine.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.hutool.core.util.StrUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseFragment;
import com.pellania.medicine.databinding.FragmentMineBinding;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.entity.VipCategoryEnum;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.membership.MemberCenterActivity;
import com.pellania.medicine.message.MessageActivity;
import com.pellania.medicine.mine.auth.AuthAuditActivity;
import com.pellania.medicine.mine.auth.AuthIdentityActivity;
import com.pellania.medicine.mine.patient.MyPatientActivity;
import com.pellania.medicine.mine.setting.SettingActivity;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.CommonUtils;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.Log;
import com.pellania.medicine.util.StringUtil;

public class MineFragment extends BaseFragment {

    private static final String TAG = "MineFragment";
    /**
     * Set in onCreateView and cleared in onDestroy; every handler and network callback below reads
     * views through it.
     */
    FragmentMineBinding mBinding;
    /**
     * Copied from the profile in setUserInfo and read by the llDoctorAuth click handler. It stays
     * 0 until the first render, so a tap before the profile loads takes the non-review branch.
     */
    private int authStatus;

    public MineFragment() {
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);

        // attachToRoot is false because the fragment framework attaches the view that onCreateView
        // returns.
        mBinding = FragmentMineBinding.inflate(layoutInflater, viewGroup, false);
        setContentView(mBinding.getRoot());
        Log.d(TAG, "onCreateView");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // One-time setup, so click listeners are registered once rather than on every resume. On
        // the first resume initUserInfo runs through initData and again just below.
        if (!isInited) {
            Log.d(TAG, "onResume init");
            isInited = true;
            initView();
            initData();
            initEvent();
        }

        // Runs on every resume. Because initUserInfo reads the cache first, an edit made in
        // another screen shows here only if that screen updated or cleared the "userInfo" cache
        // entry.
        initUserInfo();

        // The unread totals come from AppHolder and are recomputed on each resume.
        setMessageCount();
    }

    @Override
    public void initData() {
        initUserInfo();
    }

    @Override
    public void initEvent() {
        mBinding.icMessage.setOnClickListener(v -> {
            Intent intent = new Intent(context, MessageActivity.class);
            toActivity(intent);
        });

        mBinding.image.setOnClickListener(v -> {
            Intent intent = new Intent(context, UpdateInfoActivity.class);
            // Request code 10 pairs with result code 11 in onActivityResult.
            toActivity(intent, 10);
        });

        mBinding.txShareCode.setOnClickListener(v -> {
            Intent intent = new Intent(context, ShareCodeActivity.class);
            toActivity(intent);
        });

        mBinding.txPatient.setOnClickListener(v -> {
            Intent intent = new Intent(context, MyPatientActivity.class);
            toActivity(intent);
        });

        mBinding.tvDoctor.setOnClickListener(v -> {
            Intent intent = new Intent(context, AuthIdentityActivity.class);
            // Request code 20 pairs with result code 21 in onActivityResult.
            toActivity(intent, 20);
        });

        // Chooses the destination from the last rendered authStatus: 2 opens the audit page, and
        // any other value (1, or 0 before the first render) opens the identity form with request
        // code 20.
        mBinding.llDoctorAuth.setOnClickListener(v -> {
            // 2: authentication under review
            if (authStatus == 2) {
                Intent intent = new Intent(context, AuthAuditActivity.class);
                toActivity(intent);
            } else {
                Intent intent = new Intent(context, AuthIdentityActivity.class);
                toActivity(intent, 20);
            }
        });

        mBinding.txFocus.setOnClickListener(v -> {
            Intent intent = new Intent(context, MyFocusActivity.class);
            toActivity(intent);
        });

        mBinding.txCollection.setOnClickListener(v -> {
            Intent intent = new Intent(context, MyCollectionActivity.class);
            toActivity(intent);
        });

        mBinding.txAboutUs.setOnClickListener(v -> {
            Intent intent = new Intent(context, AboutUsActivity.class);
            toActivity(intent);
        });

        mBinding.txFeedBack.setOnClickListener(v -> {
            Intent intent = new Intent(context, FeedbackActivity.class);
            toActivity(intent);
        });

        mBinding.txSetting.setOnClickListener(v -> {
            Intent intent = new Intent(context, SettingActivity.class);
            toActivity(intent);
        });

        mBinding.btnVipAction.setOnClickListener(v -> {
            Intent intent = new Intent(context, MemberCenterActivity.class);
            toActivity(intent);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the pairs 10/11 and 20/21 reload the profile; every other result is ignored.
        if (requestCode == 10
            && resultCode == 11) {

            initUserInfo();
        } else if (requestCode == 20
            && resultCode == 21) {

            initUserInfo();
        }
    }

    @Override
    public String pageName() {
        return "我的";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding = null;
    }

    /**
     * Adds the in-app and system unread counts through CommonUtils.add. The number is always
     * written, but the badge is shown only when the total is above zero. For example, 3 + 2 shows
     * "5", and 0 + 0 hides the badge.
     */
    private void setMessageCount() {
        Integer unreadCount = CommonUtils.add(AppHolder.getInstance().getUnReadIntMsgCount(),
                AppHolder.getInstance().getUnReadSysMsgCount());
        mBinding.tvMessageCount.setText(unreadCount.toString());
        if (unreadCount > 0) {
            mBinding.tvMessageCount.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvMessageCount.setVisibility(View.GONE);
        }
    }

    /**
     * Cache first: a hit renders at once. A miss calls DoctorApi.userInfo and parses the reply
     * into UserInfo. Success with data caches the profile and renders it, a failure toasts the
     * server message, and success with null data leaves the views unchanged.
     */
    public void initUserInfo() {
        UserInfo userInfo = CacheManager.get("userInfo", UserInfo.class);
        if (userInfo == null) {
            DoctorApi.userInfo(response -> {
                DataResult result = GsonUtil.parseResult(response, UserInfo.class);
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        // Saving before rendering lets later resumes take the cache path without
                        // another request.
                        CacheManager.save("userInfo", (UserInfo) result.getData());
                        setUserInfo((UserInfo) result.getData());
                    }
                } else {
                    showShortToast(result.getMsg());
                }
            });
        } else {
            setUserInfo(userInfo);
        }
    }

    private void setUserInfo(UserInfo userInfo) {
        // A non-empty avatar URL is loaded by Glide with a circle crop; otherwise the default
        // avatar mipmap is shown.
        if (StringUtil.isNotEmpty(userInfo.getAvatar())) {
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(context).load(userInfo.getAvatar()).apply(options).into(mBinding.ivAvatar);
        } else {
            mBinding.ivAvatar.setImageResource(R.mipmap.ic_avatar);
        }
        mBinding.tvNickName.setText(userInfo.getNickName());
        // The phone is shown masked by hidePhoneBetween. An empty mobile leaves the phone text as
        // it already was.
        if (StringUtil.isNotEmpty(userInfo.getMobile())) {
            mBinding.phone.setText(StringUtil.hidePhoneBetween(userInfo.getMobile()));
        }

        // The focus entry depends on the static MainActivity.isShowProduct flag and is re-checked
        // on each render.
        if (MainActivity.isShowProduct()) {
            mBinding.txFocus.setVisibility(View.VISIBLE);
        } else {
            mBinding.txFocus.setVisibility(View.GONE);
        }

        // With status 1, tvDoctor shows the department name, a fixed label and the identity name.
        // Any other status makes it INVISIBLE, which keeps its layout space, unlike GONE, and also
        // takes away its click target.
        authStatus = userInfo.getAuthStatus();
        // 1: authenticated
        if (userInfo.getAuthStatus() == 1) {
            mBinding.tvDoctor.setVisibility(View.VISIBLE);

            String authText = userInfo.getHospitalDepartmentName()
                    + "认证" + userInfo.getIdentityName();

            mBinding.tvDoctor.setText(authText);
        } else {
            mBinding.tvDoctor.setVisibility(View.INVISIBLE);
        }

        //vip状态
        mBinding.llFreeVipLayout.setVisibility(View.GONE);
        // All VIP views are hidden first so a re-render after a category change leaves none of the
        // previous state showing.
        mBinding.llSupperVipLayout.setVisibility(View.GONE);
        mBinding.ivSupperVipLogo.setVisibility(View.GONE);

        // Comparing from the enum code, case-insensitively, means a null vipCategory simply fails
        // to match. Super VIP shows the super layout with the "yes" logo and the center button
        // text.
        if (VipCategoryEnum.SUPPER_VIP.getCode().equalsIgnoreCase(userInfo.getVipCategory())) {
            mBinding.llFreeVipLayout.setVisibility(View.GONE);
            mBinding.llSupperVipLayout.setVisibility(View.VISIBLE);
            mBinding.ivSupperVipLogo.setVisibility(View.VISIBLE);
            mBinding.ivSupperVipLogo.setImageResource(R.mipmap.ic_supper_vip_yes);
            mBinding.btnVipAction.setText(R.string.supper_vip_center);
        } else if (VipCategoryEnum.FREE_VIP.getCode().equalsIgnoreCase(userInfo.getVipCategory())) {
            mBinding.llFreeVipLayout.setVisibility(View.VISIBLE);
            mBinding.llSupperVipLayout.setVisibility(View.GONE);
            mBinding.ivSupperVipLogo.setVisibility(View.GONE);
        } else {
            // No known category: an agentId that is non-blank and not "0" shows the super layout
            // with the "not" logo and the action text. For "0" or a blank id, all VIP views stay
            // hidden.
            if (StrUtil.isNotBlank(userInfo.getAgentId()) && !userInfo.getAgentId().equals("0")) {
                mBinding.llFreeVipLayout.setVisibility(View.GONE);
                mBinding.llSupperVipLayout.setVisibility(View.VISIBLE);
                mBinding.ivSupperVipLogo.setVisibility(View.VISIBLE);
                mBinding.ivSupperVipLogo.setImageResource(R.mipmap.ic_supper_vip_not);
                mBinding.btnVipAction.setText(R.string.supper_vip_action);
            }
        }
    }
}
