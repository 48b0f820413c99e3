/*
 * Stores, lists and deletes search-history records of type SearchGameVo in the ObjectBox box that
 * DBUtils.INSTANCE.getSearchBox() returns. Each read and each delete filters by the search_type
 * value, so histories for different search types are kept apart. The single instance holds no
 * state of its own, and every call goes straight to the box.
 */
package com.sy277.app.db.table.search;

import com.sy277.app.db.DBUtils;

import java.util.List;

public class SearchGameDbHelper {
    private static volatile SearchGameDbHelper instance;
    private SearchGameDbHelper(){
    }
    /**
     * Lazily creates the one instance using double-checked locking. The volatile field ensures no
     * thread sees a half-built object.
     */
    public static SearchGameDbHelper getInstance(){
        if(instance==null){
            synchronized (SearchGameDbHelper.class){
                if(instance==null){
                    instance = new SearchGameDbHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A put result above 0 means the box stored the entity and gave it an id.
     */
    private boolean saveSearchHistory(SearchGameVo item){
        if(item==null)return false;
        return DBUtils.INSTANCE.getSearchBox().put(item)>0L;
    }

    /**
     * Stamps add_time with the current epoch milliseconds before the put. A new item (id 0) is
     * inserted with a fresh id, and an item that already has an id replaces its stored record.
     */
    public boolean addSearchHistory(SearchGameVo item){
        if(item==null)return false;
        item.setAdd_time(System.currentTimeMillis());
        return DBUtils.INSTANCE.getSearchBox().put(item)>0L;
    }

    public List<SearchGameVo> getSearchHistoryList(int searchType){
        return DBUtils.INSTANCE.getSearchBox().query(SearchGameVo_.search_type.equal(searchType))
                .build()
                .find();
    }

    /**
     * Keeps the first ten entries in the order the query returns them. For example, 14 matches
     * give indices 0 to 9, and 7 matches are returned whole.
     */
    public List<SearchGameVo> getSearchHistoryListByTopTen(int searchType){
        List<SearchGameVo> list = getSearchHistoryList(searchType);
        if(list==null)return null;
        if(list.size()<10)return list;
        return list.subList(0,10);
    }

    /**
     * Returns true only if at least one record was removed. Any exception is printed and turns
     * into false.
     */
    public boolean deleteAllSearchHistory(int searchType) {
        try {
            return DBUtils.INSTANCE.getSearchBox().query(SearchGameVo_.search_type.equal(searchType))
                    .build().remove()>0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes the stored record by the entity's id and returns whether anything was removed.
     */
    public boolean deleteSearchHistoryItem(SearchGameVo searchGameVo){
        if(searchGameVo==null)return false;
        return DBUtils.INSTANCE.getSearchBox().remove(searchGameVo);
    }
}
