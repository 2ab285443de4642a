/*
 * Mutable chat message: its type, sender, receiver, content, an optional local file with its size,
 * a packetId, the send time and an upload flag. MessageDao.saveMessage copies every field into one
 * message-table row. MessageSender uploads filePath and, on success, replaces content with the
 * returned URL and sets upload.
 */
package com.nornenix.im.bean.message;

import com.alibaba.fastjson.JSON;

public class ChatMessage {
    private int type;
    private String fromUserId;
    private String fromUserName;
    private String toUserId;
    private String content;
    private String objectId;
    private String filePath;
    /**
     * Stored as an int, so a size above Integer.MAX_VALUE bytes cannot be held.
     */
    private int fileSize;
    /**
     * MessageSender passes this back to both callbacks so that callers can match a result to the
     * message they sent.
     */
    private String packetId;
    private long timeSend;
    /**
     * MessageSender sets this only after the server returns a URL. MessageDao stores it as 1 or 0.
     */
    private boolean upload;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public long getTimeSend() {
        return timeSend;
    }

    public void setTimeSend(long timeSend) {
        this.timeSend = timeSend;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    /**
     * fastjson builds the JSON from the getters, with isUpload giving the "upload" key. Renaming a
     * getter therefore changes the matching JSON key.
     */
    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
