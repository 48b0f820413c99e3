package com.sy277.app.core.view.game;

import android.os.Bundle;

import com.bd91wan.lysy.R;
import com.sy277.app.core.view.FragmentHolderActivity;

public class GameDetailInfoActivity extends FragmentHolderActivity {
    private int gameId;
    private int gameType;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Missing extras default to 0, and the fields must be set before the fragment is built
        // from them.
        if (getIntent() != null) {
            gameId = getIntent().getIntExtra("gameid", 0);
            gameType = getIntent().getIntExtra("game_type", 0);
        }
        super.initView(savedInstanceState);

        // The fragment is loaded only after super.initView, which is expected to set up the
        // content container.
        loadRootFragment(R.id.content, GameDetailInfoFragment.newInstance(gameId, gameType));
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
