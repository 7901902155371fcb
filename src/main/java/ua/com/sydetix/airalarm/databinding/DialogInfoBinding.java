/*
 * Gives typed access to the fifteen views of dialog_info: three buttons, a close icon and eleven
 * MaterialTextView fields, five of which are paired with a matching Container field. Either
 * inflate method inflates the layout and passes the root to bind. bind looks up the views one by
 * one in declaration order and builds the instance only after all fifteen are found. Every public
 * field is final and non-null once an instance exists, so callers never need null checks on them.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.airalarm.R;

/**
 * Binds R.layout.dialog_info: a LinearLayout root with the place details and actions.
 */
public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnFaq;

  @NonNull
  public final MaterialButton btnOpen;

  @NonNull
  public final MaterialButton btnType;

  @NonNull
  public final ImageView ivClose;

  /**
   * tvAddress and tvAddressContainer are separate views with separate ids. The same holds for the
   * location, person, phone and product pairs, and bind requires both members of each pair.
   */
  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvAddressContainer;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvLocation;

  @NonNull
  public final MaterialTextView tvLocationContainer;

  @NonNull
  public final MaterialTextView tvPerson;

  @NonNull
  public final MaterialTextView tvPersonContainer;

  @NonNull
  public final MaterialTextView tvPhone;

  @NonNull
  public final MaterialTextView tvPhoneContainer;

  @NonNull
  public final MaterialTextView tvProduct;

  @NonNull
  public final MaterialTextView tvProductContainer;

  /**
   * Takes the root plus fifteen views in the order bind finds them. Because it is private, it is
   * reachable only after bind's null checks have passed.
   */
  private DialogInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnFaq,
      @NonNull MaterialButton btnOpen, @NonNull MaterialButton btnType, @NonNull ImageView ivClose,
      @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvAddressContainer,
      @NonNull MaterialTextView tvDesc, @NonNull MaterialTextView tvLocation,
      @NonNull MaterialTextView tvLocationContainer, @NonNull MaterialTextView tvPerson,
      @NonNull MaterialTextView tvPersonContainer, @NonNull MaterialTextView tvPhone,
      @NonNull MaterialTextView tvPhoneContainer, @NonNull MaterialTextView tvProduct,
      @NonNull MaterialTextView tvProductContainer) {
    this.rootView = rootView;
    this.btnFaq = btnFaq;
    this.btnOpen = btnOpen;
    this.btnType = btnType;
    this.ivClose = ivClose;
    this.tvAddress = tvAddress;
    this.tvAddressContainer = tvAddressContainer;
    this.tvDesc = tvDesc;
    this.tvLocation = tvLocation;
    this.tvLocationContainer = tvLocationContainer;
    this.tvPerson = tvPerson;
    this.tvPersonContainer = tvPersonContainer;
    this.tvPhone = tvPhone;
    this.tvPhoneContainer = tvPhoneContainer;
    this.tvProduct = tvProduct;
    this.tvProductContainer = tvProductContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the LinearLayout root and
    // not parent. Attaching is done below instead, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup. After a break it still holds the failing id, which
    // the lines below turn into a resource name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is named; for
      // example, btn_faq would be reported before tv_product.
      id = R.id.btn_faq;
      MaterialButton btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_open;
      MaterialButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_type;
      MaterialButton btnType = ViewBindings.findChildViewById(rootView, id);
      if (btnType == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_container;
      MaterialTextView tvAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressContainer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_location;
      MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_container;
      MaterialTextView tvLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationContainer == null) {
        break missingId;
      }

      id = R.id.tv_person;
      MaterialTextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_person_container;
      MaterialTextView tvPersonContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonContainer == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      MaterialTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_container;
      MaterialTextView tvPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContainer == null) {
        break missingId;
      }

      id = R.id.tv_product;
      MaterialTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_container;
      MaterialTextView tvProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvProductContainer == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout. A different root type raises
      // ClassCastException here even though every child was found.
      return new DialogInfoBinding((LinearLayout) rootView, btnFaq, btnOpen, btnType, ivClose,
          tvAddress, tvAddressContainer, tvDesc, tvLocation, tvLocationContainer, tvPerson,
          tvPersonContainer, tvPhone, tvPhoneContainer, tvProduct, tvProductContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by a NullPointerException rather than a null return, so bind
    // never hands back a partly filled binding. For example, a missing tv_phone gives a message
    // ending in id/tv_phone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
