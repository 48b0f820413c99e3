package com.sy277.app.core.view.transaction.base;

/**
 * 操作交易商品 - 接口
 * Used 交易市场 interface
 */

public interface TransactionGoodItemAction {
    /**
     * 退坑余额说明
     */
    void howToUseGoods();

    /**
     * 停售（进入游戏角色列表(修改商品)）
     *
     * @param gid   商品id
     * @param listener 接口回调
     */
    void stopSelling(String gid, OnResultSuccessListener listener);

    /**
     * 下架出售（进入游戏角色列表(下架)）
     *
     * @param gid   商品id
     * @param listener 接口回调
     */
    void stopSellingWithTips(String gid, OnResultSuccessListener listener);

    /**
     * 重新出售
     *
     * @param gid   商品id
     * @param listener 接口回调
     */
    void cancelTradeGood(String gid, OnResultSuccessListener listener);

    /**
     * 修改物品/修改角色(3:已停售)
     *
     * @param gid   商品id
     * @param status 状态
     */
    void modifyGoodItem(String gid, int status);

    /**
     * 删除商品(3:已停售)
     *
     * @param gid   商品id
     * @param listener 接口回调
     */
    void deleteTradeGood(String gid, OnResultSuccessListener listener);

    /**
     * 修改商品价格
     *
     * @param type 类型
     * @param gid 商品id
     * @param oldPrice 原价格
     * @param listener 接口回调
     */
    void changeGoodPrice(String type, String gid, String oldPrice, OnResultSuccessListener listener);
}
