package com.sy277.app1.core.data.model.game

/**
 * The BT game entry menu of the home page (bt_banner_menu); nothing reads its fields.
 */
class BtEnterMenuVo
