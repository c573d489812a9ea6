/*
 * Holds one int page target, default 0, read and written through the PaySuccess accessors.
 */
package com.pellania.medicine.eventBus;

public class HomeToOtherPage {

    private int toPage =0; //跳转到的页面

    public int getPaySuccess() {
        return toPage;
    }

    public void setPaySuccess(int paySuccess) {
        this.toPage = paySuccess;
    }
}
