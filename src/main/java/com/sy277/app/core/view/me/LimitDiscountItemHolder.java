/*
 * Binds one limit-discount game row: icon, name, one or two discount labels, genre, up to three
 * tag buttons and a click target that opens the game detail page. The nested ViewHolder binds
 * item_limit_discount when it is built and holds a null binding if no view was given, in which
 * case bindData draws nothing. Each bind resets the visibility of the tags and the second discount
 * before filling them, so recycled rows do not keep values from an earlier game.
 */
package com.sy277.app.core.view.me;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.LimitDiscountContainerDataGameVo;
import com.sy277.app.core.data.model.RecommendLabel;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.game.GameDetailInfoFragment;
import com.sy277.app.databinding.ItemLimitDiscountBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.text.StringsKt;

import app.image.ImageLoader;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LimitDiscountItemHolder extends BaseItemHolder<LimitDiscountContainerDataGameVo, LimitDiscountItemHolder.ViewHolder> {
    public LimitDiscountItemHolder(@Nullable Context context) {
        super(context);
    }

    @Override
    @Nullable
    public ViewHolder createViewHolder(@Nullable View contentView) {
        // A null view is passed through, and the ViewHolder then carries a null binding.
        return new ViewHolder(contentView);
    }

    @Override
    protected void bindData(@NotNull ViewHolder viewHolder, @NotNull LimitDiscountContainerDataGameVo item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemLimitDiscountBinding binding = viewHolder.getBinding();
        if (binding != null) {
            ImageLoader imageLoader2 = ImageLoader.INSTANCE;
            String gameicon = item.getGameicon();
            imageLoader2.loadNormal(gameicon == null ? "" : gameicon, binding.icon);
            TextView textView = binding.tvName;
            String gamename = item.getGamename();
            textView.setText(gamename == null ? "" : gamename);
            boolean flashDiscount = false;
            Integer is_flash = item.is_flash();
            // Only an is_flash value of exactly 1 counts as a flash discount; null or any other
            // number takes the plain branch.
            if (is_flash != null && is_flash.intValue() == 1) {
                flashDiscount = true;
            }
            if (flashDiscount) {
                String flash_discount = item.getFlash_discount();
                // In flash mode tvDiscount1 shows the flash discount and tvDiscount2 the normal
                // one. A missing value falls back to "10.0", so a null flash_discount shows "10.0"
                // followed by the "折" suffix.
                binding.tvDiscount1.setText(Intrinsics.stringPlus(flash_discount == null ? "10.0" : flash_discount, "折"));
                String discount = item.getDiscount();
                binding.tvDiscount2.setText(Intrinsics.stringPlus(discount == null ? "10.0" : discount, "折"));
                binding.tvDiscount2.setVisibility(View.VISIBLE);
            } else {
                String discount = item.getDiscount();
                // Without a flash discount only the normal discount is shown, in tvDiscount1, with
                // the same "10.0" fallback.
                binding.tvDiscount1.setText(Intrinsics.stringPlus(discount == null ? "10.0" : discount, "折"));
                // The second slot is hidden in the non-flash branch; the flash branch sets it
                // visible again, so a recycled row shows it when needed.
                binding.tvDiscount2.setVisibility(View.GONE);
            }
            // The second price is drawn struck through. The flag is OR-ed in, so repeat binds leave
            // it unchanged.
            binding.tvDiscount2.setPaintFlags(binding.tvDiscount2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String genre_str = item.getGenre_str();
            binding.tvGenre.setText(genre_str == null ? "" : genre_str);
            List<RecommendLabel> game_labels = item.getGame_labels();
            // All three tags are hidden first, so a game with fewer labels than the row's previous
            // game shows no leftover tags.
            binding.tvTag1.setVisibility(View.GONE);
            binding.tvTag2.setVisibility(View.GONE);
            binding.tvTag3.setVisibility(View.GONE);
            // Labels fill the buttons in list order, a label beyond the third is not shown, and a
            // null label name shows as empty text. For example, two labels show tvTag1 and tvTag2
            // and leave tvTag3 hidden.
            if (!(game_labels == null || game_labels.isEmpty())) {
                if (game_labels.size() > 0) {
                    binding.tvTag1.setVisibility(View.VISIBLE);
                    Button button = binding.tvTag1;
                    String label_name = game_labels.get(0).getLabel_name();
                    button.setText(label_name == null ? "" : label_name);
                }
                if (game_labels.size() > 1) {
                    binding.tvTag2.setVisibility(View.VISIBLE);
                    Button button2 = binding.tvTag2;
                    String label_name2 = game_labels.get(1).getLabel_name();
                    button2.setText(label_name2 == null ? "" : label_name2);
                }
                if (game_labels.size() > 2) {
                    binding.tvTag3.setVisibility(View.VISIBLE);
                    Button button3 = binding.tvTag3;
                    String label_name3 = game_labels.get(2).getLabel_name();
                    button3.setText(label_name3 == null ? "" : label_name3);
                }
            }
            // A new listener is set on each bind, so a click always opens the game currently bound
            // to this row.
            binding.vAction.setOnClickListener(view -> openGameDetail(LimitDiscountItemHolder.this, item, view));
        }
    }

    /**
     * gameid and game_type arrive as text and are parsed with toIntOrNull; null or non-numeric
     * text becomes 0, so "123" gives 123 and "12a" gives 0. The detail fragment built from the two
     * numbers is then started through FragmentHolderActivity with the holder's context.
     */
    private static final void openGameDetail(LimitDiscountItemHolder limitDiscountItemHolder, LimitDiscountContainerDataGameVo limitDiscountContainerDataGameVo, View view) {
        Intrinsics.checkNotNullParameter(limitDiscountItemHolder, "this$0");
        Intrinsics.checkNotNullParameter(limitDiscountContainerDataGameVo, "$item");
        Context context = limitDiscountItemHolder.context;
        String gameid = limitDiscountContainerDataGameVo.getGameid();
        int gameType = 0;
        int gameId;
        Integer parsedGameId;
        if (gameid != null && (parsedGameId = StringsKt.toIntOrNull(gameid)) != null) {
            gameId = parsedGameId;
        } else {
            gameId = 0;
        }
        String game_type = limitDiscountContainerDataGameVo.getGame_type();
        if (game_type != null) {
            Integer parsedGameType = StringsKt.toIntOrNull(game_type);
            if (parsedGameType != null) {
                gameType = parsedGameType;
            }
        }
        FragmentHolderActivity.startFromContext(context, GameDetailInfoFragment.newInstance(gameId, gameType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_limit_discount;
    }

    public static final class ViewHolder extends AbsHolder {
        @Nullable
        private final ItemLimitDiscountBinding binding;

        public ViewHolder(@Nullable View view) {
            super(view);
            this.binding = view == null ? null : ItemLimitDiscountBinding.bind(view);
        }

        @Nullable
        public final ItemLimitDiscountBinding getBinding() {
            return this.binding;
        }
    }
}
