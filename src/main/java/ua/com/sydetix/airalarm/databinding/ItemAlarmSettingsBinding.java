/*
 * Binds the item_alarm_settings layout to public final fields: a card holding check boxes, images,
 * a divider, a ConstraintLayout Group and several text views. inflate builds the view tree and
 * passes it to bind. bind resolves fourteen required children in a fixed order and constructs the
 * holder only if every one is found; otherwise it throws with the resource name of the first
 * missing id. The private constructor sets each field once, so a holder stays tied to the single
 * view tree it was built from.
 */
package ua.com.sydetix.airalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.airalarm.R;

public final class ItemAlarmSettingsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatCheckBox appCompatCheckBox;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so card and
   * getRoot() are the one card view.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * A ConstraintLayout Group holds references to other views in the layout rather than containing
   * them, and visibility set on it is applied to those referenced views.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final MaterialCheckBox materialCheckBox;

  @NonNull
  public final MaterialCheckBox materialCheckBox2;

  @NonNull
  public final MaterialDivider materialDivider4;

  @NonNull
  public final MaterialTextView materialTextView7;

  @NonNull
  public final MaterialTextView materialTextView8;

  @NonNull
  public final MaterialTextView materialTextView82;

  @NonNull
  public final MaterialTextView materialTextView822;

  @NonNull
  public final MaterialTextView materialTextView823;

  @NonNull
  public final MaterialTextView notInfo;

  /**
   * Private, so bind is the only way to get an instance. The null checks there are what make every
   * field non-null.
   */
  private ItemAlarmSettingsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatCheckBox appCompatCheckBox, @NonNull MaterialCardView card,
      @NonNull Group group, @NonNull ImageView imageView14, @NonNull ImageView imageView9,
      @NonNull ImageView ivDelete, @NonNull MaterialCheckBox materialCheckBox,
      @NonNull MaterialCheckBox materialCheckBox2, @NonNull MaterialDivider materialDivider4,
      @NonNull MaterialTextView materialTextView7, @NonNull MaterialTextView materialTextView8,
      @NonNull MaterialTextView materialTextView82, @NonNull MaterialTextView materialTextView822,
      @NonNull MaterialTextView materialTextView823, @NonNull MaterialTextView notInfo) {
    this.rootView = rootView;
    this.appCompatCheckBox = appCompatCheckBox;
    this.card = card;
    this.group = group;
    this.imageView14 = imageView14;
    this.imageView9 = imageView9;
    this.ivDelete = ivDelete;
    this.materialCheckBox = materialCheckBox;
    this.materialCheckBox2 = materialCheckBox2;
    this.materialDivider4 = materialDivider4;
    this.materialTextView7 = materialTextView7;
    this.materialTextView8 = materialTextView8;
    this.materialTextView82 = materialTextView82;
    this.materialTextView822 = materialTextView822;
    this.materialTextView823 = materialTextView823;
    this.notInfo = notInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent-generated layout params, so root layout attributes
    // that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind gets the layout's own root. Attaching happens
    // afterwards through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_alarm_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path when a required view is missing.
    int id;
    // A break skips construction and falls through to the exception. The only normal exit from the
    // block is the return, so the code after it runs only when a required view is absent.
    missingId: {
      // This lookup comes first, so a missing check box is reported even if the root is also of
      // the wrong type.
      id = R.id.appCompatCheckBox;
      AppCompatCheckBox appCompatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (appCompatCheckBox == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A root that is not a MaterialCardView fails with
      // ClassCastException only once appCompatCheckBox has been found.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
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

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.materialCheckBox;
      MaterialCheckBox materialCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (materialCheckBox == null) {
        break missingId;
      }

      id = R.id.materialCheckBox2;
      MaterialCheckBox materialCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCheckBox2 == null) {
        break missingId;
      }

      id = R.id.materialDivider4;
      MaterialDivider materialDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider4 == null) {
        break missingId;
      }

      id = R.id.materialTextView7;
      MaterialTextView materialTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView7 == null) {
        break missingId;
      }

      id = R.id.materialTextView8;
      MaterialTextView materialTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView8 == null) {
        break missingId;
      }

      id = R.id.materialTextView82;
      MaterialTextView materialTextView82 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView82 == null) {
        break missingId;
      }

      id = R.id.materialTextView822;
      MaterialTextView materialTextView822 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView822 == null) {
        break missingId;
      }

      id = R.id.materialTextView823;
      MaterialTextView materialTextView823 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView823 == null) {
        break missingId;
      }

      // Checked last, so a missing not_info is reported only when all thirteen earlier lookups
      // succeeded.
      id = R.id.not_info;
      MaterialTextView notInfo = ViewBindings.findChildViewById(rootView, id);
      if (notInfo == null) {
        break missingId;
      }

      // rootView and card are passed as the same object, each cast to MaterialCardView.
      return new ItemAlarmSettingsBinding((MaterialCardView) rootView, appCompatCheckBox, card,
          group, imageView14, imageView9, ivDelete, materialCheckBox, materialCheckBox2,
          materialDivider4, materialTextView7, materialTextView8, materialTextView82,
          materialTextView822, materialTextView823, notInfo);
    }
    // Lookup stops at the first failure. If both iv_delete and not_info are absent, the message
    // names only iv_delete, taken from the id variable set just before that lookup.
    // getResourceName gives the full name, with package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
