package com.sy277.v24;

import java.util.List;

/**
 * The data of common_api: the ids of the games whose package installs without split APKs.
 */
public class CommonDataVo {
    /**
     * Stored ids are queried as long (gameId.toLong()).
     */
    private List<Integer> need_spit_apk;

    public List<Integer> getNeed_spit_apk() {
        return need_spit_apk;
    }
}
