/*
 * Collects a doctor's certification details (identity, hospital, department, title and real name)
 * and passes them to the next authentication screen. On creation it loads the user's saved profile
 * through User.getInstance().getInfo, which fills the text views and the id fields, and then loads
 * existing authorization data (type, status, images), which is passed along unchanged. Identity
 * and title are picked from server lists shown in a bottom popup. Hospital and department come
 * back from child activities through onActivityResult under request codes 1 and 3. The next button
 * checks that the five text views are non-empty, then starts DoctorAuthenticationActivity with
 * request code 6, and result code 7 from it closes this screen.
 */
package com.pellania.medicine.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.HosDepartActivity;
import com.pellania.medicine.activity.HospitalActivity;
import com.pellania.medicine.adapter.DoctorAdapter;
import com.pellania.medicine.adapter.DoctorTitleAdapter;
import com.pellania.medicine.bean.AuthDoctorBean;
import com.pellania.medicine.bean.DoctorIdentityBean;
import com.pellania.medicine.bean.DoctorTitleBean;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.bean.UserInfoBean;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivityDoctorCertifedBinding;

import java.util.ArrayList;
import java.util.List;

public class DoctorCertifiedActivity extends BaseActivity {
    ActivityDoctorCertifedBinding mBinding;
    /**
     * A new PopupWindow is created on every initPop call; the item listeners and the close handler
     * dismiss whatever instance this field holds when they run.
     */
    private PopupWindow pop = null;
    /**
     * The binding root, used both as the content view and as the anchor that the popup is shown
     * against at the bottom.
     */
    private View parentView;
    private LinearLayout ll_identity_popup;
    /**
     * Holds the "name" extra from the hospital picker; it is only used to choose the hospital
     * label.
     */
    private String name = "";
    /**
     * These two values are what is sent as the hospitalName and hospitalDepartmentName extras.
     * They are seeded from the profile in getInfo and replaced by the "inputName" extra when a
     * picker returns.
     */
    private String hospitalInputName = "";
    private String hospitalDepartInputName = "";
    /**
     * Despite its name, this is set from the "name" extra returned under request code 3 (the
     * department picker) and only chooses the department label.
     */
    private String hospitalName = "";
    private String hospitalId = "";
    private String hospitalDepartmentId = "";
    DoctorAdapter doctorAdapter;
    DoctorTitleAdapter doctorTitleAdapter;
    /**
     * These hold the server values (getValue) of the chosen identity and title, while the text
     * views show display names; the values are what gets forwarded.
     */
    private String identity, academic;
    private String identityName;
    private String hospitalInfoName;
    private String hospitalDepartmentInfoName;
    private String realName;
    private String academicName;
    /**
     * The auth fields are filled only by getAuthDoctorInfo and forwarded as they are; until that
     * response arrives they stay null and 0.
     */
    private String authType;
    private int authStatus;
    private String authTypeName;
    private List<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDoctorCertifedBinding.inflate(LayoutInflater.from(mContext));
        parentView = mBinding.getRoot();
        setContentView(parentView);
        // The request is asynchronous, so the listeners below are set before any profile data has
        // arrived.
        getInfo();
        mBinding.selectIdentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" loads the identity list; initData treats any other string as the title list.
                initData("1");
            }
        });

        mBinding.selectHotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_hosital = new Intent(DoctorCertifiedActivity.this, HospitalActivity.class);
                // The answer is handled in onActivityResult only when it comes back with result
                // code 2.
                startActivityForResult(intent_hosital, 1);
            }
        });

        mBinding.selectDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_hosDepartment = new Intent(DoctorCertifiedActivity.this, HosDepartActivity.class);
                // The answer is handled in onActivityResult only when it comes back with result
                // code 4.
                startActivityForResult(intent_hosDepartment, 3);
            }
        });

        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order (identity, hospital, department, title, name) and
                // stop at the first empty view. For example, if hospital and title are both empty,
                // only the hospital toast appears. Only the visible text is checked, not the id
                // fields.
                if (TextUtils.isEmpty(mBinding.txIdentity.getText().toString())) {
                    Toast.makeText(DoctorCertifiedActivity.this, "身份不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(mBinding.txHotel.getText().toString())) {
                    Toast.makeText(DoctorCertifiedActivity.this, "医院不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(mBinding.txDepartment.getText().toString())) {
                    Toast.makeText(DoctorCertifiedActivity.this, "科室不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(mBinding.txDoctorTitle.getText().toString())) {
                    Toast.makeText(DoctorCertifiedActivity.this, "职称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(mBinding.txUsername.getText().toString())) {
                    Toast.makeText(DoctorCertifiedActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // realName is read from the text view here, not from the realName field, while
                    // the hospital and department names come from the input-name fields rather
                    // than the labels.
                    Intent intent = new Intent(DoctorCertifiedActivity.this, DoctorAuthenticationActivity.class);
                    intent.putExtra("identity", identity);
                    intent.putExtra("hospitalId", hospitalId);
                    intent.putExtra("hospitalName", hospitalInputName);
                    intent.putExtra("hospitalDepartmentName", hospitalDepartInputName);
                    intent.putExtra("hospitalDepartmentId", hospitalDepartmentId);
                    intent.putExtra("academic", academic);
                    intent.putExtra("realName", mBinding.txUsername.getText().toString());
                    intent.putExtra("authTypeName", authTypeName);
                    intent.putExtra("authStatus", authStatus);
                    intent.putExtra("authType", authType);
                    intent.putStringArrayListExtra("images", (ArrayList<String>) images);
                    // Result code 7 from this screen makes onActivityResult finish this activity
                    // as well.
                    startActivityForResult(intent, 6);
                }
            }
        });

        mBinding.selectDoctorTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData("2");
            }
        });
    }

    /**
     * On code 0 with non-null data, this starts the auth-info request and then copies the profile
     * into the views and fields. Any other code shows the server message and leaves the fields
     * unchanged.
     */
    public void getInfo() {
        User.getInstance().getInfo(new YResultCallback() {
            @Override
            public void result(YResultBean result) {
                super.result(result);
                if (result.code == 0) {
                    UserInfoBean userInfoBean = (UserInfoBean) result.data;
                    if (userInfoBean != null) {
                        // The auth request only writes the auth fields, so it does not matter
                        // which callback finishes first.
                        getAuthDoctorInfo();
                        identityName = userInfoBean.getIdentityName();
                        mBinding.txIdentity.setText(identityName);
                        hospitalInfoName = userInfoBean.getHospitalName();
                        mBinding.txHotel.setText(hospitalInfoName);

                        identity = userInfoBean.getIdentity();
                        hospitalDepartmentInfoName = userInfoBean.getHospitalDepartmentName();
                        mBinding.txDepartment.setText(hospitalDepartmentInfoName);

                        hospitalId = userInfoBean.getHospitalId();

                        academic = userInfoBean.getAcademic();
                        academicName = userInfoBean.getAcademicName();
                        mBinding.txDoctorTitle.setText(academicName);
                        hospitalDepartmentId = userInfoBean.getHospitalDepartmentId();

                        realName = userInfoBean.getRealName();
                        mBinding.txUsername.setText(realName);
                        // Seeding the input names from the profile lets Next forward a hospital
                        // and department even if the pickers are never opened.
                        hospitalInputName = userInfoBean.getHospitalName();
                        hospitalDepartInputName = userInfoBean.getHospitalDepartmentName();
                    }
                } else {
                    Toast.makeText(DoctorCertifiedActivity.this, result.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Stores the auth type, its name, the images and the status for forwarding. It does not touch
     * any view, and on a non-zero code it only shows a toast.
     */
    public void getAuthDoctorInfo() {
        User.getInstance().getAuthDoctorInfo(new YResultCallback() {
            @Override
            public void result(YResultBean result) {
                super.result(result);
                if (result.code == 0) {
                    AuthDoctorBean authDoctorBean = (AuthDoctorBean) result.data;
                    if (authDoctorBean != null && !authDoctorBean.equals("")) {
                        authType = authDoctorBean.getAuthType();
                        authTypeName = authDoctorBean.getAuthTypeName();
                        images = authDoctorBean.getImages();
                        authStatus = authDoctorBean.getAuthStatus();
                    }
                } else {
                    showToast(result.msg);
                }
            }
        });
    }

    /**
     * Only the pairs 1/2 (hospital), 3/4 (department) and 6/7 (finish) are acted on. Any other
     * combination, such as a picker closed with a different result code, is ignored, so earlier
     * selections stay.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            name = data.getStringExtra("name");
            hospitalInputName = data.getStringExtra("inputName");
            // The hospital id is replaced by whatever the picker returns, even when the label
            // falls back to the typed name.
            hospitalId = data.getStringExtra("hospitalId");
            // The label prefers "name" and falls back to "inputName" when "name" is null or empty.
            // For example, name "" and inputName "X" shows "X".
            if (name != null && !name.equals("")) {
                mBinding.txHotel.setText(name);
            } else {
                mBinding.txHotel.setText(hospitalInputName);
            }
        } else if (requestCode == 3 && resultCode == 4) {
            hospitalName = data.getStringExtra("name");
            hospitalDepartInputName = data.getStringExtra("inputName");
            hospitalDepartmentId = data.getStringExtra("hospitalDepartmentId");
            // Same fallback as for the hospital: the department label uses "name" unless it is
            // null or empty, then "inputName".
            if (hospitalName != null && !hospitalName.equals("")) {
                mBinding.txDepartment.setText(hospitalName);
            } else {
                mBinding.txDepartment.setText(hospitalDepartInputName);
            }
        } else if (requestCode == 6 && resultCode == 7) {
            finish();
        }

    }

    /**
     * Fetches the list chosen by state and opens the popup only when the list is non-null and
     * non-empty. An empty list on a successful response does nothing visible.
     */
    public void initData(String state) {
        if (state.equals("1")) {
            User.getInstance().getDoctorIdentityList(new YResultCallback() {
                @Override
                public void result(YResultBean mResult) {
                    super.result(mResult);
                    if (mResult.code == 0) {
                        DoctorIdentityBean doctorIdentityBean = (DoctorIdentityBean) mResult.data;
                        if (doctorIdentityBean.getCrm_doctor_identity() != null && doctorIdentityBean.getCrm_doctor_identity().size() > 0) {
                            // The title list is passed as null here, so initPop must only read the
                            // identity list when state is "1".
                            initPop("1", doctorIdentityBean.getCrm_doctor_identity(), null);
                        }
                    } else {
                        showToast(mResult.msg);
                    }
                }
            });
        } else {
            User.getInstance().getDoctorTitleList(new YResultCallback() {
                @Override
                public void result(YResultBean mResult) {
                    super.result(mResult);
                    if (mResult.code == 0) {
                        DoctorTitleBean doctorTitleBean = (DoctorTitleBean) mResult.data;
                        if (doctorTitleBean.getCrm_doctor_title() != null && doctorTitleBean.getCrm_doctor_title().size() > 0) {
                            initPop("2", null, doctorTitleBean.getCrm_doctor_title());
                        }

                    } else {
                        showToast(mResult.msg);
                    }
                }
            });
        }
    }

    /**
     * Builds and shows a fresh bottom popup each call. state chooses both the adapter and the list
     * the click handler indexes into; the other list argument is null and unused.
     */
    private void initPop(String state, List<DoctorIdentityBean.CrmDoctorIdentityBean> list, List<DoctorTitleBean.CrmDoctorTitleBean> doctorTitleBeans) {
        pop = new PopupWindow(DoctorCertifiedActivity.this);

        // The layout must contain ll_identity_popup, recycler and picpopwindow, since all three
        // are looked up below without null checks.
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows_identity, null);

        ll_identity_popup = (LinearLayout) view.findViewById(R.id.ll_identity_popup);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DoctorCertifiedActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);      //处理排列方式
        if (state.equals("1")) {
            doctorAdapter = new DoctorAdapter(list);
            recyclerView.setAdapter(doctorAdapter);
        } else {
            doctorTitleAdapter = new DoctorTitleAdapter(doctorTitleBeans);
            recyclerView.setAdapter(doctorTitleAdapter);
        }
        pop.setWidth(ViewGroup.LayoutParams.FILL_PARENT);    //宽度占满
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);   //高度自适应
        pop.setBackgroundDrawable(new ColorDrawable(0x0000));  //点击别的地方消失
        //获取焦点
        pop.setFocusable(true);
        //设置可以点击
        pop.setOutsideTouchable(true);

        pop.setContentView(view);

        // The slide-in animation is started on the inner layout just before the popup is shown.
        ll_identity_popup.startAnimation(AnimationUtils.loadAnimation(DoctorCertifiedActivity.this, R.anim.activity_translate_in));

        pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        if (state.equals("1")) {
            doctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes straight into the same list given to the adapter. The
                    // label gets the display name and the field gets the value that will be
                    // forwarded.
                    mBinding.txIdentity.setText(list.get(position).getName());
                    identity = list.get(position).getValue();
                    pop.dismiss();
                }
            });
        } else {
            doctorTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same pattern as the identity branch: the title label shows the name and
                    // academic keeps the value.
                    mBinding.txDoctorTitle.setText(doctorTitleBeans.get(position).getName());
                    academic = doctorTitleBeans.get(position).getValue();
                    pop.dismiss();
                }
            });
        }

        // 添加pop窗口关闭事件
        RelativeLayout main = (RelativeLayout) view.findViewById(R.id.picpopwindow);
        // Tapping the popup's root closes it, clears the running animation and sets the window
        // alpha back to fully opaque.
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                pop.dismiss();
                ll_identity_popup.clearAnimation();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });


    }

}
