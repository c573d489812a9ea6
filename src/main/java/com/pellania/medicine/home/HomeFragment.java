/*
 * Runs the home tab: a single RecyclerView lists products, with a header holding a banner and an
 * article list, but only once location permission is granted; until then a location prompt fills
 * the empty list and pull-to-refresh is off. initView builds the views and adapters, initEvent
 * attaches listeners to them, and initData starts the network loads, so the three run in that
 * order each time the layout is rebuilt. Index data loads first and then chains into the paged
 * product load, while the unread-message count loads on its own. Follow changes travel through
 * EventBus as "id|follow" strings, which this fragment both posts and receives. A scan popup
 * either opens the camera scanner or picks an image, reads a QR invite code from it and checks
 * that code with the server.
 */
package com.pellania.medicine.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.AgentActivity;
import com.pellania.medicine.adapter.article.ArticleAdapter;
import com.pellania.medicine.adapter.medicine.MedicineAdapter;
import com.pellania.medicine.api.AppApi;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.api.MessageApi;
import com.pellania.medicine.api.ProductApi;
import com.pellania.medicine.article.ArticleDetailActivity;
import com.pellania.medicine.article.ArticleListActivity;
import com.pellania.medicine.base.BaseFragment;
import com.pellania.medicine.entity.Article;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.entity.Index;
import com.pellania.medicine.entity.MessageCount;
import com.pellania.medicine.entity.Product;
import com.pellania.medicine.entity.ProductResult;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.medicine.DrugDetailActivity;
import com.pellania.medicine.message.MessageActivity;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.CommonUtils;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.Log;
import com.pellania.medicine.util.QRCodeDecoder;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.permission.PermissionX;
import com.pellania.medicine.util.permission.PermissionXUtil;
import com.pellania.medicine.view.BannerAdapter;
import com.pellania.medicine.view.BannerView;
import com.pellania.medicine.weight.MyDialog;

