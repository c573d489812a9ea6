/*
 * Shows one article as a detail screen: it fetches the article and renders its HTML body in a
 * WebView, shows counters and like/follow icons, and pages through top-level comments in a
 * RecyclerView inside a NestedScrollView. Tapping reply on a comment opens a full-screen
 * PopupWindow that pages that comment's replies and posts new ones. All network work goes through
 * Academic and User callbacks. Those callbacks write shared fields: authStatus, parentId, the two
 * page counters, and the popup views and flags. Later callbacks read those fields back. Most
 * actions run only when the current user's authStatus is 1, which getInfo sets asynchronously.
 */
package com.pellania.medicine.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.academic.Academic;
import com.pellania.medicine.activity.LoginActivity;
import com.pellania.medicine.activity.WebsActivity;
import com.pellania.medicine.adapter.CommentsAdapter;
import com.pellania.medicine.adapter.CommentsDoctorAdapter;
import com.pellania.medicine.bean.ArticleDetailBean;
import com.pellania.medicine.bean.CommentBean;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.bean.UserInfoBean;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivityArticleDetailBinding;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.OnSoftKeyBoardChangeListener;
import com.pellania.medicine.util.SoftKeyBoardListener;
import com.pellania.medicine.util.ToastUtil;
import com.pellania.medicine.weight.MJavascriptInterface;
import com.pellania.medicine.weight.MyWebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers itself as the swipe-refresh listener and the load-more listener for the main comment
 * list. The reply popup later installs its own listeners for its list.
 */
