package com.pellania.medicine.home;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.bean.UserInfoBean;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.FragmentCustomerMsgBinding;

/**
 * Customer-service entry fragment. The user id and name come from an asynchronous user-info
 * request and are passed to the chat SDK.
 */
public class CustomerMessageFragment extends Fragment {

    public String userId;
    public String userName;

    FragmentCustomerMsgBinding mBinding;

    /**
     * type is stored in the arguments under the key "type".
     */
    public static CustomerMessageFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        CustomerMessageFragment fragment = new CustomerMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private KfStartHelper helper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper is created here so it exists before the click listener set in onCreateView
        // can use it.
        initKfHelper();
        // userId and userName are set only inside this request's callback, so they stay null until
        // a successful result arrives.
        getInfo();
    }


    /**
     * 获取所有未读消息数
     */
    private void getUnReadCount() {
        IMChatManager.getInstance().getMsgUnReadCountFromService("YOUR_KF_ACCESS_ID",
                userName, userId, new IMChatManager.HttpUnReadListen() {
                    @Override
                    public void getUnRead(int messageNum) {
                        // A count of zero or less hides the red dot.
                        if (messageNum > 0){
                            mBinding.icRedDot.setVisibility(View.VISIBLE);
                        }else{
                            mBinding.icRedDot.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public void getInfo(){
        User.getInstance().getInfo(new YResultCallback() {
            @Override
            public void result(YResultBean bean) {
                super.result(bean);
                // Code 0 counts as success. Null data leaves the existing id and name untouched.
                if(bean.code == 0){
                    UserInfoBean userInfoBean = (UserInfoBean) bean.data;
                    if(userInfoBean!=null){
                        CustomerMessageFragment.this.userId = userInfoBean.getId();
                        CustomerMessageFragment.this.userName = userInfoBean.getNickName();
                    }
                }else{
                    // On failure the fields keep their previous values, and only the server
                    // message is shown.
                    Toast.makeText(getActivity(),bean.msg,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initKfHelper(){
        helper = new KfStartHelper(getActivity());

        // Runs in onCreate, so the request base is set before the unread-count query in
        // onCreateView.
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is not attached here; the returned root is what the fragment displays.
        mBinding = FragmentCustomerMsgBinding.inflate(inflater, container, false);

        getUnReadCount();

        mBinding.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat starts only after the storage permission is granted; no other outcome is
                // handled here.
                PermissionXUtil.checkPermission(getActivity(), new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        initSdk(helper);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });

        return mBinding.getRoot();
    }


    /**
     * 跳转聊天页面
     */
    private void initSdk(KfStartHelper helper) {
        helper.initSdkChat("YOUR_KF_ACCESS_ID", userName, userId);
    }


}
