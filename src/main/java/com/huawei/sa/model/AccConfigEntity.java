/*
 * Holds the default terminal settings in three groups: general ping-test values, acceleration
 * values and free-flow values. Each group is a non-static inner class, so every instance is bound
 * to an enclosing AccConfigEntity. The outer object builds one of each in its field initializers,
 * so a fresh config is fully filled with defaults before any setter runs. Callers reach a group
 * through its getter and then read or change single values on it, while setting a group replaces
 * the whole object at once. No method here validates, parses or copies anything.
 */
package com.huawei.sa.model;

/**
 * jar包默认加速配置文件
 * 
 */
public class AccConfigEntity {

    /**
     * Built with this config as its enclosing instance; because the inner classes are not static,
     * a replacement from outside must be made as config.new CommonEntity() or taken from another
     * config.
     */
    private CommonEntity terminalCommonConf = new CommonEntity();

    private AccEntity terminalAccConf = new AccEntity();

    private FreeFlowEntity terminalFreeConf = new FreeFlowEntity();

    public AccEntity getTerminalAccConf() {
        return terminalAccConf;
    }

    public CommonEntity getTerminalCommonConf() {
        return terminalCommonConf;
    }

    public FreeFlowEntity getTerminalFreeConf() {
        return terminalFreeConf;
    }

    /**
     * Stores the given group by reference, so later changes through the caller's handle show up
     * here. Null is accepted and makes the getter return null. The group may belong to a different
     * outer config, which does not change its values since none of the groups read outer fields.
     */
    public void setTerminalAccConf(AccEntity terminalAccConf) {
        this.terminalAccConf = terminalAccConf;
    }

    public void setTerminalCommonConf(CommonEntity terminalCommonConf) {
        this.terminalCommonConf = terminalCommonConf;
    }

    /**
     * This setter and the ones above replace the group's object without touching the other two
     * groups.
     */
    public void setTerminalFreeConf(FreeFlowEntity terminalFreeConf) {
        this.terminalFreeConf = terminalFreeConf;
    }

    /**
     * 终端通用配置
     * 
     */
    public class CommonEntity {
        /**
         * Defaults are plain field initializers, and each setter overwrites them with no range
         * check, so zero or negative periods and counts are kept as given.
         */
        private int countryCode = 20;
        // ping不通的情况累计到packetLossTime内认为入井失败
        private int packetLossTime = 30;
        // ping测试时间间隔(时间单位:毫秒)
        private int pingTestInterval = 1000;

        // 国家码
        public int getCountryCode() {
            return countryCode;
        }

        // ping不通的情况累计到packetLossTime内认为入井失败
        public int getPacketLossTime() {
            return packetLossTime;
        }

        // ping测试时间间隔
        public int getPingTestInterval() {
            // With the default of 1000 and the millisecond unit noted on the field, this comes to
            // one ping each second.
            return pingTestInterval;
        }

        public void setCountryCode(int countryCode) {
            this.countryCode = countryCode;
        }

        public void setPacketLossTime(int packetLossTime) {
            this.packetLossTime = packetLossTime;
        }

        public void setPingTestInterval(int pingTestInterval) {
            this.pingTestInterval = pingTestInterval;
        }

    }

    /**
     * 加速配置信息
     * 
     */
    public class AccEntity {
        // 流量游戏的协议
        private String gameFlowProtocol = "3";
        // 流量视频的协议
        private String videoFlowProtocol = "1,3";
        // 默认流量的协议
        private String defaultFlowProtocol = "1,3";
        // 单应用能够加速的IP地址上限
        private int accTop = 6;
        // 单次加速时长
        private int singleAccDuration = 60 * 60 * 3;
        // IP记录表更新周期(时间单位:秒)
        private int updateAccInterval = 30;
        // 无游戏流量检测周期
        private int noFlowVpnDetectionPeriod = 5;
        // IP库更新失败次数(连续5次)
        private int accUpdateFailures = 5;
        // 累积离开时长(单位:分钟)
        private int leaveTime = 10;
        // 进入无游戏流量检测的耗时(单位:分钟)
        private int noGameDuration = 10;
        /**
         * Both code lists are held as one comma-joined string, with two codes for success and one
         * for restart by default. Nothing in this class splits, trims or checks them, so a value
         * with spaces, or an empty string, is stored verbatim.
         */
        private String accSuccessCode = "00000,10005";
        private String accRestartCode = "10020";
        // 游戏暂停采样时间(单位:秒)
        private int collTime = 3;

