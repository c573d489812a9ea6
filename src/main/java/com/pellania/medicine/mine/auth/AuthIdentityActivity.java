/*
 * Collects the first step of doctor certification: identity, hospital, department, title and real
 * name. initData runs three independent requests: identity options, title options and any saved
 * certification, which prefills the labels and sets doctorAuth, or an empty DoctorAuth when none
 * exists. Identity and title are picked from one shared bottom popup. Hospital and department come
 * back through onActivityResult from picker screens, as request 1 with result 2 and request 3 with
 * result 4. Next validates the labels, copies the name and hands doctorAuth to AuthQualifyActivity
 * as request 5. When that returns 6, the cached user's authStatus becomes 2 and this page returns
 * result 21.
 */
package com.pellania.medicine.mine.auth;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellania.medicine.R;
import com.pellania.medicine.activity.HospitalActivity;
import com.pellania.medicine.activity.HospitalDeptActivity;
import com.pellania.medicine.adapter.DictItemAdapter;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityAuthIdentifyBinding;
import com.pellania.medicine.entity.DictItem;
import com.pellania.medicine.entity.DoctorAuth;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.interfaces.CallBackListener;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.List;

/**
 * 认证身份
 */
public class AuthIdentityActivity extends BaseActivity {
    ActivityAuthIdentifyBinding mBinding;

    /**
     * Built once in initDictPop and shared by the identity and title choosers; showDictPop swaps
     * its data and click listener on each use.
     */
    DictItemAdapter dictItemAdapter;
    PopupWindow popup;
    LinearLayout popupLayout;

