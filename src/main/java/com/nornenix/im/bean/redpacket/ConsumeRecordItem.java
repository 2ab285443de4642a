/*
 * One page of consumption records. pageData lists the entries, each with an id, an int type, an
 * amount as a double, a time, a description, a red packet id and a user id. Every field is
 * mutable. pageData stays null until it is set, so code that iterates it must check for null
 * first.
 */
package com.nornenix.im.bean.redpacket;

import java.util.List;

public class ConsumeRecordItem {
    /**
     * The getter returns this list itself rather than a copy, so changes made through getPageData
     * change this object.
     */
    private List<PageDataEntity> pageData;

    public List<PageDataEntity> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataEntity> pageData) {
        this.pageData = pageData;
    }

    public static class PageDataEntity {
        private String id;
        private int type;
        private double money;
        private long time;
        private String desc;
        private String redPacketId;
        private String userId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getRedPacketId() {
            return redPacketId;
        }

        public void setRedPacketId(String redPacketId) {
            this.redPacketId = redPacketId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
