/*
 * Binds the header row that leads into the appointment list. The header's data fields are not
 * read. Binding only attaches a click handler to the row's rootView. Login is checked when the row
 * is tapped, not when it is bound: a signed-in user gets MyGameAppointmentListFragment, and anyone
 * else is sent to LoginActivity.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameAppointmentListVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.game.MyGameAppointmentListFragment;
import com.sy277.app.core.view.login.LoginActivity;
import com.sy277.app.model.UserInfoModel;

import com.sy277.app.base.holder.BaseItemHolder;

public class GameAppointmentHeaderHolder
        extends BaseItemHolder<GameAppointmentListVo.HeaderBean, GameAppointmentHeaderHolder.ViewHolder> {

    public GameAppointmentHeaderHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_my_game_book;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameAppointmentListVo.HeaderBean data) {
        holder.rootView.setOnClickListener(this::openAppointmentList);
    }

    /**
     * Because the check runs on each tap, signing in after the row was drawn still opens the list
     * on the next tap.
     */
    private void openAppointmentList(View v){
        if(UserInfoModel.getInstance().isLogined()){
            FragmentHolderActivity.startFragment(mContext, new MyGameAppointmentListFragment());
        }else{
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    public static class ViewHolder extends AbsHolder {
        View rootView;
        public ViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.rootView);
        }
    }

}
