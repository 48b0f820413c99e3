/*
 * Keeps one shared InitDataVo in a static field reached through the INSTANCE singleton, and
 * derives a game type from that object's frame list.
 */
package com.sy277.app.core.data.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InitModel {

    private InitModel() {
    }

    // 返回frame中第一个不为1234的类型，没有则返回1
    public final int getFirstGameType() {
        List<Integer> frames;
        Iterator<Integer> iterator;

        // A missing link in the chain counts as an empty list, so the result is 1.
        if (null != initDV && null != initDV.getData() && null != initDV.getData().getFrame()) {
            frames = initDV.getData().getFrame();
        } else {
            frames = new ArrayList<>();
        }

        iterator = frames.iterator();

        Integer i;
        // Example: [1234, 3, 5] returns 3, and [1234] returns 1.
        do {
            if (!iterator.hasNext()) {
                return 1;
            }

            i = iterator.next();
        } while (i != null && i == 1234);

        return i;
    }

    @Nullable
    public final InitDataVo getInitDV() {
        return initDV;
    }

    public final void setInitDV(@Nullable InitDataVo initDV) {
        // Writes the static field, so every holder of INSTANCE sees the change.
        InitModel.initDV = initDV;
    }

    @NotNull
    public static final InitModel INSTANCE = new InitModel();

    @Nullable
    private static InitDataVo initDV;
}
