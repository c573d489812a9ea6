package com.pellania.medicine.interfaces;

//软键盘监听接口
public interface OnSoftKeyBoardListener {
    //软键盘弹出
    void keyBoardShow();

    //软键盘隐藏
    void keyBoardHide();
}