import java.io.InputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the refresh and load-more callbacks itself, so swipeRefreshLayout and medicineAdapter
 * can register this fragment directly as their listener.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "HomeFragment";

    SwipeRefreshLayout swipeRefreshLayout;
    MedicineAdapter medicineAdapter;
    ArticleAdapter articleAdapter;
    BannerAdapter bannerAdapter;

    RecyclerView recyclerviewMedicine;
    /**
     * Set only while the layout was built without location permission; onResume uses a non-null
     * value to tell that the layout must be rebuilt once permission appears.
     */
    View locationView;
    /**
     * Header for medicineAdapter, holding the banner, the article list and the product section
     * title; it exists only in the permission layout.
     */
    View headerView;
    BannerView bannerView;
    RelativeLayout medicineRelative;
    RelativeLayout relativeLayoutBanner;
    /**
     * Products shown below the header, indexed by the item-click positions; page 1 replaces it and
     * later pages append to it.
     */
    private List<Product> productList;
    /**
     * Articles last shown in the header, used to look up the clicked article.
     */
    private List<Article> articleList;
    /**
     * One-based product page to request next; initData and onRefresh reset it to 1, load-more
     * increments it, and a failed later page rolls it back.
     */
    private int curProductPage = 1;

    TextView tvUnReadMsgCount;
    /**
     * Bottom popup offering camera, album or cancel for the scan feature, built in initView and
     * opened from the QR icon.
     */
    PopupWindow popWindow;
    LinearLayout popLayout;
    TextView cameraBtn;
    TextView photoBtn;
    TextView cancelBtn;
    
    // Photo Picker 启动器
    private ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Registers the photo-picker launcher here because AndroidX only allows
     * registerForActivityResult before the fragment is started; the result callback gets a null
     * uri when the user backs out, and that case is ignored.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.fragment_home);
        
        Log.d(TAG, "onCreateView");
        
        // 初始化Photo Picker
        try {
            pickMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                uri -> {
                    if (uri != null) {
                        handlePickedImage(uri, true);
                    }
                }
            );
        } catch (Exception e) {
            Log.e(TAG, "registerForActivityResult失败: " + e.getMessage());
        }
        
        // Returns the inherited root view that setContentView works with.
        return view;
    }

    /**
     * The inherited isInited flag makes the full setup run once per fragment instance, even if the
     * view is created again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // 检查context是否为null
        if (context == null) {
            Log.e(TAG, "context is null in onViewCreated");
            return;
        }

        if (!isInited) {
            Log.d(TAG, "onViewCreated init");
            isInited = true;
            initView();
            initData();
            initEvent();
            
            // 只有在EventBus未注册时才注册
            try {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } catch (Exception e) {
                Log.e(TAG, "EventBus注册失败: " + e.getMessage());
            }
        }
    }

    /**
     * Reloads everything only when another screen has set the shared refresh flag, clearing it
     * first so the reload runs once; otherwise it only redraws the badge from the counts cached in
     * AppHolder, with no request.
     */
    @Override
    public void onResume() {
        super.onResume();
        
        // 检查context是否为null
        if (context == null) {
            Log.e(TAG, "context is null in onResume");
            return;
        }
        
        if (AppHolder.getInstance().getRefreshHome()) {
            AppHolder.getInstance().setRefreshHome(false);
            initData();
        } else {
            resetUnReadMsgCount();
        }
        
        // A non-null locationView with permission now granted means the layout was built in
        // no-permission mode, so the header, listeners and data are rebuilt; initView then sets
        // locationView to null, so this runs only once.
        if (isLocationPerm() && locationView != null) {
            initView();
            initData();
            initEvent();
        }
    }

    /**
     * Creates a new MedicineAdapter on every call, dropping the old header, empty view and
     * listeners, which is why initEvent must be called again afterwards; if either main view is
     * missing it returns before anything else is built.
     */
    @Override
    public void initView() {
        // 检查context是否为null
        if (context == null) {
            Log.e(TAG, "context is null in initView");
            return;
        }
        
        try {
            swipeRefreshLayout = findView(R.id.swipeRefreshLayout);
            recyclerviewMedicine = findView(R.id.recyclerview_medicine);
            
            if (swipeRefreshLayout == null || recyclerviewMedicine == null) {
                Log.e(TAG, "swipeRefreshLayout or recyclerviewMedicine is null");
                return;
            }
            
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerviewMedicine.setLayoutManager(linearLayoutManager);
            medicineAdapter = new MedicineAdapter(null);
            // Load-more stays off until the first product page arrives, and initProduct turns it
            // on then.
            medicineAdapter.setEnableLoadMore(false);
            recyclerviewMedicine.setAdapter(medicineAdapter);
            
            // The permission layout keeps the header and turns on pull-to-refresh; the other
            // branch shows the location prompt as the empty view and keeps refresh off.
            if (isLocationPerm()) {
                headerView = View.inflate(context, R.layout.fragment_home_top, null);
                bannerView = headerView.findViewById(R.id.bannerView);
                relativeLayoutBanner = headerView.findViewById(R.id.relativeLayoutBanner);
                
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
                RecyclerView recyclerViewArticle = headerView.findViewById(R.id.recyclerView_article);
                recyclerViewArticle.setLayoutManager(linearLayoutManager2);
                articleAdapter = new ArticleAdapter(null);
                recyclerViewArticle.setAdapter(articleAdapter);
                medicineRelative = headerView.findViewById(R.id.medicineRelative);
                
                medicineAdapter.addHeaderView(headerView);
                // Shows the header even while the product list is empty, so the banner and
                // articles stay visible when no products load.
                medicineAdapter.setHeaderAndEmpty(true);
                // Built with the header now, so onResume need not rebuild it again.
                locationView = null;
                
                swipeRefreshLayout.setEnabled(true);
            } else {
                locationView = View.inflate(context, R.layout.layout_location, null);
                medicineAdapter.setEmptyView(locationView);
                
                swipeRefreshLayout.setEnabled(false);
            }
            
            tvUnReadMsgCount = findViewById(R.id.tv_unread_msg_count);
            
            // 弹窗布局----------------------------------------
            popWindow = new PopupWindow(context);
            View rootView = View.inflate(context, R.layout.item_popup_photo, null);
            popLayout = rootView.findViewById(R.id.popLayout);
            popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popWindow.setBackgroundDrawable(dw);
            popWindow.setFocusable(true);
            popWindow.setOutsideTouchable(true);
            popWindow.setContentView(rootView);
            cameraBtn = rootView.findViewById(R.id.item_camera);
            photoBtn = rootView.findViewById(R.id.item_photo);
            cancelBtn = rootView.findViewById(R.id.item_cancel);
        } catch (Exception e) {
            Log.e(TAG, "initView异常: " + e.getMessage());
        }
    }

    /**
     * Starts three independent requests whose callbacks may finish in any order; only the product
     * list waits for the index request, because initIndex calls initProduct on success.
     */
    @Override
    public void initData() {
        // 检查context是否为null
        if (context == null) {
            Log.e(TAG, "context is null in initData");
            return;
        }
        
        try {
            // Reset before initIndex, so the product load it chains into requests page 1 and
            // replaces the list instead of appending to it.
            curProductPage = 1;
            initUserInfo();
            initIndex();

            setUnReadMsgCount();
        } catch (Exception e) {
            Log.e(TAG, "initData异常: " + e.getMessage());
        }
    }

    /**
     * Attaches listeners to the views made by the last initView, which is why each view is
     * null-checked: initView may have stopped early.
     */
    @Override
    public void initEvent() {
        // 检查context是否为null
        if (context == null) {
            Log.e(TAG, "context is null in initEvent");
            return;
        }
        
        try {
            if (isLocationPerm()) {
                if (bannerView != null) {
                    bannerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            if (bannerAdapter != null) {
                                ViewGroup indicator = bannerAdapter.getIndicator();
                                if (indicator != null && indicator.getChildCount() > position) {
                                    RadioButton radio = (RadioButton) indicator.getChildAt(position);
                                    if (radio != null) {
                                        radio.setChecked(true);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
                
                if (headerView != null) {
                    TextView txMoreArticle = headerView.findViewById(R.id.tx_more_article);
                    if (txMoreArticle != null) {
                        txMoreArticle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, ArticleListActivity.class);
                                intent.putExtra("type", "1");
                                toActivity(intent);
                            }
                        });
                    }
                }
                
                if (articleAdapter != null) {
                    articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The position passed here counts only data rows, not the header, so
                            // it indexes articleList directly after the bound check.
                            if (articleList != null && position < articleList.size()) {
                                Intent intent = new Intent(context, ArticleDetailActivity.class);
                                intent.putExtra("articleId", articleList.get(position).getId());
                                intent.putExtra("articleName", articleList.get(position).getArticleName());
                                toActivity(intent);
                            }
                        }
                    });
                }
                
                if (headerView != null) {
                    TextView txMoreMedicine = headerView.findViewById(R.id.tx_more_medicine);
                    if (txMoreMedicine != null) {
                        // Asks the host, through EventBus, to switch to the medicine tab instead
                        // of opening a screen from here.
                        txMoreMedicine.setOnClickListener(v -> {
                            // 切换到买药页面
                            EventPost event = new EventPost(EventEnum.MAIN_TO_MEDICINE.getCode());
                            EventBus.getDefault().post(event);
                        });
                    }
                }
            } else {
                // No-permission layout: the prompt asks for location, and once it is granted the
                // layout, data and listeners are rebuilt and the host is told through
                // fragmentCall.
                if (locationView != null) {
                    TextView tvOpenPerm = locationView.findViewById(R.id.tv_open_location_perm);
                    if (tvOpenPerm != null) {
                        tvOpenPerm.setOnClickListener(v -> {
                            checkLocationPermission(() -> {
                                initView();
                                initData();
                                initEvent();

                                // 通知宿主已开启定位权限
                                if (context != null) {
                                    context.fragmentCall("allow_location_perm");
                                }
                            });
                        });
                    }
                }
            }
            
            // 下拉刷新
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setOnRefreshListener(this);
            }
            
            if (medicineAdapter != null && recyclerviewMedicine != null) {
                // Load-more calls onLoadMoreRequested on this fragment when the list scrolls near
                // its end, but only while initProduct has load-more enabled.
                medicineAdapter.setOnLoadMoreListener(this, recyclerviewMedicine);
                medicineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // As with the article list, the position excludes the header row, so it
                        // indexes productList directly.
                        if (productList != null && position < productList.size()) {
                            Intent intent = new Intent(context, DrugDetailActivity.class);
                            intent.putExtra("id", productList.get(position).getId());
                            intent.putExtra("name", productList.get(position).getProductName());
                            toActivity(intent);
                        }
                    }
                });
                medicineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.ic_follow) {
                            // 点击关注
                            if (productList != null && position < productList.size()) {
                                Product product = productList.get(position);
                                // Optimistic toggle: the item is flipped and redrawn before the
                                // request. On failure it is flipped back, which restores the old
                                // value because follow only takes 0 or 1 here. The row's adapter
                                // position is position + 1, after the header.
                                product.setFollow(product.getFollow() == 0 ? 1 : 0);
                                medicineAdapter.notifyItemChanged(position + 1);
                                postProductFollow(product.getId(), product.getProductName(), product.getFollow());
                                // 请求接口
                                ProductApi.productFollow(product.getId(), response -> {
                                    DataResult<Integer> dataResult = GsonUtil.parseResult(response, Integer.class);
                                    if (!dataResult.isSuccess()) {
                                        // 提示错误
                                        showShortToast(dataResult.getMsg());
                                        // 回滚关注状态
                                        product.setFollow(product.getFollow() == 0 ? 1 : 0);
                                        // 刷新药品条目
                                        medicineAdapter.notifyItemChanged(position + 1);
                                        // 通知关注状态变化
                                        postProductFollow(product.getId(), product.getProductName(), product.getFollow());
                                    }
                                });
                            }
                        }
                    }
                });
            }
            
            TextView tvSearch = findViewById(R.id.search);
            if (tvSearch != null) {
                tvSearch.setOnClickListener(v -> {
                    toActivity(new Intent(context, HomeSearchActivity.class));
                });
            }
            
            ImageView icQrCode = findViewById(R.id.ic_qr_code);
            if (icQrCode != null) {
                // The popup is anchored to the fragment's root view at the bottom of the window,
                // with a slide-in animation on its content.
                icQrCode.setOnClickListener(v -> {
                    // 打开弹窗
                    if (popLayout != null && popWindow != null) {
                        popLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
                        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                        operateLog("click", "scan", "扫一扫");
                    }
                });
            }
            
            ImageView icMessage = findViewById(R.id.ic_message);
            if (icMessage != null) {
                icMessage.setOnClickListener(v -> {
                    // 打开消息页面
                    toActivity(new Intent(context, MessageActivity.class));
                });
            }
            
            if (cameraBtn != null) {
                // The explanation dialog is shown at the top only while camera permission is not
                // yet granted; on grant it, the popup and the animation are cleared before the
                // scanner opens.
                cameraBtn.setOnClickListener(v -> {
                    boolean isCameraPermGranted = PermissionX.isGranted(context, Manifest.permission.CAMERA);
                    // 设置对话框布局
                    View dialogView = getLayoutInflater().inflate(R.layout.select_permission, null);
                    TextView permTitle = dialogView.findViewById(R.id.perm_title);
                    permTitle.setText("相机权限使用说明：");
                    TextView permContent = dialogView.findViewById(R.id.perm_content);
                    permContent.setText("便于您使用相机进行扫一扫");
                    // 显示提示
                    MyDialog permTipDialog = new MyDialog(context, Gravity.TOP, 0, 0, dialogView, R.style.DialogTheme);
                    permTipDialog.setCancelable(true);
                    if (!isCameraPermGranted) {
                        permTipDialog.show();
                    }
                    PermissionXUtil.checkPermission(context, () -> {
                        if (permTipDialog.isShowing()) {
                            permTipDialog.dismiss();
                        }
                        if (popWindow != null) {
                            popWindow.dismiss();
                        }
                        if (popLayout != null) {
                            popLayout.clearAnimation();
                        }
                        toActivity(new Intent(context, ScanCodeActivity.class));
                        operateLog("click", "scan_camera", "扫一扫-相机");
                    }, Manifest.permission.CAMERA);
                });
            }
            
            if (photoBtn != null) {
                photoBtn.setOnClickListener(v -> {
                    // 相册
                    if (popWindow != null) {
                        popWindow.dismiss();
                    }
                    if (popLayout != null) {
                        popLayout.clearAnimation();
                    }
                    
                    // 使用新的Photo Picker API
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && pickMediaLauncher != null) {
                        // Android 13+ 使用新的Photo Picker
                        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build();
                        pickMediaLauncher.launch(request);
                    } else {
                        // 兼容老版本，使用传统的intent方式
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The persistable flag is what lets onActivityResult take a lasting read
                        // grant on the returned uri.
                        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        toActivity(intent, 100);
                    }
                    operateLog("click", "scan_album", "扫一扫-相册");
                });
            }
            
            if (cancelBtn != null) {
                cancelBtn.setOnClickListener(v -> {
                    // 取消
                    if (popWindow != null) {
                        popWindow.dismiss();
                    }
                    if (popLayout != null) {
                        popLayout.clearAnimation();
                    }
                    operateLog("click", "scan_cancel", "扫一扫-取消");
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "initEvent异常: " + e.getMessage());
        }
    }
    
    /**
     * Handles only the album request code 100: a cancelled pick returns silently, while an OK
     * result with no data shows the invite-code error.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (data == null) {
                showShortToast(R.string.invite_code_error);
                return;
            }

            try {
                Uri uri = data.getData();

                // 获取持久化读取权限
                if (uri != null) {
                    try {
                        // A failure to keep a lasting grant is ignored, because the one-time read
                        // grant of this result is enough to decode the image now.
                        requireActivity().getContentResolver().takePersistableUriPermission(
                                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (Exception e) {
                        // 忽略持久化权限失败，继续处理当前URI
                    }
                }

                // 使用统一的处理方法
                handlePickedImage(uri, false);
            }
            catch (Exception e) {
                showShortToast(R.string.invite_code_error);
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * 统一处理选取的图片URI
     * @param uri 图片URI
     */
    private void handlePickedImage(Uri uri, boolean needImportPermission) {
        try {
            // 检查参数和context是否有效
            if (uri == null || context == null) {
                showShortToast(R.string.invite_code_error);
                return;
            }
            
            // 解码图片中的二维码
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            String inviteCode = QRCodeDecoder.syncDecodeQRCode(bitmap);
            if (StringUtil.isNotEmpty(inviteCode)) {
                showProgressDialog();
                DoctorApi.inviteCodeExist(inviteCode, response -> {
                    dismissProgressDialog();
                    DataResult<Boolean> dataResult = GsonUtil.parseResult(response, Boolean.class);
                    if (dataResult.isSuccess()) {
                        // The server's boolean says whether the invite code exists; a successful
                        // reply with false is treated like an unreadable code.
                        if (dataResult.getData()) {
                            // 邀请码有效
                            Intent intent = new Intent(context, AgentActivity.class);
                            intent.putExtra("inviteCode", inviteCode);
                            toActivity(intent);
                        }
                        else {
                            showShortToast(R.string.invite_code_error);
                        }
                    } else {
                        // 提示错误
                        showShortToast(dataResult.getMsg());
                    }
                });
            } else {
                showShortToast(R.string.invite_code_error);
            }
        }
        catch (Exception e) {
            showShortToast(R.string.invite_code_error);
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Pull-to-refresh starts again from page 1; the spinner is stopped later by the index failure
     * path or by the product callback.
     */
    @Override
    public void onRefresh() {
        curProductPage = 1;
        initData();
    }

    /**
     * The page is raised before the request, and initProduct records it so a failed load can undo
     * exactly this step.
     */
    @Override
    public void onLoadMoreRequested() {
        curProductPage++;
        initProduct();
    }

    @Override
    public String pageName() {
        return "首页";
    }

    /**
     * Unregisters in onDestroy rather than when the view is destroyed, matching the
     * once-per-instance registration in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 只有在EventBus已注册时才注销
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            Log.e(TAG, "EventBus注销失败: " + e.getMessage());
        }
    }

    /**
     * Delivered on the main thread, so it can update the adapter directly; a sticky event that
     * arrives at registration, before any product page has loaded, is ignored because productList
     * is still null.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveMsg(EventPost event) {
        if (event == null) {
            return;
        }
        
        try {
            if (event.getCode().equals(EventEnum.PRODUCT_FOLLOW.getCode())) {
                if (productList != null && event.getData() != null) {
                    // The data is "id|follow" as built by postProductFollow; for example "p42|1"
                    // splits into ["p42", "1"] and sets follow to 1 on every listed product with
                    // id p42, and the -1 limit keeps empty trailing fields.
                    String[] arr = event.getData().split("\\|", -1);
                    for (Product product : productList) {
                        if (product.getId().equals(arr[0])) {
                            // Data with no "|" or a non-numeric follow value throws here, and the
                            // exception is caught and logged below, leaving the list unchanged.
                            product.setFollow(Integer.valueOf(arr[1]));
                        }
                    }
                    if (medicineAdapter != null) {
                        medicineAdapter.notifyDataSetChanged();
                    }
                }
            } else if (event.getCode().equals(EventEnum.PRODUCT_CATEGORY_FOLLOW.getCode())) {
                if (productList != null && event.getData() != null) {
                    // This event carries a JSON array of category strings, and each product that
                    // CollectionUtil.isContain matches against it is marked as followed; nothing
                    // is ever unfollowed on this path.
                    List<String> categoryList = GsonUtil.parseList(event.getData(), String.class);
                    for (Product product : productList) {
                        if (CollectionUtil.isContain(product.getCategoryList(), categoryList)) {
                            product.setFollow(1);
                        }
                    }
                    if (medicineAdapter != null) {
                        medicineAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "receiveMsg异常: " + e.getMessage());
        }
    }

    /**
     * Encodes the change as "id|follow", so id "p42" with follow 0 becomes "p42|0", posts it as a
     * normal event that every registered subscriber, this fragment included, receives, and logs
     * either a follow or a cancel operation.
     */
    private void postProductFollow(String productId, String productName, int follow) {
        try {
            String productFollowData = productId + "|" + follow;
            EventPost productFollow = new EventPost(EventEnum.PRODUCT_FOLLOW.getCode(), productFollowData);
            EventBus.getDefault().post(productFollow);
            if (follow == 1) {
                operateLog("click", "product_follow", "关注药品：" + productName, productId);
            }
            else {
                operateLog("click", "product_follow_cancel", "取消关注药品：" + productName, productId);
            }
        } catch (Exception e) {
            Log.e(TAG, "postProductFollow异常: " + e.getMessage());
        }
    }

    /**
     * Caches the user info under "userInfo" and keeps the HTML head and foot from it in AppHolder;
     * a failed request only shows the server message.
     */
    private void initUserInfo() {
        DoctorApi.userInfo(response -> {
            try {
                DataResult<UserInfo> dataResult = GsonUtil.parseResult(response, UserInfo.class);
                if (dataResult.isSuccess()) {
                    CacheManager.save("userInfo", dataResult.getData());
                    
                    AppHolder.getInstance().setHtmlHead(dataResult.getData().getAppHtmlHead());
                    AppHolder.getInstance().setHtmlFoot(dataResult.getData().getAppHtmlFoot());
                } else {
                    // 提示错误
                    showShortToast(dataResult.getMsg());
                }
            } catch (Exception e) {
                Log.e(TAG, "initUserInfo异常: " + e.getMessage());
            }
        });
    }

    /**
     * Skipped without location permission, and since initProduct is only reached from here and
     * from load-more, which starts disabled, no products load in that mode.
     */
    private void initIndex() {
        if (!isLocationPerm()) {
            return;
        }
        AppApi.appIndex(response -> {
            try {
                DataResult<Index> dataResult = GsonUtil.parseResult(response, Index.class);
                if (dataResult.isSuccess()) {
                    Index data = dataResult.getData();
                    if (CollectionUtil.isNotEmpty(data.getImageList())) {
                        if (bannerView != null) {
                            // Replaces the banner adapter on every successful load, so the page
                            // listener in initEvent always reads the indicator of the current
                            // adapter.
                            bannerAdapter = new BannerAdapter(getContext(), data.getImageList(), relativeLayoutBanner);
                            bannerView.setAdapter(bannerAdapter);
                        }
                    }
                    // An empty article list leaves the articles from the previous load on screen.
                    if (CollectionUtil.isNotEmpty(data.getArticleList())) {
                        if (articleAdapter != null) {
                            articleList = data.getArticleList();
                            articleAdapter.setNewData(articleList);
                        }
                    }
                    initProduct();
                } else {
                    // 提示错误
                    showShortToast(dataResult.getMsg());
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "initIndex异常: " + e.getMessage());
            }
        });
    }

    /**
     * When the host hides products, the section is hidden, the list is cleared and the spinner is
     * stopped, with no request made. Otherwise it asks for ten products of the current page and
     * records that page number, because curProductPage can change before the reply arrives.
     */
    private void initProduct() {
        try {
            if (!MainActivity.isShowProduct()) {
                if (medicineRelative != null) {
                    medicineRelative.setVisibility(View.GONE);
                }
                if (medicineAdapter != null) {
                    medicineAdapter.setNewData(null);
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                return;
            }

            if (medicineRelative != null) {
                medicineRelative.setVisibility(View.VISIBLE);
            }
            
            // 第二页开始拼接数据
            final int requestPage = curProductPage;
            ProductApi.listProduct("", "", "", "", null, null, requestPage, 10, response -> {
                try {
                    DataResult<ProductResult> dataResult = GsonUtil.parseResult(response, ProductResult.class);
                    if (dataResult.isSuccess()) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        List<Product> records = dataResult.getData().getRecords();
                        if (CollectionUtil.isNotEmpty(records) && medicineAdapter != null) {
                            // Page 1 replaces the list and later pages are appended before the
                            // same list is set on the adapter again; disableLoadMoreIfNotFullPage
                            // then stops load-more when the rows do not fill the screen.
                            if (requestPage == 1) {
                                productList = records;
                            } else if (productList != null) {
                                productList.addAll(records);
                            }
                            medicineAdapter.setNewData(productList);
                            medicineAdapter.setEnableLoadMore(true);
                            medicineAdapter.loadMoreComplete();
                            medicineAdapter.disableLoadMoreIfNotFullPage();
                        } else {
                            // An empty reply ends paging; on page 1 it also clears the list and
                            // shows the empty layout.
                            if (requestPage == 1) {
                                if (medicineAdapter != null) {
                                    medicineAdapter.setNewData(null);
                                    medicineAdapter.setEmptyView(getEmptyView());
                                }
                            }
                            if (medicineAdapter != null) {
                                medicineAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // 提示错误
                        showShortToast(dataResult.getMsg());
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (medicineAdapter != null) {
                            medicineAdapter.loadMoreFail();
                        }
                        // Rolls back only if no newer load or refresh changed the page meanwhile:
                        // a failed page 3 drops curProductPage back to 2, so the next load-more
                        // asks for page 3 again.
                        if (requestPage > 1 && curProductPage == requestPage) {
                            curProductPage = requestPage - 1;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "initProduct回调异常: " + e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "initProduct异常: " + e.getMessage());
        }
    }

    /**
     * Stores the interaction and system counts in AppHolder so resetUnReadMsgCount can redraw the
     * badge later without a request, and shows their sum.
     */
    private void setUnReadMsgCount() {
        MessageApi.unReadCount(response -> {
            try {
                DataResult<MessageCount> dataResult = GsonUtil.parseResult(response, MessageCount.class);
                if (dataResult.isSuccess()) {
                    MessageCount count = dataResult.getData();
                    AppHolder.getInstance().setUnReadIntMsgCount(count.getInteract());
                    AppHolder.getInstance().setUnReadSysMsgCount(count.getSystem());
                    setUnReadMsgCount(CommonUtils.add(count.getInteract(), count.getSystem()));
                } else {
                    // 提示错误
                    showShortToast(dataResult.getMsg());
                }
            } catch (Exception e) {
                Log.e(TAG, "setUnReadMsgCount异常: " + e.getMessage());
            }
        });
    }

    /**
     * Redraws the badge from the counts cached by the last successful unread-count request.
     */
    private void resetUnReadMsgCount() {
        try {
            setUnReadMsgCount(CommonUtils.add(AppHolder.getInstance().getUnReadIntMsgCount(), AppHolder.getInstance().getUnReadSysMsgCount()));
        } catch (Exception e) {
            Log.e(TAG, "resetUnReadMsgCount异常: " + e.getMessage());
        }
    }

    /**
     * Writes the count as text and shows the badge only above zero: 3 shows "3", while 0 hides it;
     * a null count throws, and that is caught and logged.
     */
    private void setUnReadMsgCount(Integer count) {
        try {
            if (tvUnReadMsgCount != null) {
                tvUnReadMsgCount.setText(count.toString());
                if (count > 0) {
                    tvUnReadMsgCount.setVisibility(View.VISIBLE);
                } else {
                    tvUnReadMsgCount.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "setUnReadMsgCount异常: " + e.getMessage());
        }
    }

    /**
     * Inflates the empty layout against the list's parent so its layout parameters fit, without
     * attaching it there; it returns null if that parent is not a ViewGroup or inflation fails.
     */
    private View getEmptyView() {
        try {
            if (recyclerviewMedicine != null && recyclerviewMedicine.getParent() instanceof ViewGroup) {
                return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerviewMedicine.getParent(), false);
            }
        } catch (Exception e) {
            Log.e(TAG, "getEmptyView异常: " + e.getMessage());
        }
        return null;
    }
}
