/*
 * Binds the views of the fragments_send_dg_points layout into one object whose public final fields
 * give typed access to a button, a grid, image views and text views. Callers either inflate the
 * layout through one of the inflate methods, which then hand the new tree to bind, or pass an
 * already inflated tree straight to bind. bind looks up each child by id and stops at the first
 * one that is absent, so a binding that is returned never holds a null view. getRoot gives back
 * the same ConstraintLayout that bind received.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

/**
 * A new instance is built only at the end of bind, after every lookup has succeeded, so each field
 * is set once and is never null.
 */
public final class FragmentsSendDgPointsBinding implements ViewBinding {
  /**
   * The root is kept private and is reached only through getRoot, as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmitDgPointGift;

  @NonNull
  public final GridLayout glPointOption;

  @NonNull
  public final ImageView ivCloseSheet;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final View ivSeparator;

  @NonNull
  public final TextView tv1000DgPoints;

  @NonNull
  public final TextView tv100DgPoints;

  @NonNull
  public final TextView tv300DgPoint;

  @NonNull
  public final TextView tv500DgPoint;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvPointNominal;

  @NonNull
  public final TextView tvSubtitleGift;

  /**
   * Private, so bind is the one way to build an instance; it just stores each view it is given.
   */
  private FragmentsSendDgPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmitDgPointGift, @NonNull GridLayout glPointOption,
      @NonNull ImageView ivCloseSheet, @NonNull ImageView ivGiftIcon, @NonNull View ivSeparator,
      @NonNull TextView tv1000DgPoints, @NonNull TextView tv100DgPoints,
      @NonNull TextView tv300DgPoint, @NonNull TextView tv500DgPoint, @NonNull TextView tvBalance,
      @NonNull TextView tvGiftTitle, @NonNull TextView tvPointNominal,
      @NonNull TextView tvSubtitleGift) {
    this.rootView = rootView;
    this.btnSubmitDgPointGift = btnSubmitDgPointGift;
    this.glPointOption = glPointOption;
    this.ivCloseSheet = ivCloseSheet;
    this.ivGiftIcon = ivGiftIcon;
    this.ivSeparator = ivSeparator;
    this.tv1000DgPoints = tv1000DgPoints;
    this.tv100DgPoints = tv100DgPoints;
    this.tv300DgPoint = tv300DgPoint;
    this.tv500DgPoint = tv500DgPoint;
    this.tvBalance = tvBalance;
    this.tvGiftTitle = tvGiftTitle;
    this.tvPointNominal = tvPointNominal;
    this.tvSubtitleGift = tvSubtitleGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentsSendDgPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while always passing false for attaching lets parent supply
   * layout params for the root. Attaching is then done by addView only when attachToParent is
   * true, so calling with true and a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentsSendDgPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragments_send_dg_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout with a missing view still fails even though its
    // root is already in parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. The lookups run in field-name order,
   * so if both iv_close_sheet and tv_balance are absent, the message names iv_close_sheet.
   */
  @NonNull
  public static FragmentsSendDgPointsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block and skips its return, so leaving the block is the
    // only way to reach the throw below.
    missingId: {
      id = R.id.btn_submit_dg_point_gift;
      Button btnSubmitDgPointGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDgPointGift == null) {
        break missingId;
      }

      id = R.id.gl_point_option;
      GridLayout glPointOption = ViewBindings.findChildViewById(rootView, id);
      if (glPointOption == null) {
        break missingId;
      }

      id = R.id.iv_close_sheet;
      ImageView ivCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSheet == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_separator;
      View ivSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator == null) {
        break missingId;
      }

      id = R.id.tv_1000_dg_points;
      TextView tv1000DgPoints = ViewBindings.findChildViewById(rootView, id);
      if (tv1000DgPoints == null) {
        break missingId;
      }

      id = R.id.tv_100_dg_points;
      TextView tv100DgPoints = ViewBindings.findChildViewById(rootView, id);
      if (tv100DgPoints == null) {
        break missingId;
      }

      id = R.id.tv_300_dg_point;
      TextView tv300DgPoint = ViewBindings.findChildViewById(rootView, id);
      if (tv300DgPoint == null) {
        break missingId;
      }

      id = R.id.tv_500_dg_point;
      TextView tv500DgPoint = ViewBindings.findChildViewById(rootView, id);
      if (tv500DgPoint == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_point_nominal;
      TextView tvPointNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNominal == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_gift;
      TextView tvSubtitleGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleGift == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all 13 child lookups have passed.
      return new FragmentsSendDgPointsBinding((ConstraintLayout) rootView, btnSubmitDgPointGift,
          glPointOption, ivCloseSheet, ivGiftIcon, ivSeparator, tv1000DgPoints, tv100DgPoints,
          tv300DgPoint, tv500DgPoint, tvBalance, tvGiftTitle, tvPointNominal, tvSubtitleGift);
    }
    // id still holds the value set just before the break, which is the lookup that came back null.
    // getResourceName turns it into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
