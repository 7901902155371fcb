/*
 * Binds the item_alarm_info layout, rooted at a MaterialCardView, to nineteen typed fields: two
 * buttons, twelve image views, a LinearLayoutCompat, three text views and the root card itself.
 * Both inflate overloads end in bind, which checks eighteen ids in a fixed order and takes card
 * straight from the root. The object is built only once every lookup succeeds.
 * ItemAlarmBinding.bind calls this bind on the view it finds under R.id.item_alarm_info, so a
 * failure here also surfaces while binding that outer layout.
 */
package ua.com.sydetix.airalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.airalarm.R;

public final class ItemAlarmInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnSettings;

  /**
   * Same object as rootView, so card and getRoot() return one view. card is public, while rootView
   * is reached only through getRoot.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icInfo0;

  @NonNull
  public final ImageView icInfo1;

  @NonNull
  public final ImageView icInfo2;

  @NonNull
  public final ImageView icInfo3;

  @NonNull
  public final ImageView icInfo4;

  @NonNull
  public final ImageView icInfo5;

  @NonNull
  public final ImageView icInfo6;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final MaterialTextView tvAlarm;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private, so an instance comes only from bind, which passes the root view as both rootView and
   * card.
   */
  private ItemAlarmInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnSettings,
      @NonNull MaterialCardView card, @NonNull ImageView icInfo0, @NonNull ImageView icInfo1,
      @NonNull ImageView icInfo2, @NonNull ImageView icInfo3, @NonNull ImageView icInfo4,
      @NonNull ImageView icInfo5, @NonNull ImageView icInfo6, @NonNull ImageView imageView,
      @NonNull ImageView imageView14, @NonNull ImageView imageView9, @NonNull ImageView ivEdit,
      @NonNull ImageView ivInfo, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull MaterialTextView tvAlarm, @NonNull MaterialTextView tvDesc,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSettings = btnSettings;
    this.card = card;
    this.icInfo0 = icInfo0;
    this.icInfo1 = icInfo1;
    this.icInfo2 = icInfo2;
    this.icInfo3 = icInfo3;
    this.icInfo4 = icInfo4;
    this.icInfo5 = icInfo5;
    this.icInfo6 = icInfo6;
    this.imageView = imageView;
    this.imageView14 = imageView14;
    this.imageView9 = imageView9;
    this.ivEdit = ivEdit;
    this.ivInfo = ivInfo;
    this.linearLayoutCompat = linearLayoutCompat;
    this.tvAlarm = tvAlarm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card root rather than parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_alarm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the card root of this layout, whether freshly inflated or found inside an
   * including layout. bind creates no views.
   */
  @NonNull
  public static ItemAlarmInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      MaterialButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a MaterialCardView throws
      // ClassCastException after btn_delete and btn_settings are found and before any ic_info view
      // is checked. id still holds R.id.btn_settings at that point, but nothing reads it.
      MaterialCardView card = (MaterialCardView) rootView;

      // Each of the seven ic_info views is required. If ic_info_4 were missing, ic_info_0 to
      // ic_info_3 would be found and id would equal R.id.ic_info_4. The message would then end
      // with ua.com.sydetix.airalarm:id/ic_info_4.
      id = R.id.ic_info_0;
      ImageView icInfo0 = ViewBindings.findChildViewById(rootView, id);
      if (icInfo0 == null) {
        break missingId;
      }

      id = R.id.ic_info_1;
      ImageView icInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (icInfo1 == null) {
        break missingId;
      }

      id = R.id.ic_info_2;
      ImageView icInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (icInfo2 == null) {
        break missingId;
      }

      id = R.id.ic_info_3;
      ImageView icInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (icInfo3 == null) {
        break missingId;
      }

      id = R.id.ic_info_4;
      ImageView icInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (icInfo4 == null) {
        break missingId;
      }

      id = R.id.ic_info_5;
      ImageView icInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (icInfo5 == null) {
        break missingId;
      }

      id = R.id.ic_info_6;
      ImageView icInfo6 = ViewBindings.findChildViewById(rootView, id);
      if (icInfo6 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      // ItemAlarmCreateBinding also looks up R.id.tv_alarm. Each bind searches only beneath its
      // own root, so the shared id picks the view from the layout being bound.
      id = R.id.tv_alarm;
      MaterialTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views, so none of the nineteen fields is
      // null. The same root object fills both rootView and card.
      return new ItemAlarmInfoBinding((MaterialCardView) rootView, btnDelete, btnSettings, card,
          icInfo0, icInfo1, icInfo2, icInfo3, icInfo4, icInfo5, icInfo6, imageView, imageView14,
          imageView9, ivEdit, ivInfo, linearLayoutCompat, tvAlarm, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means ItemAlarmBinding.bind never receives a partly
    // filled info binding. The message names only the first id missing in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
