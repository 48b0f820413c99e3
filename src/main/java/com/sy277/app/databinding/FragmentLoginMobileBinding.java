/*
 * Binds the fragment_login_mobile layout, whose root is a ConstraintLayout, to 19 typed view
 * fields plus the root. Both inflate overloads inflate the layout and hand the tree to bind, which
 * also works on a tree inflated elsewhere. bind checks the ids in declaration order and builds the
 * object only when every one is present; otherwise it throws with the name of the first missing
 * id. The private constructor only stores the references, so each field stays fixed and non-null
 * for the life of the binding.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sy277.app.R;

public final class FragmentLoginMobileBinding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout so that getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A field's class comes from the layout, not from its prefix. btnLogin and tvGetCode are
   * SuperButton, btnRegisterAction is QMUIRoundButton, and btnLoginAction is a plain TextView.
   */
  @NonNull
  public final ImageView btnHistoryAccount;

  @NonNull
  public final SuperButton btnLogin;

  @NonNull
  public final TextView btnLoginAction;

  @NonNull
  public final QMUIRoundButton btnRegisterAction;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * Both input fields are AppCompatEditText. Their ids use two styles, etCode and et_username, and
   * both styles map to camelCase field names.
   */
  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etUsername;

  @NonNull
  public final AppCompatImageButton iBtnBack;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final ImageView loginIv1;

  @NonNull
  public final ImageView loginIv2;

  @NonNull
  public final TextView loginTv1;

  @NonNull
  public final View loginV;

  @NonNull
  public final View loginV1;

  @NonNull
  public final View loginV2;

  @NonNull
  public final SuperButton tvGetCode;

  @NonNull
  public final TextView tvLoginAgreement;

  /**
   * The parameter order must match the call at the end of bind. Several parameters share
   * ImageView, View or TextView, so reordering them compiles but swaps views between fields.
   */
  private FragmentLoginMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnHistoryAccount, @NonNull SuperButton btnLogin,
      @NonNull TextView btnLoginAction, @NonNull QMUIRoundButton btnRegisterAction,
      @NonNull CheckBox cbAgreement, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etUsername, @NonNull AppCompatImageButton iBtnBack,
      @NonNull ImageView ivLoginLogo, @NonNull LinearLayout llContentLayout,
      @NonNull LinearLayout llPrivacy, @NonNull ImageView loginIv1, @NonNull ImageView loginIv2,
      @NonNull TextView loginTv1, @NonNull View loginV, @NonNull View loginV1, @NonNull View loginV2,
      @NonNull SuperButton tvGetCode, @NonNull TextView tvLoginAgreement) {
    this.rootView = rootView;
    this.btnHistoryAccount = btnHistoryAccount;
    this.btnLogin = btnLogin;
    this.btnLoginAction = btnLoginAction;
    this.btnRegisterAction = btnRegisterAction;
    this.cbAgreement = cbAgreement;
    this.etCode = etCode;
    this.etUsername = etUsername;
    this.iBtnBack = iBtnBack;
    this.ivLoginLogo = ivLoginLogo;
    this.llContentLayout = llContentLayout;
    this.llPrivacy = llPrivacy;
    this.loginIv1 = loginIv1;
    this.loginIv2 = loginIv2;
    this.loginTv1 = loginTv1;
    this.loginV = loginV;
    this.loginV1 = loginV1;
    this.loginV2 = loginV2;
    this.tvGetCode = tvGetCode;
    this.tvLoginAgreement = tvLoginAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the ConstraintLayout root itself, with
    // LayoutParams built for the given parent.
    View root = inflater.inflate(R.layout.fragment_login_mobile, parent, false);
    // A true flag needs a non-null parent, because the view is added by hand before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first id with no matching view below the root, and
   * ClassCastException when a found view has another class.
   */
  @NonNull
  public static FragmentLoginMobileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The id assigned just before a break is the one named in the exception, so each lookup sets
    // id before searching.
    missingId: {
      id = R.id.btn_history_account;
      // The generic lookup casts at this assignment, so an ImageView id pointing at another class
      // fails here and not at the null check.
      ImageView btnHistoryAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryAccount == null) {
        break missingId;
      }

      id = R.id.btn_login;
      SuperButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginAction;
      TextView btnLoginAction = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAction == null) {
        break missingId;
      }

      id = R.id.btnRegisterAction;
      QMUIRoundButton btnRegisterAction = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterAction == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.etCode;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_username;
      AppCompatEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iBtnBack;
      AppCompatImageButton iBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (iBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.login_iv1;
      ImageView loginIv1 = ViewBindings.findChildViewById(rootView, id);
      if (loginIv1 == null) {
        break missingId;
      }

      id = R.id.login_iv2;
      ImageView loginIv2 = ViewBindings.findChildViewById(rootView, id);
      if (loginIv2 == null) {
        break missingId;
      }

      id = R.id.login_tv1;
      TextView loginTv1 = ViewBindings.findChildViewById(rootView, id);
      if (loginTv1 == null) {
        break missingId;
      }

      id = R.id.login_v;
      // loginV, loginV1 and loginV2 are typed as plain View, so these three lookups can fail only
      // when the view is absent.
      View loginV = ViewBindings.findChildViewById(rootView, id);
      if (loginV == null) {
        break missingId;
      }

      id = R.id.login_v1;
      View loginV1 = ViewBindings.findChildViewById(rootView, id);
      if (loginV1 == null) {
        break missingId;
      }

      id = R.id.login_v2;
      View loginV2 = ViewBindings.findChildViewById(rootView, id);
      if (loginV2 == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      SuperButton tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentLoginMobileBinding((ConstraintLayout) rootView, btnHistoryAccount, btnLogin,
          btnLoginAction, btnRegisterAction, cbAgreement, etCode, etUsername, iBtnBack,
          ivLoginLogo, llContentLayout, llPrivacy, loginIv1, loginIv2, loginTv1, loginV, loginV1,
          loginV2, tvGetCode, tvLoginAgreement);
    }
    // For example, if etCode is absent, the block stops there with id = R.id.etCode; et_username
    // and every later id go unchecked, and the message ends with :id/etCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
