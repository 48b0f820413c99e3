/*
 * Writes MessageVo objects into the ObjectBox store and reads their ids, using property ids taken
 * from MessageVo_. A put splits the entity's fields across three native collect calls on the same
 * cursor. The first call opens the write, the middle one adds more values, and the last supplies
 * the key, completes the object and returns its id. That id is then copied back into the entity.
 * The nested Factory is how MessageVo_ exposes construction of these cursors to the store.
 */
package com.sy277.app.db.table.message;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MessageVoCursor extends Cursor<MessageVo> {
    private static final MessageVo_.MessageVoIdGetter ID_GETTER = MessageVo_.__ID_GETTER;

    /**
     * Property ids are copied once at class load. They are the id values, not the ordinals, so
     * message_time resolves to 19.
     */
    private static final int __ID_page_type = MessageVo_.page_type.id;
    private static final int __ID_message_id = MessageVo_.message_id.id;
    private static final int __ID_uid = MessageVo_.uid.id;
    private static final int __ID_is_copy_message_content = MessageVo_.is_copy_message_content.id;
    private static final int __ID_message_title = MessageVo_.message_title.id;
    private static final int __ID_message_content = MessageVo_.message_content.id;
    private static final int __ID_message_content_action_text = MessageVo_.message_content_action_text.id;
    private static final int __ID_message_content_action = MessageVo_.message_content_action.id;
    private static final int __ID_message_time = MessageVo_.message_time.id;
    private static final int __ID_message_is_read = MessageVo_.message_is_read.id;
    private static final int __ID_message_type = MessageVo_.message_type.id;
    private static final int __ID_gameid = MessageVo_.gameid.id;
    private static final int __ID_is_go_the_original = MessageVo_.is_go_the_original.id;
    private static final int __ID_comment_id = MessageVo_.comment_id.id;
    private static final int __ID_message_tips = MessageVo_.message_tips.id;
    private static final int __ID_question_id = MessageVo_.question_id.id;
    private static final int __ID_action_type = MessageVo_.action_type.id;

    public MessageVoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MessageVo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MessageVo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MessageVo entity) {
        String message_title = entity.message_title;
        // A null string gets property id 0, which leaves its slot with nothing to write. A message
        // with a null title therefore stores no title value.
        int __id1 = message_title != null ? __ID_message_title : 0;
        String message_content = entity.message_content;
        int __id2 = message_content != null ? __ID_message_content : 0;
        String message_content_action_text = entity.message_content_action_text;
        int __id3 = message_content_action_text != null ? __ID_message_content_action_text : 0;
        String message_content_action = entity.message_content_action;
        int __id4 = message_content_action != null ? __ID_message_content_action : 0;
        // PUT_FLAG_FIRST starts the object. Key 0 is passed here because only the completing call
        // needs the entity's id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, message_title, __id2, message_content, __id3, message_content_action_text, __id4, message_content_action);
        String message_tips = entity.message_tips;
        int __id5 = message_tips != null ? __ID_message_tips : 0;
        // Zero ids mark the unused slots. This call carries message_tips, message_time and five
        // int fields, with neither flag set, so the object stays open for the next call.
        collect313311(cursor, 0, 0, __id5, message_tips, 0, null, 0, null, 0, null, __ID_message_time, entity.message_time, __ID_page_type, entity.page_type, __ID_message_id, entity.message_id, __ID_uid, entity.uid, __ID_is_copy_message_content, entity.is_copy_message_content, __ID_message_is_read, entity.message_is_read, 0, 0, 0, 0);
        // PUT_FLAG_COMPLETE finishes the object using entity.id as the key. A key of 0 makes the
        // store assign a new id, while a non-zero key overwrites the stored object that has that
        // id.
        long __insertedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_message_type, entity.message_type, __ID_gameid, entity.gameid, __ID_is_go_the_original, entity.is_go_the_original, __ID_comment_id, entity.comment_id, __ID_question_id, entity.question_id, __ID_action_type, entity.action_type, 0, 0, 0, 0);
        // Writing the id back means a second put of the same object updates it instead of
        // inserting a copy.
        entity.id = __insertedId;
        return __insertedId;
    }

    @Internal
    static final class Factory implements CursorFactory<MessageVo> {
        @Override
        public Cursor<MessageVo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MessageVoCursor(tx, cursor, boxStore);
        }
    }
}
