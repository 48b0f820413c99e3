/*
 * Binds one recommended-new-games card. For each game in the coupon model it inflates a fixed-size
 * item view and fills the icon, name, genre, online time and up to two coupon slots. It then hands
 * all the item views to a MyPagerAdapter on the card's view pager. initView reads the host page
 * fragment from the view tags and keeps it in a field, and the coupon click handlers use it to
 * request coupons. Coupon clicks need a logged-in user, otherwise the login screen opens; game
 * clicks open game details by numeric id and type.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bd91wan.lysy.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.RecommendNewGameCoupon;
import com.sy277.app.core.data.model.RecommendNewGameCouponVo;
import com.sy277.app.core.data.model.RecommendNewGameVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.game.GameDetailInfoFragment;
import com.sy277.app.core.view.login.LoginFragment;
import com.sy277.app.core.view.main.NewMainGamePageFragment;
import com.sy277.app.databinding.RecommendItemNewGameBinding;
import com.sy277.app.databinding.RecommendItemNewGameItemBinding;
import com.sy277.app.model.UserInfoModel;

import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.image.ImageLoader;

import util.DensityUtil;

public final class NewGameItemHolder extends BaseItemHolder<RecommendNewGameCoupon,NewGameItemHolder.VHolder>{
   
   public static final class VHolder extends AbsHolder {
      /**
       * Null only when the holder was built without a view; onBindViewHolder skips all work in
       * that case.
       */
      @Nullable private final RecommendItemNewGameBinding binding;
      public VHolder(@Nullable View itemView) {
         super(itemView);
         binding=itemView == null ? null :  RecommendItemNewGameBinding.bind(itemView);
      }
      @Nullable public final RecommendItemNewGameBinding getBinding() { return binding; }
   }
   
   
   public NewGameItemHolder(@Nullable Context context) { super(context); }
   @Override
   protected void initView(@Nullable final View view) {
      super.initView(view);
      // Whatever the tags hold under tag_fragment is cast to the page fragment. A null entry
      // leaves the field null, while an object of another type would throw ClassCastException
      // here.
      final Object util=tags.get(R.id.tag_fragment);
      fragment=(NewMainGamePageFragment)util;
   }
   @NotNull
   @Override
   public VHolder createViewHolder(@Nullable final View view) { return new VHolder(view); }
   
   @Override
   protected void onBindViewHolder(@NotNull final VHolder holder,@NotNull final RecommendNewGameCoupon recommendNewGameCoupon) {
      final RecommendItemNewGameBinding binding=holder.getBinding();
      if(binding != null) {
         // The same 251dp value sets each item's width and, after the loop, the page size relative
         // to the screen width.
         final int halfItemWidth=DensityUtil.dip2px(mContext,251.0f);
         final List<View> views=new ArrayList<>();
         // One item view is built per game; an empty list still gets an adapter, just with no
         // views.
         for(RecommendNewGameVo datum : recommendNewGameCoupon.getList()) {
            // Inflated without a parent, so the LinearLayout.LayoutParams set next decide the 251
            // by 120dp size.
            final RecommendItemNewGameItemBinding bd=RecommendItemNewGameItemBinding.inflate(LayoutInflater.from(mContext));
            bd.getRoot()
                    .setLayoutParams(new LinearLayout.LayoutParams(halfItemWidth,DensityUtil.dip2px(mContext,120.0f)));
            ImageLoader.load(mContext,datum.getGameicon(),bd.ivIcon);
            bd.tvName.setText(datum.getGamename());
            bd.tvGenre.setText(datum.getGenre_str());
            bd.tvTime.setText(datum.getOnline_time());
            final List<RecommendNewGameCouponVo> couponVoList=datum.getCoupon_list();
            // Both coupon slots start invisible and disabled, so the layout
            // keeps its space and a page never shows a coupon the current game lacks.
            bd.coupon1.setVisibility(View.INVISIBLE);
            bd.coupon1.setEnabled(false);
            bd.coupon2.setEnabled(false);
            bd.coupon2.setVisibility(View.INVISIBLE);
            // A null list leaves both slots hidden. A one-element list fills only the first slot,
            // two or more fill both, and any further coupons are ignored.
            if(couponVoList != null) {
               if(!couponVoList.isEmpty()) {
                  bd.coupon1.setVisibility(View.VISIBLE);
                  final RecommendNewGameCouponVo couponVo=couponVoList.get(0);
                  bd.coupon1.setEnabled(true);
                  // The amount text drops a trailing .0, so 5.0 shows as 5 and 10.0 as 10, while
                  // 5.50 stays as it is; a null coupon or amount shows 0.
                  bd.tvAmount1.setText(couponVo == null ? "0" : StringsKt.removeSuffix(couponVo.getAmount() == null ? "0" : couponVo.getAmount(),".0"));
                  // The listener captures this coupon and this item's binding, so a click updates
                  // the slot it came from.
                  bd.coupon1.setOnClickListener(v -> NewGameItemHolder.onReceiveCouponClick(this,couponVo,bd,v));
                  bd.tvCondition1.setText(couponVo == null || couponVo.getUse_cdt_2() == null ? "" : couponVo.getUse_cdt_2());
                  final String statusText=couponVo == null ? null : couponVo.getStatus();
                  // Status is parsed as a float and rounded, so 10 and 10.0 both count as
                  // received; a null or non-numeric status becomes 0 and gets the not-received
                  // look.
                  final Float statusValue=statusText == null ? null : StringsKt.toFloatOrNull(statusText);
                  final int status=statusValue == null ? 0 : MathKt.roundToInt(statusValue);
                  // Status 10 selects the yinlingnqu text and the coupon_2 background, the same
                  // pair that a click on a logged-in session applies.
                  if(status == 10) {
                     bd.tvStatus1.setText(getString(R.string.yinlingnqu));
                     bd.coupon1.setBackgroundResource(R.drawable.bg_shape_recommend_coupon_2);
                  } else {
                     bd.tvStatus1.setText(getString(R.string.lingnqu));
                     bd.coupon1.setBackgroundResource(R.drawable.bg_shape_recommend_coupon_1);
                  }
               }
               // The second slot follows the first slot's rules, using the coupon at index 1.
               if(couponVoList.size() > 1) {
                  bd.coupon2.setVisibility(View.VISIBLE);
                  final RecommendNewGameCouponVo couponVo=couponVoList.get(1);
                  bd.coupon2.setEnabled(true);
                  bd.tvAmount2.setText(couponVo == null ? "0" : StringsKt.removeSuffix(couponVo.getAmount() == null ? "0" : couponVo.getAmount(),".0"));
                  bd.coupon2.setOnClickListener(v -> NewGameItemHolder.onSecondCouponClick(this,couponVo,bd,v));
                  bd.tvCondition2.setText(couponVo == null || couponVo.getUse_cdt_2() == null ? "" : couponVo.getUse_cdt_2());
                  final String statusText2=couponVo == null ? null : couponVo.getStatus();
                  final Float statusValue2=statusText2 == null ? null : StringsKt.toFloatOrNull(statusText2);
                  final int status2=statusValue2 == null ? 0 : MathKt.roundToInt(statusValue2);
                  if(status2 == 10) {
                     bd.tvStatus2.setText(getString(R.string.yinlingnqu));
                     bd.coupon2.setBackgroundResource(R.drawable.bg_shape_recommend_coupon_2);
                  } else {
                     bd.tvStatus2.setText(getString(R.string.lingnqu));
                     bd.coupon2.setBackgroundResource(R.drawable.bg_shape_recommend_coupon_1);
                  }
               }
            }
            // Only the gameInfo area opens game details; the coupon slots have their own
            // listeners.
            bd.gameInfo.setOnClickListener(v -> NewGameItemHolder.onGameClick(this,datum,v));
            LinearLayout root=bd.getRoot();
            views.add(root);
         }
         // Page width as a fraction of the value from ScreenUtils.getScreenWidth(); for example, 251dp at 3x density is
         // 753px, and on a 1080px-wide screen the result is about 0.70, so the next page peeks in
         // at the edge.
         final float pageSize=halfItemWidth * 1.0f / ScreenUtils.getScreenWidth();
         final MyPagerAdapter adapter=new MyPagerAdapter(views,pageSize,false);
         binding.viewPager.setAdapter(adapter);
      }
   }
   /**
    * When logged in, it asks the host fragment to receive the coupon, then writes status 10 into
    * the model and switches slot one to the received look at once. Because the model is changed, a
    * later rebind from it keeps that look. The UI changes even when no fragment is set. When
    * logged out, it only opens LoginFragment.
    */
   private static final void onReceiveCouponClick(final NewGameItemHolder owner,final RecommendNewGameCouponVo couponVo,final RecommendItemNewGameItemBinding bd,final View view) {
      if(UserInfoModel.getInstance().isLogined()) {
         final NewMainGamePageFragment fragment=owner.getFragment();
         if(fragment != null) {
            fragment.receiveCoupon(couponVo);
         }
         if(couponVo != null) {
            couponVo.setStatus("10");
         }
         bd.tvStatus1.setText(owner.getString(R.string.yinlingnqu));
         bd.coupon1.setBackgroundResource(R.drawable.bg_shape_recommend_coupon_2);
      } else {
         FragmentHolderActivity.startFromContext(owner.mContext,new LoginFragment());
      }
   }
   
   /**
    * Same flow as onReceiveCouponClick, but it updates the second slot's text and background.
    */
   private static final void onSecondCouponClick(final NewGameItemHolder owner,final RecommendNewGameCouponVo couponVo,final RecommendItemNewGameItemBinding bd,final View view) {
      if(UserInfoModel.getInstance().isLogined()) {
         final NewMainGamePageFragment fragment=owner.getFragment();
         if(fragment != null) {
            fragment.receiveCoupon(couponVo);
         }
         if(couponVo != null) {
            couponVo.setStatus("10");
         }
         bd.tvStatus2.setText(owner.getString(R.string.yinlingnqu));
         bd.coupon2.setBackgroundResource(R.drawable.bg_shape_recommend_coupon_2);
      } else {
         FragmentHolderActivity.startFromContext(owner.mContext,new LoginFragment());
      }
   }
   
   /**
    * Game id and game type are parsed as integers with 0 as the fallback, so a null or non-numeric
    * value such as 12a passes 0 to GameDetailInfoFragment.newInstance.
    */
   private static final void onGameClick(final NewGameItemHolder owner,final RecommendNewGameVo datum,final View view) {
      final Context context=owner.mContext;
      final String gameid=datum.getGameid();
      final Integer gameidValue=gameid == null ? null : StringsKt.toIntOrNull(gameid);
      final int parseInt=gameidValue == null ? 0 : gameidValue;
      final String gameTypeText=datum.getGame_type();
      final Integer gameTypeValue=gameTypeText == null ? null : StringsKt.toIntOrNull(gameTypeText);
      final int gameType=gameTypeValue == null ? 0 : gameTypeValue;
      FragmentHolderActivity.startFromContext(context,GameDetailInfoFragment.newInstance(parseInt,gameType));
   }
   
   @Override
   public int getLayoutResId() { return R.layout.recommend_item_new_game; }
   @Nullable
   public final NewMainGamePageFragment getFragment() {
      return this.fragment;
   }
   
   /**
    * Set in initView from the view tags and read by both coupon handlers through getFragment; it
    * may stay null.
    */
   @Nullable private NewMainGamePageFragment fragment;
}
