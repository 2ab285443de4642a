/*
 * Reads one owner's friend rows from the shared database. The single instance holds no state, so
 * every call runs a fresh query.
 */
package com.nornenix.im.db.dao;

import android.database.Cursor;

import com.nornenix.im.bean.Friend;
import com.nornenix.im.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class FriendDao {
    private static final FriendDao instance = new FriendDao();

    public static FriendDao getInstance() {
        return instance;
    }

    /** The owner's group chats: friends whose roomFlag is not 0. */
    public List<Friend> getAllRooms(String ownerId) {
        List<Friend> rooms = new ArrayList<>();
        // Column indexes 0 to 4 follow the SELECT order, so changing the column list means
        // changing the getters below as well. try-with-resources closes the cursor even when
        // reading a row throws.
        try (Cursor c = DatabaseHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT user_id, nick_name, room_flag, room_talk_time, group_status FROM friend"
                        + " WHERE owner_id = ? AND room_flag != 0", new String[]{ownerId})) {
            while (c.moveToNext()) {
                Friend friend = new Friend();
                friend.setUserId(c.getString(0));
                friend.setNickName(c.getString(1));
                friend.setRoomFlag(c.getInt(2));
                friend.setRoomTalkTime(c.getLong(3));
                friend.setGroupStatus(c.getInt(4));
                rooms.add(friend);
            }
        }
        // An owner with no room rows gets an empty list, never null.
        return rooms;
    }
}
