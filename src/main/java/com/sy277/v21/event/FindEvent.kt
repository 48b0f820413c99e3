/*
 * Event type with no fields, so it carries no data.
 */
package com.sy277.v21.event

class FindEvent {

}
