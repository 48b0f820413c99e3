/*
 * Hosts any SupportFragment in its own activity, so a fragment can be opened as a separate screen.
 * The static starters put the fragment's class and its arguments Bundle into the intent. When the
 * activity is first created, initView builds a new instance of that class through reflection,
 * copies the arguments onto it and loads it as the root fragment. The fragment object passed in is
 * used only for its class and arguments and is never shown itself.
 */
package com.sy277.app.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseActivity;

import me.yokeyword.fragmentation.SupportFragment;

import util.ClipboardHelper;

public class FragmentHolderActivity extends BaseActivity {

    /**
     * Same as startFragment; both go through startFromContext.
     */
    public static void startFragmentInActivity(Context context, SupportFragment fragment) {
        startFromContext(context, fragment);
    }

    public static void startFragment(Context context, SupportFragment fragment) {
        startFromContext(context, fragment);
    }

    public static void startFragmentForResult(Activity activity, SupportFragment fragment, int requestCode) {
        startForResult(activity, fragment, requestCode);
    }

    /**
     * The result comes back to the calling activity's onActivityResult under requestCode. The
     * fragment class must have a public no-arg constructor, because initView creates it again with
     * newInstance.
     */
    public static void startForResult(Activity activity, SupportFragment fragment, int requestCode) {
        Intent intent = new Intent(activity, FragmentHolderActivity.class);
        // A Class object is Serializable, so it can travel as an intent extra. If getArguments
        // returns null, no usable bundle arrives and the fragment is created without arguments.
        intent.putExtra("FRAGMENTCLASS", fragment.getClass());
        intent.putExtra("FRAGMENTEXTRA", fragment.getArguments());
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, SupportFragment fragment) {
        startWithFlag(activity, fragment, false);
    }

    public static void startWithFlag(Activity activity, SupportFragment fragment, boolean singleTop) {
        Intent intent = new Intent(activity, FragmentHolderActivity.class);
        // With single-top set, an instance already on top of the task receives the intent instead
        // of a new one being stacked.
        if (singleTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        intent.putExtra("FRAGMENTCLASS", fragment.getClass());
        intent.putExtra("FRAGMENTEXTRA", fragment.getArguments());
        activity.startActivity(intent);
    }

    /**
     * An activity context uses the normal start. Any other non-null context matches the second
     * branch and needs FLAG_ACTIVITY_NEW_TASK, because Android requires it when an activity is
     * started from outside an activity. A null context matches neither branch and nothing happens.
     */
    public static void startFromContext(Context context, SupportFragment fragment) {
        if (context instanceof Activity) {
            start((Activity) context, fragment);
        } else if (context instanceof Context) {
            Intent intent = new Intent(context, FragmentHolderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("FRAGMENTCLASS", fragment.getClass());
            intent.putExtra("FRAGMENTEXTRA", fragment.getArguments());
            context.startActivity(intent);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initContent();
        // On a restore the saved state is non-null and no fragment is created here, so the screen
        // does not get a second root fragment.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                Class<? extends SupportFragment> fragmentClass = (Class<? extends SupportFragment>) getIntent().getSerializableExtra("FRAGMENTCLASS");
                if (fragmentClass != null) {
                    try {
                        SupportFragment fragment = fragmentClass.newInstance();
                        // The arguments are only applied when the intent has them, and the
                        // fragment's own defaults stand otherwise.
                        if (getIntent().getBundleExtra("FRAGMENTEXTRA") != null) {
                            fragment.setArguments(getIntent().getBundleExtra("FRAGMENTEXTRA"));
                        }
                        // R.id.content is the container in activity_fragment_holder, and it must
                        // exist before loadRootFragment runs, which is why initContent is called
                        // first.
                        loadRootFragment(R.id.content, fragment);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        ClipboardHelper.copyText(e.getMessage());
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                        ClipboardHelper.copyText(e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ClipboardHelper.copyText(e.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_holder;
    }

    @Override
    public Object getPresenter() {
        // There is no presenter, so the base class receives null.
        return null;
    }
}
