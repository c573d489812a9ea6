/*
 * Feedback form where the user picks a feedback type from a bottom popup, writes text and attaches
 * images before submitting. The types are fetched once at start, and the popup is built in
 * initView and refilled with them each time it opens. Picked images are shown in a three-column
 * grid backed by imagePathList, and showPhotoMultiPop reports both the local paths and, later,
 * each finished upload. imageUrlList and uploadedPathList are kept index-aligned so deleting an
 * image also drops its server path. Submit sends the type's value, the trimmed text and only the
 * uploads that have finished.
 */
package com.pellania.medicine.mine;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellania.medicine.R;
import com.pellania.medicine.activity.PreviewImageActivity;
import com.pellania.medicine.adapter.DictItemAdapter;
import com.pellania.medicine.adapter.view.LoadImageAdapter;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BasePhotoActivity;
import com.pellania.medicine.databinding.ActivityFeedBackBinding;
import com.pellania.medicine.entity.DictItem;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.interfaces.CallBackListener;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BasePhotoActivity implements LoadImageAdapter.OnItemClickListener {

    ActivityFeedBackBinding mBinding;
    LoadImageAdapter imageAdapter;
    /**
     * Local paths of picked images; the same list is handed to imageAdapter, so grid positions
     * index straight into it.
     */
    List<String> imagePathList = new ArrayList<>();
    /**
     * Server paths of uploads that have finished, sent with the feedback. An entry is added only
     * when its upload completes, and only while its image is still picked.
     */
    List<String> imageUrlList = new ArrayList<>();
    /**
     * Local path of each entry in imageUrlList, at the same index.
     */
    List<String> uploadedPathList = new ArrayList<>();
    /**
     * Filled asynchronously by initData; the popup shows whatever this holds at the moment it
     * opens.
     */
    List<DictItem> feedbackList = null;
    /**
     * The chosen item's value, which is what the server gets, while its name is what the label
     * shows.
     */
    String feedbackType = null;

    private LinearLayout feedbackLayout;
    private PopupWindow feedbackPop;
    private DictItemAdapter feedbackAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFeedBackBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mBinding.recycleView.setLayoutManager(gridLayoutManager);
        imageAdapter = new LoadImageAdapter(this, imagePathList);
        imageAdapter.setRecyclerItemClickListener(this);
        mBinding.recycleView.setAdapter(imageAdapter);

        // The popup is built once here and reused, so showFeedPop only refreshes its data and
        // listener.
        initFeedPop();

    }

    @Override
    public void initData() {
        DoctorApi.listFeedbackType(result ->{
            ListResult<DictItem> listResult =  GsonUtil.parseListResult(result, DictItem.class);
            if (listResult.isSuccess()){
                feedbackList = listResult.getData();
            }
        });
    }

    @Override
    public void initEvent() {
        mBinding.txFeedbackType.setOnClickListener(v->{
            showFeedPop(dictItem -> {
                feedbackType = dictItem.getValue();
                mBinding.txFeedbackType.setText(dictItem.getName());
            });
        });

        mBinding.btnSubmit.setOnClickListener(v -> {
            // The type is checked before the text, so only the first missing field is reported.
            if (StringUtil.isEmpty(feedbackType)){
                showShortToast("请选择反馈类型");
                return;
            }

            if (StringUtil.isEmpty(mBinding.etContent)){
                showShortToast("请填写反馈内容");
                return;
            }

            // imageUrlList holds only finished uploads, so an image still uploading when submit is
            // tapped is not sent.
            DoctorApi.feedback(feedbackType, StringUtil.trim(mBinding.etContent), imageUrlList, result -> {
                DataResult<Boolean> dataResult =  GsonUtil.parseResult(result, Boolean.class);
                if (dataResult.isSuccess()){
                    // On success the page closes; on failure it stays open with the input kept so
                    // the user can retry.
                    finish();
                } else {
                    showShortToast(dataResult.getMsg());
                }
            });

            // Logged on every tap that passes validation, before the server has answered.
            operateLog("click", "submit_feed_back", "提交意见反馈");
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        // The preview gets the local path plus the tapped cell's screen position and size, and the
        // default transition is turned off so the preview can start from that cell.
        intent.putExtra("imageUrl", imagePathList.get(position));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);
        intent.putExtra("width", view.getWidth());
        intent.putExtra("height", view.getHeight());
        toActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Uploads finish in any order, so the URL is found by the image's path. An image whose
        // upload is still pending has none yet, and its late answer is dropped.
        int uploaded = uploadedPathList.indexOf(imagePathList.remove(position));
        if (uploaded >= 0) {
            uploadedPathList.remove(uploaded);
            imageUrlList.remove(uploaded);
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void UploadClick(int position) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard opened for the content field is closed before the photo popup is shown.
        imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);

        showPhotoMultiPop(mBinding.getRoot(), "doctor_feedback", result -> {
            // First callback: the new local paths are appended and the grid is refreshed.
            imagePathList.addAll(result);
            imageAdapter.setData(imagePathList);
        }, uploadResult -> {
            // Both lists are appended together so an index always pairs a local path with its
            // server path.
            if (imagePathList.contains(uploadResult.getLocalPath())) {
                uploadedPathList.add(uploadResult.getLocalPath());
                imageUrlList.add(uploadResult.getFilePath());
            }
        });
    }

    private void initFeedPop() {

        View feedPopView = getLayoutInflater().inflate(R.layout.item_popup_dict, null);
        feedbackPop = new PopupWindow(this);
        feedbackPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        feedbackPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background plus outside touch lets a tap outside the popup close it, while focusable
        // keeps input inside it.
        feedbackPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        feedbackPop.setFocusable(true);
        feedbackPop.setOutsideTouchable(true);
        feedbackPop.setContentView(feedPopView);

        feedbackLayout = feedPopView.findViewById(R.id.ll_dict_popup);
        RecyclerView recyclerView = feedPopView.findViewById(R.id.recycler_category);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        feedbackAdapter = new DictItemAdapter(null);

        recyclerView.setAdapter(feedbackAdapter);

        // The popWindow view's click also closes the popup.
        View popView = feedPopView.findViewById(R.id.popWindow);
        popView.setOnClickListener(v -> {
            dismissFeedPop();
        });
    }

    private void showFeedPop(CallBackListener<DictItem> callBackListener) {
        // The slide-in animation runs on the inner layout each time the popup is shown.
        feedbackLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
        feedbackPop.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);

        // Data and listener are reset on every show, so types that arrived after initView appear
        // and the latest callback is the one used.
        feedbackAdapter.setNewData(feedbackList);
        feedbackAdapter.setOnItemClickListener(((adapter, view, position) -> {
            dismissFeedPop();
            callBackListener.callback(feedbackList.get(position));
        }));
    }

    /**
     * 关闭Feed弹窗
     */
    private void dismissFeedPop() {

        feedbackPop.dismiss();
        feedbackLayout.clearAnimation();

        // Window alpha is set back to fully opaque when the popup closes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    @Override
    public String pageName() {
        return "意见反馈";
    }
}
