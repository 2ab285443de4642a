/*
 * Serializable record of one friend-table row, filled column by column by FriendDao. A non-zero
 * roomFlag marks the entry as a group chat. getShowName returns nickName as is, so it is null when
 * the column is null.
 */
package com.nornenix.im.bean;

import java.io.Serializable;

public class Friend implements Serializable {
    private String userId;
    private String nickName;
    /**
     * 0 means an ordinary friend. getAllRooms selects every row with any other value.
     */
    private int roomFlag;
    private long roomTalkTime;
    private int groupStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRoomFlag() {
        return roomFlag;
    }

    public void setRoomFlag(int roomFlag) {
        this.roomFlag = roomFlag;
    }

    public long getRoomTalkTime() {
        return roomTalkTime;
    }

    public void setRoomTalkTime(long roomTalkTime) {
        this.roomTalkTime = roomTalkTime;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getShowName() {
        return nickName;
    }
}
