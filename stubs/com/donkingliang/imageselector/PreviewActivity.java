// Stand-in for ImageSelector's PreviewActivity (com.donkingliang.imageselector, not served): a black
// screen that pages through the given pictures, starting at a position; a tap closes it. Must be
// declared in the app's manifest to be started.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;

public class PreviewActivity extends Activity {
    private static final String KEY_IMAGES = "images";
    private static final String KEY_FULL_SCREEN = "full_screen";
    private static final String KEY_POSITION = "position";
    private static final String KEY_SHOW_INDEX = "show_index";

    public static void openActivity(Activity activity, ArrayList<Image> images, boolean fullScreen, int position) {
        openActivity(activity, images, fullScreen, position, false);
    }

    /**
     * @param fullScreen hides the status bar while previewing
     * @param showIndex  shows "position/count" at the top
     */
    public static void openActivity(Activity activity, ArrayList<Image> images, boolean fullScreen, int position, boolean showIndex) {
        if (activity == null || images == null || images.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_FULL_SCREEN, fullScreen);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_SHOW_INDEX, showIndex);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<Image> images = (ArrayList<Image>) intent.getSerializableExtra(KEY_IMAGES);
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        if (intent.getBooleanExtra(KEY_FULL_SCREEN, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView index = new TextView(this);
        index.setTextColor(Color.WHITE);
        index.setTextSize(16);
        index.setVisibility(intent.getBooleanExtra(KEY_SHOW_INDEX, false) ? View.VISIBLE : View.GONE);
        int top = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indexParams.topMargin = top;
        root.addView(index, indexParams);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                Image image = images.get(position);
                String path = image.getShowPath();
                if (image.isNetwork()) {
                    Glide.with(PreviewActivity.this).load(path).into(imageView);
                } else if (path != null) {
                    Glide.with(PreviewActivity.this).load(new File(path)).into(imageView);
                }
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + images.size());
            }
        });
        int position = Math.max(0, Math.min(intent.getIntExtra(KEY_POSITION, 0), images.size() - 1));
        index.setText((position + 1) + "/" + images.size());
        pager.setCurrentItem(position, false);
    }
}
