/*
 * Lets the signed-in user edit their avatar, nickname, gender, birthday and province/city, sending
 * one field per request. initData reads the cached user, fills the labels and builds the
 * province/city name lists from bundled JSON. Each row's click opens a chooser: the photo popup,
 * an input dialog, the gender popup, a date picker or a two-level options picker. The chosen value
 * is shown at once and sent through singleUpdate, which names the changed field and passes blanks
 * for the rest. Only after the server reports success is the value written into the shared
 * userInfo and saved back to the cache under "userInfo". Leaving the page by bottom drag or by the
 * return button sets result code 11.
 */
package com.pellania.medicine.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hutool.core.date.DateUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pellania.medicine.R;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BasePhotoActivity;
import com.pellania.medicine.databinding.ActivityUpdateInfoBinding;
import com.pellania.medicine.entity.Label;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.interfaces.CallBackListener;
import com.pellania.medicine.interfaces.OnBottomDragListener;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.CommonUtils;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.ToastUtil;
import com.pellania.medicine.weight.MyDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 修改个人资料：修改头像、修改昵称、修改性别、修改生日、修改所在地
 */
public class UpdateInfoActivity extends BasePhotoActivity implements OnBottomDragListener {
    ActivityUpdateInfoBinding mBinding;
    /**
     * Held as a field so the custom layout's buttons, wired during build, can call returnData and
     * dismiss on the picker that build returns.
     */
    OptionsPickerView locationOptions;
    /**
     * Kept as a field for the same reason as locationOptions: the layout callback's buttons need
     * the built picker.
     */
    private TimePickerView pvCustomTime;

    /**
     * Parsed province labels, each with its cities as children; provinceNameList and cityNameList
     * are built from it in the same order, so one picker index means the same province in all
     * three.
     */
    List<Label> provinceList;
    List<List<String>> cityNameList;
    List<String> provinceNameList;

