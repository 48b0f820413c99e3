/*
 * Draws the placeholder row for a list with no data, from an EmptyDataVo: an icon, an optional
 * message in the item's color, and a size picked by layoutWidth. With layoutWidth 2 the row wraps
 * its height and takes the item's top padding; any other value fills the parent with no padding.
 * Exceptions while binding the text or the layout are printed and swallowed, so a bad resource id
 * hides the text or leaves the row partly set. In a staggered grid the row spans all columns.
 */
package com.sy277.app.core.view.user.welfare.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;

import com.sy277.app.base.holder.BaseItemHolder;

public class EmptyItemHolder extends BaseItemHolder<EmptyDataVo, EmptyItemHolder.ViewHolder> {

    public EmptyItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_data_view;
    }


    @Override
    public ViewHolder createViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull EmptyDataVo data) {
        // TextUtils.isEmpty is true for null too, so a missing message hides the text view.
        if (TextUtils.isEmpty(data.getEmptyWord())) {
            holder.descText.setVisibility(View.GONE);
        } else {
            holder.descText.setVisibility(View.VISIBLE);
            // An invalid color resource id makes getColor throw; the catch then hides the text.
            try {
                holder.descText.setText(data.getEmptyWord());
                holder.descText.setTextColor(ContextCompat.getColor(mContext, data.getResEmptyWordColor()));
            } catch (Exception e) {
                e.printStackTrace();
                holder.descText.setVisibility(View.GONE);
            }
        }
        try {
            holder.iconView.setImageResource(data.getEmptyResourceId());
            int layoutWidth = data.getLayoutWidth();
            int width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.MATCH_PARENT;
            int imageTop = 0;
            // Case 1 shares the default path. Example: layoutWidth 2 with paddingTop 40 gives a
            // wrap-content height and 40 of top padding; width is always match-parent.
            switch (layoutWidth) {
                case 1:
                default:
                    break;
                case 2:
                    height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    imageTop = data.getPaddingTop();
                    break;
            }
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
            holder.rootLayout.setLayoutParams(params);
            holder.rootLayout.setPadding(0, imageTop, 0, 0);
            // The item's own layout listener runs last, so its changes to the row are kept.
            if (data.getOnLayoutListener() != null) {
                data.getOnLayoutListener().onLayout(holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams sLp = (StaggeredGridLayoutManager.LayoutParams) lp;
            // Makes the placeholder cover every column instead of one cell; other layout managers
            // are left unchanged.
            sLp.setFullSpan(true);
        }
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout rootLayout;
        private ImageView iconView;
        private TextView descText;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_rootView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_error_icon);
            descText = (TextView) itemView.findViewById(R.id.tv_error_desc);
            // Set once at creation so the list's own background shows behind the placeholder.
            rootLayout.setBackgroundColor(ContextCompat.getColor(EmptyItemHolder.this.mContext, R.color.transparent));
        }
    }
}
