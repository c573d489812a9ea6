/*
 * Collects a doctor's real name, hospital and department and links the account to an agent through
 * the invite code passed in the launching intent. When an invite code is present, initData fetches
 * the user profile to prefill the form and lock it for one auth status. Hospital and department
 * come back from picker activities through onActivityResult as an id plus display text. Submitting
 * validates the three fields and opens a block-puzzle dialog, whose result is handed to
 * relationAgent. The server reply then routes either to membership activation or back to
 * MainActivity.
 */
package com.pellania.medicine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import com.pellania.medicine.MainActivity;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityAgentBinding;
import com.pellania.medicine.entity.RelateAgentResult;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.manager.YSetManager;
import com.pellania.medicine.membership.MemberActiveActivity;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.ToastUtil;
import com.pellania.medicine.weight.captcha.BlockPuzzleDialog;

import java.io.Serializable;

public class AgentActivity extends BaseActivity {

    /**
     * Inflated in onCreate before anything else runs; every view access in this class goes through
     * it.
     */
    ActivityAgentBinding mBinding;

    /**
     * Created in initView, which must run before initEvent because initEvent registers its result
     * listener on it.
     */
    BlockPuzzleDialog blockPuzzleDialog;

    /**
     * Read once in initData; when the extra is absent it stays null, prefill is skipped, and
     * relationAgent still sends it as is.
     */
    private String inviteCode;

    /**
     * Sent to the server by relationAgent; starts empty and is replaced by the profile value or
     * the hospital picker result, either of which may be null.
     */
    private String hospitalId = "";

