/*
 * Gathers the sections of a recommendation page into one object: a banner list, a table_plaque,
 * and eleven numbered content sections. The sections use five types: lists of today and new games,
 * one RecommendLimitDiscountVo, and RecommendContent1Vo or RecommendContent2Vo blocks. Each field
 * is read and written only through its own getter and setter, with no checks or copying. Only
 * slider_list has a non-null default, so every other section reads as null until it is set.
 */
package com.sy277.app.core.data.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class RecommendDataVo {
    /**
     * This field, like content_33 through content_52 and table_plaque, has no initializer, so a
     * section the instance was never given reads as null, not as an empty list or block.
     */
    @Nullable
    private List<RecommendTodayGameVo> content_32;           //热门游戏1 today游戏数据集合
    @Nullable
    private List<RecommendNewGameVo> content_33;             //首发游戏
    @Nullable
    private RecommendLimitDiscountVo content_34;             //限折游戏
    @Nullable
    private RecommendContent1Vo content_35;                   //收藏游戏
    @Nullable
    private RecommendContent1Vo content_36;                   //游戏活动
    @Nullable
    private RecommendContent1Vo content_37;                   //最高返利游戏
    /**
     * content_48 to content_51 share RecommendContent2Vo, so the same handling applies to each and
     * only the field tells them apart.
     */
    @Nullable
    private RecommendContent2Vo content_48;                   //热门游戏2
    @Nullable
    private RecommendContent2Vo content_49;                   //热门游戏3
    @Nullable
    private RecommendContent2Vo content_50;                   //热门游戏4
    @Nullable
    private RecommendContent2Vo content_51;                   //热门游戏5
    @Nullable
    private RecommendContent1Vo content_52;                   //排行榜
    @Nullable
    private TablePlaqueVo table_plaque;                      //后台配置或者平台默认加载数据
    /**
     * Alone among the fields it starts as an empty ArrayList, so a new instance returns an empty
     * list from getSlider_list() but null from getContent_32().
     */
    @Nullable
    private List<RecommendBannerVo> slider_list = new ArrayList<>();

    /**
     * Getters return the stored references, so changing a returned list changes this object.
     */
    @Nullable
    public final List<RecommendTodayGameVo> getContent_32() {
        return this.content_32;
    }

    @Nullable
    public final List<RecommendNewGameVo> getContent_33() {
        return this.content_33;
    }

    @Nullable
    public final RecommendLimitDiscountVo getContent_34() {
        return this.content_34;
    }

    @Nullable
    public final RecommendContent1Vo getContent_35() {
        return this.content_35;
    }

    @Nullable
    public final RecommendContent1Vo getContent_36() {
        return this.content_36;
    }

    @Nullable
    public final RecommendContent1Vo getContent_37() {
        return this.content_37;
    }

    @Nullable
    public final RecommendContent2Vo getContent_48() {
        return this.content_48;
    }

    @Nullable
    public final RecommendContent2Vo getContent_49() {
        return this.content_49;
    }

    @Nullable
    public final RecommendContent2Vo getContent_50() {
        return this.content_50;
    }

    @Nullable
    public final RecommendContent2Vo getContent_51() {
        return this.content_51;
    }

    @Nullable
    public final RecommendContent1Vo getContent_52() {
        return this.content_52;
    }

    @Nullable
    public final List<RecommendBannerVo> getSlider_list() {
        return this.slider_list;
    }

    @Nullable
    public final TablePlaqueVo getTable_plaque() {
        return this.table_plaque;
    }

    /**
     * Setters store the given reference or null as is, replacing whatever the field held before.
     */
    public final void setContent_32(@Nullable List<RecommendTodayGameVo> list) {
        this.content_32 = list;
    }

    public final void setContent_33(@Nullable List<RecommendNewGameVo> list) {
        this.content_33 = list;
    }

    public final void setContent_34(@Nullable RecommendLimitDiscountVo recommendLimitDiscountVo) {
        this.content_34 = recommendLimitDiscountVo;
    }

    public final void setContent_35(@Nullable RecommendContent1Vo recommendContent1Vo) {
        this.content_35 = recommendContent1Vo;
    }

    public final void setContent_36(@Nullable RecommendContent1Vo recommendContent1Vo) {
        this.content_36 = recommendContent1Vo;
    }

    public final void setContent_37(@Nullable RecommendContent1Vo recommendContent1Vo) {
        this.content_37 = recommendContent1Vo;
    }

    public final void setContent_48(@Nullable RecommendContent2Vo recommendContent2Vo) {
        this.content_48 = recommendContent2Vo;
    }

    public final void setContent_49(@Nullable RecommendContent2Vo recommendContent2Vo) {
        this.content_49 = recommendContent2Vo;
    }

    public final void setContent_50(@Nullable RecommendContent2Vo recommendContent2Vo) {
        this.content_50 = recommendContent2Vo;
    }

    public final void setContent_51(@Nullable RecommendContent2Vo recommendContent2Vo) {
        this.content_51 = recommendContent2Vo;
    }

    public final void setContent_52(@Nullable RecommendContent1Vo recommendContent1Vo) {
        this.content_52 = recommendContent1Vo;
    }

    /**
     * setSlider_list(null) discards the empty default, after which getSlider_list() returns null
     * like the unset sections.
     */
    public final void setSlider_list(@Nullable List<RecommendBannerVo> list) {
        this.slider_list = list;
    }

    public final void setTable_plaque(@Nullable TablePlaqueVo tablePlaqueVo) {
        this.table_plaque = tablePlaqueVo;
    }
}
