/*
 * Binds the registration layout, which is rooted at a RelativeLayout. bind searches the inflated
 * root for thirty-two children by resource ID, one after another, and on the first null result
 * throws a NullPointerException with that ID's resource name; otherwise it passes every found view
 * to a private constructor. The constructor keeps twenty of them plus the root as public final
 * fields and discards the rest. bind therefore works both as a presence check for the whole layout
 * and as the source of the views callers use. The header is exposed as a nested HeaderBinding
 * rather than as a raw view.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Only bind can create instances, and the fields never change after construction.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button verificationButton;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final EditText mobilePasswordInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText passwordInput1;

  @NonNull
  public final EditText userNameInput;

  @NonNull
  public final EditText verificationInput;

  /**
   * This is a binding object for the included header, not a view; code reaches the header's
   * children through its fields rather than through this class.
   */
  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final ImageButton mobileShowButton;

  @NonNull
  public final ImageButton showButton;

  @NonNull
  public final ImageButton showButton1;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ViewAnimator viewAnimator;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView protocolText;

  /**
   * Receives thirty-three arguments and stores twenty-one. cardView, customLayout, mobileLayout,
   * the six icon views other than actionIcon, contentLayout, andText and registerText are required
   * by bind but have no field. Exposing one of them needs both a new field and its assignment
   * here, and the argument order must keep matching the call at the end of bind.
   */
  private FragmentRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button registerButton,
      @NonNull Button verificationButton, @NonNull CardView cardView, @NonNull CheckBox privacyCheckBox,
      @NonNull ConstraintLayout customLayout, @NonNull ConstraintLayout mobileLayout,
      @NonNull EditText mobileInput, @NonNull EditText mobilePasswordInput,
      @NonNull EditText passwordInput, @NonNull EditText passwordInput1,
      @NonNull EditText userNameInput, @NonNull EditText verificationInput,
      @NonNull HeaderBinding headerBinding, @NonNull ImageButton mobileShowButton,
      @NonNull ImageButton showButton, @NonNull ImageButton showButton1,
      @NonNull ImageView actionIcon, @NonNull ImageView mobilePasswordIcon,
      @NonNull ImageView mobileUserIcon, @NonNull ImageView passwordIcon,
      @NonNull ImageView passwordIcon1, @NonNull ImageView userIcon,
      @NonNull ImageView verificationIcon, @NonNull LinearLayout contentLayout,
      @NonNull ViewAnimator viewAnimator, @NonNull RelativeLayout actionLayout,
      @NonNull TextView actionText, @NonNull TextView andText, @NonNull TextView loginText,
      @NonNull TextView privacyText, @NonNull TextView registerText,
      @NonNull TextView protocolText) {
    this.rootView = rootView;
    this.registerButton = registerButton;
    this.verificationButton = verificationButton;
    this.privacyCheckBox = privacyCheckBox;
    this.mobileInput = mobileInput;
    this.mobilePasswordInput = mobilePasswordInput;
    this.passwordInput = passwordInput;
    this.passwordInput1 = passwordInput1;
    this.userNameInput = userNameInput;
    this.verificationInput = verificationInput;
    this.headerBinding = headerBinding;
    this.mobileShowButton = mobileShowButton;
    this.showButton = showButton;
    this.showButton1 = showButton1;
    this.actionIcon = actionIcon;
    this.viewAnimator = viewAnimator;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.loginText = loginText;
    this.privacyText = privacyText;
    this.protocolText = protocolText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the
    // labeled block and its resource name is reported below.
    int id;
    // Every lookup either continues or breaks out, and the final return sits inside the block.
    // Control therefore reaches the code after the block only through a break, with id naming the
    // view that was not found.
    missingId: {
      // id is assigned before each search so that it survives the break. The searches run in the
      // sorted order of the ID names, and only the first missing view is reported. If etPassword1
      // and tvAnd were both absent, the nine lookups from btnRegister to etPassword pass, id
      // becomes R.id.etPassword1, the search returns null, and tvAnd is never tried, so the
      // message names etPassword1 only.
      id = R.id.btnRegister;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.btnVerification;
      Button verificationButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationButton == null) {
        break missingId;
      }

      // The card is checked here even though the binding does not keep it, so a layout without it
      // fails in bind rather than later.
      id = R.id.card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cbUserPrivacy;
      CheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.clCustom;
      ConstraintLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.clMobile;
      ConstraintLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.etMobilePassword;
      EditText mobilePasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (mobilePasswordInput == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.etPassword1;
      EditText passwordInput1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput1 == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText userNameInput = ViewBindings.findChildViewById(rootView, id);
      if (userNameInput == null) {
        break missingId;
      }

      id = R.id.etVerification;
      EditText verificationInput = ViewBindings.findChildViewById(rootView, id);
      if (verificationInput == null) {
        break missingId;
      }

      // The header view must be found first, and HeaderBinding.bind is then applied to it, so the
      // nested binding is built only from a non-null view in this layout.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.iBtnMobileShow;
      ImageButton mobileShowButton = ViewBindings.findChildViewById(rootView, id);
      if (mobileShowButton == null) {
        break missingId;
      }

      id = R.id.iBtnShow;
      ImageButton showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.iBtnShow1;
      ImageButton showButton1 = ViewBindings.findChildViewById(rootView, id);
      if (showButton1 == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.ivMobilePassword;
      ImageView mobilePasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobilePasswordIcon == null) {
        break missingId;
      }

      id = R.id.ivMobileUser;
      ImageView mobileUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileUserIcon == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView passwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.ivPassword1;
      ImageView passwordIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon1 == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.ivVerification;
      ImageView verificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (verificationIcon == null) {
        break missingId;
      }

      // The same ID name is used in the recharge layout. The search runs under this rootView, so
      // it finds only the view inflated for this layout.
      id = R.id.ll_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mViewAnimator;
      ViewAnimator viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) {
        break missingId;
      }

      id = R.id.rlAction;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tvAnd;
      TextView andText = ViewBindings.findChildViewById(rootView, id);
      if (andText == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.tvUserProtocol;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed. The root is cast to RelativeLayout, so
      // binding a root of another type throws ClassCastException instead of the missing-view
      // message.
      return new FragmentRegisterBinding((RelativeLayout) rootView, registerButton,
          verificationButton, cardView, privacyCheckBox, customLayout, mobileLayout, mobileInput,
          mobilePasswordInput, passwordInput, passwordInput1, userNameInput, verificationInput,
          headerBinding, mobileShowButton, showButton, showButton1, actionIcon, mobilePasswordIcon,
          mobileUserIcon, passwordIcon, passwordIcon1, userIcon, verificationIcon, contentLayout,
          viewAnimator, actionLayout, actionText, andText, loginText, privacyText, registerText,
          protocolText);
    }
    // getResourceName returns the package:id/name form, so for the trace above the message ends in
    // id/etPassword1. Throwing means callers never hold a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
