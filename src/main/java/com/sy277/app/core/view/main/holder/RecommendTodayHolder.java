/*
 * Renders a RecommendTodayGameVo row in one of two modes chosen by gameid_type. Type 2 shows
 * pic_url with a link tag and opens android_url in the browser on click. Any other value shows the
 * game icon, opens the game detail through the attached fragment, and fills either a flexbox of
 * labels (game_type "1" with labels) or a summary line. For types other than "1", that summary
 * line also gets a discount badge and a label row. createLabelView builds each small coloured
 * label. All dp sizes are turned into pixels by multiplying by the screen density stored at
 * construction.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.RecommendLabel;
import com.sy277.app.core.data.model.RecommendTodayGameVo;
import com.sy277.app.databinding.RecommendTodayBinding;
import com.sy277.app.model.BrowserUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.image.ImageLoader;

public final class RecommendTodayHolder extends BaseItemHolder<RecommendTodayGameVo, RecommendTodayHolder.VHolder> {

    /**
     * Screen density read once in the constructor; dp values are multiplied by it to get pixels.
     */
    private float scale;

    public RecommendTodayHolder(@Nullable Context context) {
        super(context);
        scale = ScreenUtils.getScreenDensity();
    }

    /**
     * A null android_url is passed to BrowserUtils as an empty string.
     */
    private void openGameUrl(RecommendTodayGameVo item) {
        String androidUrl = item.getAndroid_url();
        BrowserUtils.INSTANCE.openUrl(androidUrl == null ? "" : androidUrl, mContext);
    }

    /**
     * Builds one label as a TextView. The text colour is parsed from bgcolor; if parsing throws
     * (for example on null), it falls back to color_main. The background is built the same way,
     * and the label is 17 dp tall with 11 sp text, 1 dp padding and a 1 dp corner radius.
     */
    private View createLabelView(RecommendLabel item) {
        TextView labelText = new TextView(mContext);
        labelText.setIncludeFontPadding(false);
        labelText.setGravity(Gravity.CENTER);
        labelText.setText(item.getLabel_name());
        GradientDrawable labelBg = new GradientDrawable();
        try {
            labelText.setTextColor(Color.parseColor(item.getBgcolor()));
        } catch (Exception e) {
            e.printStackTrace();
            labelText.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
        }
        try {
            // background is the label colour with a 0x1A alpha prefix
            labelBg.setColor(Color.parseColor(item.getBgcolor() == null ? null : StringsKt.replace(item.getBgcolor(), "#", "#1A", false)));
        } catch (Exception e) {
            e.printStackTrace();
            labelBg.setColor(ContextCompat.getColor(mContext, R.color.color_main));
        }
        labelBg.setCornerRadius(1 * scale);
        labelText.setPadding((int) (1 * scale), (int) (1 * scale), (int) (1 * scale), (int) (1 * scale));
        labelText.setBackgroundDrawable(labelBg);
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        labelText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (17 * scale)));
        return labelText;
    }

    @Override
    @NotNull
    public VHolder createViewHolder(@Nullable View view) {
        return new VHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_today;
    }

    /**
     * Density exposed for the label spacing computed in bindData.
     */
    public final float getScale() {
        return scale;
    }

    @Override
    protected void bindData(@NotNull VHolder holder, @NotNull RecommendTodayGameVo item) {
        String string;
        final RecommendTodayBinding binding = holder.getBinding();
        if (binding == null) {
            return;
        }
        TextView textView = binding.gameNameText;
        String gamename = item.getGamename();
        if (gamename == null) {
            gamename = "";
        }
        textView.setText(gamename);
        TextView textView2 = binding.genreText;
        String genre_str = item.getGenre_str();
        if (genre_str == null) {
            genre_str = "";
        }
        textView2.setText(genre_str);
        binding.discountText.setVisibility(View.GONE);
        binding.labelLayout.setVisibility(View.GONE);
        // The action button forwards to itemLayout's click, so it follows whichever listener the
        // branch below sets.
        binding.actionButton.setOnClickListener(view -> {
            binding.itemLayout.performClick();
        });
        Integer gameid_type = item.getGameid_type();
        // gameid_type 2 entries open their android_url in the browser instead of the game detail
        if (gameid_type == null || gameid_type != 2) {
            ImageLoader.INSTANCE.loadNormal(item.getGameicon(), binding.gameIcon);
            binding.linkTag.setVisibility(View.GONE);
            binding.itemLayout.setOnClickListener(view -> {
                goGameDetail(RecommendTodayHolder.this, item, view);
            });
            List<RecommendLabel> gamelabels = item.getGame_labels();
            if (gamelabels == null) {
                gamelabels = new ArrayList<>();
            }

            // The flexbox is used only when game_type is "1" and there is at least one label;
            // every other case shows the summary instead.
            if (!Objects.equals(item.getGame_type(), "1") || gamelabels.isEmpty()) {
                binding.labelFlexbox.setVisibility(View.GONE);
                binding.summaryText.setVisibility(View.VISIBLE);
                TextView textView3 = binding.summaryText;
                String game_summary = item.getGame_summary();
                if (game_summary != null) {
                    string = game_summary;
                } else {
                    string = "";
                }
                textView3.setText(string);
                // For game_type "1" without labels only the summary is shown; other types also get
                // the discount badge and the label row.
                if(!Objects.equals(item.getGame_type(), "1")) {
                    Integer hide_discount_label = item.getHide_discount_label();
                    // hide_discount_label equal to 1 hides the badge; null or any other value
                    // shows it.
                    if (hide_discount_label == null || hide_discount_label != 1) {
                        binding.discountText.setVisibility(View.VISIBLE);
                        GradientDrawable labelBg = new GradientDrawable();
                        labelBg.setCornerRadius(24 * scale);
                        binding.discountText.setPadding((int) (4 * scale), (int) (1 * scale), (int) (4 * scale), (int) (1 * scale));
                        binding.discountText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        Integer is_flash = item.is_flash();
                        // is_flash equal to 1 shows flash_discount, otherwise discount, each
                        // followed by the zhe string; a null value shows just that suffix.
                        if (is_flash != null && is_flash == 1) {
                            TextView textView4 = binding.discountText;
                            String flash_discount = item.getFlash_discount();
                            if (flash_discount == null) {
                                flash_discount = "";
                            }
                            textView4.setText(flash_discount + getString(R.string.zhe));
                        } else {
                            TextView textView5 = binding.discountText;

                            String discount = item.getDiscount();
                            if (discount == null) {
                                discount = "";
                            }
                            textView5.setText(discount + getString(R.string.zhe));
                        }
                        labelBg.setColor(Color.parseColor("#FF3600"));
                        binding.discountText.setBackground(labelBg);
                    } else {
                        binding.discountText.setVisibility(View.GONE);
                    }
                    Collection gamelabels2 = item.getGame_labels();
                    // The expression is 0 only when game_labels is non-null and non-empty, so the
                    // label row appears only then.
                    if((gamelabels2 != null && !gamelabels2.isEmpty()?0:1) == 0) {
                        binding.labelLayout.setVisibility(View.VISIBLE);
                        binding.labelLayout.removeAllViews();
                        // The row lists game_labels in order, then first_label, if present, at the
                        // end.
                        List childList = new ArrayList<>();
                        childList.addAll(gamelabels2);
                        if (item.getFirst_label() != null) {
                            RecommendLabel firstLabel = item.getFirst_label();
                            childList.add(firstLabel);
                        }
                        int idx = 0;
                        for (Object input : childList) {
                            int i = idx + 1;
                            RecommendLabel childItem = (RecommendLabel)input;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                            // no spacing after the last label
                            int marginRight = idx == childList.size() - 1 ? 0 : kotlin.math.MathKt.roundToInt(getScale()) * 4;
                            params.setMargins(0, 0, marginRight, 0);
                            params.gravity = Gravity.CENTER_VERTICAL;
                            binding.labelLayout.addView(createLabelView(childItem), params);
                            idx = i;
                        }
                    } else {
                        binding.labelLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.summaryText.setVisibility(View.GONE);
                binding.labelFlexbox.removeAllViews();
                binding.labelFlexbox.setVisibility(View.VISIBLE);
                int idx = 0;
                // gamelabels is non-empty here because of the condition above, so the loop runs
                // over indexes 0 to size - 1 and skips null entries.
                int indexMax = gamelabels.size() - 1;
                if (idx <= indexMax) {
                    while (true) {
                        int i = idx + 1;
                        RecommendLabel childItem = gamelabels.get(idx);
                        if (childItem != null) {
                            View labelView = createLabelView(childItem);
                            if (labelView != null) {
                                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(-2, -2);
                                // Only a 3 dp right margin between flexbox labels.
                                params.setMargins((int) (0 * getScale()), (int) (0 * getScale()), (int) (3 * getScale()), (int) (0 * getScale()));
                                binding.labelFlexbox.addView(labelView, (ViewGroup.LayoutParams) params);
                            }
                        }
                        if (idx == indexMax) {
                            break;
                        }
                        idx = i;
                    }
                }
            }
        } else {
            // The link branch uses pic_url instead of gameicon. discountText and labelLayout stay
            // hidden from the reset at the top of bindData.
            ImageLoader.INSTANCE.loadNormal(item.getPic_url(), binding.gameIcon);
            binding.linkTag.setVisibility(View.VISIBLE);
            binding.itemLayout.setOnClickListener(view -> {
                openGameUrl(item);
            });
            binding.summaryText.setVisibility(View.VISIBLE);
            TextView textView6 = binding.summaryText;
            String game_summary = item.getGame_summary();
            if (game_summary == null) {
                game_summary = "";
            }
            textView6.setText(game_summary);
            binding.labelFlexbox.setVisibility(View.GONE);

        }
    }

    /**
     * Does nothing when no fragment is attached. A gameid or game_type that is null, or for which
     * StringsKt.toIntOrNull gives null, is passed on as 0.
     */
    private static final void goGameDetail(final RecommendTodayHolder recommendHolder, final RecommendTodayGameVo item, View view) {
        BaseFragment fragment = recommendHolder.mFragment;
        if (fragment != null) {
            String gameid = item.getGameid();
            int i = 0;

            Integer parsedId;
            int n = 0;
            if (gameid != null && (parsedId = StringsKt.toIntOrNull(gameid)) != null) {
                n = parsedId.intValue();
            }
            String game_type = item.getGame_type();
            if (game_type != null) {
                Integer parsedType = StringsKt.toIntOrNull(game_type);
                if (parsedType != null) {
                    i = parsedType.intValue();
                }
            }
            fragment.goGameDetail(n, i);
        }
    }

    /**
     * Holds the RecommendTodayBinding for the item view, or null when the view was null, in which
     * case bindData does nothing.
     */
    public final class VHolder extends AbsHolder {

        @Nullable
        private final RecommendTodayBinding binding;

        public VHolder(@Nullable View itemView) {
            super(itemView);
            binding = itemView == null ? null : RecommendTodayBinding.bind(itemView);
        }

        @Nullable
        public final RecommendTodayBinding getBinding() {
            return binding;
        }
    }
}
