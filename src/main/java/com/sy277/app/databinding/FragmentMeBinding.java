/*
 * Binds an inflated view tree rooted at a LinearLayout to typed references. bind(View) checks a
 * long list of child ids one after another, and the first one that is absent sends control past
 * the labeled block to a NullPointerException naming that resource. Only when every lookup
 * succeeds does it call the private constructor, which copies the exposed views into public final
 * fields. Callers therefore either receive a binding whose fields are all non-null found views or
 * get an exception, never a partial binding. getRoot returns the same root object bind received.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Built only by bind through the private constructor. All public view fields are final and
 * assigned once, so they stay tied to the tree passed to bind.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both exchange buttons are typed as QMUIRoundButton because bind looks them up with that type;
   * a plain Button at these ids would fail the assignment cast.
   */
  @NonNull
  public final QMUIRoundButton btnExchange;

  @NonNull
  public final QMUIRoundButton btnExchangeRecord;

  @NonNull
  public final TextView btnState;

  /**
   * Typed as AppCompatEditText, matching the type requested in bind for etExchange.
   */
  @NonNull
  public final AppCompatEditText etExchange;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvAmountDaiBi;

  @NonNull
  public final TextView tvAmountIntegral;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMyGame;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUsername;

  /**
   * vAction, vLeft, vMessageDot and vRight are declared as plain View, so callers only get View
   * methods on them without a cast of their own.
   */
  @NonNull
  public final View vAction;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vMessageDot;

  @NonNull
  public final View vRight;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvDotMessage;

  @NonNull
  public final TextView tvDotTips;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvPlusActive;

  @NonNull
  public final TextView tvPlusT2;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserHomePage;

  @NonNull
  public final View vIntegral;

  @NonNull
  public final View vPlus;

  /**
   * Parameters follow bind's lookup order, and rootView_ receives the same object as rootView.
   * gl1, llContentLayout and vMid are among the views bind requires to exist before reaching this
   * call.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnExchange,
      @NonNull QMUIRoundButton btnExchangeRecord, @NonNull TextView btnState,
      @NonNull AppCompatEditText etExchange, @NonNull Guideline gl1, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPlus, @NonNull LinearLayout llContentLayout,
      @NonNull LinearLayout rootView_, @NonNull TextView tvAmountDaiBi,
      @NonNull TextView tvAmountIntegral, @NonNull TextView tvCard, @NonNull TextView tvCoupon,
      @NonNull TextView tvDownload, @NonNull TextView tvFeedback, @NonNull TextView tvInfo,
      @NonNull TextView tvKefu, @NonNull TextView tvLang, @NonNull TextView tvMessage,
      @NonNull TextView tvMobile, @NonNull TextView tvMyGame, @NonNull TextView tvNews,
      @NonNull TextView tvNick, @NonNull TextView tvPlus, @NonNull TextView tvRecharge,
      @NonNull TextView tvSetting, @NonNull TextView tvStatus, @NonNull TextView tvTips,
      @NonNull TextView tvUsername, @NonNull View vAction, @NonNull View vLeft,
      @NonNull View vMessageDot, @NonNull View vMid, @NonNull View vRight,
      @NonNull ImageView ivAd, @NonNull TextView tvCouponCount, @NonNull TextView tvDotMessage, @NonNull TextView tvDotTips, @NonNull TextView tvGuide, @NonNull TextView tvPlusActive, @NonNull TextView tvPlusT2, @NonNull TextView tvReal, @NonNull TextView tvRecord, @NonNull TextView tvShare, @NonNull TextView tvTask, @NonNull TextView tvTip, @NonNull TextView tvUserHomePage, @NonNull View vIntegral, @NonNull View vPlus) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.btnExchangeRecord = btnExchangeRecord;
    this.btnState = btnState;
    this.etExchange = etExchange;
    this.ivArrowRight = ivArrowRight;
    this.ivIcon = ivIcon;
    this.ivPlus = ivPlus;
    this.tvAmountDaiBi = tvAmountDaiBi;
    this.tvAmountIntegral = tvAmountIntegral;
    this.tvCard = tvCard;
    this.tvCoupon = tvCoupon;
    this.tvDownload = tvDownload;
    this.tvFeedback = tvFeedback;
    this.tvInfo = tvInfo;
    this.tvKefu = tvKefu;
    this.tvLang = tvLang;
    this.tvMessage = tvMessage;
    this.tvMobile = tvMobile;
    this.tvMyGame = tvMyGame;
    this.tvNews = tvNews;
    this.tvNick = tvNick;
    this.tvPlus = tvPlus;
    this.tvRecharge = tvRecharge;
    this.tvSetting = tvSetting;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
    this.tvUsername = tvUsername;
    this.vAction = vAction;
    this.vLeft = vLeft;
    this.vMessageDot = vMessageDot;
    this.vRight = vRight;
    this.ivAd = ivAd;
    this.tvCouponCount = tvCouponCount;
    this.tvDotMessage = tvDotMessage;
    this.tvDotTips = tvDotTips;
    this.tvGuide = tvGuide;
    this.tvPlusActive = tvPlusActive;
    this.tvPlusT2 = tvPlusT2;
    this.tvReal = tvReal;
    this.tvRecord = tvRecord;
    this.tvShare = tvShare;
    this.tvTask = tvTask;
    this.tvTip = tvTip;
    this.tvUserHomePage = tvUserHomePage;
    this.vIntegral = vIntegral;
    this.vPlus = vPlus;
  }

  /**
   * Returns the root bind received, already typed as LinearLayout by the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of the inflated layout. A missing child raises NullPointerException carrying
   * its resource name. A root that is not a LinearLayout raises ClassCastException at the
   * rootView_ cast, which only runs after the first nine lookups have succeeded.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each step writes id before searching, so any break leaves id set to the one lookup that
    // failed.
    missingId: {
      // Lookups run top to bottom, so with several ids absent only the earliest is reported. For
      // example, if both tvNick and vPlus are missing, the tvNick check breaks first and the
      // message names tvNick.
      id = R.id.btnExchange;
      // findChildViewById yields null when no descendant has the id. Its generic result is cast at
      // this assignment, so a view of an unrelated class at this id throws ClassCastException
      // rather than reaching the null check.
      QMUIRoundButton btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btnExchangeRecord;
      QMUIRoundButton btnExchangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangeRecord == null) {
        break missingId;
      }

      id = R.id.btnState;
      TextView btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.etExchange;
      AppCompatEditText etExchange = ViewBindings.findChildViewById(rootView, id);
      if (etExchange == null) {
        break missingId;
      }

      // The Guideline must be present for bind to succeed, even though it is passed only to the
      // constructor.
      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      // ll_content_layout is required here in the same way as the guideline: its absence stops
      // binding with this id in the message.
      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a non-LinearLayout root fails here with
      // ClassCastException before the remaining ids are checked. If one of the earlier nine ids is
      // missing, the NullPointerException comes first instead.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvAmountDaiBi;
      TextView tvAmountDaiBi = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDaiBi == null) {
        break missingId;
      }

      id = R.id.tvAmountIntegral;
      TextView tvAmountIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountIntegral == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvKefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvMyGame;
      TextView tvMyGame = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGame == null) {
        break missingId;
      }

      id = R.id.tvNews;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // These lookups request plain View, so any widget class at vAction, vLeft, vMessageDot, vMid
      // or vRight passes the type check.
      id = R.id.vAction;
      View vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }

      id = R.id.vLeft;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.vMessageDot;
      View vMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (vMessageDot == null) {
        break missingId;
      }

      // vMid is required like every other id; a layout without it makes bind throw naming vMid.
      id = R.id.vMid;
      View vMid = ViewBindings.findChildViewById(rootView, id);
      if (vMid == null) {
        break missingId;
      }

      id = R.id.vRight;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // ivAd starts the lookups for the later group of fields declared after vRight; they follow
      // the same assign-id, search, break-on-null pattern.
      id = R.id.ivAd;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tvCouponCount;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tvDotMessage;
      TextView tvDotMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDotMessage == null) {
        break missingId;
      }

      id = R.id.tvDotTips;
      TextView tvDotTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDotTips == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvPlusActive;
      TextView tvPlusActive = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusActive == null) {
        break missingId;
      }

      id = R.id.tvPlusT2;
      TextView tvPlusT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusT2 == null) {
        break missingId;
      }

      id = R.id.tvReal;
      TextView tvReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReal == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUserHomePage;
      TextView tvUserHomePage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHomePage == null) {
        break missingId;
      }

      id = R.id.vIntegral;
      View vIntegral = ViewBindings.findChildViewById(rootView, id);
      if (vIntegral == null) {
        break missingId;
      }

      // The last check: passing it means every required view was found and none of the locals
      // below is null.
      id = R.id.vPlus;
      View vPlus = ViewBindings.findChildViewById(rootView, id);
      if (vPlus == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Many neighbours share the TextView
      // type, so a swapped pair would still compile and silently bind the wrong view.
      return new FragmentMeBinding((LinearLayout) rootView, btnExchange, btnExchangeRecord, btnState,
          etExchange, gl1, ivArrowRight, ivIcon, ivPlus, llContentLayout, rootView_, tvAmountDaiBi,
          tvAmountIntegral, tvCard, tvCoupon, tvDownload, tvFeedback, tvInfo, tvKefu, tvLang,
          tvMessage, tvMobile, tvMyGame, tvNews, tvNick, tvPlus, tvRecharge, tvSetting, tvStatus,
          tvTips, tvUsername, vAction, vLeft, vMessageDot, vMid, vRight, ivAd, tvCouponCount, tvDotMessage, tvDotTips, tvGuide, tvPlusActive, tvPlusT2, tvReal, tvRecord, tvShare, tvTask, tvTip, tvUserHomePage, vIntegral, vPlus);
    }
    // Reached only via a break. getResourceName maps the failing int id to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the resource name, so the message reads "Missing required view with
    // ID: " followed by that package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
