package com.pellania.medicine.interfaces;

/**
 * 界面（Activity、Fragment）的初始化步骤和状态
 */
public interface Presenter {
    /**
     * 初始化界面控件
     */
    void initView();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化事件监听
     */
    void initEvent();

    /**
     * 界面是否还存在（未销毁）
     */
    boolean isAlive();

    /**
     * 界面是否在前台运行
     */
    boolean isRunning();
}
