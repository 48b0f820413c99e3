/*
 * Fills one game-appointment row: the booking button's text and background follow the entry's
 * status, three bottom label chips appear only for game type "1", up to two leading tags are
 * shown, and the icon, name, genre, reserve count and up to five screenshots are filled in. The
 * nested ViewHolder finds every child view once, when the row view is created. bindData then fills
 * those views from a DataBean on each bind. A tap on the booking button is not handled here;
 * onBookClick passes it to whichever list fragment is stored in the holder's tags.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameAppointmentListVo;
import com.sy277.app.core.view.game.GameAppointmentListFragment;
import com.sy277.app.core.view.game.MyGameAppointmentListFragment;

import java.util.ArrayList;
import java.util.List;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

public class GameAppointmentItemHolder extends BaseItemHolder<GameAppointmentListVo.DataBean, GameAppointmentItemHolder.ViewHolder> {
    public GameAppointmentItemHolder(Context context) {
        super(context);
    }

    @Override
    public GameAppointmentItemHolder.ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void bindData(@NonNull GameAppointmentItemHolder.ViewHolder holder, @NonNull GameAppointmentListVo.DataBean data) {
        // Only statuses 1 and 10 get their own text, and only 1 gets the gray background. Any
        // other status, including 0, falls through to the default booking text with the gradient
        // background.
        if (data.getStatus() == 1) {
            holder.bookButton.setText(getString(R.string.yiyuyue));
            holder.bookButton.setBackgroundResource(R.drawable.shape_bg_gray_book_button);
        } else if (data.getStatus() == 10) {
            holder.bookButton.setText(getString(R.string.yishangxian));
            holder.bookButton.setBackgroundResource(R.drawable.shape_bg_gradient_book_button);
        } else {
            holder.bookButton.setText(getString(R.string.yuyue));
            holder.bookButton.setBackgroundResource(R.drawable.shape_bg_gradient_book_button);
        }
        // equals is called on getGame_type, so the type must be non-null here. Only the value "1"
        // shows the three chips.
        if (data.getGame_type().equals("1")) {
            holder.btTag1Text.setVisibility(View.VISIBLE);
            holder.btTag2Text.setVisibility(View.VISIBLE);
            holder.btTag3Text.setVisibility(View.VISIBLE);
            List<GameAppointmentListVo.LableBean> lableBeans = data.getTop_labels();
            // The chip text is set only when at least three labels exist. With two labels, all
            // three chips are made visible but their text is not touched.
            if (lableBeans != null && lableBeans.size() >= 3) {
                this.setText(holder.btTag1Text, lableBeans.get(0).getLabel_name());
                this.setText(holder.btTag2Text, lableBeans.get(1).getLabel_name());
                this.setText(holder.btTag3Text, lableBeans.get(2).getLabel_name());
            }
        } else {
            holder.btTag1Text.setVisibility(View.GONE);
            holder.btTag2Text.setVisibility(View.GONE);
            holder.btTag3Text.setVisibility(View.GONE);
        }

        // Both leading tags are hidden first, so a bind shows only the tags this entry actually
        // has.
        holder.tag1Text.setVisibility(View.GONE);
        holder.tag2Text.setVisibility(View.GONE);
        List<GameAppointmentListVo.LableBean> tagList = data.getTop_labels_pre();
        if (tagList != null && tagList.size() > 0) {
            // index counts only non-null labels, because continue skips the increment. For
            // example, [null, A, B, C] puts A in tag1 and B in tag2, and C is ignored.
            int index = 0;
            for (GameAppointmentListVo.LableBean lableBean : tagList) {
                if (lableBean == null) continue;
                if (index == 0) {
                    holder.tag1Text.setVisibility(View.VISIBLE);
                    holder.tag1Text.setText(lableBean.getLabel_name());
                }
                if (index == 1) {
                    holder.tag2Text.setVisibility(View.VISIBLE);
                    holder.tag2Text.setText(lableBean.getLabel_name());
                }
                index++;
            }
        }
        ImageLoader.loadImage(context, data.getGameicon(), holder.coverImage, R.mipmap.ic_placeholder);
        holder.nameText.setText(data.getGamename());
        holder.genreText.setText(data.getGenre_str());
        holder.bookNumText.setText(data.getReserve_count());
        // Slot i (0 to 4) is loaded, shown and passed to previews only when the list has more than
        // i pictures. With three pictures, image1 to image3 are filled and image4 and image5 are
        // left as they were.
        ArrayList<String> pic_arr = data.getPic_arr();
        if (pic_arr != null) {
            int picSize = pic_arr.size();
            if (picSize > 0) {
                ImageLoader.loadImage(context, pic_arr.get(0), holder.image1, R.mipmap.img_placeholder_h);
                holder.image1.setVisibility(View.VISIBLE);
                previews(holder.image1, pic_arr, 0);
            }
            if (picSize > 1) {
                ImageLoader.loadImage(context, pic_arr.get(1), holder.image2, R.mipmap.img_placeholder_h);
                holder.image2.setVisibility(View.VISIBLE);
                previews(holder.image2, pic_arr, 1);
            }
            if (picSize > 2) {
                ImageLoader.loadImage(context, pic_arr.get(2), holder.image3, R.mipmap.img_placeholder_h);
                holder.image3.setVisibility(View.VISIBLE);
                previews(holder.image3, pic_arr, 2);
            }
            if (picSize > 3) {
                ImageLoader.loadImage(context, pic_arr.get(3), holder.image4, R.mipmap.img_placeholder_h);
                holder.image4.setVisibility(View.VISIBLE);
                previews(holder.image4, pic_arr, 3);
            }
            if (picSize > 4) {
                ImageLoader.loadImage(context, pic_arr.get(4), holder.image5, R.mipmap.img_placeholder_h);
                holder.image5.setVisibility(View.VISIBLE);
                previews(holder.image5, pic_arr, 4);
            }
        }
        // The listener is set again on every bind, so the lambda captures this row's current data.
        holder.bookButton.setOnClickListener(v -> {
            onBookClick(data, v);
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_appointment;
    }

    /**
     * Reads the object stored under R.id.tag_fragment in tags. If it is one of the two appointment
     * list fragment types, the item is forwarded to that fragment's onItemClick; null or any other
     * type does nothing.
     */
    private void onBookClick(GameAppointmentListVo.DataBean data, View v) {
        Object tag = tags.get(R.id.tag_fragment);
        if (tag != null) {
            if (tag instanceof GameAppointmentListFragment) {
                ((GameAppointmentListFragment) tag).onItemClick(data);
            } else if (tag instanceof MyGameAppointmentListFragment) {
                ((MyGameAppointmentListFragment) tag).onItemClick(data);
            }
        }
    }

    /**
     * Looks up each child view by id once, so bindData can reuse the references on every bind.
     */
    public static class ViewHolder extends AbsHolder {
        AppCompatImageView coverImage;
        TextView nameText, genreText, bookNumText, btTag1Text, btTag2Text, btTag3Text;
        TextView tag1Text, tag2Text;
        Button bookButton;

        ImageView image1, image2, image3, image4, image5;

        public ViewHolder(View itemView) {
            super(itemView);
            coverImage = findViewById(R.id.iv);
            nameText = findViewById(R.id.tvName);
            genreText = (TextView) findViewById(R.id.tvGenre);
            bookNumText = (TextView) findViewById(R.id.tvBookNum);
            tag1Text = findViewById(R.id.tvTag1);
            tag2Text = (TextView) findViewById(R.id.tvTag2);
            btTag1Text = (TextView) findViewById(R.id.tvBtTag1);
            btTag2Text = (TextView) findViewById(R.id.tvBtTag2);
            btTag3Text = (TextView) findViewById(R.id.tvBtTag3);
            bookButton = findViewById(R.id.btnBook);
            image1 = findViewById(R.id.iv1);
            image2 = (ImageView) findViewById(R.id.iv2);
            image3 = (ImageView) findViewById(R.id.iv3);
            image4 = (ImageView) findViewById(R.id.iv4);
            image5 = (ImageView) findViewById(R.id.iv5);
        }
    }
}
