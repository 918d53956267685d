package com.huawei.sa.model;

/**
 * An entry of the acceleration server's answer to a start request: the instance it started.
 */
public class AccResponseEntity {
    private String instanceId;

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }
}
