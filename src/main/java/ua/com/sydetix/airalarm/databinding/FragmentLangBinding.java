/*
 * Binds fragment_lang's close icon and the two MaterialRadioButton views tvEn and tvUk to typed
 * fields. The layout from either inflate method goes through bind. bind resolves iv_close, tv_en
 * and tv_uk in that order and builds the instance only when all three are present.
 */
package ua.com.sydetix.airalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ua.com.sydetix.airalarm.R;

/**
 * Binds R.layout.fragment_lang: a LinearLayout root with close and the two language options.
 */
public final class FragmentLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialRadioButton tvEn;

  @NonNull
  public final MaterialRadioButton tvUk;

  private FragmentLangBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull MaterialRadioButton tvEn, @NonNull MaterialRadioButton tvUk) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvEn = tvEn;
    this.tvUk = tvUk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the LinearLayout root. With
    // attachToParent true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLangBinding bind(@NonNull View rootView) {
    int id;
    // id records the view being looked up, so leaving the block through break keeps the missing
    // view's id for the error.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_en;
      MaterialRadioButton tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_uk;
      MaterialRadioButton tvUk = ViewBindings.findChildViewById(rootView, id);
      if (tvUk == null) {
        break missingId;
      }

      // A ClassCastException here means the view passed to bind is not a LinearLayout.
      return new FragmentLangBinding((LinearLayout) rootView, ivClose, tvEn, tvUk);
    }
    // If only tv_uk is missing, both earlier lookups pass and the message names the
    // package:id/tv_uk resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
