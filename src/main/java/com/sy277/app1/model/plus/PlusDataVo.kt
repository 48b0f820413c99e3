/*
 * Declares no properties, so the data payload of PlusVo carries no fields.
 */
package com.sy277.app1.model.plus

class PlusDataVo
