/*
 * Binds an announcement list into a rotating bulletin view and handles taps on its entries. Each
 * bind sets the divider by game_type. It then gives the bulletin view a new GongGaoAdapter over
 * data.getData(). Finally it registers a listener that resolves the clicked position against that
 * same list.
 */
package com.sy277.app.core.view.main.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.gonggao.LunBoGongGaoListVo;
import com.sy277.app.core.data.model.mainpage.LunBoGongGao;

import java.util.List;

import me.bakumon.library.adapter.BulletinAdapter;
import me.bakumon.library.view.BulletinView;

import com.sy277.app.base.holder.BaseItemHolder;

import com.sy277.app.core.AppJumpAction;

/**
 * Rotating announcement bar; a click on an entry opens it through AppJumpAction.
 */
public class LunBoGongGaoItemHolder extends BaseItemHolder<LunBoGongGaoListVo, LunBoGongGaoItemHolder.ViewHolder> {
    public LunBoGongGaoItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_lunbo_gonggao;
    }

    @Override
    public LunBoGongGaoItemHolder.ViewHolder createViewHolder(View itemView) {
        return new LunBoGongGaoItemHolder.ViewHolder(itemView);
    }

    @Override
    protected void bindData(@NonNull LunBoGongGaoItemHolder.ViewHolder holder, @NonNull LunBoGongGaoListVo data) {
        // Game type 4 hides the divider; every other type shows it.
        if (data.getGame_type() == 4) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        BulletinAdapter bulletinAdapter = new GongGaoAdapter(context, data.getData());
        holder.bulletinView.setAdapter(bulletinAdapter);
        // The lambda captures this bind's data, so a click always resolves against the list the
        // adapter was built from.
        holder.bulletinView.setOnBulletinItemClickListener(position -> openAnnouncement(data, position));
    }

    private void openAnnouncement(LunBoGongGaoListVo data, int position) {
        List<LunBoGongGao> gonggaoList = data.getData();
        // A null list, a position past its end or a null entry ends the click with no action.
        if (gonggaoList != null && gonggaoList.size() > position) {
            LunBoGongGao dataBean = gonggaoList.get(position);
            if (dataBean != null) {
                // AppJumpAction needs an Activity; from any other context the click does nothing.
                if (context instanceof Activity) {
                    AppJumpAction jumper = new AppJumpAction((Activity) context);
                    jumper.jumpAction(dataBean);
                }
            }
        }
    }

    public class ViewHolder extends AbsHolder {
        BulletinView bulletinView;
        View divider;

        /**
         * Only the bulletin view and the divider are kept, as bindData uses nothing else.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            bulletinView = itemView.findViewById(R.id.gongGaoView);
            itemView.findViewById(R.id.v1);
            divider = itemView.findViewById(R.id.v2);
        }
    }
}
