/*
 * Customer service tab of the message page: one row that opens the customer service chat when
 * tapped.
 */
package com.pellania.medicine.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellania.medicine.base.BaseFragment;
import com.pellania.medicine.databinding.FragmentCustomerMsgBinding;
import com.pellania.medicine.util.Log;

/**
 * 我的消息-客服消息
 */
public class MessageCusFragment extends BaseFragment {
    private static final String TAG = "MessageCusFragment";
    FragmentCustomerMsgBinding mBinding;

    public static MessageCusFragment newInstance() {
        return new MessageCusFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentCustomerMsgBinding.inflate(inflater, container, false);
        setContentView(mBinding.getRoot());
        Log.d(TAG, "onCreateView");
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Tapping the row calls openKfChat on the hosting context; the fragment loads no data of
        // its own, which is why initView and initData are empty.
        mBinding.linear.setOnClickListener(view -> context.openKfChat());
    }

    @Override
    public String pageName() {
        return "我的消息-客服消息";
    }
}
