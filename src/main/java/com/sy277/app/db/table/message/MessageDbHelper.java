package com.sy277.app.db.table.message;

import androidx.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.sy277.app.db.DBUtils;
import com.sy277.app.model.UserInfoModel;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.List;

/**
 * Lazily created singleton over the MessageVo box. All queries scope by the logged-in uid, or 0
 * when logged out.
 */
public class MessageDbHelper {

    private static volatile MessageDbHelper instance = null;

    private MessageDbHelper() { }

    /**
     * Double-checked locking. The volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static MessageDbHelper getInstance() {
        if (instance == null) {
            synchronized (MessageDbHelper.class) {
                if (instance == null) {
                    instance = new MessageDbHelper();
                }
            }
        }
        return instance;
    }

    public boolean saveMessageVo(MessageVo messageVo) {
        if (messageVo == null) {
            Logger.i("messageVo == null");
            return false;
        }
        // put returns the stored id, so any positive value means the write happened.
        long result = DBUtils.INSTANCE.getMessageBox().put(messageVo);
        return result > 0;
    }

    @Nullable
    public List<MessageVo> getAllMessages() {
        // Messages with uid 0 are returned for every user, so logged-out and shared rows always
        // appear.
        int uid = 0;
        if(UserInfoModel.getInstance().isLogined()){
            uid = UserInfoModel.getInstance().getUserInfo().getUid();
        }
        Query<MessageVo> query = DBUtils.INSTANCE.getMessageBox()
                .query(
                        MessageVo_.uid.oneOf(new int[]{uid,0})
                )
                .orderDesc(MessageVo_.message_time)
                .build();
        return query.find();
    }

    @Nullable
    public List<MessageVo> getAllMessages(int messageType) {
        int uid = 0;
        if(UserInfoModel.getInstance().isLogined()){
            uid = UserInfoModel.getInstance().getUserInfo().getUid();
        }
        Query<MessageVo> query = DBUtils.INSTANCE.getMessageBox()
                .query(
                        MessageVo_.uid.oneOf(new int[]{uid,0}).and(
                                MessageVo_.message_type.equal(messageType)
                        )
                )
                .orderDesc(MessageVo_.message_time)
                .build();
        return query.find();
    }

    /**
     * Unlike the other queries, this matches uid exactly, so rows stored with uid 0 are excluded
     * when logged in. It returns the newest by message_time, or null if none.
     */
    @Nullable
    public MessageVo getMaxIdMessageVo(int messageType) {
        int uid = 0;
        if(UserInfoModel.getInstance().isLogined()){
            uid = UserInfoModel.getInstance().getUserInfo().getUid();
        }
        Query<MessageVo> query = DBUtils.INSTANCE.getMessageBox()
                .query(
                        MessageVo_.uid.equal(uid).and(
                                MessageVo_.message_type.equal(messageType)
                        )
                )
                .orderDesc(MessageVo_.message_time)
                .build();
        MessageVo messageVo = query.findFirst();
        return messageVo;
    }

    public boolean readMessage(MessageVo messageVo) {
        if (messageVo == null) return false;
        // Ids below 1 are rejected, so only entities already stored are updated rather than
        // inserted.
        if (messageVo.getId() < 1) return false;
        messageVo.setMessage_is_read(1);
        long result = DBUtils.INSTANCE.getMessageBox().put(messageVo);
        return result > 0;
    }

    public boolean readMessage(long id) {
        Box<MessageVo> box = DBUtils.INSTANCE.getMessageBox();
        // get returns null for an unknown id, which returns false without writing.
        MessageVo messageVo = box.get(id);
        if (messageVo == null) return false;
        messageVo.setMessage_is_read(1);
        long result = box.put(messageVo);
        return result > 0;
    }

    public boolean deleteNewMessage(MessageVo messageVo) {
        return DBUtils.INSTANCE.getMessageBox().remove(messageVo);
    }


    public void deleteNewMessage(long messageVoId) {
        DBUtils.INSTANCE.getMessageBox().remove(messageVoId);
    }


    /**
     * Counts unread messages of the given type for the current user (or uid 0)
     * whose message_time is not later than the cutoff computed from {@code day}.
     */
    public long getUnReadMessageCount(int messageType, int day) {
        int uid = 0;
        if(UserInfoModel.getInstance().isLogined()){
            uid = UserInfoModel.getInstance().getUserInfo().getUid();
        }
        Long curTime, last_time;
        curTime = System.currentTimeMillis();
        // With day = 30: 30 * 24 * 3600 = 2,592,000, which is subtracted from the current
        // millisecond time. The product is int arithmetic, so it overflows for day above 24855.
        last_time = curTime - (day * 24 * 3600);
        return DBUtils.INSTANCE.getMessageBox()
                .query(
                        MessageVo_.uid.oneOf(new int[]{uid,0}).and(
                                MessageVo_.message_type.equal(messageType)
                                        .and(MessageVo_.message_is_read.equal(0))
                                        .and(MessageVo_.message_time.lessOrEqual(last_time))
                        )
                )
                .build()
                .count();
    }

    /**
     * Counts unread rows of every type for the current uid plus uid 0.
     */
    public long getAllUnReadMessageCount() {
        int uid = 0;
        if(UserInfoModel.getInstance().isLogined()){
            uid = UserInfoModel.getInstance().getUserInfo().getUid();
        }
        return DBUtils.INSTANCE.getMessageBox()
                .query(
                        MessageVo_.uid.oneOf(new int[]{uid,0}).and(
                                MessageVo_.message_is_read.equal(0)
                        )
                )
                .build()
                .count();
    }

    /**
     * Uses a fixed day value of 30.
     */
    public long getUnReadMessageCount(int messageType) {
        return getUnReadMessageCount(messageType, 30);
    }
}
