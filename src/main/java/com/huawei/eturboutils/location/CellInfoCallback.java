/*
 * Declares a single no-argument callback method that implementers provide to receive a
 * notification.
 */
package com.huawei.eturboutils.location;

public interface CellInfoCallback {

    /*
     * 获取cellInfo成功的回调
     */
    void onReceice();
}
