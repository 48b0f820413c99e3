/*
 * Wraps a single nullable RecommendPage that is passed in through the constructor.
 */
package com.sy277.app1.model.main.recommend

class NewRecommendLimitDiscountVo(
    var d: RecommendPage?
)