    /**
     * Each stays null until its list request succeeds.
     */
    List<DictItem> identityList = null;
    List<DictItem> titleList = null;
    /**
     * Stays null until authInfo succeeds. Every chooser and the next button check it and ask the
     * user to leave and restart when it is null. Choices are written into it, and it is passed on
     * to the next step.
     */
    DoctorAuth doctorAuth = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityAuthIdentifyBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        // Built here so the popup exists before any click can reach showDictPop.
        initDictPop();
    }

    @Override
    public void initData() {
        // The three requests are independent and may finish in any order; a failed list request
        // leaves its list null without a message.
        DoctorApi.listDoctorIdentity(response -> {
            ListResult<DictItem> result = GsonUtil.parseListResult(response, DictItem.class);
            if (result.isSuccess()) {
                identityList = result.getData();
            }
        });

        DoctorApi.listDoctorTitle(response -> {
            ListResult<DictItem> result = GsonUtil.parseListResult(response, DictItem.class);
            if (result.isSuccess()) {
                titleList = result.getData();
            }
        });

        DoctorApi.authInfo(response -> {
            DataResult<DoctorAuth> result = GsonUtil.parseResult(response, DoctorAuth.class);
            if (result.isSuccess()) {
                // This local shadows the field. The field is set below, falling back to an empty
                // DoctorAuth when the server returns none, so a first-time user can still fill the
                // form.
                DoctorAuth doctorAuth = result.getData();
                if (doctorAuth != null) {
                    mBinding.txIdentity.setText(doctorAuth.getIdentityName());
                    mBinding.txHospital.setText(doctorAuth.getHospitalName());
                    mBinding.txDepartment.setText(doctorAuth.getHospitalDepartmentName());
                    mBinding.txTitle.setText(doctorAuth.getAcademicName());
                    mBinding.txUsername.setText(doctorAuth.getRealName());
                }
                this.doctorAuth = doctorAuth == null ? new DoctorAuth() : doctorAuth;
            } else {
                // On failure doctorAuth stays null, which blocks the choosers and the next button.
                showShortToast(result.getMsg());
            }
        });
    }

    @Override
    public void initEvent() {
        // 选择身份
        mBinding.selectIdentity.setOnClickListener(v -> showDictPop(identityList, item -> {
            if (doctorAuth == null) {
                this.showShortToast("数据异常，请退出重新认证");
                return;
            }
            // The item's value is the stored code, and its name is the shown text.
            doctorAuth.setIdentity(item.getValue());
            doctorAuth.setIdentityName(item.getName());
            mBinding.txIdentity.setText(item.getName());
        }));
        // 选择医院
        mBinding.selectHospital.setOnClickListener(v -> {
            Intent intent = new Intent(context, HospitalActivity.class);
            // onActivityResult treats result 2 on request 1 as a hospital choice.
            toActivity(intent, 1);
        });
        // 选择科室
        mBinding.selectDepartment.setOnClickListener(v -> {
            Intent intent = new Intent(context, HospitalDeptActivity.class);
            // Answered by result 4 in onActivityResult.
            toActivity(intent, 3);
        });
        // 选择职称
        mBinding.selectTitle.setOnClickListener(v -> showDictPop(titleList, item -> {
            if (doctorAuth == null) {
                this.showShortToast("数据异常，请退出重新认证");
                return;
            }
            doctorAuth.setAcademic(item.getValue());
            doctorAuth.setAcademicName(item.getName());
            mBinding.txTitle.setText(item.getName());
        }));
        // 下一步
        mBinding.btnNext.setOnClickListener(v -> {
            // Labels are checked in screen order, and the first empty one is toasted and stops the
            // step.
            if (StringUtil.isEmpty(mBinding.txIdentity)) {
                this.showShortToast("请选择身份");
                return;
            }
            if (StringUtil.isEmpty(mBinding.txHospital)) {
                this.showShortToast("请选择医院");
                return;
            }
            if (StringUtil.isEmpty(mBinding.txDepartment)) {
                this.showShortToast("请选择科室");
                return;
            }

            if (StringUtil.isEmpty(mBinding.txTitle)) {
                this.showShortToast("请选择职称");
                return;
            }
            if (StringUtil.isEmpty(mBinding.txUsername)) {
                this.showShortToast("请输入姓名");
                return;
            }

            if (doctorAuth == null) {
                this.showShortToast("数据异常，请退出重新认证");
                return;
            }
            // The name is the only value copied from a label here; the other fields were set on
            // doctorAuth as they were chosen or loaded.
            doctorAuth.setRealName(StringUtil.trim(mBinding.txUsername));

            Intent intent = new Intent(context, AuthQualifyActivity.class);
            // Passing the object as an extra means DoctorAuth is Serializable or Parcelable.
            intent.putExtra("doctorAuth", doctorAuth);
            toActivity(intent, 5);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The hospital picker's result must carry an Intent, because data is read directly. A
        // non-empty name wins over inputName: name empty and inputName " City Hospital " shows
        // "City Hospital". It is ignored while doctorAuth is null.
        if (requestCode == 1 && resultCode == 2 && doctorAuth != null) {
            String selectedName = data.getStringExtra("name");
            String inputName = data.getStringExtra("inputName");
            String hospitalId = data.getStringExtra("hospitalId");

            // 优先选中的名称
            String needShowName = StringUtil.isNotEmpty(selectedName) ? StringUtil.trim(selectedName) : StringUtil.trim(inputName);

            doctorAuth.setHospitalId(hospitalId);
            doctorAuth.setHospitalName(needShowName);
            mBinding.txHospital.setText(needShowName);
        } else if (requestCode == 3 && resultCode == 4 && doctorAuth != null) {
            String selectedName = data.getStringExtra("name");
            String inputName = data.getStringExtra("inputName");
            String hospitalDeptId = data.getStringExtra("hospitalDeptId");

            // 优先选中的名称
            String needShowName = StringUtil.isNotEmpty(selectedName) ? StringUtil.trim(selectedName) : StringUtil.trim(inputName);
            
            doctorAuth.setHospitalDepartmentId(hospitalDeptId);
            doctorAuth.setHospitalDepartmentName(needShowName);
            mBinding.txDepartment.setText(needShowName);
        } else if (requestCode == 5 && resultCode == 6) {
            // Saved to the cache, which MineFragment reads: it then opens the review page.
            UserInfo userInfo = this.getUserInfo();
            // With no cached user the cache update is skipped, but result 21 is still set and the
            // page still closes.
            if (userInfo != null) {
                userInfo.setAuthStatus(2);
                CacheManager.save("userInfo", userInfo);
            }
            // 通知上一页，医生认证已提交
            setResult(21);
            finish();
        }
    }

    /**
     * Builds the shared dictionary popup once, starting with an empty adapter. Tapping the
     * popWindow backdrop dismisses it, stops the slide animation and restores the window alpha to
     * 1.0.
     */
    private void initDictPop() {
        View categoryMenuView = getLayoutInflater().inflate(R.layout.item_popup_dict, null);
        RecyclerView cateRecycler = categoryMenuView.findViewById(R.id.recycler_category);
        cateRecycler.setLayoutManager(new LinearLayoutManager(this));

        dictItemAdapter = new DictItemAdapter(null);
        cateRecycler.setAdapter(dictItemAdapter);

        popup = new PopupWindow(this);
        // 设置视图大小为全屏
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置视图高度为内容高度
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹框的背景
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 可以获取焦点
        popup.setFocusable(true);
        // 点击空白取消弹框
        popup.setOutsideTouchable(true);
        // 指定弹出窗口填充的视图
        popup.setContentView(categoryMenuView);

        popupLayout = categoryMenuView.findViewById(R.id.ll_dict_popup);
        RelativeLayout popWinLayout = categoryMenuView.findViewById(R.id.popWindow);
        popWinLayout.setOnClickListener((view) -> {
            popup.dismiss();
            popupLayout.clearAnimation();

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1.0f;
            getWindow().setAttributes(lp);
        });
    }

    private void showDictPop(List<DictItem> list, CallBackListener<DictItem> callBack) {
        // The list is loaded into the shared adapter and the item listener is replaced, so
        // position indexes the list passed on this call. Picking an item calls back first and then
        // dismisses, without the animation stop and alpha reset that the backdrop tap does.
        dictItemAdapter.setNewData(list);
        dictItemAdapter.setOnItemClickListener(((adapter, view, position) -> {
            DictItem item = list.get(position);
            callBack.callback(item);
            popup.dismiss();
        }));

        // The slide-in starts on the inner layout, and then the popup shows at the bottom of the
        // root view.
        popupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
        popup.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public String pageName() {
        return "医生认证-认证身份";
    }
}
