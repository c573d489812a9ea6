/*
 * Shows a plain system message whose title and content arrive as intent extras, then calls
 * sysMessageDetail with its messageId and no callback, so nothing on screen depends on the reply.
 */
package com.pellania.medicine.message;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.pellania.medicine.api.MessageApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityMessageTextBinding;

/**
 * 系统消息详情页面
 */
public class MessageDetailTextActivity extends BaseActivity {
    ActivityMessageTextBinding mBinding;
    private String messageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMessageTextBinding.inflate(LayoutInflater.from(context));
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
        // A missing extra gives null, which setText shows as empty text.
        String messageTitle = getIntent().getStringExtra("title");
        String messageContent = getIntent().getStringExtra("content");
        mBinding.textViewTitle.setText(messageTitle);
        mBinding.textViewContent.setText(messageContent);
        // messageId is kept so that relationId can return it for this page.
        messageId = getIntent().getStringExtra("messageId");
        MessageApi.sysMessageDetail(messageId, null);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public String pageName() {
        return "查看系统消息";
    }

    @Override
    public String relationId() {
        return messageId;
    }
}
