/*
 * A form for writing one game comment, which is sent to the server through the game view model.
 * newInstance packs the game id and name as strings, and initView reads them, shows the name, and
 * wires a live character counter and the submit button. submit checks the login, that the text is
 * not empty and that it is within the length limit before sending. While the call runs the button
 * is off and a loading state shows; on success the keyboard hides, the result is set and the
 * screen pops.
 */
package com.sy277.app.core.view.community.comment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.vm.game.GameViewModel;

import app.pay.callback.BaseCallback;
import keyboard.KeyboardUtils;

/**
 * Writes a comment on a game. A comment sent closes the screen with RESULT_OK, so the game's page
 * reloads its comments.
 */
public class WriteCommentsFragment extends BaseFragment<GameViewModel> {
    /** The longest comment the screen sends. */
    private static final int MAX_LENGTH = 500;

    /**
     * Kept as a string from the arguments and parsed to an int only when the comment is sent.
     */
    private String gameId;
    private String gameName;

    private EditText mEtContent;
    private TextView mTvCount;
    private TextView mTvSubmit;

    public static WriteCommentsFragment newInstance(String gameId, String gameName) {
        WriteCommentsFragment fragment = new WriteCommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameid", gameId);
        bundle.putString("gamename", gameName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_write_comment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The arguments are read before super.initView, so the fields are set before the base
        // setup runs.
        if (getArguments() != null) {
            gameId = getArguments().getString("gameid");
            gameName = getArguments().getString("gamename");
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.xiepinglundian));
        showSuccess();
        TextView tvGameName = findViewById(R.id.tv_game_name);
        tvGameName.setText(gameName);
        mEtContent = findViewById(R.id.et_comment_content);
        mTvCount = findViewById(R.id.tv_comment_count);
        mTvSubmit = findViewById(R.id.tv_comment_submit);
        // Starts at zero because the field begins empty.
        mTvCount.setText("0/" + MAX_LENGTH);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, spaces included, while submit checks the trimmed text; for
                // example, "  hi " shows 5/500 but sends "hi".
                mTvCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        mTvSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        if (!checkLogin() || mViewModel == null) return;
        // Trimmed so that a comment made only of spaces counts as empty.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastT.warning(_mActivity, getS(R.string.qingshuruneirong));
            return;
        }
        // A trimmed length of 501 or more is refused before any request is made.
        if (content.length() > MAX_LENGTH) {
            ToastT.warning(_mActivity, getS(R.string.qinzishuchaoguole));
            return;
        }
        mViewModel.submitGameReview(Integer.parseInt(gameId), content, "", new BaseCallback<BaseVo>() {
            @Override
            public void onBefore() {
                super.onBefore();
                // Disabling the button until onAfter keeps a second tap from sending the same
                // comment again while the request runs.
                mTvSubmit.setEnabled(false);
                loading();
            }

            @Override
            public void onSuccess(BaseVo data) {
                if (data == null) return;
                if (!data.isStateOK()) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                ToastT.success(_mActivity, getS(R.string.tijiaochenggong));
                KeyboardUtils.hideSoftInput(_mActivity, mEtContent);
                // Set before pop, so the result is in place when this screen leaves.
                setFragmentResult(Activity.RESULT_OK, null);
                pop();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Re-enabled here, so a rejected send leaves the button usable for another try.
                mTvSubmit.setEnabled(true);
                loadingComplete();
            }
        });
    }
}
