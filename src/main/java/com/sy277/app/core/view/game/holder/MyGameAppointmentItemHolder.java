/*
 * Fills one row of a game appointment list from an appointment entry. The nested ViewHolder looks
 * up the row's child views once, and bindData rewrites every one of them on each bind so a
 * recycled row shows none of its earlier entry. The status picks the book button's text and
 * background, the game type decides whether three bottom tags show, and up to two pre-labels fill
 * the top tags. A tap on the book button is passed to whichever of two list fragments is stored
 * under tag_fragment in tags.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameAppointmentListVo;
import com.sy277.app.core.view.game.GameAppointmentListFragment;
import com.sy277.app.core.view.game.MyGameAppointmentListFragment;

import java.util.List;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

public class MyGameAppointmentItemHolder extends BaseItemHolder<GameAppointmentListVo.DataBean, MyGameAppointmentItemHolder.ViewHolder> {

    public MyGameAppointmentItemHolder(Context context) {
        super(context);
    }


    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Status 1 gets the gray booked style and 10 the online text. Any other value gets the plain
     * booking text, and both non-1 cases share the gradient background.
     */
    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameAppointmentListVo.DataBean data) {
        //预约状态
        if (data.getStatus() == 1) {
            //1.已预约
            holder.bookButton.setText(getString(R.string.yiyuyue));
            holder.bookButton.setBackgroundResource(R.drawable.shape_bg_gray_book_button);
        } else if (data.getStatus() == 10) {
            //10.已上线
            holder.bookButton.setText(getString(R.string.yishangxian));
            holder.bookButton.setBackgroundResource(R.drawable.shape_bg_gradient_book_button);
        } else {
            //其他：预约
            holder.bookButton.setText(getString(R.string.yuyue));
            holder.bookButton.setBackgroundResource(R.drawable.shape_bg_gradient_book_button);
        }
        // Type "1" shows the three bottom tags, but their text is set only when there are at least
        // three top labels. With two labels, for example, the tags become visible and their text
        // is not touched here.
        if (data.getGame_type().equals("1")) {
            holder.bookTag1.setVisibility(View.VISIBLE);
            holder.bookTag2.setVisibility(View.VISIBLE);
            holder.bookTag3.setVisibility(View.VISIBLE);
            List<GameAppointmentListVo.LableBean> topLabels = data.getTop_labels();
            if (topLabels != null && topLabels.size() >= 3) {
                setText(holder.bookTag1, topLabels.get(0).getLabel_name());
                setText(holder.bookTag2, topLabels.get(1).getLabel_name());
                setText(holder.bookTag3, topLabels.get(2).getLabel_name());
            }
        } else {
            holder.bookTag1.setVisibility(View.GONE);
            holder.bookTag2.setVisibility(View.GONE);
            holder.bookTag3.setVisibility(View.GONE);
        }
        //设置游戏标签
        holder.tag1.setVisibility(View.GONE);
        // Both top tags are hidden first so a recycled row loses tags from its previous entry; the
        // loop below shows again only the ones it fills.
        holder.tag2.setVisibility(View.GONE);
        // Only non-null labels advance index, so nulls leave no gap. For [null, A, B], A goes to
        // tag1 and B to tag2. A third or later label is counted but never shown.
        List<GameAppointmentListVo.LableBean> tag = data.getTop_labels_pre();
        if (tag != null && tag.size() > 0) {
            int index = 0;
            for (GameAppointmentListVo.LableBean label : tag) {
                if (label != null) {
                    if (index == 0) {
                        holder.tag1.setVisibility(View.VISIBLE);
                        holder.tag1.setText(label.getLabel_name());
                    }
                    if (index == 1) {
                        holder.tag2.setVisibility(View.VISIBLE);
                        holder.tag2.setText(label.getLabel_name());
                    }
                    index++;
                }
            }
        }
        ImageLoader.loadImage(mContext, data.getGameicon(), holder.icon, R.mipmap.ic_placeholder);
        holder.name.setText(data.getGamename());
        holder.genre.setText(data.getGenre_str());
        holder.bookCount.setText(data.getReserve_count());
        // Each bind sets a new listener in place of the previous one, so a tap always carries the
        // entry bound most recently.
        holder.bookButton.setOnClickListener(v -> {
            onBookClicked(data, v);
        });

    }

    /**
     * GameAppointmentListFragment gets onAppointmentClick and MyGameAppointmentListFragment gets
     * onItemClick. A missing value or any other object makes the tap do nothing.
     */
    private void onBookClicked(GameAppointmentListVo.DataBean data, View view) {
        Object object = tags.get(R.id.tag_fragment);
        if (object != null) {
            if (object instanceof GameAppointmentListFragment)
                ((GameAppointmentListFragment) object).onAppointmentClick(data);
            else if (object instanceof MyGameAppointmentListFragment) {
                ((MyGameAppointmentListFragment) object).onItemClick(data);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_my_game_appointment;
    }

    /**
     * Caches the row's views by id so bindData does not search the view tree on every bind. The
     * layout must contain all ten ids.
     */
    public static class ViewHolder extends AbsHolder {
        AppCompatImageView icon;

        TextView name, genre, bookCount, tag1, tag2;
        TextView bookTag1, bookTag2, bookTag3;
        Button bookButton;

        public ViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.iv);
            this.name = itemView.findViewById(R.id.tvName);
            this.genre = itemView.findViewById(R.id.tvGenre);
            this.bookCount = itemView.findViewById(R.id.tvBookNum);
            this.tag1 = itemView.findViewById(R.id.tvTag1);
            this.tag2 = itemView.findViewById(R.id.tvTag2);
            this.bookTag1 = itemView.findViewById(R.id.tvBtTag1);
            this.bookTag2 = itemView.findViewById(R.id.tvBtTag2);
            this.bookTag3 = itemView.findViewById(R.id.tvBtTag3);
            this.bookButton = itemView.findViewById(R.id.btnBook);
        }
    }
}
