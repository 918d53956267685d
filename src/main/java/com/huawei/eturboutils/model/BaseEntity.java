/*
 * Data holder for a server reply: an error code, a numeric result code and message, a success
 * flag, and a nested result with a string payload and a total count. Values are set through
 * setters and read back unchanged, and nothing checks that the code, flag and message agree.
 */
package com.huawei.eturboutils.model;

public class BaseEntity {

    private String errorCode;
    private ResultEntity result;
    private int resultCode;
    private String resultMessage;
    private boolean success;

    /**
     * Inner (non-static) class, so an instance can only be created through an enclosing
     * BaseEntity, as in entity.new ResultEntity().
     */
    public class ResultEntity {
        private String data;
        private int total;

        public String getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public String getErrorCode() {
        return errorCode;
    }

    public ResultEntity getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
