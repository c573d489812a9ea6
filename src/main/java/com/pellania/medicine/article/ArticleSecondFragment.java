/*
 * Shows the child categories of one article category passed in as a serialized argument, and lets
 * the user follow or unfollow each one. Tapping a row opens ArticleListActivity in category mode,
 * with type "2", for that child. Tapping the follow icon flips the follow flag and count on the
 * item first, then calls the follow API. On success it posts "id|follow" on EventBus; on failure
 * it flips the item back. receiveMsg, registered in initEvent and unregistered in onDestroy,
 * applies follow changes from focus events to matching categories.
 */
package com.pellania.medicine.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellania.medicine.R;
import com.pellania.medicine.adapter.article.ArticleSecondAdapter;
import com.pellania.medicine.api.ArticleApi;
import com.pellania.medicine.base.BaseFragment;
import com.pellania.medicine.databinding.FragmentAcademicListBinding;
import com.pellania.medicine.entity.ArticleCategory;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.entity.Simple;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.Log;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * State comes only from the "category" argument and from EventBus follow events.
 */
public class ArticleSecondFragment extends BaseFragment {
    private final static String TAG = "ArticleSecondFragment";


    FragmentAcademicListBinding mBinding;
    ArticleSecondAdapter articleSecondAdapter;
    /**
     * The argument's child list, shown by the adapter as the same object, so click positions index
     * it. It stays null when there are no children.
     */
    List<ArticleCategory> articleCategoryList;

    /**
     * Stores the category under "category", the key that both pageName and initData read back.
     */
    public static ArticleSecondFragment newInstance(ArticleCategory articleCategory) {
        ArticleSecondFragment fragment = new ArticleSecondFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", articleCategory);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String pageName() {
        Bundle arguments = getArguments();
        // Without arguments there is no category name, so an empty page name is returned.
        if (arguments == null) {
            return "";
        }
        ArticleCategory articleCategory = (ArticleCategory) arguments.getSerializable("category");
        return "学术百科-" + articleCategory.getArticleCategoryName();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentAcademicListBinding.inflate(inflater, container, false);
        setContentView(mBinding.getRoot());
        Log.d(TAG, "onCreateView");
        // Order matters: initData and initEvent use the adapter that initView creates.
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void initView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        articleSecondAdapter = new ArticleSecondAdapter(null);
        mBinding.recyclerView.setAdapter(articleSecondAdapter);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        ArticleCategory articleCategory = (ArticleCategory) arguments.getSerializable("category");
        // With no children the adapter gets null and an empty view, and articleCategoryList is
        // left unset.
        if (CollectionUtil.isNotEmpty(articleCategory.getChildren())) {
            articleCategoryList = articleCategory.getChildren();
            articleSecondAdapter.setNewData(articleCategoryList);
        } else {
            articleSecondAdapter.setNewData(null);
            articleSecondAdapter.setEmptyView(getEmptyView());
        }
    }

    @Override
    public void initEvent() {
        articleSecondAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, ArticleListActivity.class);
            intent.putExtra("categoryId", articleCategoryList.get(position).getId());
            intent.putExtra("categoryName", articleCategoryList.get(position).getArticleCategoryName());
            // Any type other than "1" puts ArticleListActivity in category mode, which reads the
            // categoryId and categoryName passed here.
            intent.putExtra("type", "2");
            toActivity(intent);
        });

        articleSecondAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks can come from several views in a row; only the follow icon is handled.
            if (view.getId() == R.id.iv_follow) {
                ArticleCategory category = articleCategoryList.get(position);
                // 修改界面
                resetCategoryFollow(position);

                // 修改数据
                ArticleApi.followCategory(Collections.singletonList(category.getId()), category.getFollow(), 0, stringResult -> {
                    DataResult<Boolean> result = GsonUtil.parseResult(stringResult, Boolean.class);
                    if (result.isSuccess()) {
                        // Example payload: category id 12 just followed gives "12|1".
                        String data = category.getId() + "|" + category.getFollow();
                        //发送专题关注状态变更消息
                        EventPost eventPost = new EventPost(EventEnum.ARTICLE_CATEGORY_FOLLOW.getCode(), data);
                        EventBus.getDefault().post(eventPost);
                    } else {
                        showShortToast(result.getMsg());
                        // 重置
                        resetCategoryFollow(position);
                    }
                });
            }
        });

        // 注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding = null;
        // 取消注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, it also gets the last posted sticky event when it registers, so a focus change
     * made before this fragment existed is applied on creation. MAIN keeps the adapter updates on
     * the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveMsg(EventPost eventPost) {
        if (eventPost.getCode().equals(EventEnum.ARTICLE_CATEGORY_FOCUS.getCode())) {
            List<Simple> hotList = GsonUtil.parseList(eventPost.getData(), Simple.class);
            if (articleCategoryList != null) {
                for (ArticleCategory category : articleCategoryList) {
                    for (Simple simple : hotList) {
                        // A checked entry means followed (1), and an unchecked one means not
                        // followed (0).
                        int follow = simple.getChecked() ? 1 : 0;
                        if (category.getId().equals(simple.getId())) {
                            // The count changes only when the state actually differs, so a
                            // repeated or redelivered event does not count twice. Example: follow
                            // 1, count 7, event checked leaves 7.
                            if (category.getFollow() != follow) {
                                category.setFollow(follow);
                                if (follow == 1) {
                                    category.setFollowNumber(category.getFollowNumber() + 1);
                                } else {
                                    category.setFollowNumber(category.getFollowNumber() - 1);
                                }
                            }
                        }
                    }
                }
            }
            // Refreshes the whole list even when articleCategoryList is null.
            articleSecondAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the flag: 0 becomes 1 with count +1, and any other value becomes 0 with count −1.
     * The log entry follows the new state, so a rollback after a failed request is logged as the
     * opposite action.
     */
    private void resetCategoryFollow(int position) {
        ArticleCategory category = articleCategoryList.get(position);
        if (category.getFollow() == 0) {
            category.setFollow(1);
            category.setFollowNumber(category.getFollowNumber() + 1);
        } else {
            category.setFollow(0);
            category.setFollowNumber(category.getFollowNumber() - 1);
        }
        articleSecondAdapter.notifyItemChanged(position);
        if (category.getFollow() == 1) {
            operateLog("click", "article_category_follow", "关注专题：" + category.getArticleCategoryName(), category.getId());
        } else {
            operateLog("click", "article_category_follow_cancel", "取消关注专题：" + category.getArticleCategoryName(), category.getId());
        }
    }

    private View getEmptyView() {
        // Inflated with the list's parent for layout params but not attached; the adapter places
        // it.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerView.getParent(), false);
    }
}
