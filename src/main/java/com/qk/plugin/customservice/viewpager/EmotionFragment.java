/*
 * Builds each emotion page in code, with no layout file. newInstance stores the start index in the
 * arguments, and onCreateView reads it back, lists and sorts the asset names, and fills a
 * seven-column grid with square image views. Each tap hands the bracketed name to the shared
 * EmotionInputHelper instance.
 */
package com.qk.plugin.customservice.viewpager;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import emotion.EmotionInputHelper;

/**
 * One page of the emotion panel: up to 20 of the pictures in the assets folder "ems" (sorted by
 * name), from the index it is given; a tap puts the emotion's name, in brackets, at the cursor of
 * the chat's input box.
 */
public class EmotionFragment extends Fragment {

    private static final int PAGE_SIZE = 20;

    public static EmotionFragment newInstance(int start) {
        EmotionFragment fragment = new EmotionFragment();
        Bundle args = new Bundle();
        args.putInt("start", start);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(7);
        grid.setUseDefaultMargins(true);
        // Without arguments the page starts at index 0.
        int start = getArguments() == null ? 0 : getArguments().getInt("start");
        String[] names;
        try {
            names = requireContext().getAssets().list("ems");
        } catch (IOException e) {
            names = null;
        }
        // A missing or unreadable folder gives an empty grid.
        if (names == null) {
            return grid;
        }
        // Sorting fixes the order, so a given start index names the same files each time a page is
        // built.
        Arrays.sort(names);
        // 32dp in pixels; at density 2 each cell is 64px square.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        // Start 20 shows indexes 20 to 39. A start at or past the number of files shows an empty
        // grid.
        for (int i = start; i < names.length && i < start + PAGE_SIZE; i++) {
            final String name = names[i];
            ImageView imageView = new ImageView(getContext());
            try (InputStream in = requireContext().getAssets().open("ems/" + name)) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // A file that cannot be opened is skipped, so this page shows fewer pictures while
                // the other pages keep their ranges.
                continue;
            }
            int dot = name.lastIndexOf('.');
            // "smile.png" gives "[smile]". With dot > 0, a name like ".gif" keeps its whole text,
            // giving "[.gif]".
            final String text = "[" + (dot > 0 ? name.substring(0, dot) : name) + "]";
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EmotionInputHelper.getInstance().insert(text);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setGravity(Gravity.CENTER);
            grid.addView(imageView, params);
        }
        return grid;
    }
}
