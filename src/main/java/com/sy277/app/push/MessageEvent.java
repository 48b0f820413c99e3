package com.sy277.app.push;

/**
 * EventBus event posted when a push message arrives; subscribers recount their unread messages.
 */
public class MessageEvent {
}
