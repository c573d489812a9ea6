/*
 * Shows the app's contact details (official website, WeChat account, phone and email) and opens
 * the website in WebsActivity when it is tapped. The details are cached in the AppHolder
 * singleton, so the server is asked only when that cache is empty, and later visits fill the views
 * straight from it. onCreate inflates the binding before initData because setAboutData writes into
 * mBinding.
 */
package com.pellania.medicine.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pellania.medicine.activity.WebsActivity;
import com.pellania.medicine.api.AppApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityAboutUsBinding;
import com.pellania.medicine.entity.AboutUs;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;

public class AboutUsActivity extends BaseActivity {

    ActivityAboutUsBinding mBinding;
    /**
     * Official website address copied in setAboutData; until that runs, for example while the
     * request is still pending, it is null and a tap on the website does nothing.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAboutUsBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A failed request stores nothing, so the next visit to this page asks the server again.
        if (AppHolder.getInstance().getAboutUs() == null){
            AppApi.aboutUs(result -> {
                DataResult<AboutUs> dataResult = GsonUtil.parseResult(result, AboutUs.class);
                if (dataResult.isSuccess()){
                    // The data is cached before setAboutData runs, because that method reads it
                    // back from AppHolder and not from the result.
                    AppHolder.getInstance().setAboutUs(dataResult.getData());
                    setAboutData();
                }else {
                    showShortToast(dataResult.getMsg());
                }
            });

        }else{
            setAboutData();
        }
    }
    private void setAboutData(){
        AboutUs aboutUs =  AppHolder.getInstance().getAboutUs();
        url = aboutUs.getOfficialWebsite();
        mBinding.officialWebsite.setText(aboutUs.getOfficialWebsite());
        mBinding.wechatAccount.setText(aboutUs.getWechatAccount());
        mBinding.tel.setText(aboutUs.getTel());
        mBinding.email.setText(aboutUs.getEmail());
    }

    @Override
    public void initEvent() {
        mBinding.officialWebsite.setOnClickListener(v->{
            // Empty or null addresses are ignored, so no web page opens without a target.
            if (StringUtil.isNotEmpty(url)){
                Intent intent = new Intent(context, WebsActivity.class);
                intent.putExtra("url", url);
                toActivity(intent);
            }
        });
    }

    @Override
    public String pageName() {
        return "关于我们";
    }
}
