/*
 * Binds the limited-time discount card. It sets a fixed title, a more link that opens
 * LimitDiscountFragment filtered by the card's game list id, a countdown to the first game's
 * discount end, and a horizontal list of discounted games. initView takes the host page fragment
 * from the view tags. Game clicks need that fragment, because they go through its goGameDetail.
 * When the game list is empty or null, only the title and the more link are set up.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd91wan.lysy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.RecommendLimitDiscountGameItem;
import com.sy277.app.core.data.model.RecommendLimitDiscountVo;
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.main.NewMainGamePageFragment;
import com.sy277.app.core.view.me.LimitDiscountFragment;
import com.sy277.app.databinding.RecommendItemLimitDiscountBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecommendLimitHodler extends BaseItemHolder<RecommendLimitDiscountVo,RecommendLimitHodler.VHolder> {
   public static final class VHolder extends AbsHolder {
      @Nullable private final RecommendItemLimitDiscountBinding binding;
      public VHolder(@Nullable final View itemView) {
         super(itemView);
         binding=(itemView==null)?null:RecommendItemLimitDiscountBinding.bind(itemView);
      }
      @Nullable public final RecommendItemLimitDiscountBinding getBinding() { return binding; }
   }
   
   public RecommendLimitHodler(@Nullable Context context) { super(context); }
   
   @Override
   protected void initView(@Nullable final View view) {
      super.initView(view);
      Object util=tags.get(R.id.tag_fragment);
      fragment=(NewMainGamePageFragment)util;
   }
   @NotNull
   @Override
   public VHolder createViewHolder(@Nullable final View v) { return new VHolder(v); }
   @Override
   protected void onBindViewHolder(@NotNull final VHolder holder,@NotNull final RecommendLimitDiscountVo recommendLimitDiscountVo) {
      final RecommendItemLimitDiscountBinding bd=holder.getBinding();
      if(bd!=null) {
         bd.tvTitle.setText(getString(R.string.xianshizhekou));
         bd.tvMore.setOnClickListener(v -> RecommendLimitHodler.onDiscountClick(recommendLimitDiscountVo,this,v));
         List<RecommendLimitDiscountGameItem> gl=recommendLimitDiscountVo.getGame_items();
         // A null game list is treated as empty, so the countdown and the list are skipped.
         if(gl==null) { gl=new ArrayList<>(); }
         if(!gl.isEmpty()) {
            // The countdown uses only the first item's end time, read as seconds since the epoch.
            final String flash_discount_endtime=gl.get(0).getFlash_discount_endtime();
            // BigDecimal.toPlainString turns a value in exponent form such as 1.5E3 into 1500
            // before Long.parseLong. A null end time becomes 0, which makes the remaining time
            // negative.
            final String ts=(new BigDecimal(flash_discount_endtime==null ? "0" : flash_discount_endtime)).toPlainString();
            // Seconds are scaled to milliseconds and the current time is subtracted, so an end one
            // hour ahead gives 3,600,000.
            final long timeLeft=Long.parseLong(ts)*1000L-System.currentTimeMillis();
            bd.countdownView.start(timeLeft);
            bd.recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            BaseQuickAdapter adapter2=new LimitDiscountAdapter(gl);
            // The click handler indexes the same list the adapter shows, so position i maps to the
            // tapped game.
            final List<RecommendLimitDiscountGameItem> items=gl;
            adapter2.setOnItemClickListener((ad,v,i) -> RecommendLimitHodler.onGameItemClick(items,this,ad,v,i));
            bd.recyclerView.setAdapter(adapter2);
         }
      }
   }
   
   @Override
   public int getLayoutResId() { return R.layout.recommend_item_limit_discount; }
   @Nullable public final NewMainGamePageFragment getFragment() { return fragment; }
   
   @Nullable private NewMainGamePageFragment fragment;
   
   /**
    * Stores the param's game_list_id as the LimitDiscountFragment filter through its companion, or
    * an empty string when the param or its id is null. It then starts a new LimitDiscountFragment
    * with the owner's context.
    */
   private static final void onDiscountClick(final RecommendLimitDiscountVo it,final RecommendLimitHodler owner,final View v) {
      final LimitDiscountFragment.Companion companion=LimitDiscountFragment.Companion;
      AppBaseJumpInfoBean.ParamBean param=it.getParam();
      companion.setFilter((param==null || param.getGame_list_id()==null)?"":param.getGame_list_id());
      FragmentHolderActivity.startFromContext(owner.mContext,new LimitDiscountFragment());
   }
   
   /**
    * Does nothing for a null item or when the host fragment is missing. Game id and game type fall
    * back to 0 when null or not an integer, and are passed to goGameDetail as id then type; the
    * local gameid1 holds the type.
    */
   private static final void onGameItemClick(final List gl,final RecommendLimitHodler owner,final BaseQuickAdapter ad,final View v,final int i) {
      final RecommendLimitDiscountGameItem datum=(RecommendLimitDiscountGameItem)gl.get(i);
      if(datum==null) { return; }
      final BaseFragment fragment=owner.getFragment();
      if(fragment!=null) {
         final String gameid=datum.getGameid();
         int gameid1=0;
         final Integer gameidValue=(gameid==null)?null:StringsKt.toIntOrNull(gameid);
         final int parseInt=(gameidValue==null)?0:gameidValue;
         final String game_type=datum.getGame_type();
         if(game_type!=null) {
            final Integer gameTypeValue=StringsKt.toIntOrNull(game_type);
            if(gameTypeValue!=null) { gameid1=gameTypeValue; }
         }
         fragment.goGameDetail(parseInt,gameid1);
      }
   }
}