        public String getAccRestartCode() {
            return accRestartCode;
        }

        public String getAccSuccessCode() {
            return accSuccessCode;
        }

        public int getAccTop() {
            return accTop;
        }

        public int getAccUpdateFailures() {
            return accUpdateFailures;
        }

        public int getCollTime() {
            return collTime;
        }

        public String getDefaultFlowProtocol() {
            return defaultFlowProtocol;
        }

        public String getGameFlowProtocol() {
            return gameFlowProtocol;
        }

        public int getLeaveTime() {
            return leaveTime;
        }

        public int getNoFlowVpnDetectionPeriod() {
            return noFlowVpnDetectionPeriod;
        }

        public int getNoGameDuration() {
            return noGameDuration;
        }

        public int getSingleAccDuration() {
            // Returns 10800 unless set, which is the product 60 * 60 * 3 worked out at compile
            // time.
            return singleAccDuration;
        }

        public int getUpdateAccInterval() {
            return updateAccInterval;
        }

        public String getVideoFlowProtocol() {
            return videoFlowProtocol;
        }

        public void setAccRestartCode(String accRestartCode) {
            this.accRestartCode = accRestartCode;
        }

        public void setAccSuccessCode(String accSuccessCode) {
            this.accSuccessCode = accSuccessCode;
        }

        public void setAccTop(int accTop) {
            this.accTop = accTop;
        }

        public void setAccUpdateFailures(int accUpdateFailures) {
            this.accUpdateFailures = accUpdateFailures;
        }

        public void setCollTime(int collTime) {
            this.collTime = collTime;
        }

        public void setDefaultFlowProtocol(String defaultFlowProtocol) {
            this.defaultFlowProtocol = defaultFlowProtocol;
        }

        public void setGameFlowProtocol(String gameFlowProtocol) {
            this.gameFlowProtocol = gameFlowProtocol;
        }

        public void setLeaveTime(int leaveTime) {
            this.leaveTime = leaveTime;
        }

        public void setNoFlowVpnDetectionPeriod(int noFlowVpnDetectionPeriod) {
            this.noFlowVpnDetectionPeriod = noFlowVpnDetectionPeriod;
        }

        public void setNoGameDuration(int noGameDuration) {
            this.noGameDuration = noGameDuration;
        }

        public void setSingleAccDuration(int singleAccDuration) {
            this.singleAccDuration = singleAccDuration;
        }

        public void setUpdateAccInterval(int updateAccInterval) {
            this.updateAccInterval = updateAccInterval;
        }

        public void setVideoFlowProtocol(String videoFlowProtocol) {
            this.videoFlowProtocol = videoFlowProtocol;
        }

    }

    /**
     * 免流信息
     * 
     */
    public class FreeFlowEntity {
        // 是否开启免流
        private boolean freeFlow = false;
        /**
         * The only field in this group without a note; it is a String rather than an int, so
         * comparisons against it must use string equality.
         */
        private String freeFlowServiceType = "3";
        // 收到免流包后第一次更新免流地址的间隔
        private int firstUpdateFreeInterval = 2;
        // 收到免流包后第一次更新免流地址的次数
        private int firstUpdateFreeTimes = 10;
        // 收到免流包后第二次更新免流地址的间隔
        private int secondUpdateFreeInterval = 5;
        // 免流IP的数量
        private int freeFlowTop = 32;
        // 允许免流请求是否重试的错误码(状态码)
        private String freeFlowFailedRetryCode = "10017,20602,6,27,507,1000,-7,10083";
        // 允许免流请求的重试次数
        private int freeFlowFailedRetryTimes = 5;
        // 允许免流的状态码
        private String freeFlowSuccessCode = "00000,10074,10075,10076";
        // 必须要加速的状态码
        private String freeFlowRestartCode = "10077,10020";
        // 免流/加速切换时的免流时长
        private int freeSwitchPeriod = 5;
        // 换成新IP时ID增加值
        private int oldIpAddition = 10;
        // 在每5+5的第二个5内，每秒钟与新IP和旧IP的通信包数量之比
        private int newIpRatio = 10;

