/*
 * Exposes the views of the dlg_store_pay_page layout under a LinearLayout root. The inflate
 * overloads build the tree and call bind, which requires fourteen children in a fixed order and
 * throws naming the first one absent. The private constructor stores twelve of those children,
 * then fetches seven more views itself with findViewById, which bind never checks. The fields
 * therefore fall into two groups: those certain to be found once bind returns, and those that are
 * null when the layout lacks their ids.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DlgStorePayPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCustomNum;

  @NonNull
  public final ImageView ivStoreDlgBack;

  @NonNull
  public final QMUIRoundButton qmuiBtnRecharge;

  @NonNull
  public final RecyclerView rlvMol;

  @NonNull
  public final RecyclerView storeAmountDlgRlv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDaibi;

  @NonNull
  public final TextView tvMolT1;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvStoreDlgTitle1;

  /**
   * This field and the six after it are set in the constructor rather than checked in bind. A
   * layout without the id leaves the field null instead of failing the bind.
   */
  @NonNull
  public final TextView tvStoreBank;

  @NonNull
  public final TextView tvPayDay1;

  @NonNull
  public final TextView tvCurrency1;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TableRow trPayDay;

  @NonNull
  public final TextView tvDaibi1;

  @NonNull
  public final TextView tvAmount1;

  /**
   * Receives fourteen views from bind. tvCouponTips and tvT2 are required to exist but are not
   * stored.
   */
  private DlgStorePayPageBinding(@NonNull LinearLayout rootView, @NonNull EditText etCustomNum,
      @NonNull ImageView ivStoreDlgBack, @NonNull QMUIRoundButton qmuiBtnRecharge,
      @NonNull RecyclerView rlvMol, @NonNull RecyclerView storeAmountDlgRlv,
      @NonNull TextView tvAmount, @NonNull TextView tvCouponTips, @NonNull TextView tvCurrency,
      @NonNull TextView tvDaibi, @NonNull TextView tvMolT1, @NonNull TextView tvRight1,
      @NonNull TextView tvRight2, @NonNull TextView tvStoreDlgTitle1, @NonNull TextView tvT2) {
    this.rootView = rootView;
    this.etCustomNum = etCustomNum;
    this.ivStoreDlgBack = ivStoreDlgBack;
    this.qmuiBtnRecharge = qmuiBtnRecharge;
    this.rlvMol = rlvMol;
    this.storeAmountDlgRlv = storeAmountDlgRlv;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvDaibi = tvDaibi;
    this.tvMolT1 = tvMolT1;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvStoreDlgTitle1 = tvStoreDlgTitle1;
    // findViewById searches from rootView itself, so these lookups can also match the root. The
    // results are stored as returned, with no null check.
    this.tvStoreBank = rootView.findViewById(R.id.tvStoreBank);
    this.tvPayDay1 = rootView.findViewById(R.id.tvPayDay1);
    this.tvCurrency1 = rootView.findViewById(R.id.tvCurrency1);
    this.tvPercent = rootView.findViewById(R.id.tvPercent);
    this.trPayDay = rootView.findViewById(R.id.trPayDay);
    this.tvDaibi1 = rootView.findViewById(R.id.tvDaibi1);
    this.tvAmount1 = rootView.findViewById(R.id.tvAmount1);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgStorePayPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgStorePayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent is used only for layout params, and addView below needs
    // it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_store_pay_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgStorePayPageBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in this order and stop at the first null. For example, a tree
    // missing tvRight1 throws with R.id.tvRight1 after ten successful lookups.
    missingId: {
      id = R.id.etCustomNum;
      EditText etCustomNum = ViewBindings.findChildViewById(rootView, id);
      if (etCustomNum == null) {
        break missingId;
      }

      id = R.id.ivStoreDlgBack;
      ImageView ivStoreDlgBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreDlgBack == null) {
        break missingId;
      }

      id = R.id.qmuiBtnRecharge;
      // Assignment casts the found view, so a view with this id that is not a QMUIRoundButton
      // throws ClassCastException rather than breaking.
      QMUIRoundButton qmuiBtnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (qmuiBtnRecharge == null) {
        break missingId;
      }

      id = R.id.rlvMol;
      RecyclerView rlvMol = ViewBindings.findChildViewById(rootView, id);
      if (rlvMol == null) {
        break missingId;
      }

      id = R.id.storeAmountDlgRlv;
      RecyclerView storeAmountDlgRlv = ViewBindings.findChildViewById(rootView, id);
      if (storeAmountDlgRlv == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Only checked for presence; the binding exposes no field for it.
      id = R.id.tvCouponTips;
      TextView tvCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTips == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDaibi;
      TextView tvDaibi = ViewBindings.findChildViewById(rootView, id);
      if (tvDaibi == null) {
        break missingId;
      }

      id = R.id.tvMolT1;
      TextView tvMolT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMolT1 == null) {
        break missingId;
      }

      id = R.id.tvRight1;
      TextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tvRight2;
      TextView tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tvStoreDlgTitle1;
      TextView tvStoreDlgTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDlgTitle1 == null) {
        break missingId;
      }

      // Like tvCouponTips, this view is required here but not kept by the constructor.
      id = R.id.tvT2;
      TextView tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException for any other root type.
      return new DlgStorePayPageBinding((LinearLayout) rootView, etCustomNum, ivStoreDlgBack,
          qmuiBtnRecharge, rlvMol, storeAmountDlgRlv, tvAmount, tvCouponTips, tvCurrency, tvDaibi,
          tvMolT1, tvRight1, tvRight2, tvStoreDlgTitle1, tvT2);
    }
    // id holds the resource id of the failed lookup, and getResourceName expands it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
