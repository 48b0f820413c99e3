/*
 * An ObjectBox entity that keeps one message of the user's inbox on the device, held in public
 * fields with matching getters and setters. Every field except the id carries @NameInDb, so the
 * stored property names come from the annotations, not from the Java field names. Renaming a Java
 * field therefore leaves stored messages readable, while changing an annotation's value points the
 * field at a different stored property.
 */
package com.sy277.app.db.table.message;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;

/**
 * A message of the user's inbox kept on the device.
 */
@Entity
public class MessageVo {
    /**
     * Box key kept by ObjectBox: putting an object whose id is 0 inserts it and writes the new key
     * back here, and putting one with a nonzero id replaces the stored object that has that key.
     */
    @Id
    public long id;
    @NameInDb("pageType")
    public int page_type;
    /**
     * A plain stored int, separate from the box key; nothing here marks it unique, so putting the
     * same message twice with id 0 stores two objects.
     */
    @NameInDb("messageId")
    public int message_id;
    @NameInDb("uId")
    public int uid;
    /**
     * An int rather than a boolean, like the other is_ fields below; the entity gives no meaning
     * to particular values, so every reader and writer must agree on them.
     */
    @NameInDb("hasCopyMessageContent")
    public int is_copy_message_content;
    @NameInDb("messageTitle")
    public String message_title;
    @NameInDb("messageContent")
    public String message_content;
    @NameInDb("messageContentActionText")
    public String message_content_action_text;
    @NameInDb("messageContentAction")
    public String message_content_action;
    /**
     * A long with no unit or epoch fixed by the entity; sorting by it only works if every writer
     * uses the same unit.
     */
    @NameInDb("messageTime")
    public long message_time;
    /**
     * Read state as an int; the entity itself never changes it, so marking a message read means
     * setting this and putting the object again.
     */
    @NameInDb("messageIsRead")
    public int message_is_read;
    @NameInDb("messageType")
    public int message_type;
    @NameInDb("gameId")
    public int gameid;
    @NameInDb("hasGoTheOriginal")
    public int is_go_the_original;
    @NameInDb("commentId")
    public int comment_id;
    @NameInDb("messageTips")
    public String message_tips;
    @NameInDb("questionId")
    public int question_id;
    @NameInDb("actionType")
    public int action_type;

    /**
     * The accessors only read and write the public fields, with no checks or conversion, so a null
     * String or any int is stored as given.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPage_type() {
        return page_type;
    }

    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIs_copy_message_content() {
        return is_copy_message_content;
    }

    public void setIs_copy_message_content(int is_copy_message_content) {
        this.is_copy_message_content = is_copy_message_content;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getMessage_content_action_text() {
        return message_content_action_text;
    }

    public void setMessage_content_action_text(String message_content_action_text) {
        this.message_content_action_text = message_content_action_text;
    }

    public String getMessage_content_action() {
        return message_content_action;
    }

    public void setMessage_content_action(String message_content_action) {
        this.message_content_action = message_content_action;
    }

    public long getMessage_time() {
        return message_time;
    }

    public void setMessage_time(long message_time) {
        this.message_time = message_time;
    }

    public int getMessage_is_read() {
        return message_is_read;
    }

    public void setMessage_is_read(int message_is_read) {
        this.message_is_read = message_is_read;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public int getIs_go_the_original() {
        return is_go_the_original;
    }

    public void setIs_go_the_original(int is_go_the_original) {
        this.is_go_the_original = is_go_the_original;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getMessage_tips() {
        return message_tips;
    }

    public void setMessage_tips(String message_tips) {
        this.message_tips = message_tips;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getAction_type() {
        return action_type;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }
}
