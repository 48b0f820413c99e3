/*
 * Binds an inflated login view tree to typed references. bind(View) looks up each required child
 * by resource id in a fixed order. On the first id it cannot find, it leaves the labeled block and
 * throws a NullPointerException naming that resource. When every lookup succeeds, it casts the
 * root to ConstraintLayout and hands everything to the private constructor, so the object is only
 * ever built from a complete tree.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * The constructor is private, so instances come only from bind. Every field is final and set once,
 * so a binding keeps the views it was built from.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnHistoryAccount;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  /**
   * Holds a child binding rather than a view: the result of HeaderBinding.bind on the view whose
   * id is header.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageButton iBtnShow;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvRegister;

  /**
   * Parameters follow bind's lookup order. bind checks that card, ivPassword, ivUser,
   * llContentLayout and tvLogin exist before it reaches this call.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnHistoryAccount, @NonNull Button btnLogin, @NonNull CardView card,
      @NonNull EditText etPassword, @NonNull EditText etUserName, @NonNull HeaderBinding header,
      @NonNull ImageButton iBtnShow, @NonNull ImageView ivPassword, @NonNull ImageView ivUser,
      @NonNull LinearLayout llContentLayout, @NonNull TextView tvForget, @NonNull TextView tvLogin,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnHistoryAccount = btnHistoryAccount;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.header = header;
    this.iBtnShow = iBtnShow;
    this.tvForget = tvForget;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each step assigns id before searching, so a break from any check leaves id holding exactly
    // the id that failed, for the code after the block to report.
    missingId: {
      // The order decides which name is reported: if both btn_history_account and tvRegister are
      // absent, this first check breaks and the message names btn_history_account.
      id = R.id.btn_history_account;
      // findChildViewById returns null when no descendant carries the id. Its generic return type
      // means a view with this id but an unrelated class fails with ClassCastException at this
      // assignment instead.
      ImageView btnHistoryAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryAccount == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check above, so this call site never passes null to
      // HeaderBinding.bind.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.iBtnShow;
      ImageButton iBtnShow = ViewBindings.findChildViewById(rootView, id);
      if (iBtnShow == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, btnHistoryAccount, btnLogin,
          card, etPassword, etUserName, binding_header, iBtnShow, ivPassword, ivUser,
          llContentLayout, tvForget, tvLogin, tvRegister);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
