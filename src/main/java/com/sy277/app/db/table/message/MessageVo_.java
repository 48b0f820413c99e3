/*
 * Describes the MessageVo entity to ObjectBox: its names, entity id, the id and type of each
 * stored field, which property is the key, how to read an object's id, and which factory builds
 * cursors. All of it lives in static fields that the getters return. MessageVoCursor reads its
 * property ids and id getter from here, so the two classes must agree on every id.
 */
package com.sy277.app.db.table.message;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MessageVo_ implements EntityInfo<MessageVo> {
    public static final String __DB_NAME = "MessageVo";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "MessageVo";

    public static final Class<MessageVo> __ENTITY_CLASS = MessageVo.class;

    /**
     * Refers to the cursor's nested Factory; the store gets new MessageVoCursor instances through
     * getCursorFactory.
     */
    public static final CursorFactory<MessageVo> __CURSOR_FACTORY = new MessageVoCursor.Factory();

    static final MessageVo_.MessageVoIdGetter __ID_GETTER = new MessageVo_.MessageVoIdGetter();

    /**
     * Must be declared before the Property fields, because static fields initialize in textual
     * order and each Property takes __INSTANCE. If it were moved below them, the properties would
     * receive null.
     */
    public static final MessageVo_ __INSTANCE = new MessageVo_();

    /**
     * The arguments are this entity, the ordinal, the property id, the Java type, the field name
     * the cursor reads, whether the property is the key, and a second camel-case name. id is the
     * only property flagged as the key.
     */
    public static final Property<MessageVo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<MessageVo> page_type = new Property<>(__INSTANCE, 1, 2, int.class, "page_type", false, "pageType");

    public static final Property<MessageVo> message_id = new Property<>(__INSTANCE, 2, 3, int.class, "message_id", false, "messageId");

    public static final Property<MessageVo> uid = new Property<>(__INSTANCE, 3, 4, int.class, "uid", false, "uId");

    public static final Property<MessageVo> is_copy_message_content = new Property<>(__INSTANCE, 4, 5, int.class, "is_copy_message_content", false, "hasCopyMessageContent");

    public static final Property<MessageVo> message_title = new Property<>(__INSTANCE, 5, 6, String.class, "message_title", false, "messageTitle");

    public static final Property<MessageVo> message_content = new Property<>(__INSTANCE, 6, 7, String.class, "message_content", false, "messageContent");

    public static final Property<MessageVo> message_content_action_text = new Property<>(__INSTANCE, 7, 8, String.class, "message_content_action_text", false, "messageContentActionText");

    public static final Property<MessageVo> message_content_action = new Property<>(__INSTANCE, 8, 9, String.class, "message_content_action", false, "messageContentAction");

    /**
     * Its property id 19 breaks the pattern of the others, which use ordinal plus one. The cursor
     * must therefore use the id, not the position, when it writes message_time.
     */
    public static final Property<MessageVo> message_time = new Property<>(__INSTANCE, 9, 19, long.class, "message_time", false, "messageTime");

    public static final Property<MessageVo> message_is_read = new Property<>(__INSTANCE, 10, 11, int.class, "message_is_read", false, "messageIsRead");

    public static final Property<MessageVo> message_type = new Property<>(__INSTANCE, 11, 12, int.class, "message_type", false, "messageType");

    public static final Property<MessageVo> gameid = new Property<>(__INSTANCE, 12, 13, int.class, "gameid", false, "gameId");

    public static final Property<MessageVo> is_go_the_original = new Property<>(__INSTANCE, 13, 14, int.class, "is_go_the_original", false, "hasGoTheOriginal");

    public static final Property<MessageVo> comment_id = new Property<>(__INSTANCE, 14, 15, int.class, "comment_id", false, "commentId");

    public static final Property<MessageVo> message_tips = new Property<>(__INSTANCE, 15, 16, String.class, "message_tips", false, "messageTips");

    public static final Property<MessageVo> question_id = new Property<>(__INSTANCE, 16, 17, int.class, "question_id", false, "questionId");

    public static final Property<MessageVo> action_type = new Property<>(__INSTANCE, 17, 18, int.class, "action_type", false, "actionType");

    /**
     * Listed in ordinal order, 0 to 17, matching the second constructor argument of each property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MessageVo>[] __ALL_PROPERTIES = new Property[]{
        id,
        page_type,
        message_id,
        uid,
        is_copy_message_content,
        message_title,
        message_content,
        message_content_action_text,
        message_content_action,
        message_time,
        message_is_read,
        message_type,
        gameid,
        is_go_the_original,
        comment_id,
        message_tips,
        question_id,
        action_type
    };

    public static final Property<MessageVo> __ID_PROPERTY = id;

    @Override
    
    public Class<MessageVo> getEntityClass() {
        // These getters return the same values as __ENTITY_CLASS, __ENTITY_NAME, __DB_NAME and
        // __ENTITY_ID, but as literals. A change to one constant must be repeated in its getter.
        return MessageVo.class;
    }

    @Override
    public String getEntityName() {
        return "MessageVo";
    }

    @Override
    public String getDbName() {
        return "MessageVo";
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    
    public Property<MessageVo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MessageVo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MessageVo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MessageVo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class MessageVoIdGetter implements IdGetter<MessageVo> {
        @Override
        public long getId(MessageVo object) {
            // Reads the entity's id field directly, the same field that MessageVoCursor.put writes
            // the assigned id into.
            return object.id;
        }
    }
}
