/*
 * Holds the request parameters for the acceleration record report: the app package, the time
 * window the records cover, and one set of delay figures each for unaccelerated and accelerated
 * traffic.
 */
package com.huawei.datareport.model;

import java.util.ArrayList;

/****************************************************************
 *                                                              *
 * Description :     reportAccRecord接口请求参数                    *
 ****************************************************************/

public class AccRecordBean {
    public String packageName; //加速应用包名
    public long startTime; //记录上传起始时间（时间戳）
    public long endTime; //记录上传结束时间（时间戳）
    public DelayBean noAccDelay = new DelayBean();; //非加速状态下时延数据
    public DelayBean accDelay = new DelayBean();; //加速状态下时延数据

    /**
     * Non-static inner class, so each DelayBean instance is tied to an enclosing AccRecordBean.
     */
    public class DelayBean {
        public ArrayList<Integer> delayWater  = new ArrayList<>(); //时延水线
        public int avgRtt; //平均时延
        public int lostNum; //丢包数
        public int lostRate; //丢包率

        public DelayBean(){

        }
    }

}
