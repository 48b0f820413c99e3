/*
 * Supplies views for a scrolling bulletin of announcement items. Each position gets a fresh view
 * from the item layout, with its icon, title and intro filled from that item's data, and the count
 * comes from the data list size.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy277.app.R;
import com.sy277.app.core.data.model.mainpage.LunBoGongGao;
import com.sy277.app.glide.GlideUtils;

import java.util.List;

import me.bakumon.library.adapter.BulletinAdapter;

class GongGaoAdapter extends BulletinAdapter<LunBoGongGao> {
    private Context context;
    public GongGaoAdapter(Context cx, List<LunBoGongGao> data) {
        super(cx, data);
        context=cx;
    }
    @Override
    public View getView(int position) {
        final View view = getRootView(R.layout.item_gonggao);
        // A null list or a position past the end yields the bare layout with nothing bound.
        if (mData == null || mData.size() <= position) {
            return view;
        }

        LunBoGongGao t = mData.get(position);
        ImageView icon = view.findViewById(R.id.icon);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvIntro = view.findViewById(R.id.tvIntro);
        // With no picture URL a bundled notice icon is shown; otherwise the URL is loaded with a
        // placeholder. The icon stays visible either way.
        if(TextUtils.isEmpty(t.getPic())){
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.mipmap.yellow_notice);
        }else {
            icon.setVisibility(View.VISIBLE);
            GlideUtils.loadNormalImage(context,t.getPic(),icon,R.mipmap.ic_placeholder);
        }
        // A null or empty title is hidden rather than shown blank.
        if(TextUtils.isEmpty(t.getTitle())){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(t.getTitle());
        }
        // A null or empty intro is hidden in the same way.
        if(TextUtils.isEmpty(t.getIntro())){
            tvIntro.setVisibility(View.GONE);
        }else {
            tvIntro.setVisibility(View.VISIBLE);
            tvIntro.setText(t.getIntro());
        }

        return view;
    }
    @Override
    public int getCount() {
        // A null list counts as zero items.
        if (mData == null) {
            return 0;
        } else {
            return mData.size();
        }
    }

}