    /**
     * Loaded in initData; the update callbacks change it in place and save it back to the cache.
     */
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpdateInfoBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot(), this);
        // Views must be inflated and set before initData fills them and initEvent attaches
        // listeners to them.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();

        // With no cached user nothing is shown, and initProvinceCityList is skipped as well, so
        // the province lists are only built when a user is present.
        if (userInfo == null) {
            return;
        }
        // 显示头像、昵称、性别、生日
        if (StringUtil.isNotEmpty(userInfo.getAvatar())) {
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(context)
                    .load(userInfo.getAvatar())
                    .apply(options)
                    .into(mBinding.imgAvatar);
        }
        mBinding.txNickName.setText(userInfo.getNickName());
        // Sex codes: 1 shows 男, 2 shows 女, and any other value leaves the label empty;
        // showGenderPop only ever sends 1 or 2.
        if (userInfo.getSex() == 1) {
            mBinding.txGender.setText("男");
        } else if (userInfo.getSex() == 2) {
            mBinding.txGender.setText("女");
        } else {
            mBinding.txGender.setText("");
        }

        if (StringUtil.isNotEmpty(userInfo.getBirthday())) {
            mBinding.txBirthday.setText(userInfo.getBirthday());
        }
        // Province and city are trimmed and joined with no separator, so province A and city B
        // show as AB.
        mBinding.txCity.setText(StringUtil.trim(userInfo.getProvinceName())
                + StringUtil.trim(userInfo.getCityName()));
        mBinding.txPhone.setText(userInfo.getMobile());

        initProvinceCityList();
    }

    /**
     * Sends one profile field to the server: field names what changed, and only its matching
     * argument is filled while the others are empty strings. The response is parsed as a Boolean
     * result. On success callBack receives the data; otherwise the server message is toasted and
     * callBack never runs, so a caller's cache update happens only on success.
     */
    private void singleUpdate(String field, String nickName, String sex, String birthday,
                              String provinceId, String cityId, String avatarUrl,
                              CallBackListener<Boolean> callBack) {
        DoctorApi.updateSingle(field, nickName, sex, birthday, provinceId, cityId, avatarUrl, response -> {
            DataResult<Boolean> result = GsonUtil.parseResult(response, Boolean.class);
            if (result.isSuccess()) {
                callBack.callback(result.getData());
            } else {
                showShortToast(result.getMsg());
            }
        });
    }

    @Override
    public void initEvent() {
        mBinding.relativeAvatar.setOnClickListener(view -> {
            // The popup is keyed "user_avatar", and its callback gets file info whose path becomes
            // the new avatar URL; an empty path is ignored entirely.
            showPhotoPop(mBinding.getRoot(), "user_avatar", fileInfo -> {
                String avatarUrl = fileInfo.getFilePath();
                if (StringUtil.isNotEmpty(avatarUrl)) {
                    RequestOptions options = new RequestOptions().circleCrop();
                    Glide.with(context)
                            .load(avatarUrl)
                            .apply(options)
                            .into(mBinding.imgAvatar);
                    // The preview and the log happen at once; userInfo and the cache change only
                    // when the server accepts the URL.
                    singleUpdate("avatar", "", "", "", "", "", avatarUrl, isOk -> {
                        userInfo.setAvatar(avatarUrl);
                        CacheManager.save("userInfo", userInfo);
                    });
                    this.operateLog("click", "update_avatar", "修改头像：" + avatarUrl);
                }
            });
        });
        // 修改昵称
        mBinding.relativeNickName.setOnClickListener(view -> showInputDialog(nickName -> {
            // nickName arrives already trimmed and non-empty from showInputDialog.
            mBinding.txNickName.setText(nickName);
            singleUpdate("nickName", nickName, "", "", "", "", "", isOk -> {
                userInfo.setNickName(nickName);
                CacheManager.save("userInfo", userInfo);
            });
            this.operateLog("click", "update_nick_name", "修改昵称：" + nickName);
        }));
        // 性别
        mBinding.relativeGender.setOnClickListener(view -> {
            showGenderPop(sex -> {
                // Only "1" or "2" arrive here, so any value other than "1" shows as 女; parseInt on
                // the same string stores the numeric code.
                String genderText = sex.equals("1") ? "男" : "女";
                mBinding.txGender.setText(genderText);
                singleUpdate("sex", "", sex, "", "", "", "", isOk -> {
                    userInfo.setSex(Integer.parseInt(sex));
                    CacheManager.save("userInfo", userInfo);
                });
                this.operateLog("click", "update_gender", "修改性别：" + genderText);
            });
        });
        // 生日
        mBinding.relativeBirthday.setOnClickListener(view -> {
            showTimePicker(birthday -> {
                // birthday is the yyyy-MM-dd string from DateUtil.formatDate, and it is shown,
                // sent and cached in that form.
                mBinding.txBirthday.setText(birthday);
                singleUpdate("birthday", "", "", birthday, "", "", "", isOk -> {
                    userInfo.setBirthday(birthday);
                    CacheManager.save("userInfo", userInfo);
                });
                this.operateLog("click", "update_birthday", "修改生日：" + birthday);
            });
        });
        // 所在地
        mBinding.relativeCity.setOnClickListener(view -> {
            // Relies on the lists built in initProvinceCityList; the selection itself is handled
            // inside showPickerView's listener.
            showPickerView();
        });
    }

    @Override
    public void onDragBottom(boolean isBottom) {
        // Sets the same result code 11 as onReturnClick, so the caller sees one code however the
        // page is left.
        setResult(11);
        finish();
    }

    /**
     * 重写返回，返回前设置结果码
     */
    @Override
    public void onReturnClick(View view) {
        setResult(11);
        super.onReturnClick(view);
    }

    /**
     * 弹出日期选择
     */
    public void showTimePicker(CallBackListener<String> callBack) {
        // Opens on the date in the birthday label, or on today when the label is empty; for
        // example, a label of 1990-05-12 opens the picker on that day. The label text must be
        // parseable by DateUtil.parseDate.
        Calendar selectedDate = Calendar.getInstance();
        // 如果生日为空，默认为当前时间
        String birthday = mBinding.txBirthday.getText().toString();
        if (StringUtil.isNotEmpty(birthday)) {
            selectedDate.setTime(DateUtil.parseDate(birthday));
        }

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, (date1, v) -> {
            callBack.callback(DateUtil.formatDate(date1));
                }
        )
                .setDate(selectedDate)
                .setLayoutRes(R.layout.picker_custom_time, v -> {//自定义布局
                    View tvSubmit = v.findViewById(R.id.tv_finish);
                    tvSubmit.setOnClickListener((View view) -> {
                        // returnData fires the select listener given to the builder, which formats
                        // the date and calls back; dismiss then closes the picker. Cancel only
                        // dismisses, so callBack is not called.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });

                    View ivCancel = v.findViewById(R.id.iv_cancel);
                    ivCancel.setOnClickListener((View view) -> pvCustomTime.dismiss());
                })
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(1.6f)
                .setContentTextSize(17)
                .isCenterLabel(false)
                .build();

        pvCustomTime.show();
    }

    /**
     * 选择位置信息
     */
    private void showPickerView() {
        // Builds a new two-level picker on each call. options1 indexes provinceList and option2
        // that province's children, which lines up with the wheels because the name lists were
        // built in the same order. For example, options1 2 and option2 0 picks the third province
        // and its first city; the third index is ignored.
        locationOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            Label province = provinceList.get(options1);
            String provinceId = province.getValue();

            String provinceName = province.getLabel();
            String cityId = province.getChildren().get(option2).getValue();

            String cityName = province.getChildren().get(option2).getLabel();
            mBinding.txCity.setText(provinceName + cityName);
            // Sent as field "province" carrying both ids; only on success are the four id and name
            // fields of userInfo replaced and cached.
            singleUpdate("province", "", "", "", provinceId, cityId, "", isOk -> {
                userInfo.setProvinceId(provinceId);
                userInfo.setProvinceName(provinceName);
                userInfo.setCityId(cityId);
                userInfo.setCityName(cityName);
                CacheManager.save("userInfo", userInfo);
            });
            // Logs the label text just set, that is, the province and city names joined.
            this.operateLog("click", "update_province", "修改所在地：" + StringUtil.trim(mBinding.txCity));
        })
                .setLayoutRes(R.layout.picker_location, v -> {
                    TextView tvSubmit = v.findViewById(R.id.picker_location_inc_bg).findViewById(R.id.include_picker_tv_submit);
                    TextView tvCancel = v.findViewById(R.id.picker_location_inc_bg).findViewById(R.id.include_picker_tv_cancel);
                    tvSubmit.setOnClickListener((View view) -> {
                        locationOptions.returnData();
                        locationOptions.dismiss();
                    });
                    tvCancel.setOnClickListener((View view) -> locationOptions.dismiss());
                })
                .setLineSpacingMultiplier(2.4f)
                .setItemVisibleCount(5)
                .setContentTextSize(17)
                .isRestoreItem(true)
                .isAlphaGradient(true)
                .build();
        // Provinces fill the first wheel, and each province's city-name list fills the second,
        // linked by index.
        locationOptions.setPicker(provinceNameList, cityNameList);
        locationOptions.show();
    }

    /**
     * 需要省市级联时使用该方法
     */
    private void initProvinceCityList() {
        // Parses the bundled province JSON into labels with city children. For input [{A, children
        // [a1, a2]}], provinceNameList becomes [A] and cityNameList becomes [[a1, a2]]. An empty
        // or null parse leaves both name lists empty. Each province is read as having a children
        // list.
        List<Label> list = GsonUtil.parseList(CommonUtils.getProvinceFileJson(context), Label.class);
        cityNameList = new ArrayList<>();
        provinceNameList = new ArrayList<>();
        provinceList = list;
        if (CollectionUtil.isNotEmpty(list)) {
            for (Label province : list) {
                List<String> nameList = new ArrayList<>();
                for (Label city : province.getChildren()) {
                    nameList.add(city.getLabel());
                }
                cityNameList.add(nameList);
                provinceNameList.add(province.getLabel());
            }
        }
    }

    /**
     * 弹窗编辑昵称
     */
    private void showInputDialog(CallBackListener<String> callBack) {
        // A new dialog is built on each call. Cancel and close only dismiss it; submit passes the
        // trimmed text to callBack and then closes it.
        View view = getLayoutInflater().inflate(R.layout.input_dialog, null);
        MyDialog alertDialog = new MyDialog(this, 0, 0, view, R.style.DialogTheme);

        alertDialog.setCancelable(true);
        alertDialog.show();

        //提交
        TextView txSubmit = view.findViewById(R.id.submit);
        EditText etString = view.findViewById(R.id.et_input);
        //点击提交
        txSubmit.setOnClickListener((v) -> {
            // Blank input shows an error on the field and keeps the dialog open so the user can
            // retry.
            if (StringUtil.isEmpty(etString)) {
                ToastUtil.showError(context, etString, "请输入昵称");
                return;
            }
            callBack.callback(StringUtil.trim(etString));
            alertDialog.dismiss();
        });
        //点击取消
        TextView txCancel = view.findViewById(R.id.cancel);
        txCancel.setOnClickListener((v) -> alertDialog.dismiss());
        //点击关闭
        ImageView imClose = view.findViewById(R.id.close);
        imClose.setOnClickListener((v) -> alertDialog.dismiss());
    }

    /**
     * 性别选择poup
     */
    private void showGenderPop(CallBackListener<String> callBack) {
        // A new popup is built on each call. The two items dismiss it and then pass "1" for 男 or
        // "2" for 女; tapping the surrounding layout dismisses it with no callback.
        PopupWindow popup = new PopupWindow(this);
        // 用来指定弹出窗口填充的视图布局
        View layout = getLayoutInflater().inflate(R.layout.item_popup_gender, null);
        LinearLayout genderMenuLayout = layout.findViewById(R.id.ll_gender_popup);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setContentView(layout);

        TextView itemMan = layout.findViewById(R.id.item_gender_man);
        TextView itemWoMan = layout.findViewById(R.id.item_gender_girl);
        itemMan.setOnClickListener((v) -> {
            dismissGenderPop(popup, genderMenuLayout);
            callBack.callback("1");
        });
        itemWoMan.setOnClickListener((v) -> {
            dismissGenderPop(popup, genderMenuLayout);
            callBack.callback("2");
        });

        RelativeLayout parentLayout = layout.findViewById(R.id.relative);
        parentLayout.setOnClickListener(v -> {
            dismissGenderPop(popup, genderMenuLayout);
        });

        // The menu's slide-in animation starts before the popup is shown at the bottom of the root
        // view.
        genderMenuLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
        popup.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared by every way of closing the gender popup: it dismisses the popup, stops the menu
     * animation and sets the window alpha back to 1.0, fully opaque.
     */
    private void dismissGenderPop(PopupWindow popup, LinearLayout menuLayout) {
        popup.dismiss();
        menuLayout.clearAnimation();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    @Override
    public String pageName() {
        return "个人资料";
    }
}
