/*
 * Callback giving the text and index of a tapped text banner item.
 */
package com.sy277.app.widget.textbanner;

/**
 * 轮播图Item点击回调
 */
public interface ITextBannerItemClickListener {

    void onItemClick(CharSequence model, int position);

}
