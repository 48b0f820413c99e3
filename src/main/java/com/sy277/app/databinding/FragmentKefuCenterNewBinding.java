/*
 * Binds a layout whose root is a FrameLayout to typed references. The static bind method looks up
 * each required child view by resource id in a fixed order. Only when every lookup succeeds does
 * it pass them all to the private constructor, which keeps the root and the views exposed as
 * public final fields. Callers reach the tree through getRoot and those fields, which never change
 * after construction. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming the first missing id, so no partly filled binding is created.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * exactly once there.
 */
public final class FragmentKefuCenterNewBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton ibnBack;

  @NonNull
  public final LinearLayout llKefu;

  /**
   * Each TableRow field from trEmail to trWechat is filled from the id of the same name (trQQ from
   * R.id.trQQ, and so on) and carries the same non-null guarantee.
   */
  @NonNull
  public final TableRow trEmail;

  @NonNull
  public final TableRow trFacebook;

  @NonNull
  public final TableRow trKefu;

  @NonNull
  public final TableRow trLine;

  @NonNull
  public final TableRow trQQ;

  @NonNull
  public final TableRow trQQGroup;

  @NonNull
  public final TableRow trSina;

  @NonNull
  public final TableRow trWechat;

  /**
   * The TextView fields follow the same pattern, one id per field. bind resolves them in the order
   * they are declared here, so a missing text view is reported only after every row above it was
   * found.
   */
  @NonNull
  public final TextView tvAccountStealByOther;

  @NonNull
  public final TextView tvCanNotRequestRechargeBack;

  @NonNull
  public final TextView tvDownloadLoginError;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvForgetAccount;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGameInnerFloatBall;

  @NonNull
  public final TextView tvHowGetRoleId;

  @NonNull
  public final TextView tvHowPlayInComputer;

  @NonNull
  public final TextView tvHowRequestRechargeBack;

  @NonNull
  public final TextView tvIOSSettingTrust;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPayLimitHow;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvQQGroupNum;

  @NonNull
  public final TextView tvRechargeBackGetMethod;

  @NonNull
  public final TextView tvRechargeBackGetNotEqual;

  @NonNull
  public final TextView tvRechargeBackGetTime;

  @NonNull
  public final TextView tvRechargeBackNotGetHow;

  @NonNull
  public final TextView tvRechargeNotGet;

  @NonNull
  public final TextView tvSina;

  @NonNull
  public final TextView tvToolRewardRequestMethod;

  @NonNull
  public final TextView tvWechat;

  /**
   * Declared as plain View, so bind accepts any view class carrying these ids; code that needs a
   * subclass must cast.
   */
  @NonNull
  public final View vEmail;

  @NonNull
  public final View vFacebook;

  @NonNull
  public final View vKefuOnline;

  @NonNull
  public final View vKefuQQ;

  @NonNull
  public final View vQQGroup;

  @NonNull
  public final View vSina;

  @NonNull
  public final View vWechat;

  /**
   * Called only from bind, with arguments already checked for null. The argument order must match
   * bind's call exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private FragmentKefuCenterNewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton ibnBack, @NonNull ImageView ivTop,
      @NonNull LinearLayout llBtnHelpAccountSecurity, @NonNull LinearLayout llBtnHelpElse,
      @NonNull LinearLayout llBtnHelpRecharge, @NonNull LinearLayout llBtnHelpRechargeBack,
      @NonNull LinearLayout llContentLayout, @NonNull LinearLayout llKefu,
      @NonNull FrameLayout mainContentLayout, @NonNull TableRow trEmail,
      @NonNull TableRow trFacebook, @NonNull TableRow trKefu, @NonNull TableRow trLine,
      @NonNull TableRow trQQ, @NonNull TableRow trQQGroup, @NonNull TableRow trSina,
      @NonNull TableRow trWechat, @NonNull TextView tvAccountStealByOther,
      @NonNull TextView tvCanNotRequestRechargeBack, @NonNull TextView tvDownloadLoginError,
      @NonNull TextView tvEmail, @NonNull TextView tvFacebook, @NonNull TextView tvForgetAccount,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvGameInnerFloatBall,
      @NonNull TextView tvHowGetRoleId, @NonNull TextView tvHowPlayInComputer,
      @NonNull TextView tvHowRequestRechargeBack, @NonNull TextView tvIOSSettingTrust,
      @NonNull TextView tvLine, @NonNull TextView tvPayLimitHow, @NonNull TextView tvQQ,
      @NonNull TextView tvQQGroupNum, @NonNull TextView tvRechargeBackGetMethod,
      @NonNull TextView tvRechargeBackGetNotEqual, @NonNull TextView tvRechargeBackGetTime,
      @NonNull TextView tvRechargeBackNotGetHow, @NonNull TextView tvRechargeNotGet,
      @NonNull TextView tvSina, @NonNull TextView tvToolRewardRequestMethod,
      @NonNull TextView tvWechat, @NonNull View vEmail, @NonNull View vFacebook,
      @NonNull View vKefuOnline, @NonNull View vKefuQQ, @NonNull View vQQGroup,
      @NonNull View vSina, @NonNull View vWechat) {
    // Plain assignments with no validation, so the @NonNull guarantees rest entirely on the checks
    // in bind.
    this.rootView = rootView;
    this.ibnBack = ibnBack;
    this.llKefu = llKefu;
    this.trEmail = trEmail;
    this.trFacebook = trFacebook;
    this.trKefu = trKefu;
    this.trLine = trLine;
    this.trQQ = trQQ;
    this.trQQGroup = trQQGroup;
    this.trSina = trSina;
    this.trWechat = trWechat;
    this.tvAccountStealByOther = tvAccountStealByOther;
    this.tvCanNotRequestRechargeBack = tvCanNotRequestRechargeBack;
    this.tvDownloadLoginError = tvDownloadLoginError;
    this.tvEmail = tvEmail;
    this.tvFacebook = tvFacebook;
    this.tvForgetAccount = tvForgetAccount;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGameInnerFloatBall = tvGameInnerFloatBall;
    this.tvHowGetRoleId = tvHowGetRoleId;
    this.tvHowPlayInComputer = tvHowPlayInComputer;
    this.tvHowRequestRechargeBack = tvHowRequestRechargeBack;
    this.tvIOSSettingTrust = tvIOSSettingTrust;
    this.tvLine = tvLine;
    this.tvPayLimitHow = tvPayLimitHow;
    this.tvQQ = tvQQ;
    this.tvQQGroupNum = tvQQGroupNum;
    this.tvRechargeBackGetMethod = tvRechargeBackGetMethod;
    this.tvRechargeBackGetNotEqual = tvRechargeBackGetNotEqual;
    this.tvRechargeBackGetTime = tvRechargeBackGetTime;
    this.tvRechargeBackNotGetHow = tvRechargeBackNotGetHow;
    this.tvRechargeNotGet = tvRechargeNotGet;
    this.tvSina = tvSina;
    this.tvToolRewardRequestMethod = tvToolRewardRequestMethod;
    this.tvWechat = tvWechat;
    this.vEmail = vEmail;
    this.vFacebook = vFacebook;
    this.vKefuOnline = vKefuOnline;
    this.vKefuQQ = vKefuQQ;
    this.vQQGroup = vQQGroup;
    this.vSina = vSina;
    this.vWechat = vWechat;
  }

  /**
   * Meets ViewBinding with a FrameLayout return type, so callers get the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Works on an already inflated view and does not inflate anything. Each step sets id before its
   * lookup, so when a check breaks out, id still holds the resource id that failed.
   */
  @NonNull
  public static FragmentKefuCenterNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and reaches the
    // error message below.
    int id;
    // Every break missingId skips the rest of this block, including the return, and lands on the
    // throw after it; finishing the block normally always returns, so the throw runs only for a
    // missing view.
    missingId: {
      id = R.id.ibnBack;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. Its generic result is cast to the declared variable type, so a view of the wrong class
      // fails here with ClassCastException rather than as a null.
      AppCompatImageButton ibnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibnBack == null) {
        break missingId;
      }

      // Looked up and null-checked like the rest and handed to the constructor, so a layout
      // without this id makes bind throw.
      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llBtnHelpAccountSecurity;
      LinearLayout llBtnHelpAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llBtnHelpAccountSecurity == null) {
        break missingId;
      }

      id = R.id.llBtnHelpElse;
      LinearLayout llBtnHelpElse = ViewBindings.findChildViewById(rootView, id);
      if (llBtnHelpElse == null) {
        break missingId;
      }

      id = R.id.llBtnHelpRecharge;
      LinearLayout llBtnHelpRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llBtnHelpRecharge == null) {
        break missingId;
      }

      id = R.id.llBtnHelpRechargeBack;
      LinearLayout llBtnHelpRechargeBack = ViewBindings.findChildViewById(rootView, id);
      if (llBtnHelpRechargeBack == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.llKefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      // The root itself is taken by a cast rather than an id lookup, so it has no null check; a
      // root that is not a FrameLayout throws ClassCastException here, after the earlier lookups
      // have passed.
      FrameLayout mainContentLayout = (FrameLayout) rootView;

      id = R.id.trEmail;
      TableRow trEmail = ViewBindings.findChildViewById(rootView, id);
      if (trEmail == null) {
        break missingId;
      }

      id = R.id.trFacebook;
      TableRow trFacebook = ViewBindings.findChildViewById(rootView, id);
      if (trFacebook == null) {
        break missingId;
      }

      id = R.id.trKefu;
      TableRow trKefu = ViewBindings.findChildViewById(rootView, id);
      if (trKefu == null) {
        break missingId;
      }

      id = R.id.trLine;
      TableRow trLine = ViewBindings.findChildViewById(rootView, id);
      if (trLine == null) {
        break missingId;
      }

      id = R.id.trQQ;
      TableRow trQQ = ViewBindings.findChildViewById(rootView, id);
      if (trQQ == null) {
        break missingId;
      }

      id = R.id.trQQGroup;
      TableRow trQQGroup = ViewBindings.findChildViewById(rootView, id);
      if (trQQGroup == null) {
        break missingId;
      }

      id = R.id.trSina;
      TableRow trSina = ViewBindings.findChildViewById(rootView, id);
      if (trSina == null) {
        break missingId;
      }

      id = R.id.trWechat;
      TableRow trWechat = ViewBindings.findChildViewById(rootView, id);
      if (trWechat == null) {
        break missingId;
      }

      id = R.id.tvAccountStealByOther;
      TextView tvAccountStealByOther = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStealByOther == null) {
        break missingId;
      }

      id = R.id.tvCanNotRequestRechargeBack;
      TextView tvCanNotRequestRechargeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCanNotRequestRechargeBack == null) {
        break missingId;
      }

      id = R.id.tvDownloadLoginError;
      TextView tvDownloadLoginError = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLoginError == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tvForgetAccount;
      TextView tvForgetAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetAccount == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvGameInnerFloatBall;
      TextView tvGameInnerFloatBall = ViewBindings.findChildViewById(rootView, id);
      if (tvGameInnerFloatBall == null) {
        break missingId;
      }

      id = R.id.tvHowGetRoleId;
      TextView tvHowGetRoleId = ViewBindings.findChildViewById(rootView, id);
      if (tvHowGetRoleId == null) {
        break missingId;
      }

      id = R.id.tvHowPlayInComputer;
      TextView tvHowPlayInComputer = ViewBindings.findChildViewById(rootView, id);
      if (tvHowPlayInComputer == null) {
        break missingId;
      }

      id = R.id.tvHowRequestRechargeBack;
      TextView tvHowRequestRechargeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvHowRequestRechargeBack == null) {
        break missingId;
      }

      id = R.id.tvIOSSettingTrust;
      TextView tvIOSSettingTrust = ViewBindings.findChildViewById(rootView, id);
      if (tvIOSSettingTrust == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvPayLimitHow;
      TextView tvPayLimitHow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayLimitHow == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvQQGroupNum;
      TextView tvQQGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQQGroupNum == null) {
        break missingId;
      }

      id = R.id.tvRechargeBackGetMethod;
      TextView tvRechargeBackGetMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeBackGetMethod == null) {
        break missingId;
      }

      id = R.id.tvRechargeBackGetNotEqual;
      TextView tvRechargeBackGetNotEqual = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeBackGetNotEqual == null) {
        break missingId;
      }

      id = R.id.tvRechargeBackGetTime;
      TextView tvRechargeBackGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeBackGetTime == null) {
        break missingId;
      }

      id = R.id.tvRechargeBackNotGetHow;
      TextView tvRechargeBackNotGetHow = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeBackNotGetHow == null) {
        break missingId;
      }

      id = R.id.tvRechargeNotGet;
      TextView tvRechargeNotGet = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeNotGet == null) {
        break missingId;
      }

      id = R.id.tvSina;
      TextView tvSina = ViewBindings.findChildViewById(rootView, id);
      if (tvSina == null) {
        break missingId;
      }

      id = R.id.tvToolRewardRequestMethod;
      TextView tvToolRewardRequestMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvToolRewardRequestMethod == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.vEmail;
      View vEmail = ViewBindings.findChildViewById(rootView, id);
      if (vEmail == null) {
        break missingId;
      }

      id = R.id.vFacebook;
      View vFacebook = ViewBindings.findChildViewById(rootView, id);
      if (vFacebook == null) {
        break missingId;
      }

      id = R.id.vKefuOnline;
      View vKefuOnline = ViewBindings.findChildViewById(rootView, id);
      if (vKefuOnline == null) {
        break missingId;
      }

      id = R.id.vKefuQQ;
      View vKefuQQ = ViewBindings.findChildViewById(rootView, id);
      if (vKefuQQ == null) {
        break missingId;
      }

      id = R.id.vQQGroup;
      View vQQGroup = ViewBindings.findChildViewById(rootView, id);
      if (vQQGroup == null) {
        break missingId;
      }

      id = R.id.vSina;
      View vSina = ViewBindings.findChildViewById(rootView, id);
      if (vSina == null) {
        break missingId;
      }

      id = R.id.vWechat;
      View vWechat = ViewBindings.findChildViewById(rootView, id);
      if (vWechat == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root parameter,
      // and the found views follow the constructor's parameter order.
      return new FragmentKefuCenterNewBinding((FrameLayout) rootView, ibnBack, ivTop,
          llBtnHelpAccountSecurity, llBtnHelpElse, llBtnHelpRecharge, llBtnHelpRechargeBack,
          llContentLayout, llKefu, mainContentLayout, trEmail, trFacebook, trKefu, trLine, trQQ,
          trQQGroup, trSina, trWechat, tvAccountStealByOther, tvCanNotRequestRechargeBack,
          tvDownloadLoginError, tvEmail, tvFacebook, tvForgetAccount, tvForgetPassword,
          tvGameInnerFloatBall, tvHowGetRoleId, tvHowPlayInComputer, tvHowRequestRechargeBack,
          tvIOSSettingTrust, tvLine, tvPayLimitHow, tvQQ, tvQQGroupNum, tvRechargeBackGetMethod,
          tvRechargeBackGetNotEqual, tvRechargeBackGetTime, tvRechargeBackNotGetHow, tvRechargeNotGet,
          tvSina, tvToolRewardRequestMethod, tvWechat, vEmail, vFacebook, vKefuOnline, vKefuQQ,
          vQQGroup, vSina, vWechat);
    }
    // Example: if only trLine were absent, lookups through trKefu succeed, id becomes R.id.trLine,
    // its null check breaks out, and this line turns that id into its resource name for the
    // message; ids after trLine are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing null was dereferenced, so callers
    // handling a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
