package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation). The library is not served
 * by the registry. It hands on to androidx FragmentManager: the fragments of one container form a stack
 * in the order they were added. start() adds a fragment on top in this fragment's container and hides
 * the one below, pop() removes the top one and shows the one below it (popping the last fragment of
 * an activity's container closes the activity), startForResult()/setFragmentResult() deliver
 * onFragmentResult() to the starter when the started fragment is popped, and onSupportVisible() /
 * onSupportInvisible() fire when a fragment becomes or stops being the visible top one (resumed, not
 * hidden, its parent visible); onLazyInitView() fires before the first onSupportVisible().
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;

    private Bundle savedState;
    private boolean resumed;
    private boolean supportVisible;
    private boolean lazyInitDone;

    private SupportFragment resultTarget;
    private int requestCode;
    /** 0 until setFragmentResult() is called: the starter then gets a cancelled result. */
    private int resultCode;
    private Bundle resultData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void start(ISupportFragment toFragment) {
        if (!isAdded()) return;
        FragmentManager fm = getParentFragmentManager();
        List<Fragment> stack = stackOf(fm, getId());
        // No enter or exit animation is played here, unlike Fragmentation, which animates start()
        // with its default fragment animator.
        FragmentTransaction tx = fm.beginTransaction().add(getId(), (Fragment) toFragment);
        if (!stack.isEmpty()) {
            tx.hide(stack.get(stack.size() - 1));
        }
        tx.commitAllowingStateLoss();
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        if (toFragment instanceof SupportFragment) {
            SupportFragment to = (SupportFragment) toFragment;
            to.resultTarget = this;
            to.requestCode = requestCode;
        }
        start(toFragment);
    }

    public void startWithPop(ISupportFragment toFragment) {
        if (!isAdded()) return;
        getParentFragmentManager().beginTransaction()
                .add(getId(), (Fragment) toFragment)
                .remove(this)
                .commitAllowingStateLoss();
        sendResult();
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void pop() {
        if (!isAdded()) return;
        FragmentManager fm = getParentFragmentManager();
        List<Fragment> stack = stackOf(fm, getId());
        if (stack.isEmpty()) return;
        Fragment top = stack.get(stack.size() - 1);
        FragmentTransaction tx = fm.beginTransaction().remove(top);
        if (stack.size() > 1) {
            tx.show(stack.get(stack.size() - 2));
        }
        tx.commitAllowingStateLoss();
        if (top instanceof SupportFragment) {
            ((SupportFragment) top).sendResult();
        }
        if (stack.size() == 1 && fm == _mActivity.getSupportFragmentManager()) {
            _mActivity.finish();
        }
    }

    public ISupportFragment getPreFragment() {
        if (!isAdded()) return null;
        List<Fragment> stack = stackOf(getParentFragmentManager(), getId());
        for (int i = stack.indexOf(this) - 1; i >= 0; i--) {
            if (stack.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) stack.get(i);
            }
        }
        return null;
    }

    /** The fragment on top of the stack this fragment is in. */
    public ISupportFragment getTopFragment() {
        if (!isAdded()) return null;
        List<Fragment> stack = stackOf(getParentFragmentManager(), getId());
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) stack.get(i);
            }
        }
        return null;
    }

    protected void hideSoftInput() {
        if (_mActivity == null) return;
        View view = _mActivity.getCurrentFocus();
        if (view == null) view = getView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void showSoftInput(final View view) {
        if (view == null) return;
        view.requestFocus();
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /** The fragments of one container, bottom first, leaving out those on their way out. */
    static List<Fragment> stackOf(FragmentManager fm, int containerId) {
        List<Fragment> stack = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f.getId() == containerId && !f.isRemoving()) {
                stack.add(f);
            }
        }
        return stack;
    }

    /** Back key: the visible children first (deepest first), then this fragment. */
    boolean dispatchBackPressed() {
        if (isAdded()) {
            List<Fragment> children = getChildFragmentManager().getFragments();
            for (int i = children.size() - 1; i >= 0; i--) {
                Fragment child = children.get(i);
                if (child instanceof SupportFragment && ((SupportFragment) child).supportVisible
                        && ((SupportFragment) child).dispatchBackPressed()) {
                    return true;
                }
            }
        }
        return onBackPressedSupport();
    }

    private void sendResult() {
        final SupportFragment target = resultTarget;
        if (target == null) return;
        resultTarget = null;
        final int code = requestCode;
        final int result = resultCode;
        final Bundle data = resultData;
        // Posted after the pop's transaction, so the starter is shown again when it gets the result.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target.isAdded()) {
                target.onFragmentResult(code, result, data);
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void updateSupportVisible() {
        boolean visible = resumed && !isHidden() && getUserVisibleHint() && parentVisible();
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).supportVisible;
        }
        return parent == null || (parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint());
    }
}