public class ArticleDetailActivity
    extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
  /**
   * Read from the "articleId" intent extra and passed unchanged to every detail, like, follow and
   * comment request.
   */
  private String articleId = "";
  SwipeRefreshLayout refreshLayout;
  CommentsDoctorAdapter commentsDoctorAdapter;
  PopupWindow payWindow;
  /**
   * Backing list for the reply popup's adapter. Page 1 replaces it and later pages append to it,
   * mirroring listBeanList for the main list.
   */
  private List<CommentBean.ListBean> listBeanReplyList;
  /**
   * Like-count text and like icon inside the most recently opened popup. They are rebound on each
   * replyShowDialog call so main-list reloads can repaint the popup header.
   */
  TextView textView;
  ImageView image;
  /**
   * Once dzFlag becomes "2" it is never reset, so every later main-list load repaints the popup's
   * like state from the comment at dzPosition.
   */
  int dzPosition;
  String dzFlag = "1";
  /**
   * Same scheme as dzFlag: once flag is "2", each main-list load copies the answer count of the
   * comment at positions into the popup's answerNumber view.
   */
  int positions;
  String flag = "1";
  String articleName;
  String articleSubtitle;
  String shareUrl;
  ActivityArticleDetailBinding mBinding;
  private List<CommentBean.ListBean> listBeanList;
  CommentsAdapter adapter;
  private WebSettings settings;
  /**
   * Parent id sent with new comments and with reply-list queries. "0" is used for top-level
   * comments. replyShowDialog sets it to the opened comment's id, and tapping a reply's avatar
   * sets it to that reply's id.
   */
  private String parentId = "0";
  /**
   * Page numbers start at 1 and each page holds 10 items. currentPage tracks the main list and
   * currentRepPage tracks the popup list.
   */
  private int currentPage = 1;
  private int currentRepPage = 1;
  EditText reply;
  TextView answerNumber;
  /**
   * Stays 0 until getInfo's callback stores the server value. Like, follow, share, comment and
   * reply actions only proceed when it equals 1.
   */
  int authStatus;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding is inflated before anything touches mBinding, because every init step below
    // reads views through it.
    mBinding = ActivityArticleDetailBinding.inflate(LayoutInflater.from(mContext));
    setContentView(mBinding.getRoot());
    // The adapter and WebView settings must exist before the first requests are sent, because
    // their callbacks write into them.
    articleId = getIntent().getStringExtra("articleId");
    initWebSettings();
    initRecyView();
    mBinding.swipeRefreshLayout.setOnRefreshListener(this);
    // getInfo is asynchronous, so taps that arrive before it returns still see authStatus 0 and
    // show the certification toast.
    getInfo();
    initData();
    currentPage = 1;
    // Loads the first page of top-level comments, with parentId "0" and type "1" selecting the
    // main list.
    getCommentList(articleId, parentId, "1", 1);
    mBinding.giveLike.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The same authStatus gate is repeated in each click handler below. When the check
            // fails, a toast is shown and no request is sent.
            if (authStatus == 1) {
              Academic.getInstance()
                  .getUpdateArticleDoctorLikes(
                      articleId,
                      new YResultCallback() {
                        @Override
                        public void result(YResultBean stringResultBean) {
                          super.result(stringResultBean);
                          showToast(stringResultBean.msg);
                          // Re-fetching the detail is how the like and follow icons and the
                          // counters reflect the server's new state. No local toggle is done.
                          initData();
                        }
                      });
            } else {
              Toast.makeText(ArticleDetailActivity.this, "请先去个人中心医生认证", Toast.LENGTH_SHORT).show();
            }
          }
        });
    mBinding.button.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Finishes the activity with result code 2 for the caller.
            setResult(2);
            finish();
          }
        });
    mBinding.icCollection.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (authStatus == 1) {
              Academic.getInstance()
                  .getUpdateArticleDoctorFollow(
                      articleId,
                      new YResultCallback() {
                        @Override
                        public void result(YResultBean stringResultBean) {
                          super.result(stringResultBean);
                          showToast(stringResultBean.msg);
                          initData();
                        }
                      });
            } else {
              Toast.makeText(ArticleDetailActivity.this, "请先去个人中心医生认证", Toast.LENGTH_SHORT).show();
            }
          }
        });
    mBinding.icShare.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (authStatus == 1) {
              showShare();
            } else {
              Toast.makeText(ArticleDetailActivity.this, "请先去个人中心医生认证", Toast.LENGTH_SHORT).show();
            }
          }
        });
    // While the soft keyboard is visible, the bottom-bar icons and comment count are hidden so the
    // input field has room. They are restored when it hides.
    SoftKeyBoardListener.setListener(
        ArticleDetailActivity.this,
        new OnSoftKeyBoardChangeListener() {
          @Override
          public void keyBoardShow() {
            Log.e("soufkeyboard", "键盘弹出");
            mBinding.icComments.setVisibility(View.GONE);
            mBinding.text.setVisibility(View.GONE);
            mBinding.giveLike.setVisibility(View.GONE);
            mBinding.icCollection.setVisibility(View.GONE);
            mBinding.icShare.setVisibility(View.GONE);
          }

          @Override
          public void keyBoardHide() {
            Log.e("soufkeyboard", "键盘收起");
            mBinding.icComments.setVisibility(View.VISIBLE);
            mBinding.text.setVisibility(View.VISIBLE);
            mBinding.giveLike.setVisibility(View.VISIBLE);
            mBinding.icCollection.setVisibility(View.VISIBLE);
            mBinding.icShare.setVisibility(View.VISIBLE);
          }
        });
    // On each touch-down the input type is switched. TYPE_NULL keeps the soft keyboard from
    // opening for users with authStatus other than 1.
    mBinding.comments.setOnTouchListener(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
              if (authStatus == 1) {
                mBinding.comments.setInputType(InputType.TYPE_CLASS_TEXT);
              } else {
                Toast.makeText(ArticleDetailActivity.this, "请先去个人中心医生认证", Toast.LENGTH_SHORT).show();
                mBinding.comments.setInputType(InputType.TYPE_NULL);
              }
            }
            // Returning false lets the EditText continue its normal touch handling after the input
            // type is set.
            return false;
          }
        });

    mBinding.comments.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            // Only the IME send action is handled. The bar icons are shown and the keyboard is
            // hidden first, because keyBoardHide may not have fired yet.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
              mBinding.icComments.setVisibility(View.VISIBLE);
              mBinding.text.setVisibility(View.VISIBLE);
              mBinding.giveLike.setVisibility(View.VISIBLE);
              mBinding.icCollection.setVisibility(View.VISIBLE);
              mBinding.icShare.setVisibility(View.VISIBLE);
              InputMethodManager imm =
                  (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
              imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
              // An empty comment shows an error and returns false. Returning false leaves the
              // action to the IME's default handling.
              if (TextUtils.isEmpty(mBinding.comments.getText().toString())) {
                ToastUtil.showError(ArticleDetailActivity.this, mBinding.comments, "请输入评论内容");
                return false;
              } else {
                // The post uses whatever parentId holds at send time. When authStatus is not 1,
                // nothing is sent, but the action is still reported as handled.
                if (authStatus == 1) {
                  Academic.getInstance()
                      .getAddComment(
                          articleId,
                          parentId,
                          mBinding.comments.getText().toString(),
                          new YResultCallback() {
                            @Override
                            public void result(YResultBean stringResultBean) {
                              super.result(stringResultBean);
                              showToast(stringResultBean.msg);
                              // On success the box is cleared, the main list restarts at page 1,
                              // and the detail is re-fetched so the comment count updates.
                              if (stringResultBean.code == 0) {
                                mBinding.comments.setText("");
                                currentPage = 1;
                                getCommentList(articleId, parentId, "1", currentPage);
                                initData();
                              }
                            }
                          });
                }
                return true;
              }
            }
            return false;
          }
        });
  }

  /*
   *   获取个人信息
   */
  public void getInfo() {
    User.getInstance()
        .getInfo(
            new YResultCallback() {
              @Override
              public void result(YResultBean userInfoBeanYResultBean) {
                super.result(userInfoBeanYResultBean);
                // Code 0 stores authStatus. 402 opens LoginActivity. Any other code shows the
                // server message.
                if (userInfoBeanYResultBean.code == 0) {
                  UserInfoBean userInfo = (UserInfoBean) userInfoBeanYResultBean.data;
                  if (userInfo != null) {
                    authStatus = userInfo.getAuthStatus();
                  }
                } else if (userInfoBeanYResultBean.code == 402) {
                  startActivity(new Intent(ArticleDetailActivity.this, LoginActivity.class));
                } else {
                  Toast.makeText(
                          ArticleDetailActivity.this,
                          userInfoBeanYResultBean.msg,
                          Toast.LENGTH_SHORT)
                      .show();
                }
              }
            });
  }

  public void showShare() {
    /** 一键分享方法 */
    OnekeyShare oks = new OnekeyShare();
    // 关闭sso授权
    oks.disableSSOWhenAuthorize();

    // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
    oks.setTitle(articleName);
    // The launcher icon is always used as the share image, because the article provides no image
    // here.
    Bitmap defaultBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
    oks.setImageData(defaultBitmap);

    // 此处设置网址
    oks.setUrl(shareUrl);
    oks.setText(articleSubtitle);

    // articleName, articleSubtitle and shareUrl are filled by initData, so a share before that
    // callback passes nulls.
    oks.show(this);
  }

  /**
   * Fetches the article and repaints everything derived from it. It runs at startup, on
   * pull-to-refresh, and after each like, follow or comment, so the WebView body reloads each
   * time.
   */
  public void initData() {
    Academic.getInstance()
        .getDetail(
            articleId,
            new YResultCallback() {
              @Override
              public void result(YResultBean articleDetailBeanYResultBean) {
                super.result(articleDetailBeanYResultBean);
                // A non-zero code only shows the server message. Views keep their previous
                // content.
                if (articleDetailBeanYResultBean.code == 0) {
                  ArticleDetailBean articleDetailBean =
                      (ArticleDetailBean) articleDetailBeanYResultBean.data;
                  if (articleDetailBean != null) {
                    articleName = articleDetailBean.getArticleName();
                    articleSubtitle = articleDetailBean.getArticleSubtitle();
                    shareUrl = articleDetailBean.getShareUrl();
                    mBinding.articleName.setText(articleDetailBean.getArticleName());
                    mBinding.articleSubtitle.setText(articleDetailBean.getArticleSubtitle());
                    mBinding.categoryName.setText(
                        articleDetailBean.getOneCategoryName()
                            + " | "
                            + articleDetailBean.getTwoCategoryName());
                    mBinding.publishDate.setText(articleDetailBean.getPublishDate());
                    if (articleDetailBean.getContent() != null) {
                      // The body is wrapped in the app's shared HTML head and foot, then loaded
                      // with an about:blank base URL as UTF-8 text/html.
                      mBinding.webView.loadDataWithBaseURL(
                          "about:blank",
                          AppHolder.getInstance().getHtmlHead()
                              + articleDetailBean.getContent()
                              + AppHolder.getInstance().getHtmlFoot(),
                          "text/html",
                          "utf-8",
                          null);
                      String HtmlContent =
                          AppHolder.getInstance().getHtmlHead()
                              + articleDetailBean.getContent()
                              + AppHolder.getInstance().getHtmlFoot();
                      // Image URLs are pulled from the same wrapped HTML that the WebView
                      // received. If no image is found, the interface receives null.
                      String[] imageUrlsFromHtml = returnImageUrlsFromHtml(HtmlContent);
                      // Exposes an MJavascriptInterface built from those URLs to page JavaScript
                      // under the name "imagelistener". It is re-added on every detail load.
                      mBinding.webView.addJavascriptInterface(
                          new MJavascriptInterface(mContext, imageUrlsFromHtml), "imagelistener");
                      mBinding.webView.setWebViewClient(new MyWebViewClient());
                    }
                    mBinding.textView.setText(articleDetailBean.getRealReadNumber() + "人看过");
                    // A value of 1 selects the liked icon and any other value the unliked one.
                    // follow uses the same rule for the collection icon.
                    if (articleDetailBean.getLikes() == 1) {
                      mBinding.giveLike.setImageResource(R.mipmap.ic_zan);
                    } else {
                      mBinding.giveLike.setImageResource(R.mipmap.ic_weizan);
                    }
                    if (articleDetailBean.getFollow() == 1) {
                      mBinding.icCollection.setImageResource(R.mipmap.ic_shoucang);
                    } else {
                      mBinding.icCollection.setImageResource(R.mipmap.ic_weishoucang);
                    }
                    // The comment count is shown in parentheses next to the comment icon, e.g. 7
                    // becomes "(7)".
                    mBinding.text.setText("(" + articleDetailBean.getCommentNumber() + ")");
                  }
                } else {
                  showToast(articleDetailBeanYResultBean.msg);
                }
              }
            });
  }

  /**
   * Returns the src of every img tag, in document order, or null when there are none.
   */
  public String[] returnImageUrlsFromHtml(String htmlContent) {
    List<String> imgSrcList = new ArrayList<String>();
    // Group 1 captures an optional opening quote. Group 2 captures the src value up to a quote,
    // line break or '>'. The value must end with one of the listed extensions or at a word
    // boundary, and the match is case-insensitive.
    String rgx =
        "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r"
            + "\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|"
            + "\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|"
            + "\\.pic|\\b)\\b)[^>]*>";
    Pattern p = Pattern.compile(rgx, Pattern.CASE_INSENSITIVE);
    Matcher m = p.matcher(htmlContent);
    while (m.find()) {

      String quote = m.group(1);
      // Quoted values are kept whole. Unquoted values can run on into later attributes, so only
      // the part before the first whitespace is kept. Example: `<img src=a.png alt=x>` gives group
      // 2 "a.png alt=x" and yields "a.png". `<img src="b.jpg" width="5">` yields "b.jpg" directly.
      String src = quote == null || quote.trim().length() == 0 ? m.group(2).split("\\s+")[0] : m.group(2);
      imgSrcList.add(src);
    }
    // Callers get null rather than an empty array when nothing matched.
    if (imgSrcList.size() == 0) {
      Log.e("imageSrcList", "资讯中未匹配到图片链接");
      return null;
    }
    String[] stringarray = imgSrcList.toArray(new String[imgSrcList.size()]);
    return stringarray;
  }

  /**
   * 获取评论列表
   */
  public void getCommentList(String Id, String parent, String type, int currentPage) {
    // Type "1" feeds the main list and type "2" feeds the popup reply list. Both request 10 items
    // per page for the given parent.
    Academic.getInstance()
        .getCommentList(
            Id,
            parent,
            String.valueOf(currentPage),
            "10",
            new YResultCallback() {
              @Override
              public void result(YResultBean commentBeanYResultBean) {
                super.result(commentBeanYResultBean);
                if (commentBeanYResultBean.code == 0) {
                  // The spinner is stopped only on a successful response. The error branch just
                  // shows a toast.
                  mBinding.swipeRefreshLayout.setRefreshing(false);
                  // The type "1" branch decides page 1 versus later pages from the page argument.
                  // The type "2" branch reads the currentRepPage field instead.
                  if (type.equals("1")) {
                    CommentBean commentBean = (CommentBean) commentBeanYResultBean.data;
                    if (commentBean.getList() != null && commentBean.getList().size() > 0) {
                      // When a popup was opened through a reply send, its answer count is
                      // refreshed from the same index in this page. The size check skips the
                      // refresh if that index is beyond this page.
                      if (flag.equals("2") && positions < commentBean.getList().size()) {
                        answerNumber.setText(
                            "回复("
                                + commentBean.getList().get(positions).getAnswerNumber()
                                + ")");
                      }
                      // After a like tapped in the popup header, the comment at dzPosition decides
                      // the header's icon and colour: likes 0 shows gray and unliked, anything
                      // else shows blue and liked.
                      if (dzFlag.equals("2") && dzPosition < commentBean.getList().size()) {
                        if (commentBean.getList().get(dzPosition).getLikes() == 0) {
                          image.setImageResource(R.mipmap.ic_pl_weizan);
                          textView.setTextColor(mContext.getResources().getColor(R.color.gray6));
                        } else {
                          image.setImageResource(R.mipmap.ic_pl_zan);
                          textView.setTextColor(mContext.getResources().getColor(R.color.blue));
                        }
                        textView.setText(
                            "(" + commentBean.getList().get(dzPosition).getLikesNumber() + ")");
                      }
                      // Page 1 replaces the list and later pages append. For example, page 1
                      // returns 10 items and page 2 returns 4, giving 14 rows.
                      if (currentPage == 1) {
                        listBeanList = commentBean.getList();
                        adapter.setNewData(listBeanList);
                      } else {
                        listBeanList.addAll(commentBean.getList());
                        adapter.setNewData(listBeanList);
                      }
                      adapter.setEnableLoadMore(true);
                      adapter.loadMoreComplete();
                      // Turns load-more back off when the rows don't fill the screen, so a short
                      // first page doesn't immediately trigger another load.
                      adapter.disableLoadMoreIfNotFullPage();
                    } else {
                      // An empty page 1 clears the list and shows the empty layout. An empty later
                      // page only marks the end of the list.
                      if (currentPage == 1) {
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        adapter.setNewData(null);
                        adapter.setEmptyView(getEmptyView());
                      }
                      adapter.loadMoreEnd();
                    }

                  } else if (type.equals("2")) {
                    // refreshLayout and commentsDoctorAdapter are created by replyShowDialog, so
                    // type "2" is only requested after a popup has been built.
                    refreshLayout.setRefreshing(false);
                    CommentBean commentBean = (CommentBean) commentBeanYResultBean.data;
                    if (commentBean.getList() != null && commentBean.getList().size() > 0) {
                      // Same replace-or-append rule as the main list, keyed on currentRepPage.
                      if (currentRepPage == 1) {
                        listBeanReplyList = commentBean.getList();
                        commentsDoctorAdapter.setNewData(listBeanReplyList);
                      } else {
                        listBeanReplyList.addAll(commentBean.getList());
                        commentsDoctorAdapter.setNewData(listBeanReplyList);
                      }
                      commentsDoctorAdapter.setEnableLoadMore(true);
                      commentsDoctorAdapter.loadMoreComplete();
                      commentsDoctorAdapter.disableLoadMoreIfNotFullPage();
                    } else {
                      if (currentRepPage == 1) {
                        refreshLayout.setRefreshing(false);
                        commentsDoctorAdapter.setNewData(null);
                        commentsDoctorAdapter.setEmptyView(getEmptyView());
                      }
                      commentsDoctorAdapter.loadMoreEnd();
                    }
                  }

                } else {
                  showToast(commentBeanYResultBean.msg);
                }
              }
            });
  }

  /**
   * Inflates the shared empty layout against the recycler's parent for layout params without
   * attaching it. The adapter takes it as its empty view.
   */
  private View getEmptyView() {
    View emptyView =
        getLayoutInflater()
            .inflate(
                R.layout.layout_empty, (ViewGroup) mBinding.recyclerview.getParent(), false);
    TextView textView = (TextView) emptyView.findViewById(R.id.errorMessage);
    return emptyView;
  }

  /**
   * Sets up the main comment list. It starts with no data and load-more off, and getCommentList
   * re-enables load-more after the first non-empty page.
   */
  public void initRecyView() {

    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(ArticleDetailActivity.this);
    mBinding.recyclerview.setLayoutManager(linearLayoutManager);

    adapter = new CommentsAdapter(null);
    adapter.setOnLoadMoreListener(this, mBinding.recyclerview);
    adapter.setEnableLoadMore(false);
    mBinding.recyclerview.setAdapter(adapter);
    adapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {}
        });
    mBinding.mNestedScrollView.setOnScrollChangeListener(
        new NestedScrollView.OnScrollChangeListener() {
          @Override
          public void onScrollChange(
              NestedScrollView v,
              int scrollX,
              int scrollY,
              int oldScrollX,
              int oldScrollY) { // 添加滚动监听
            // The NestedScrollView is at the bottom when scrollY equals child height minus
            // viewport height. For example, 3000 − 1800 triggers at scrollY 1200. Each such event
            // requests the next top-level page.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
              // 判断已经滑动到底部
              currentPage++;
              parentId = "0";
              getCommentList(articleId, parentId, "1", currentPage);
              adapter.notifyDataSetChanged();
            }
          }
        });
    // 设置点击监听
    adapter.setOnItemChildClickListener(
        new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Child clicks carry the adapter position, which indexes listBeanList. relative
            // toggles the like and reply opens the reply popup, both behind the authStatus gate.
            switch (view.getId()) {
              case R.id.relative:
                if (authStatus == 1) {
                  getUpdateArticleCommentDoctorLikes(listBeanList.get(position).getId());
                } else {
                  Toast.makeText(ArticleDetailActivity.this, "请先去个人中心医生认证", Toast.LENGTH_SHORT)
                      .show();
                }
                break;
              case R.id.reply:
                if (authStatus == 1) {
                  replyShowDialog(listBeanList.get(position), position);
                } else {
                  Toast.makeText(ArticleDetailActivity.this, "请先去个人中心医生认证", Toast.LENGTH_SHORT)
                      .show();
                }
                break;
            }
          }
        });
  }

  /**
   * A like can change either list, so both reload from page 1 (the reply list only once the popup
   * has been built). The reply list uses whatever parentId currently holds.
   */
  public void getUpdateArticleCommentDoctorLikes(String commentId) {
    Academic.getInstance()
        .getUpdateArticleCommentDoctorLikes(
            commentId,
            new YResultCallback() {
              @Override
              public void result(YResultBean stringResultBean) {
                super.result(stringResultBean);
                showToast(stringResultBean.msg);
                if (stringResultBean.code == 0) {
                  if (refreshLayout != null && commentsDoctorAdapter != null) {
                    currentRepPage = 1;
                    getCommentList(articleId, parentId, "2", currentRepPage);
                  }
                  currentPage = 1;
                  // The main list always reloads top-level comments with parent "0", whatever
                  // parentId holds.
                  getCommentList(articleId, "0", "1", currentPage);
                }
              }
            });
  }

  /**
   * Builds and shows a new full-screen reply popup for one top-level comment on each call. It
   * rebinds textView, image, answerNumber, reply, refreshLayout and commentsDoctorAdapter to the
   * new popup's views, and sets parentId to this comment's id.
   */
  public void replyShowDialog(CommentBean.ListBean listBean, int position) {

    // Tapping the root frame dismisses the popup. payWindow is assigned at the end of this method,
    // before the popup can be shown or tapped.
    final View view = getLayoutInflater().inflate(R.layout.reply_window_layout, null);
    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.framelayout);
    frameLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            payWindow.dismiss();
          }
        });
    ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
    // These fields are kept on the activity rather than as locals, so getCommentList can repaint
    // the header after later main-list loads.
    textView = (TextView) view.findViewById(R.id.textView);
    image = (ImageView) view.findViewById(R.id.image);
    if (listBean.getLikes() == 0) {
      image.setImageResource(R.mipmap.ic_pl_weizan);
      textView.setTextColor(mContext.getResources().getColor(R.color.gray6));
    } else {
      image.setImageResource(R.mipmap.ic_pl_zan);
      textView.setTextColor(mContext.getResources().getColor(R.color.blue));
    }
    if (listBean.getAvatar() != null && !listBean.getAvatar().equals("")) {
      RequestOptions options = new RequestOptions().circleCrop();
      Glide.with(mContext).load(listBean.getAvatar()).apply(options).into(imageView);
    } else {
      imageView.setImageResource(R.mipmap.ic_msg);
    }
    LinearLayout linear_dz = (LinearLayout) view.findViewById(R.id.linear_dz);
    linear_dz.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Records which main-list row the header shows before liking. The following type "1"
            // reload repaints the header from that row.
            dzPosition = position;
            dzFlag = "2";
            getUpdateArticleCommentDoctorLikes(listBean.getId());
          }
        });
    TextView name = (TextView) view.findViewById(R.id.name);
    name.setText(listBean.getDoctorNickName());
    TextView identity = (TextView) view.findViewById(R.id.identity);
    identity.setText(listBean.getHospitalDepartmentName() + "认证" + listBean.getIdentityName());
    textView.setText("(" + listBean.getLikesNumber() + ")");
    TextView content = (TextView) view.findViewById(R.id.content);
    content.setText(listBean.getContent());
    // From here on, replies and reply-list queries use this comment as parent until a reply avatar
    // or a main-list refresh changes parentId.
    parentId = listBean.getId();
    TextView commentDate = (TextView) view.findViewById(R.id.commentDate);
    commentDate.setText(listBean.getCommentDate());
    // The answer count starts from the tapped row. After a successful reply it is refreshed from
    // the reloaded main list using positions.
    answerNumber = (TextView) view.findViewById(R.id.answerNumber);
    answerNumber.setText("回复(" + listBean.getAnswerNumber() + ")");
    reply = (EditText) view.findViewById(R.id.reply);
    reply.setHint("回复" + listBean.getDoctorNickName() + ":");
    reply.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Mirrors the main comment box. It hides the keyboard, returns false on empty text,
            // and otherwise posts under the current parentId and consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
              InputMethodManager imm =
                  (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
              imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
              if (TextUtils.isEmpty(reply.getText().toString())) {
                ToastUtil.showError(ArticleDetailActivity.this, mBinding.comments, "请输入评论内容");
                return false;
              } else {
                Academic.getInstance()
                    .getAddComment(
                        articleId,
                        parentId,
                        reply.getText().toString(),
                        new YResultCallback() {
                          @Override
                          public void result(YResultBean stringResultBean) {
                            super.result(stringResultBean);
                            showToast(stringResultBean.msg);
                            if (stringResultBean.code == 0) {
                              reply.setText("");
                              currentRepPage = 1;
                              // parentId may have been moved to a reply's id by an avatar tap. It
                              // is reset to the top-level comment so the reply list reloads for
                              // that comment.
                              parentId = listBean.getId();
                              getCommentList(articleId, parentId, "2", currentRepPage);
                              currentPage = 1;
                              // positions and flag make the following main-list reload copy the
                              // new answer count into this popup.
                              positions = position;
                              flag = "2";
                              getCommentList(articleId, "0", "1", currentPage);
                            }
                          }
                        });
                return true;
              }
            }
            return false;
          }
        });
    // Starts with the activity as refresh listener. The anonymous listener set below replaces it,
    // so pulling here reloads replies only.
    refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
    refreshLayout.setOnRefreshListener(this);
    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
    recyclerView.setLayoutManager(new LinearLayoutManager(ArticleDetailActivity.this));

    // Same pattern as the main adapter. The two-argument call binds the recycler, and the later
    // one-argument call replaces the listener so load-more pages replies.
    commentsDoctorAdapter = new CommentsDoctorAdapter(null);
    commentsDoctorAdapter.setOnLoadMoreListener(this, recyclerView);
    commentsDoctorAdapter.setEnableLoadMore(false);
    recyclerView.setAdapter(commentsDoctorAdapter);
    commentsDoctorAdapter.setOnItemChildClickListener(
        new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
              case R.id.ic_give_like:
                getUpdateArticleCommentDoctorLikes(listBeanReplyList.get(position).getId());
                break;
              case R.id.imageView:
                reply.setFocusable(true);
                reply.setFocusableInTouchMode(true);
                reply.requestFocus();
                reply.setHint("回复" + listBeanReplyList.get(position).getDoctorNickName() + ":");
                // Tapping a reply's avatar makes the next send a reply to that reply. Focus and
                // the keyboard are moved to the input box.
                parentId = listBeanReplyList.get(position).getId();
                InputMethodManager imm =
                    (InputMethodManager)
                        ArticleDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(reply, 0);
                break;
            }
          }
        });
    // Loads the first reply page for parentId, which is the id just set from listBean.
    currentRepPage = 1;
    getCommentList(articleId, parentId, "2", 1);
    refreshLayout.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            currentRepPage = 1;

            getCommentList(articleId, parentId, "2", currentRepPage);
          }
        });

    commentsDoctorAdapter.setOnLoadMoreListener(
        new BaseQuickAdapter.RequestLoadMoreListener() {
          @Override
          public void onLoadMoreRequested() {
            currentRepPage++;
            getCommentList(articleId, parentId, "2", currentRepPage);
          }
        });
    // The fourth argument makes the popup focusable, so its EditText can take keyboard input.
    payWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    payWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
  }

  // webview初始化
  @SuppressLint("SetJavaScriptEnabled")
  private void initWebSettings() {
    // The page body comes from initData as an HTML string, so these settings shape how that string
    // renders.
    settings = mBinding.webView.getSettings();

    // LOAD_NO_CACHE fetches resources such as images from the network on every detail reload.
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

    settings.setJavaScriptEnabled(true);

    settings.setAppCacheEnabled(true);

    settings.setDatabaseEnabled(true);

    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(true);
    settings.setUseWideViewPort(true); // 将图片调整到适合WebView的大小
    settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
    settings.setAllowFileAccess(false); // 不允许访问本地文件
    settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
    settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
    settings.setDefaultTextEncodingName("utf-8");
    mBinding.webView.setBackgroundColor(getResources().getColor(R.color.white));
    settings.setDomStorageEnabled(true);
    // On SDK 22 and later, mixed content uses compatibility mode, so some http resources can load
    // inside an https context.
    if (android.os.Build.VERSION.SDK_INT > 21) {
      mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    // TEXT_AUTOSIZING requires API 19. Older versions fall back to NORMAL.
    if (Build.VERSION.SDK_INT >= 19) {
      settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    } else {
      settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    }
    // 缓存模式如下：
    // LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
    // LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
    // LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
    // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
    mBinding.webView.getSettings().setBlockNetworkImage(false);
  }

  /**
   * Routes http and https links to WebsActivity with the link in the "url" extra. Other schemes
   * load in the same WebView.
   */
  private class HelloWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      try {
        /** 判断是否是网络链接，网络链接交给WebsActivity打开 */
        if (url.startsWith("http://") || url.startsWith("https://")) {
          Intent intent = new Intent(ArticleDetailActivity.this, WebsActivity.class);
          intent.putExtra("url",url);
          startActivity(intent);
          return true;
        }
      } catch (Exception e) {
        return true;
      }
      // Returning true means the WebView does no loading of its own beyond the explicit loadUrl
      // call.
      view.loadUrl(url); // 使用当前WebView处理跳转
      return true; // true表示处理完成
    }

    // 网页https证书失败  都显示空白
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // Cancelling makes a page with a bad certificate fail to load instead of proceeding.
      handler.cancel(); // 拒绝无效证书
    }
  }


  /**
   * Pull-to-refresh on the main screen re-fetches the detail and page 1 of top-level comments, and
   * resets parentId to "0" for later top-level posts.
   */
  @Override
  public void onRefresh() {
    currentPage = 1;
    initData();
    parentId = "0";
    getCommentList(articleId, "0", "1", currentPage);
  }

  /**
   * Triggered by the main adapter near the end of the list. It advances currentPage and reloads
   * with parent "0".
   */
  @Override
  public void onLoadMoreRequested() {
    currentPage++;
    parentId = "0";
    getCommentList(articleId, "0", "1", currentPage);
  }
}
