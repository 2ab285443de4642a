/*
 * Writes chat messages into the message table of the shared database, one row per call, tagged
 * with the owner account and the friend.
 */
package com.nornenix.im.db.dao;

import android.content.ContentValues;

import com.nornenix.im.bean.message.ChatMessage;
import com.nornenix.im.db.DatabaseHelper;

public class MessageDao {
    private static final MessageDao instance = new MessageDao();

    public static MessageDao getInstance() {
        return instance;
    }

    /** Adds the message to the owner's chat history with friendId. */
    public void saveMessage(String ownerId, String friendId, ChatMessage msg) {
        ContentValues v = new ContentValues();
        v.put("owner_id", ownerId);
        v.put("friend_id", friendId);
        v.put("packet_id", msg.getPacketId());
        v.put("type", msg.getType());
        v.put("from_user_id", msg.getFromUserId());
        v.put("from_user_name", msg.getFromUserName());
        v.put("to_user_id", msg.getToUserId());
        v.put("content", msg.getContent());
        v.put("object_id", msg.getObjectId());
        v.put("file_path", msg.getFilePath());
        v.put("file_size", msg.getFileSize());
        v.put("time_send", msg.getTimeSend());
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        v.put("upload", msg.isUpload() ? 1 : 0);
        // insertOrThrow throws an SQLException on failure instead of returning -1, so a failed
        // write reaches the caller. The id column fills itself, so saving the same message twice
        // adds two rows.
        DatabaseHelper.getInstance().getWritableDatabase().insertOrThrow("message", null, v);
    }
}
