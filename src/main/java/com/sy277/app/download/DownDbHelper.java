/*
 * Adds, reads, updates and removes download task records of type DownBeanVo in the box that
 * DBUtils.INSTANCE.getDownBox() returns. Tasks are looked up by taskId or by game_id through the
 * query properties in DownBeanVo_. The singleton keeps no state, and each call goes straight to
 * the box.
 */
package com.sy277.app.download;

import com.sy277.app.db.DBUtils;

import java.util.List;

public class DownDbHelper {
    private static volatile DownDbHelper instance;

    private DownDbHelper() {
    }

    public static DownDbHelper getInstance() {
        if (instance == null) {
            synchronized (DownDbHelper.class) {
                if (instance == null) {
                    instance = new DownDbHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A put result above 0 means the task was stored. Its id is also written back onto the item.
     */
    public boolean addTask(DownBeanVo item) {
        if (item == null) return false;
        return DBUtils.INSTANCE.getDownBox().put(item) > 0L;
    }

    public List<DownBeanVo> getAllTask() {
        return DBUtils.INSTANCE.getDownBox().getAll();
    }

    /**
     * Works the same way as addTask. A DownBeanVo whose id is nonzero replaces its stored record,
     * and one whose id is 0 is inserted as new.
     */
    public  boolean updateTask(DownBeanVo downBeanVo){
        if(downBeanVo==null)return false;
        return DBUtils.INSTANCE.getDownBox().put(downBeanVo)>0;
    }

    /**
     * Puts the whole list in one call, inserting or updating each element based on its id. No
     * result is returned.
     */
    public void insertAll(List<DownBeanVo>  list) {
        DBUtils.INSTANCE.getDownBox().put(list);
    }

    /**
     * If more than one task has this taskId, only the first one the query finds is returned. If
     * none match, the result is null.
     */
    public DownBeanVo queryTaskByTaskId(long taskId){
       return  DBUtils.INSTANCE.getDownBox().query(DownBeanVo_.taskId.equal(taskId))
                .build()
                .findFirst();
    }

    /**
     * Matches game_id with string equality through the Property's equal condition. It returns null
     * when no task has this game id.
     */
    public DownBeanVo queryTaskByGameId(String gameId){
        return  DBUtils.INSTANCE.getDownBox().query(DownBeanVo_.game_id.equal(gameId))
                .build()
                .findFirst();
    }

    /**
     * The record to remove is found by the entity's id. The result tells whether a record was
     * removed.
     */
    public boolean remove(DownBeanVo downBeanVo) {
        return DBUtils.INSTANCE.getDownBox().remove(downBeanVo);
    }

}
