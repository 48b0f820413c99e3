/*
 * Holds the picture list handed in by the form and binds each item either as the add button or as
 * a picture loaded from its local file. Tapping the add button works out how many more pictures
 * fit before it opens the picker. Tapping a delete mark passes the item and its current position
 * to the form. None of the adapter's methods notify RecyclerView, so whoever changes the list must
 * notify afterwards.
 */
package com.sy277.app.core.view.community.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.ThumbnailBean;
import com.sy277.app.core.view.transaction.sell.TransactionSellFragment;
import com.sy277.app1.core.view.game.GameFeedbackFragment;

import java.io.File;
import java.util.List;

/**
 * The picture grid of a form: the pictures picked so far and, last, the add button (type 1),
 * which opens the picture picker for as many pictures as are still free (request code 17, the
 * form's onActivityResult takes them); a picture's delete mark hands it to the form's picDelete.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ViewHolder> {
    private static final int REQUEST_PICK = 17;

    private final BaseFragment<?> mFragment;
    private final List<ThumbnailBean> mDatas;
    /**
     * Most pictures the form allows; the add item is not counted toward it.
     */
    private final int maxPicCount;

    public ThumbnailAdapter(BaseFragment<?> fragment, List<ThumbnailBean> datas, int maxPicCount) {
        this.mFragment = fragment;
        this.mDatas = datas;
        this.maxPicCount = maxPicCount;
    }

    /**
     * The live list, not a copy, so changes made through it show after the next notify.
     */
    public List<ThumbnailBean> getDatas() {
        return mDatas;
    }

    /** Puts the items before the ones there, so the add button stays last. */
    public void addAllFirst(List<ThumbnailBean> items) {
        // Inserts at index 0 and does not notify; callers refresh the view themselves.
        mDatas.addAll(0, items);
    }

    public void add(ThumbnailBean item) {
        mDatas.add(item);
    }

    /**
     * Positions out of range are ignored.
     */
    public void deleteItem(int position) {
        if (position >= 0 && position < mDatas.size()) {
            mDatas.remove(position);
        }
    }

    /**
     * Scans the whole list for a type-1 item, so the add button may sit anywhere; a list of only
     * pictures returns false.
     */
    public boolean isContainsAdd() {
        for (ThumbnailBean bean : mDatas) {
            if (bean.getType() == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ThumbnailBean bean = mDatas.get(position);
        if (bean.getType() == 1) {
            holder.ivThumbnail.setImageResource(R.mipmap.card_add);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivThumbnail.setOnClickListener(v -> pickPictures());
        } else {
            // Items other than the add button are read as local files, and centerCrop fills the
            // view, cropping whatever overflows.
            Glide.with(holder.ivThumbnail).load(new File(bean.getLocalUrl())).centerCrop().into(holder.ivThumbnail);
            holder.ivDelete.setVisibility(View.VISIBLE);
            // Clears a click left by a recycled add-button row, which would otherwise still open
            // the picker.
            holder.ivThumbnail.setOnClickListener(null);
            holder.ivDelete.setOnClickListener(v -> deletePicture(holder));
        }
    }

    private void pickPictures() {
        // Example: maxPicCount 9 with 4 pictures plus the add item (5 items) leaves 9 - 4 = 5 to
        // pick. With 9 pictures, free is 0 and nothing opens.
        int free = maxPicCount - (isContainsAdd() ? mDatas.size() - 1 : mDatas.size());
        if (free > 0) {
            ImageSelectorUtils.openPhoto(mFragment, REQUEST_PICK, false, free);
        }
    }

    private void deletePicture(ViewHolder holder) {
        // The position is read at tap time because the row may have moved since binding;
        // NO_POSITION during a layout change makes the tap do nothing.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        // Only these two forms handle deletion; under any other fragment the tap does nothing.
        if (mFragment instanceof GameFeedbackFragment) {
            ((GameFeedbackFragment) mFragment).picDelete(mDatas.get(position), position);
        } else if (mFragment instanceof TransactionSellFragment) {
            ((TransactionSellFragment) mFragment).picDelete(mDatas.get(position), position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivThumbnail;
        private final ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivThumbnail = itemView.findViewById(R.id.iv_thumbnail);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
