/*
 * Lets a doctor pick an authentication mode and attach two certificate images, then submits the
 * application. The DoctorAuth passed in the intent is the shared record. initData pre-fills the
 * mode label and up to two images from it, and the mode popup and the photo pickers then update it
 * or the two image fields. The submit handler copies both images into it before sending. Mode
 * options are fetched once at start into authModeList and handed to the popup each time it opens,
 * and a successful submit opens the audit screen, sets result code 6 and closes this one.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.DictItemAdapter;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BasePhotoActivity;
import com.pellania.medicine.databinding.ActivityAuthQualifyBinding;
import com.pellania.medicine.entity.DictItem;
import com.pellania.medicine.entity.DoctorAuth;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.interfaces.CallBackListener;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AuthQualifyActivity extends BasePhotoActivity{

    ActivityAuthQualifyBinding mBinding;
    DoctorAuth doctorAuth;
    List<DictItem> authModeList;
    DictItemAdapter authAdapter;
    PopupWindow authPopup;//认证方式弹窗
    LinearLayout authPopupLayout;
    /**
     * These two fields hold the current image for each certificate slot, either a loaded URL or a
     * picked file path. An empty string means the slot has no image, and that is the case the
     * submit check tests.
     */
    String firstCertImage = "";
    String secondCertImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAuthQualifyBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        initView();
        initData();
        initEvent();
    }

    @Override
    public String pageName() {
        return "医生认证-认证资格";
    }

    @Override
    public void initView() {
        initAuthPop();
    }

    @Override
    public void initData() {
        // The caller must put a DoctorAuth under the key doctorAuth, because the next line uses it
        // with no null check.
        doctorAuth = (DoctorAuth) getIntent().getSerializableExtra("doctorAuth");
        if(StringUtil.isNotEmpty(doctorAuth.getAuthTypeName())){
            mBinding.txAuthMode.setText(doctorAuth.getAuthTypeName());
        }
        //加载上传图片
        if(CollectionUtil.isNotEmpty(doctorAuth.getImages())){
            // Only the first two images are used; any further entries are not shown and are
            // dropped when submit rebuilds the list.
            List<String> certImages = doctorAuth.getImages();
            if(certImages.size()>0){
                RequestOptions requestOptions=RequestOptions
                        .bitmapTransform(new RoundedCorners(10));
                Glide.with(context).load(certImages.get(0)).apply(requestOptions).into(mBinding.imgCert1);
                firstCertImage = certImages.get(0);
                if(certImages.size()>1){
                    Glide.with(context).load(certImages.get(1)).apply(requestOptions).into(mBinding.imgCert2);
                    secondCertImage = certImages.get(1);
                }
            }
        }else{
            // A null or empty image list is replaced with a new list so the submit handler can
            // clear it and add to it.
            doctorAuth.setImages(new ArrayList<>());
        }
        //认证方式列表
        DoctorApi.listDoctorAuthMode(result->{
            ListResult<DictItem> listResult = GsonUtil.parseListResult(result,DictItem.class);
            if(listResult.isSuccess()){
                authModeList = listResult.getData();
            }
        });
    }

    @Override
    public void initEvent() {
        //认证方式弹窗
        mBinding.txAuthMode.setOnClickListener(view->{
            showAuthPop(authModeList,record->{
                // The picked item's value becomes the auth type and its name becomes both the
                // stored name and the label, which the submit check reads.
                doctorAuth.setAuthType(record.getValue());
                doctorAuth.setAuthTypeName(record.getName());
                mBinding.txAuthMode.setText(record.getName());
            });
        });
        //上传第一张图片
        mBinding.llImgUpload1.setOnClickListener(view->{
            showPhotoPop(mBinding.getRoot(),"doctor_cert",callBackResult->{
                // The path is stored before the empty check, so an empty result clears this slot
                // for the submit check while the earlier preview stays on screen.
                firstCertImage = callBackResult.getFilePath();
                if(StringUtil.isNotEmpty(firstCertImage)){
                    // A corner radius of 10 is used, the same as the previews loaded in initData.
                    RequestOptions requestOptions=RequestOptions
                            .bitmapTransform(new RoundedCorners(10));
                    Glide.with(context).load(firstCertImage).apply(requestOptions).into(mBinding.imgCert1);
                }
            });
        });
        //上传第二张图片
        mBinding.llImgUpload2.setOnClickListener(view->{
            showPhotoPop(mBinding.getRoot(),"doctor_cert",callBackResult->{
                secondCertImage = callBackResult.getFilePath();
                if(StringUtil.isNotEmpty(secondCertImage)){
                    RequestOptions requestOptions=RequestOptions
                            .bitmapTransform(new RoundedCorners(10));
                    Glide.with(context).load(secondCertImage).apply(requestOptions).into(mBinding.imgCert2);
                }
            });
        });
        //提交认证
        mBinding.btnSubmit.setOnClickListener(view->{
            // Validation checks the mode first and then both images; each failure shows a toast
            // and returns before any request is made.
            if(StringUtil.isEmpty(mBinding.txAuthMode)){
                showShortToast("请选择认证方式");
                return;
            }

            if(StringUtil.isEmpty(firstCertImage)
                    || StringUtil.isEmpty(secondCertImage)){
                showShortToast("请先上传图片");
                return;
            }
            //只提交当前的两张证书图片
            doctorAuth.getImages().clear();
            doctorAuth.getImages().add(firstCertImage);
            doctorAuth.getImages().add(secondCertImage);
            //认证申请
            DoctorApi.authApply(doctorAuth,result->{
                DataResult<Boolean> dataResult = GsonUtil.parseResult(result,Boolean.class);
                if(dataResult.isSuccess()){
                    toActivity(new Intent(context,AuthAuditActivity.class));
                    // setResult is called before finish so that the caller receives code 6 when
                    // this screen closes.
                    setResult(6);
                    finish();
                }else{
                    showShortToast(dataResult.getMsg());
                }
            });
            // This log is written on every submit that passes validation, whatever the request's
            // outcome.
            operateLog("click","submit_auth","认证提交审核");
        });
    }

    //认证方式弹窗
    private void initAuthPop(){
        //加载弹窗布局
        View authPopup = getLayoutInflater().inflate(R.layout.item_popup_dict,null);
        RecyclerView recyclerView = authPopup.findViewById(R.id.recycler_category);
        //设置列表布局：线性布局
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; showAuthPop supplies the list on each open.
        authAdapter = new DictItemAdapter(null);
        recyclerView.setAdapter(authAdapter);
        this.authPopup = new PopupWindow(this);
        this.authPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.authPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with focusable and outside-touchable lets a back press
        // or a tap outside dismiss the popup.
        this.authPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.authPopup.setFocusable(true);
        this.authPopup.setOutsideTouchable(true);
        this.authPopup.setContentView(authPopup);
        this.authPopupLayout = authPopup.findViewById(R.id.ll_dict_popup);
        //弹窗点击非列表空间关闭弹窗
        RelativeLayout rl = authPopup.findViewById(R.id.popWindow);
        // A tap on the area around the list dismisses the popup, clears the entry animation and
        // sets the window alpha back to fully opaque.
        rl.setOnClickListener(view->{
            //关闭弹窗
            this.authPopup.dismiss();
            this.authPopupLayout.clearAnimation();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });
    }
    /**
     * 显示选择认证方式弹窗
     */
    private void showAuthPop(List<DictItem> dictList,CallBackListener<DictItem> callBackListener){
        authAdapter.setNewData(dictList);
        // The listener is set again on each open so that position indexes the same list just given
        // to the adapter. The item is reported to the caller before the popup closes.
        authAdapter.setOnItemClickListener((adapter, view, position) -> {
            DictItem dictItem = dictList.get(position);
            callBackListener.callback(dictItem);
            authPopup.dismiss();
        });
        // The entry animation runs on the inner layout, and the popup is anchored to the bottom of
        // the root view with no offset.
        authPopupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
        authPopup.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
    }
}
