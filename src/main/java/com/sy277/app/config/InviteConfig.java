/*
 * Static invite mode flag; value 1 selects share-only invite handling.
 */
package com.sy277.app.config;

public class InviteConfig {
    public static int invite_type;

    public static boolean isJustShare(){
        return invite_type == 1;
    }
}
