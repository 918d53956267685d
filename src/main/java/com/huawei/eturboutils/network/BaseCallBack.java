/*
 * Abstract callback that holds an int type; subclasses implement the success and failure handlers.
 */
package com.huawei.eturboutils.network;

public abstract class BaseCallBack {
    protected int type;

    public BaseCallBack(int type) {
        this.type = type;
    }

    protected abstract void onFailure(String errorMsg);

    protected abstract void onSuccess(String result);
}