    /**
     * Same lifecycle as hospitalId, but filled from the profile's department id or the department
     * picker.
     */
    private String hospitalDeptId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAgentBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        blockPuzzleDialog = new BlockPuzzleDialog(this);
    }

    @Override
    public void initData() {
        this.inviteCode = getIntent().getStringExtra("inviteCode");
        if (StringUtil.isNotEmpty(inviteCode)) {
            // The profile is fetched only with an invite code present, so opening the screen
            // without one leaves every field blank and editable.
            DoctorApi.userInfo(response -> {
                DataResult dataResult = GsonUtil.parseResult(response, UserInfo.class);
                if (dataResult.isSuccess()) {
                    UserInfo userInfo = (UserInfo) dataResult.getData();
                    if (userInfo != null) {
                        // Caches the fresh profile under "userInfo" so other screens reading that
                        // key see this response.
                        CacheManager.save("userInfo", userInfo);
                        if (StringUtil.isNotEmpty(userInfo.getRealName())) {
                            mBinding.etRealName.setText(userInfo.getRealName());
                        }
                        // The ids are copied unconditionally, while the text fields are
                        // overwritten only with non-empty names. A field can therefore keep text
                        // the user already typed while its id changes.
                        this.hospitalId = userInfo.getHospitalId();
                        if (StringUtil.isNotEmpty(userInfo.getHospitalName())) {
                            mBinding.etHospital.setText(userInfo.getHospitalName());
                        }
                        this.hospitalDeptId = userInfo.getHospitalDepartmentId();
                        if (StringUtil.isNotEmpty(userInfo.getHospitalDepartmentName())) {
                            mBinding.etHospitalDept.setText(userInfo.getHospitalDepartmentName());
                        }
                        // The null check avoids unboxing a missing status. Only a status equal to
                        // 1 disables the three fields, and the pickers are then unreachable
                        // because their click listeners sit on those views.
                        if (userInfo.getAuthStatus() != null && userInfo.getAuthStatus() == 1) {
                            mBinding.etRealName.setEnabled(false);
                            mBinding.etHospital.setEnabled(false);
                            mBinding.etHospitalDept.setEnabled(false);
                        }
                    }
                } else {
                    showShortToast(dataResult.getMsg());
                }
            });
        }
    }

    @Override
    public void initEvent() {

        // Request codes 1 and 3 pair with result codes 2 and 4 in onActivityResult; any other
        // combination is ignored.
        mBinding.etHospital.setOnClickListener(view -> toActivity(new Intent(context, HospitalActivity.class), 1));

        mBinding.etHospitalDept.setOnClickListener(view -> toActivity(new Intent(context, HospitalDeptActivity.class), 3));

        mBinding.btnSubmit.setOnClickListener(view -> {
            // Fields are checked in on-screen order and the first empty one shows its error and
            // stops. The captcha opens only when all three are filled.
            if (StringUtil.isEmpty(mBinding.etRealName)) {
                ToastUtil.showError(context, mBinding.etRealName, "请输入真实姓名");
            } else if (StringUtil.isEmpty(mBinding.etHospital)) {
                ToastUtil.showError(context, mBinding.etHospital, "请选择医院");
            } else if (StringUtil.isEmpty(mBinding.etHospitalDept)) {
                ToastUtil.showError(context, mBinding.etHospitalDept, "请选择科室");
            } else {
                blockPuzzleDialog.show();
            }
        });

        // The string the puzzle produces becomes the verification argument of the relate request,
        // so submission always passes through the puzzle.
        blockPuzzleDialog.setOnResultsListener(verification -> relationAgent(verification));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's chosen name wins over the free text the user typed there. For example, name
        // empty and inputName "X" shows "X". hospitalId is replaced even when the extra is absent,
        // which makes it null.
        if (requestCode == 1 && resultCode == 2) {
            String name = data.getStringExtra("name");
            String inputName = data.getStringExtra("inputName");
            this.hospitalId = data.getStringExtra("hospitalId");
            if (StringUtil.isNotEmpty(name)) {
                mBinding.etHospital.setText(name);
            } else {
                mBinding.etHospital.setText(inputName);
            }
        } else if (requestCode == 3 && resultCode == 4) {
            String name = data.getStringExtra("name");
            String inputName = data.getStringExtra("inputName");
            this.hospitalDeptId = data.getStringExtra("hospitalDeptId");
            if (StringUtil.isNotEmpty(name)) {
                mBinding.etHospitalDept.setText(name);
            } else {
                mBinding.etHospitalDept.setText(inputName);
            }
        }
    }

    /**
     * 关联代理商
     */
    public void relationAgent(String validVerification) {
        // Both response branches dismiss this dialog; the success branch does so only after the
        // delay below.
        showProgressDialog();
        // Field text is trimmed before sending, and the stored ids go alongside it, so the id and
        // the visible text may come from different sources.
        DoctorApi.relationAgent(this.inviteCode, StringUtil.trim(mBinding.etRealName), this.hospitalId, StringUtil.trim(mBinding.etHospital), this.hospitalDeptId, StringUtil.trim(mBinding.etHospitalDept), validVerification, response -> {
            DataResult dataResult = GsonUtil.parseResult(response, RelateAgentResult.class);
            if (dataResult.isSuccess()) {
                // On success the progress dialog stays up for 1500 ms before the result is acted
                // on.
                new Handler().postDelayed(() -> {
                    dismissProgressDialog();
                    // When buyVip is true, a non-empty renew list is required to open
                    // MemberActiveActivity with agentId and that list. This screen then finishes,
                    // and an empty list only shows an error toast.
                    if (((RelateAgentResult) dataResult.getData()).getBuyVip()) {
                        if (CollectionUtil.isNotEmpty(((RelateAgentResult) dataResult.getData()).getWechatRenewList())) {
                            showShortToast("请开通超级会员后使用权益");
                            Intent intent = new Intent(context, MemberActiveActivity.class);
                            intent.putExtra("agentId", ((RelateAgentResult) dataResult.getData()).getAgentId());
                            intent.putExtra("wechatRenewList", (Serializable) ((RelateAgentResult) dataResult.getData()).getWechatRenewList());
                            toActivity(intent);
                            finish();
                        } else {
                            showShortToast("权益付费开通异常，请联系管理员！");
                        }
                    } else {
                        showShortToast("权益申请提交成功");
                        // Closes the activities tracked by YSetManager and flags the home screen
                        // to refresh before opening MainActivity.
                        YSetManager.finishAll();
                        AppHolder.getInstance().setRefreshHome(true);
                        toActivity(new Intent(context, MainActivity.class));
                    }
                }, 1500);
            } else {
                dismissProgressDialog();
                showShortToast(dataResult.getMsg());
            }
        });
        // Runs right after the request is issued, without waiting for the reply, so every
        // submission attempt is logged, failed ones included.
        operateLog("click", "提交审核", "邀请码：" + inviteCode + "；姓名：" + StringUtil.trim(mBinding.etRealName) + "；医院Id：" + this.hospitalId + "；医院名称：" + StringUtil.trim(mBinding.etHospital) + "；科室Id：" + this.hospitalDeptId + "；科室名称：" + StringUtil.trim(mBinding.etHospitalDept));
    }

    @Override
    public String pageName() {
        return "关联代理商";
    }
}
