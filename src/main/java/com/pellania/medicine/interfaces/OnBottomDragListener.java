/*
 * Declares a single callback whose boolean argument is supplied by the caller.
 */
package com.pellania.medicine.interfaces;

//底部拖拽接口
public interface OnBottomDragListener {

    void onDragBottom(boolean isSc);
}
