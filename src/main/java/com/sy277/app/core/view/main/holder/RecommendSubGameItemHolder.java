/*
 * Renders one recommended game row, choosing a layout by its game_type parsed as an int. Type 1
 * shows an outlined first-label tag, the genre text and filled labels in a flexbox. Any other
 * value, including a null or non-numeric type read as 0, shows the size, genre info, a discount
 * tag, outlined labels in a row, the summary and an action button; type 3 varies this path. Both
 * paths finish by styling the action button. Label colors fall back to pickColor, which cycles
 * through the color_list resource by label index. A click on the row sends the parsed game id and
 * the game type to the fragment's goGameDetail.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.google.android.flexbox.FlexboxLayout;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.RecommendGameVo;
import com.sy277.app.core.data.model.RecommendLabel;
import com.sy277.app.core.data.model.SubRecommendGame;
import com.sy277.app.core.data.model.splash.AppStyleConfigs;
import com.sy277.app.databinding.RecommendGameSubOwnBinding;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendSubGameItemHolder extends BaseItemHolder<SubRecommendGame, RecommendSubGameItemHolder.VHolder> {
    /**
     * Screen density multiplier used to turn every dp-style size here into pixels, e.g. at density
     * 3 a 24 corner radius becomes 72 px; sizes are truncated to int when cast.
     */
    private float density;
    /**
     * Fallback palette read once from R.array.color_list into a mutable list; pickColor indexes it
     * when a label has no usable color.
     */
    @Nullable
    private List<String> colorList;

    public RecommendSubGameItemHolder(@Nullable Context context) {
        super(context);
        this.density = DensityUtil.getDensity(this.context);

        // The resource array is copied into a list so pickColor can use list size and index
        // access.
        String[] colorArray = this.context.getResources().getStringArray(R.array.color_list);
        Intrinsics.checkNotNullExpressionValue(colorArray, "mContext.resources.getSt\u2026Array(R.array.color_list)");
        this.colorList = kotlin.collections.CollectionsKt.mutableListOf(
                Arrays.copyOf(colorArray, colorArray.length)
        );
    }

    /**
     * Click handler for the row; it does nothing when no fragment is attached. A null or
     * non-numeric gameid is sent as id 0, and i carries the parsed game type, not a list position.
     */
    private static final void onGameClick(
            RecommendSubGameItemHolder recommendSubGameItemHolder,
            RecommendGameVo recommendGameVo,
            int i,
            View view
    ) {
        Intrinsics.checkNotNullParameter(recommendSubGameItemHolder, "this$0");
        Intrinsics.checkNotNullParameter(recommendGameVo, "$item");
        BaseFragment baseFragment = recommendSubGameItemHolder.fragment;
        if (baseFragment != null) {
            String gameid = recommendGameVo.getGameid();
            int gameId = 0;
            if (gameid != null) {
                Integer parsedId = StringsKt.toIntOrNull(gameid);
                if (parsedId != null) {
                    gameId = parsedId;
                }
            }
            baseFragment.goGameDetail(gameId, i);
        }
    }

    @Override
    protected void bindItem(@NotNull VHolder vHolder, @NotNull SubRecommendGame subRecommendGame) {
        Intrinsics.checkNotNullParameter(vHolder, "holder");
        Intrinsics.checkNotNullParameter(subRecommendGame, "item1");
        RecommendGameSubOwnBinding binding = vHolder.getBinding();
        // The game is read before the binding null check, so every later step reads from this one
        // object.
        final RecommendGameVo g = subRecommendGame.getG();
        if (binding != null) {
            ImageLoader.INSTANCE.load(g.getGameicon(), binding.ivGameIcon);
            String game_type = g.getGame_type();
            Integer gameType = game_type != null ? StringsKt.toIntOrNull(game_type) : null;
            // A null or non-numeric game_type becomes 0, which takes the non-type-1 path below.
            final int intOrDefault = gameType != null ? gameType : 0;
            binding.itemContainer.setVisibility(View.VISIBLE);
            binding.itemContainer.setOnClickListener(view -> {
                RecommendSubGameItemHolder.onGameClick(this, g, intOrDefault, view);
            });
            final TextView textView = binding.tvGameName;
            String gamename = g.getGamename();
            if (gamename == null) {
                gamename = "";
            }
            textView.setText(gamename);
            // Made visible here, then each branch decides the tag's final visibility.
            binding.tvTag.setVisibility(View.VISIBLE);
            // Type 1 path: hides extraView and layoutInfo and uses the flexbox for labels.
            if (intOrDefault == 1) {
                binding.extraView.setVisibility(View.GONE);
                if (g.getFirst_label() != null) {
                    try {
                        RecommendLabel recommendLabel = g.getFirst_label();

                        String bgcolor = recommendLabel != null
                                ? recommendLabel.getBgcolor() : null;

                        // A missing label color defaults to white; a malformed one makes
                        // parseColor throw, which the catch below turns into a hidden tag.
                        if (bgcolor == null) {
                            bgcolor = "#ffffff";
                        }
                        int parseColor = Color.parseColor(bgcolor);
                        RecommendLabel recommendLabel2 = g.getFirst_label();
                        String label_name = "";
                        String labelName = recommendLabel2 != null
                                ? recommendLabel2.getLabel_name() : null;

                        if (labelName != null) {
                            label_name = labelName;
                        }

                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(24 * density);
                        // Outline only, no fill: the stroke and the text share the label color,
                        // and the stroke width is 0.5 * density truncated, e.g. 1 px at density 2.
                        gd.setStroke((int) (0.5f * density), parseColor);
                        binding.tvTag.setBackground(gd);
                        binding.tvTag.setText(label_name);
                        binding.tvTag.setPadding(
                                (int) (4 * density),
                                (int) (1 * density),
                                (int) (4 * density),
                                (int) (1 * density)
                        );
                        binding.tvTag.setTextColor(parseColor);
                        binding.tvTag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.tvTag.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvTag.setVisibility(View.GONE);
                }
                binding.tvGenre.setVisibility(View.VISIBLE);
                TextView textView2 = binding.tvGenre;
                String genre_str = g.getGenre_str();
                if (genre_str == null) {
                    genre_str = "";
                }
                textView2.setText(genre_str);
                binding.layoutInfo.setVisibility(View.GONE);
                binding.flexLabels.setVisibility(View.VISIBLE);
                // Cleared before adding because a bound view can be bound again; without this,
                // labels from earlier items would pile up.
                binding.flexLabels.removeAllViews();
                if (g.getGame_labels() != null) {
                    List<RecommendLabel> game_labels = g.getGame_labels();

                    int size = game_labels != null
                            ? game_labels.size() : 0;

                    if (size > 0) {

                        List<RecommendLabel> game_labels2 = g.getGame_labels();
                        Intrinsics.checkNotNull(game_labels2);
                        int labelIndex = 0;
                        // Each label is 14 * density tall with a 3 * density top and right margin;
                        // labelIndex picks the palette fallback color for that position.
                        for (RecommendLabel it2 : game_labels2) {
                            View createLabelView = createLabelView(it2, labelIndex);
                            FlexboxLayout.LayoutParams params =
                                    new FlexboxLayout.LayoutParams
                                            (ViewGroup.LayoutParams.WRAP_CONTENT, (int) (density * 14));

                            float f = density;
                            params.setMargins(0, (int) (3 * f),
                                    (int) (3 * f), 0);
                            createLabelView.setPadding((int) (f * 4), 0, (int) (f * 4), 0);
                            binding.flexLabels.addView(createLabelView, params);
                            labelIndex++;
                        }
                    }
                }
            } else {
                // Non-type-1 path: the info block replaces the flexbox and the genre moves to
                // tvGenreInfo.
                binding.layoutInfo.setVisibility(View.VISIBLE);
                binding.flexLabels.setVisibility(View.GONE);
                binding.tvGenre.setVisibility(View.GONE);
                binding.tvSize.setVisibility(View.VISIBLE);
                // The size text is client_size with an "M" suffix.
                binding.tvSize.setText(Intrinsics.stringPlus(g.getClient_size(), "M"));
                binding.tvGenreInfo.setVisibility(View.VISIBLE);

                TextView textView3 = binding.tvGenreInfo;
                String genre_str2 = g.getGenre_str();
                if (genre_str2 == null) {
                    genre_str2 = "";
                }
                textView3.setText(genre_str2);
                binding.sizeDivider.setVisibility(View.VISIBLE);
                // A hide_discount_label of "1" hides the discount tag and skips all discount
                // styling.
                if (Intrinsics.areEqual(g.getHide_discount_label(), "1")) {
                    binding.tvTag.setVisibility(View.GONE);
                } else {
                    binding.tvTag.setVisibility(View.VISIBLE);
                    GradientDrawable gd = new GradientDrawable();
                    gd.setCornerRadius(density * 24);
                    binding.tvTag.setPadding(
                            (int) (4 * density),
                            (int) (1 * density),
                            (int) (4 * density),
                            (int) (1 * density)
                    );
                    binding.tvTag.setTextColor(ContextCompat.getColor(context, R.color.white));

                    if (!Intrinsics.areEqual(g.getHide_discount_label(), "1")) {
                        Integer is_flash = g.is_flash();
                        // A null is_flash or any value but 1 shows the regular discount on a solid
                        // fill; is_flash 1 shows flash_discount on a left-to-right two-color
                        // gradient.
                        if (is_flash == null || is_flash.intValue() != 1) {
                            TextView textView4 = binding.tvTag;
                            StringBuilder sb = new StringBuilder();
                            sb.append(g.getDiscount());
                            sb.append(getString(R.string.zhe));
                            textView4.setText(sb.toString());
                            gd.setColor(Color.parseColor("#FF3600"));
                        } else {
                            TextView textView5 = binding.tvTag;
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(g.getFlash_discount());
                            sb2.append(getString(R.string.zhe));
                            textView5.setText(sb2.toString());
                            gd.setColors(new int[]{Color.parseColor("#FFC923"), Color.parseColor("#FC6A14")});
                            gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                        }

                        // Uses the same discount shown in the tag; a value starting with "10",
                        // e.g. "10", hides the tag, while "8.5" keeps it visible.
                        String discount = (is_flash != null && is_flash.intValue() == 1)
                                ? String.valueOf(g.getFlash_discount()) : g.getDiscount();
                        boolean mSame = discount != null && StringsKt.startsWith(discount, "10", false);
                        if (mSame) {
                            binding.tvTag.setVisibility(View.GONE);
                        } else {
                            binding.tvTag.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.tvTag.setVisibility(View.GONE);
                    }
                    // The background is set even when the tag ends up hidden.
                    binding.tvTag.setBackground(gd);
                }
                // Type 3 drops the size and its divider but keeps the rest of this layout.
                if (intOrDefault == 3) {
                    binding.tvSize.setVisibility(View.GONE);
                    binding.sizeDivider.setVisibility(View.GONE);
                }

                binding.llLabels.removeAllViews();

                // All labels go into one list: the game labels first in their order, then the
                // first label appended last.
                List<RecommendLabel> arrayList = new ArrayList<>();
                arrayList.clear();
                if (g.getGame_labels() != null) {
                    List<RecommendLabel> game_labels = g.getGame_labels();
                    Intrinsics.checkNotNull(game_labels);
                    arrayList.addAll(game_labels);
                }
                if (g.getFirst_label() != null) {
                    RecommendLabel first_label = g.getFirst_label();
                    Intrinsics.checkNotNull(first_label);
                    arrayList.add(first_label);
                }
                int index = 0;
                int size = arrayList.size();
                // With two or more labels the genre info and its divider are hidden to leave room,
                // except for type 3; e.g. one game label plus a first label makes 2.
                if (size >= 2 && intOrDefault != 3) {
                    binding.sizeDivider.setVisibility(View.GONE);
                    binding.tvGenreInfo.setVisibility(View.GONE);
                }
                for (RecommendLabel recommendLabel : arrayList) {
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams
                                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each label gets a 4 * density right margin except the last, so the row ends
                    // flush.
                    params.setMargins(0, 0, index == size - 1 ? 0 : (int) (density * 4), 0);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    binding.llLabels.addView(createOutlineLabelView(recommendLabel, index), params);
                    index++;
                }
                final TextView textView6 = binding.tvSummary;
                String game_summary = g.getGame_summary();
                textView6.setText(game_summary != null ? game_summary : "");
                // The action text defaults to R.string.xiazai and is replaced by R.string.kaishi
                // for type 3.
                binding.tvAction.setText(getString(R.string.xiazai));
                if (intOrDefault == 3) {
                    binding.tvAction.setText(getString(R.string.kaishi));
                }
            }
            // Action button background with an 11 * density corner radius, filled with color_main
            // unless a configured color applies.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(density * 11);
            gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_main));

            try {
                // A non-empty BUTTON_GAME_COLOR overrides color_main; if it cannot be parsed, the
                // catch restores color_main.
                if (!TextUtils.isEmpty(AppStyleConfigs.BUTTON_GAME_COLOR)) {
                    gradientDrawable.setColor(Color.parseColor(AppStyleConfigs.BUTTON_GAME_COLOR));
                } else {
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_main));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_main));
            }

            binding.tvAction.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.tvAction.setBackground(gradientDrawable);
        }
    }

    /**
     * Builds a filled pill label for the flexbox. The fill is the label color at low alpha and the
     * text is the full color. A missing or malformed bgcolor falls back to pickColor(i) for both.
     * The corner radius is a raw 4 px, not scaled by density.
     */
    @NotNull
    public final View createLabelView(@NotNull RecommendLabel labelsBean, int i) {
        String str = null;
        Intrinsics.checkNotNullParameter(labelsBean, "labelsBean");
        TextView textView = new TextView(context);
        textView.setPadding((int) (4 * density),
                (int) (1 * density), (int) (4 * density), (int) (density * 1));
        textView.setTextSize(10f);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setText(labelsBean.getLabel_name());
        textView.setGravity(Gravity.CENTER);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // An empty or null bgcolor skips the parse and uses the palette color for the fill.
        if (TextUtils.isEmpty(labelsBean.getBgcolor())) {
            gradientDrawable.setColor(Color.parseColor(pickColor(i)));
        } else {
            try {
                // "#RRGGBB" becomes "#1ARRGGBB": the label color at low alpha
                gradientDrawable.setColor(Color.parseColor(StringsKt.replace(labelsBean.getBgcolor().trim(), "#", "#1A", false)));
            } catch (Exception e) {
                e.printStackTrace();
                gradientDrawable.setColor(Color.parseColor(pickColor(i)));
            }
        }

        gradientDrawable.setCornerRadius(4f);
        textView.setBackground(gradientDrawable);

        // The text color is parsed from the trimmed bgcolor; a null value leaves str null, which
        // parseColor rejects, so the catch applies the palette color.
        String bgcolor2 = labelsBean.getBgcolor();
        if (bgcolor2 != null) {
            str = bgcolor2.trim();
        }
        try {
            textView.setTextColor(Color.parseColor(str));
        } catch (Exception e) {
            e.printStackTrace();
            textView.setTextColor(Color.parseColor(pickColor(i)));
        }
        return textView;
    }

    @Nullable
    public final View createOutlineLabelView(@NotNull RecommendLabel labelsBean, int i) {
        Intrinsics.checkNotNullParameter(labelsBean, "labelsBean");
        TextView textView = new TextView(context);
        textView.setPadding((int) (4 * density),
                (int) (1 * density), (int) (4 * density), (int) (density * 1));
        textView.setTextSize(10f);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setText(labelsBean.getLabel_name());
        textView.setSingleLine(true);
        GradientDrawable gradientDrawable = new GradientDrawable();
        int strokeWidth = (int) (1 * density);
        if (TextUtils.isEmpty(labelsBean.getBgcolor())) {
            gradientDrawable.setStroke(strokeWidth, Color.parseColor(pickColor(i)));
        } else {
            try {
                gradientDrawable.setStroke(strokeWidth, Color.parseColor(labelsBean.getBgcolor()));
            } catch (Exception e) {
                e.printStackTrace();
                gradientDrawable.setStroke(strokeWidth, Color.parseColor(pickColor(i)));
            }
        }
        gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
        gradientDrawable.setCornerRadius(density * 2);
        textView.setBackground(gradientDrawable);
        try {
            textView.setTextColor(Color.parseColor(labelsBean.getBgcolor()));
        } catch (Exception e) {
            e.printStackTrace();
            textView.setTextColor(Color.parseColor(pickColor(i)));
        }
        return textView;
    }

    @Override
    @NotNull
    public VHolder createViewHolder(@Nullable View view) {
        return new VHolder(view);
    }

    @Nullable
    public final String pickColor(int index) {
        List<String> list = colorList;
        Intrinsics.checkNotNull(list);
        if (index < list.size()) {
            List<String> list2 = colorList;
            Intrinsics.checkNotNull(list2);
            return list2.get(index);
        }
        List<String> list3 = colorList;
        Intrinsics.checkNotNull(list3);
        List<String> list4 = colorList;
        Intrinsics.checkNotNull(list4);
        return list3.get(index % list4.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_game_sub_own;
    }

    /**
     * Inner class tied to the enclosing holder; binding is null when no item view was given, and
     * bindItem then skips everything.
     */
    public final class VHolder extends AbsHolder {
        @Nullable
        private final RecommendGameSubOwnBinding binding;

        public VHolder(@Nullable View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(RecommendSubGameItemHolder.this, "this$0");
            this.binding = itemView == null ? null : RecommendGameSubOwnBinding.bind(itemView);
        }

        @Nullable
        public final RecommendGameSubOwnBinding getBinding() {
            return binding;
        }
    }
}
