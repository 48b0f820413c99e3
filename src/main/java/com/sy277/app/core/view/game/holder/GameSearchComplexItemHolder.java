package com.sy277.app.core.view.game.holder;

import android.content.Context;

import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.view.game.GameSearchFragment;

/**
 * One row of the search screen's full results: the game centre's game row, whose tap also puts
 * the game into the search history before its details open.
 */
public class GameSearchComplexItemHolder extends GameCenterNormalItemHolder {

    public GameSearchComplexItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final GameInfoVo vo) {
        super.onBindViewHolder(holder, vo);
        // Set after super's binding, so this listener replaces any the parent put on the root
        // view. Outside GameSearchFragment a tap only opens the details.
        holder.vb.llRootview.setOnClickListener(v -> {
            if (_mFragment != null) {
                if (_mFragment instanceof GameSearchFragment) {
                    ((GameSearchFragment) _mFragment).addGameToHistory(vo);
                }
                _mFragment.goGameDetail(vo.getGameid(), vo.getGame_type());
            }
        });
    }
}
