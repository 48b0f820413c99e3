package com.sy277.app.core.view.transaction.buy;

import android.os.Bundle;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;

/**
 * The end of a paid purchase: the account is the user's now; a button opens its game. Leaving it
 * answers OK, so the pay page closes too.
 */
public class TransactionSuccessFragment extends BaseFragment {

    /**
     * Both ids stay strings here and are parsed only when the button is pressed, so each must hold
     * a decimal integer by then.
     */
    public static TransactionSuccessFragment newInstance(String gameId, String gameType) {
        Bundle bundle = new Bundle();
        bundle.putString("gameid", gameId);
        bundle.putString("game_type", gameType);
        TransactionSuccessFragment fragment = new TransactionSuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_transaction_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.goumaichenggong));
        // Set as soon as the page opens, so leaving by back, not only by the button, still answers
        // OK.
        setFragmentResult(RESULT_OK, null);
        String gameId = getArguments() == null ? null : getArguments().getString("gameid");
        String gameType = getArguments() == null ? null : getArguments().getString("game_type");
        // Opens the game with the ids from the arguments.
        findViewById(R.id.btn_open_game).setOnClickListener(v ->
                goGameDetail(Integer.parseInt(gameId), Integer.parseInt(gameType)));
    }
}