        public int getFirstUpdateFreeInterval() {
            return firstUpdateFreeInterval;
        }

        public int getFirstUpdateFreeTimes() {
            return firstUpdateFreeTimes;
        }

        public String getFreeFlowFailedRetryCode() {
            // The default holds eight comma-separated entries, one of them negative (-7); like the
            // other code strings, it is returned exactly as stored with no parsing.
            return freeFlowFailedRetryCode;
        }

        public int getFreeFlowFailedRetryTimes() {
            return freeFlowFailedRetryTimes;
        }

        public String getFreeFlowRestartCode() {
            return freeFlowRestartCode;
        }

        public String getFreeFlowServiceType() {
            return freeFlowServiceType;
        }

        public String getFreeFlowSuccessCode() {
            return freeFlowSuccessCode;
        }

        public int getFreeFlowTop() {
            // Defaults to 32, while the acceleration group's per-app limit defaults to 6; the two
            // limits are stored separately and set independently.
            return freeFlowTop;
        }

        public int getFreeSwitchPeriod() {
            return freeSwitchPeriod;
        }

        public int getNewIpRatio() {
            return newIpRatio;
        }

        public int getOldIpAddition() {
            return oldIpAddition;
        }

        public int getSecondUpdateFreeInterval() {
            return secondUpdateFreeInterval;
        }

        public boolean isFreeFlow() {
            // Off by default, so a fresh config reports free flow disabled until setFreeFlow(true)
            // is called; the other free-flow values are filled in either way.
            return freeFlow;
        }

        public void setFirstUpdateFreeInterval(int firstUpdateFreeInterval) {
            this.firstUpdateFreeInterval = firstUpdateFreeInterval;
        }

        public void setFirstUpdateFreeTimes(int firstUpdateFreeTimes) {
            this.firstUpdateFreeTimes = firstUpdateFreeTimes;
        }

        public void setFreeFlow(boolean freeFlow) {
            this.freeFlow = freeFlow;
        }

        public void setFreeFlowFailedRetryCode(String freeFlowFailedRetryCode) {
            this.freeFlowFailedRetryCode = freeFlowFailedRetryCode;
        }

        public void setFreeFlowFailedRetryTimes(int freeFlowFailedRetryTimes) {
            this.freeFlowFailedRetryTimes = freeFlowFailedRetryTimes;
        }

        public void setFreeFlowRestartCode(String freeFlowRestartCode) {
            this.freeFlowRestartCode = freeFlowRestartCode;
        }

        public void setFreeFlowServiceType(String freeFlowServiceType) {
            this.freeFlowServiceType = freeFlowServiceType;
        }

        public void setFreeFlowSuccessCode(String freeFlowSuccessCode) {
            this.freeFlowSuccessCode = freeFlowSuccessCode;
        }

        public void setFreeFlowTop(int freeFlowTop) {
            this.freeFlowTop = freeFlowTop;
        }

        public void setFreeSwitchPeriod(int freeSwitchPeriod) {
            this.freeSwitchPeriod = freeSwitchPeriod;
        }

        public void setNewIpRatio(int newIpRatio) {
            this.newIpRatio = newIpRatio;
        }

        public void setOldIpAddition(int oldIpAddition) {
            this.oldIpAddition = oldIpAddition;
        }

        public void setSecondUpdateFreeInterval(int secondUpdateFreeInterval) {
            // Like every setter in the three groups, this writes the field directly without
            // synchronization, so a change made on one thread is not guaranteed to be seen by
            // another without outside coordination.
            this.secondUpdateFreeInterval = secondUpdateFreeInterval;
        }

    }
}
