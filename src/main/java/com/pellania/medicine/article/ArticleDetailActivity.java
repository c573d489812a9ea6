/*
 * Shows one article as HTML in a WebView above a paged list of its comments, and lets a verified
 * user like, collect, share and comment on it. onCreate builds the views, then initData reads the
 * article id and name from the Intent and starts both loadDetail and listComment. Pull-to-refresh
 * reruns initData, while scrolling to the bottom or the adapter's load-more raises curCommentPage.
 * Tapping a comment's reply control opens a full-screen PopupWindow, built once in
 * initReplyDialog. showReplyDialog stores the chosen comment in the shared field comment, which
 * the popup's like, reply, refresh and delete handlers all read. Main-page like, collect, share
 * and comment-row actions first pass validAuth, and most actions also record an operateLog entry.
 */
package com.pellania.medicine.article;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.article.CommentAdapter;
import com.pellania.medicine.adapter.article.CommentReplyAdapter;
import com.pellania.medicine.api.ArticleApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityArticleDetailBinding;
import com.pellania.medicine.entity.Article;
import com.pellania.medicine.entity.ArticleComment;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.interfaces.OnSoftKeyBoardListener;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.CustomToast;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.ToastUtil;
import com.pellania.medicine.view.SoftKeyBoardListener;
import com.pellania.medicine.weight.MJavascriptInterface;
import com.pellania.medicine.weight.MyWebViewClient;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    ActivityArticleDetailBinding mBinding;
    private String articleId;
    private String articleName;
    /**
     * Null until loadDetail succeeds; the like, collect and share handlers return early while it
     * is null, because they read and flip its flags.
     */
    private Article article;
    CommentAdapter commentAdapter;
    /**
     * Holds the comment rows: page 1 replaces it with the server's list object and later pages
     * append into it. The same list is handed to commentAdapter through setNewData, so a removal
     * here is what the adapter shows after a notify.
     */
    private List<ArticleComment> commentList;
    /**
     * Page number requested by listComment, counted from 1, ten rows per page. It is reset to 1 on
     * refresh and after a new comment is posted.
     */
    private int curCommentPage = 1;
    /**
     * True from the moment listComment sends a request until its response arrives, so scroll
     * paging and load-more do not ask for a second page meanwhile.
     */
    private boolean commentLoading;
    /**
     * Set when a page comes back empty and cleared when a non-empty page arrives; while set,
     * scrolling to the bottom requests nothing.
     */
    private boolean commentEnd;
    /**
     * Last total reported by the comment list response. A successful delete lowers it by one
     * locally, so the count label can change without a reload.
     */
    private int commentTotal;
    /**
     * The popup and the views below it are looked up once in initReplyDialog and reused for every
     * comment whose replies are shown.
     */
    PopupWindow replyDialog;
    View replyView;
    ImageView ivReplyLike;
    TextView tvReplyLikeNum;
    TextView tvAnswerNumber;
    EditText etReply;
    SwipeRefreshLayout replyRefreshLayout;
    CommentReplyAdapter commentReplyAdapter;
    /**
     * Reply rows for the open popup, filled the same way as commentList: page 1 replaces it and
     * later pages append.
     */
    private List<ArticleComment> commentReplyList;
    private int currentRepPage = 1;
    /**
     * Top-level comment shown in the popup, set only by showReplyDialog. It is the same object as
     * the row in commentList, so like and answer-count changes made in the popup appear in the
     * main list once its adapter is notified.
     */
    ArticleComment comment;
    /**
     * Id that the next posted reply answers. showReplyDialog sets it to the top comment, and
     * tapping a reply's reply icon switches it to that reply until the popup is opened again.
     */
    String replyCommentId;

    @Override
    public String logContent() {
        return "文章标题：" + StringUtil.trim(articleName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityArticleDetailBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        // initView must run before initData, because the response handlers started by initData
        // write to the adapters and popup views that initView creates.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter starts empty with load-more off; listComment turns load-more on only after a
        // non-empty page arrives.
        commentAdapter = new CommentAdapter(null);
        commentAdapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(commentAdapter);

        // The popup is built here, before any click can reach showReplyDialog, so its view fields
        // are never null when a comment is opened.
        initReplyDialog();

        initWebSettings();
    }

    @Override
    public void initData() {
        // Every ArticleApi call takes this id. onRefresh calls initData again, which re-reads both
        // extras before reloading.
        articleId = getIntent().getStringExtra("articleId");
        articleName = getIntent().getStringExtra("articleName");
        loadDetail();
        // The detail and the first comment page are requested independently; either may answer
        // first.
        listComment();
    }

    @Override
    public void initEvent() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        // Load-more is bound to the RecyclerView, alongside the scroll-to-bottom paging set up
        // below.
        commentAdapter.setOnLoadMoreListener(this, mBinding.recyclerview);

        // 评论分页
        mBinding.mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 滑动到底部加载更多
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !commentLoading && !commentEnd) {
                curCommentPage++;
                listComment();
            }
        });

        // 点赞/取消点赞
        mBinding.icGiveLike.setOnClickListener(v -> {
            if (!validAuth() || article == null) {
                return;
            }

            // On success the local flag flips between 0 and 1 and the icon is redrawn. A failure
            // leaves the flag unchanged and shows the server message.
            ArticleApi.likeArticle(articleId, response -> {
                DataResult<Boolean> dataResult = GsonUtil.parseResult(response, Boolean.class);
                if (dataResult.isSuccess()) {
                    article.setLikes(article.getLikes()==0?1:0);
                    resetArticleLike();
                } else {
                    showShortToast(dataResult.getMsg());
                }
            });

            // The log action comes from the flag as it reads at this line: 0 means this click is
            // recorded as a like, anything else as a cancel.
            if (article.getLikes() == 0) {
                operateLog("click", "like_article", "点赞文章", articleId);
            } else {
                operateLog("click", "cancel_like_article", "取消点赞文章", articleId);
            }
        });

        // 收藏/取消收藏
        mBinding.icCollection.setOnClickListener(v -> {
            if (!validAuth() || article == null) {
                return;
            }

            // Collect works like the like toggle: on success the follow flag flips between 0 and 1
            // and resetArticleFollow redraws the icon.
            ArticleApi.followArticle(articleId, response -> {
                DataResult<Boolean> dataResult = GsonUtil.parseResult(response, Boolean.class);
                if (dataResult.isSuccess()) {
                    article.setFollow(article.getFollow()==0?1:0);
                    resetArticleFollow();
                } else {
                    showShortToast(dataResult.getMsg());
                }
            });

            if (article.getFollow() == 0) {
                operateLog("click", "collect_article", "收藏文章", articleId);
            } else {
                operateLog("click", "cancel_collect_article", "取消收藏文章", articleId);
            }
        });

        // 分享
        mBinding.icShare.setOnClickListener(v -> {
            // Sharing needs the loaded article, because showShare reads its name, subtitle and
            // share URL.
            if (!validAuth() || article == null) {
                return;
            }

            showShare();

            operateLog("click", "share_article", "分享文章", articleId);
        });

        // 评论
        mBinding.etComment.setOnTouchListener((v, motionEvent) -> {
            // On ACTION_DOWN the input type decides whether the keyboard can open: TYPE_NULL
            // blocks typing for users who fail validAuth, and validAuth also shows its toast.
            // Returning false lets the EditText still handle the touch.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (validAuth()) {
                    mBinding.etComment.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mBinding.etComment.setInputType(InputType.TYPE_NULL);
                }
            }
            return false;
        });
        mBinding.etComment.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Brings the bottom action icons back before the send is handled, since the
                // keyboard is about to close.
                hideCommentKeyboard();

                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // An empty field shows an inline error, and false leaves the editor action
                // unconsumed.
                if (StringUtil.isEmpty(mBinding.etComment)) {
                    ToastUtil.showError(context, mBinding.etComment, "请输入评论内容");
                    return false;
                }

                ArticleApi.addComment(articleId, StringUtil.trim(mBinding.etComment), response -> {
                    DataResult<Long> dataResult = GsonUtil.parseResult(response, Long.class);
                    if (dataResult.isSuccess()) {
                        showShortToast(R.string.article_comment_success);
                        mBinding.etComment.setText("");
                        mBinding.etComment.clearFocus();
                        // After a successful post the list reloads from page 1, so the new comment
                        // appears and the total is refreshed.
                        curCommentPage = 1;
                        listComment();
                    } else {
                        showShortToast(dataResult.getMsg());
                    }
                });

                operateLog("click", "comment_article", "评论文章：" + StringUtil.trim(mBinding.etComment), articleId);

                // True consumes the send action once the request has been issued.
                return true;
            }
            return false;
        });

        // 键盘监听
        SoftKeyBoardListener.setListener(context, new OnSoftKeyBoardListener() {
            @Override
            public void keyBoardShow() {
                showCommentKeyboard();
            }

            @Override
            public void keyBoardHide() {
                hideCommentKeyboard();
            }
        });

        // 查看回复、评论点赞/取消点赞和删除
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The click position indexes commentList directly; this holds because the adapter was
            // given this same list.
            ArticleComment comment = commentList.get(position);
            switch (view.getId()) {
                case R.id.tv_reply:
                    if (validAuth()) {
                        showReplyDialog(comment);

                        operateLog("click", "show_comment_reply", "查看回复：" + comment.getContent(), comment.getId());
                    }
                    break;
                case R.id.iv_like:
                    if (validAuth()) {
                        // The flag is captured before the request so the log records the state the
                        // user saw when tapping.
                        int preLikes = comment.getLikes();
                        ArticleApi.likeComment(comment.getId(), response -> {
                            DataResult<Boolean> dataResult = GsonUtil.parseResult(response, Boolean.class);
                            if (dataResult.isSuccess()) {
                                // The flag and the count move together: a comment at 0 with 5
                                // likes becomes 1 with 6, and unliking reverses it.
                                if (comment.getLikes() == 0) {
                                    comment.setLikes(1);
                                    comment.setLikesNumber(comment.getLikesNumber()+1);
                                } else {
                                    comment.setLikes(0);
                                    comment.setLikesNumber(comment.getLikesNumber()-1);
                                }
                                // Only the tapped row is redrawn, using the position captured at
                                // click time.
                                commentAdapter.notifyItemChanged(position);
                            } else {
                                showShortToast(dataResult.getMsg());
                            }
                        });

                        if (preLikes == 0) {
                            operateLog("click", "like_comment", "点赞评论：" + comment.getContent(), comment.getId());
                        } else {
                            operateLog("click", "cancel_like_comment", "点赞评论：" + comment.getContent(), comment.getId());
                        }
                    }
                    break;
                case R.id.iv_delete:
                    if (validAuth()) {
                        ArticleApi.deleteComment(comment.getId(), response -> {
                            DataResult<Boolean> dataResult = GsonUtil.parseResult(response, Boolean.class);
                            if (dataResult.isSuccess()) {
                                // The clicked item is removed from the list.
                                commentList.remove(comment);
                                // A full refresh is used because removing a row shifts the
                                // position of every row after it.
                                commentAdapter.notifyDataSetChanged();
                                int commentSize = --commentTotal;
                                // After a delete, the label shows the last server total less
                                // one.
                                mBinding.tvCommentNum.setText("("+commentSize+")");
                            } else {
                                showShortToast(dataResult.getMsg());
                            }
                        });

                        operateLog("click", "delete_comment", "删除评论：" + comment.getContent(), comment.getId());
                    }
                    break;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh starts paging over; initData then reloads the detail and replaces the list with
        // page 1.
        curCommentPage = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Skips while a page is in flight. Otherwise the page number is raised before the request,
        // and listComment lowers it again if the request fails.
        if (commentLoading) {
            return;
        }
        curCommentPage++;
        listComment();
    }

    private void loadDetail() {
        ArticleApi.detail(articleId, response -> {
            DataResult<Article> dataResult = GsonUtil.parseResult(response, Article.class);
            if (dataResult.isSuccess()) {
                article = dataResult.getData();
                mBinding.articleName.setText(article.getArticleName());
                mBinding.articleSubtitle.setText(article.getArticleSubtitle());
                // Shows both category levels joined by " | ".
                mBinding.categoryName.setText(article.getOneCategoryName() + " | " + article.getTwoCategoryName());
                mBinding.publishDate.setText(article.getPublishDate());
                mBinding.textAuthor.setText(article.getAuthor());
                mBinding.textView.setText(article.getRealReadNumber() + "人看过");
                // Initial count comes from the detail; listComment overwrites it whenever its
                // response carries a total.
                mBinding.tvCommentNum.setText("("+article.getCommentNumber()+")");

                // Both redraws read the article just stored, so they must follow the assignment
                // above.
                resetArticleLike();
                resetArticleFollow();

                // With no content the WebView is left as it is. Otherwise the body is wrapped in
                // the shared head and foot from AppHolder before loading.
                if (StringUtil.isNotEmpty(article.getContent())) {
                    String html = AppHolder.getInstance().getHtmlHead() + article.getContent() + AppHolder.getInstance().getHtmlFoot();
                    ArrayList<String> imgUrlList = getImageFromHtml(html);
                    // The list that getImageFromHtml returns for the full HTML is passed to the
                    // page scripts through a JavaScript object named "imagelistener". This works
                    // because initWebSettings enabled JavaScript.
                    mBinding.webView.addJavascriptInterface(new MJavascriptInterface(context, imgUrlList), "imagelistener");
                    mBinding.webView.setWebViewClient(new MyWebViewClient());

                    // Loads the markup from a string with about:blank as its base, so relative
                    // URLs have no host to resolve against.
                    mBinding.webView.loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
                }
            } else {
                showShortToast(dataResult.getMsg());
            }
        });
    }

    private void listComment() {
        // Set before the request so scroll and load-more stay idle until the response clears it.
        commentLoading = true;
        // Captured so the response handler decides replace-or-append from the page actually
        // requested, even if curCommentPage changes before the answer arrives.
        final int page = curCommentPage;
        ArticleApi.listComment(articleId, curCommentPage, 10, response -> {
            // The refresh spinner stops on every outcome, including failure.
            mBinding.swipeRefreshLayout.setRefreshing(false);
            commentLoading = false;
            ListResult<ArticleComment> listResult = GsonUtil.parseListResult(response, ArticleComment.class);
            if (listResult.isSuccess()) {
                List<ArticleComment> itemList = listResult.getData();
                if (CollectionUtil.isNotEmpty(itemList)) {
                    if (page == 1) {
                        commentList = itemList;
                    } else {
                        commentList.addAll(itemList);
                    }
                    commentAdapter.setNewData(commentList);
                    // A non-empty page re-enables paging. disableLoadMoreIfNotFullPage then turns
                    // the footer off when the rows do not fill the screen.
                    commentEnd = false;

                    commentAdapter.setEnableLoadMore(true);
                    commentAdapter.loadMoreComplete();
                    commentAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page keeps the rows already shown. Both mark the end so paging stops.
                    if (page == 1) {
                        commentAdapter.setNewData(null);
                        commentAdapter.setEmptyView(getEmptyView());
                    }
                    commentAdapter.loadMoreEnd();
                    commentEnd = true;
                }
                // The total is applied only when the server sends one; a missing total leaves the
                // label and commentTotal as they were.
                if (listResult.getTotal() != null) {
                    commentTotal = listResult.getTotal();
                    mBinding.tvCommentNum.setText("("+listResult.getTotal()+")");
                }
            } else {
                // On failure the page number is rolled back: if page 3 fails it returns to 2, so
                // the next scroll asks for page 3 again.
                if (curCommentPage > 1) {
                    curCommentPage--;
                    commentAdapter.loadMoreFail();
                }
                showShortToast(listResult.getMsg());
            }
        });
    }
    private void listCommentReply(String commentId) {
        // Mirrors listComment for replies but uses no loading flag. It decides replace-or-append
        // from currentRepPage as it reads when the response arrives.
        ArticleApi.listCommentReply(articleId, commentId, currentRepPage, 10, response -> {
            replyRefreshLayout.setRefreshing(false);
            ListResult<ArticleComment> listResult = GsonUtil.parseListResult(response, ArticleComment.class);
            if (listResult.isSuccess()) {
                List<ArticleComment> itemList = listResult.getData();
                if (CollectionUtil.isNotEmpty(itemList)) {
                    if (currentRepPage == 1) {
                        commentReplyList = itemList;
                    } else {
                        commentReplyList.addAll(itemList);
                    }
                    commentReplyAdapter.setNewData(commentReplyList);

                    commentReplyAdapter.setEnableLoadMore(true);
                    commentReplyAdapter.loadMoreComplete();
                    commentReplyAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    if (currentRepPage == 1) {
                        commentReplyAdapter.setNewData(null);
                        commentReplyAdapter.setEmptyView(getEmptyView());
                    }
                    commentReplyAdapter.loadMoreEnd();
                }
                // The reply total updates both the popup header and the top comment's answer
                // number. The main list is then refreshed so its row shows the same count.
                if (listResult.getTotal() != null) {
                    tvAnswerNumber.setText("回复("+listResult.getTotal()+")");
                    comment.setAnswerNumber(listResult.getTotal());
                    commentAdapter.notifyDataSetChanged();
                }
            } else {
                showShortToast(listResult.getMsg());
            }
        });
    }

    private View getEmptyView() {
        // The empty view takes layout parameters from the list's parent without being attached;
        // both adapters use it.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerview.getParent(), false);
    }

    private void initReplyDialog(){
        // Inflated without a parent because the view becomes the PopupWindow's content at the end
        // of this method.
        replyView = getLayoutInflater().inflate(R.layout.layout_comment_reply, null);
        FrameLayout frameLayout = replyView.findViewById(R.id.frame_layout);
        // Tapping this frame dismisses the popup.
        frameLayout.setOnClickListener(v -> replyDialog.dismiss());

        LinearLayout linearLike = replyView.findViewById(R.id.linear_like);
        linearLike.setOnClickListener(v -> {
            // Toggles the popup's top comment the same way as the row's like icon. It then redraws
            // both the popup header and the main list so they agree.
            int preLikes = comment.getLikes();
            ArticleApi.likeComment(comment.getId(), response -> {
                DataResult<Boolean> dataResult = GsonUtil.parseResult(response, Boolean.class);
                if (dataResult.isSuccess()) {
                    if (comment.getLikes() == 0) {
                        comment.setLikes(1);
                        comment.setLikesNumber(comment.getLikesNumber()+1);
                    } else {
                        comment.setLikes(0);
                        comment.setLikesNumber(comment.getLikesNumber()-1);
                    }

                    resetReplyLike();
                    commentAdapter.notifyDataSetChanged();
                } else {
                    showShortToast(dataResult.getMsg());
                }
            });

            if (preLikes == 0) {
                operateLog("click", "like_comment", "点赞评论：" + comment.getContent(), comment.getId());
            } else {
                operateLog("click", "cancel_like_comment", "取消点赞评论" + comment.getContent(), comment.getId());
            }
        });
        ivReplyLike = replyView.findViewById(R.id.iv_like);
        tvReplyLikeNum = replyView.findViewById(R.id.tv_like_num);
        tvAnswerNumber = replyView.findViewById(R.id.tv_answer_number);

        // This EditText is where replies are typed; sending posts to replyCommentId.
        etReply = replyView.findViewById(R.id.tv_reply);
        etReply.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // Empty input shows an inline error and leaves the send action unconsumed.
                if (StringUtil.isEmpty(etReply)) {
                    ToastUtil.showError(context, etReply, "请输入回复内容");
                    return false;
                }

                // The reply targets replyCommentId, which may be the top comment or one of its
                // replies. On success the field clears and replies reload from page 1 of the top
                // comment.
                ArticleApi.addCommentReply(articleId, replyCommentId, StringUtil.trim(etReply), response -> {
                    DataResult<Boolean> dataResult = GsonUtil.parseResult(response, Boolean.class);
                    if (dataResult.isSuccess()) {

                        etReply.setText("");
                        etReply.clearFocus();
                        currentRepPage = 1;
                        listCommentReply(comment.getId());
                    } else {
                        showShortToast(dataResult.getMsg());
                    }
                });

                operateLog("click", "reply_comment", "回复评论：" + StringUtil.trim(etReply), replyCommentId);

                return true;
            }
            return false;
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = replyView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(linearLayoutManager);
        commentReplyAdapter = new CommentReplyAdapter(null);
        // Load-more stays off until listCommentReply receives a non-empty page.
        commentReplyAdapter.setEnableLoadMore(false);
        recyclerView.setAdapter(commentReplyAdapter);

        // 下拉刷新
        replyRefreshLayout = replyView.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh in the popup restarts replies at page 1 of the currently shown comment.
        replyRefreshLayout.setOnRefreshListener(() -> {
            currentRepPage = 1;
            listCommentReply(comment.getId());
        });

        // Each load-more request asks for the next reply page of the same top comment.
        commentReplyAdapter.setOnLoadMoreListener(() -> {
            currentRepPage++;
            listCommentReply(comment.getId());
        }, recyclerView);

        commentReplyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes commentReplyList, which is the list given to
            // commentReplyAdapter.
            ArticleComment replyComment = commentReplyList.get(position);
            switch (view.getId()){
                case R.id.iv_reply_comment:
                    // The next send now answers this reply. The field gets focus, a hint naming
                    // the reply's author, and the soft keyboard.
                    replyCommentId = replyComment.getId();
                    etReply.requestFocus();
                    etReply.setHint("回复" + replyComment.getDoctorNickName() + ":");

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etReply, 0);

                    operateLog("click", "reply_reply", "回复再回复：" + replyComment.getContent(), replyCommentId);
                    break;
                case R.id.ic_reply_like:
                    int preLikes = replyComment.getLikes();
                    ArticleApi.likeComment(replyComment.getId(), response -> {
                        DataResult<Boolean> dataResult = GsonUtil.parseResult(response, Boolean.class);
                        if (dataResult.isSuccess()) {
                            // Only the like flag flips here; the row is then redrawn from the
                            // adapter.
                            replyComment.setLikes(replyComment.getLikes()==0?1:0);
                            commentReplyAdapter.notifyItemChanged(position);
                        } else {
                            showShortToast(dataResult.getMsg());
                        }
                    });

                    if (preLikes == 0) {
                        operateLog("click", "like_reply", "点赞回复：" + replyComment.getContent(), replyComment.getId());
                    } else {
                        operateLog("click", "cancel_like_reply", "取消点赞回复：" + replyComment.getContent(), replyComment.getId());
                    }
                    break;
                case R.id.iv_reply_delete:
                    ArticleApi.deleteComment(replyComment.getId(), response -> {
                        DataResult<Boolean> dataResult = GsonUtil.parseResult(response, Boolean.class);
                        if (dataResult.isSuccess()) {
                            // The deleted reply is removed by object, so the position captured at
                            // click time is not reused.
                            commentReplyList.remove(replyComment);
                            commentReplyAdapter.notifyDataSetChanged();
                            int commentSize = comment.getAnswerNumber() - 1;

                            // This shows the reply total less one after a delete and copies it into
                            // the top comment's answer number.
                            tvAnswerNumber.setText("回复("+commentSize+")");
                            comment.setAnswerNumber(commentSize);
                            commentAdapter.notifyDataSetChanged();
                        } else {
                            showShortToast(dataResult.getMsg());
                        }
                    });

                    operateLog("click", "delete_reply", "删除回复：" + replyComment.getContent(), replyComment.getId());
                    break;
            }
        });
        // The popup fills the screen and is focusable, which lets its EditText receive keyboard
        // input.
        replyDialog = new PopupWindow(replyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    // 查看回复
    private void showReplyDialog(ArticleComment comment){
        // Replacing both fields on every opening means a reply target chosen during an earlier
        // opening never carries over to another comment.
        this.comment = comment;
        replyCommentId = comment.getId();
        ImageView avatar = replyView.findViewById(R.id.iv_avatar);
        // Loads the avatar cropped to a circle when a URL is present, else the default avatar
        // image.
        if(StringUtil.isNotEmpty(this.comment.getAvatar())){
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(context).load(this.comment.getAvatar()).apply(options).into(avatar);
        }else{
            avatar.setImageResource(R.mipmap.ic_avatar);
        }
        TextView tvNickName = replyView.findViewById(R.id.tv_nick_name);
        tvNickName.setText(this.comment.getDoctorNickName());
        TextView tvIdentity = replyView.findViewById(R.id.tv_identity);
        tvIdentity.setText(this.comment.getHospitalDepartmentName() + "认证" + this.comment.getIdentityName());
        TextView tvContent = replyView.findViewById(R.id.tv_content);
        tvContent.setText(this.comment.getContent());
        TextView tvDate = replyView.findViewById(R.id.tv_comment_date);
        tvDate.setText(this.comment.getCommentDate());

        resetReplyLike();
        // Shows the answer count cached on the comment until listCommentReply replaces it with the
        // server total.
        tvAnswerNumber.setText("回复("+this.comment.getAnswerNumber()+")");
        etReply.setHint("回复" + this.comment.getDoctorNickName() + ":");
        listCommentReply(this.comment.getId());
        // The reply list request is sent before the popup appears at the bottom of the window.
        replyDialog.showAtLocation(replyView, Gravity.BOTTOM, 0, 0);
    }

    private void initWebSettings() {
        WebSettings settings = mBinding.webView.getSettings();
        // JavaScript must stay enabled for the "imagelistener" interface added in loadDetail.
        // Caching is off, so each visit loads afresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        mBinding.webView.setBackgroundColor(getResources().getColor(R.color.white));

        //设置DOM Storage缓存
        settings.setDomStorageEnabled(true);

        // The mixed content mode is set only on API levels above LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // TEXT_AUTOSIZING together with the wide viewport and overview mode scales article text to
        // the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        mBinding.webView.getSettings().setBlockNetworkImage(false);
    }

    private void resetArticleLike() {
        // Only 1 counts as liked; any other value shows the unliked icon.
        if (article.getLikes() == 1) {
            mBinding.icGiveLike.setImageResource(R.mipmap.ic_like);
        } else {
            mBinding.icGiveLike.setImageResource(R.mipmap.ic_like_no);
        }
    }

    private void resetArticleFollow() {
        // Only a follow value of 1 shows the collected icon.
        if (article.getFollow() == 1) {
            mBinding.icCollection.setImageResource(R.mipmap.ic_collection);
        } else {
            mBinding.icCollection.setImageResource(R.mipmap.ic_collection_no);
        }
    }

    private void resetReplyLike(){
        // Here 0 means not liked and any other value means liked; the like count text turns gray6
        // or blue to match.
        if (comment.getLikes() == 0) {
            ivReplyLike.setImageResource(R.mipmap.ic_pl_weizan);
            tvReplyLikeNum.setTextColor(context.getResources().getColor(R.color.gray6));
        } else {
            ivReplyLike.setImageResource(R.mipmap.ic_pl_zan);
            tvReplyLikeNum.setTextColor(context.getResources().getColor(R.color.blue));
        }

        // The count is shown in parentheses, e.g. "(6)".
        tvReplyLikeNum.setText("(" + comment.getLikesNumber() + ")");
    }

    private void showCommentKeyboard() {
        // Hides every icon of the bottom bar; hideCommentKeyboard makes the same views visible
        // again.
        mBinding.icComment.setVisibility(View.GONE);
        mBinding.tvCommentNum.setVisibility(View.GONE);
        mBinding.icGiveLike.setVisibility(View.GONE);
        mBinding.icCollection.setVisibility(View.GONE);
        mBinding.icShare.setVisibility(View.GONE);
    }

    private void hideCommentKeyboard() {
        mBinding.icComment.setVisibility(View.VISIBLE);
        mBinding.tvCommentNum.setVisibility(View.VISIBLE);
        mBinding.icGiveLike.setVisibility(View.VISIBLE);
        mBinding.icCollection.setVisibility(View.VISIBLE);
        mBinding.icShare.setVisibility(View.VISIBLE);
    }

    private boolean validAuth() {
        // With no user info the check fails silently. A user whose auth status is not 1 sees a
        // 2000 ms toast, and only status 1 passes.
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return false;
        }

        if (userInfo.getAuthStatus() != 1) {
            CustomToast.showToast(context, R.string.article_auth_first, 2000);
            return false;
        }

        return true;
    }

    private void showShare() {
        // Builds a OnekeyShare share sheet with SSO authorization turned off, using the app
        // launcher icon as the image. The article's name is the title, its subtitle the text and
        // its share URL the link.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(article.getArticleName());
        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        // 分享文本
        oks.setText(article.getArticleSubtitle());
        // 分享链接
        oks.setUrl(article.getShareUrl());
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public String pageName() {
        return "文章详情";
    }

    @Override
    public String relationId() {
        // Returns the article id from the Intent, which is null until initData has run.
        return articleId;
    }
}
