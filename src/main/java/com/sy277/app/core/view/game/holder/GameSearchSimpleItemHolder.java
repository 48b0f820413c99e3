package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.AbsItemHolder;
import com.sy277.app.core.data.model.game.search.GameSimpleInfoVo;
import com.sy277.app.databinding.ItemSearchGame3Binding;
import com.sy277.app.glide.GlideUtils;

/**
 * One row of the search screen's live results: icon, the game's name with the searched keyword
 * marked, and its genres. A tap opens the game's details.
 */
public class GameSearchSimpleItemHolder extends AbsItemHolder<GameSimpleInfoVo, GameSearchSimpleItemHolder.ViewHolder> {

    public GameSearchSimpleItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_search_game_3;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameSimpleInfoVo vo) {
        GlideUtils.loadRoundImage(mContext, vo.getGameicon(), holder.vb.ivSearch);
        // The keyword to mark is the search value the row's data carries.
        holder.vb.tvGameName.setText(markKeyword(vo.getGamename(), vo.getSearchValue()));
        setText(holder.vb.tvGameType, vo.getGenre_str());
        // Without a fragment the tap does nothing.
        holder.vb.llItem.setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.goGameDetail(vo.getGameid(), vo.getGame_type());
            }
        });
    }

    /**
     * The name with the first (case-sensitive) occurrence of the keyword in the main colour and
     * bold; without a keyword or a match the name stays plain.
     */
    private CharSequence markKeyword(String name, String keyword) {
        // The name is returned as it is, even when it is null or empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(keyword)) {
            return name;
        }
        // Only the first match is found, and case counts. Name "Hero Legend" with keyword "Legend"
        // gives start 5 and end 11; keyword "legend" finds nothing.
        int start = name.indexOf(keyword);
        if (start < 0) {
            return name;
        }
        // end is exclusive, so the span covers exactly the keyword's characters.
        int end = start + keyword.length();
        SpannableString text = new SpannableString(name);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled. Both spans cover the
        // same range.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_main)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public class ViewHolder extends AbsHolder {

        ItemSearchGame3Binding vb;

        public ViewHolder(View itemView) {
            super(itemView);
            vb = ItemSearchGame3Binding.bind(itemView);
        }
    }
}
