/*
 * Binds the item_community layout, a card containing a check box and a text view, to typed fields.
 * inflate creates the view tree and hands its root to bind. bind finds both children by id and
 * returns a holder, or throws naming the first id that was absent. getRoot returns the card.
 */
package ua.com.sydetix.airalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.airalarm.R;

public final class ItemCommunityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Filled from the materialCheckBox id. If the view under that id is not a MaterialCheckBox, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox materialCheckBox;

  @NonNull
  public final MaterialTextView tvRegion;

  private ItemCommunityBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox materialCheckBox, @NonNull MaterialTextView tvRegion) {
    this.rootView = rootView;
    this.materialCheckBox = materialCheckBox;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-generated layout params, so root layout attributes that depend
    // on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that bind gets the card and not the parent. When
    // attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path when a required view is missing.
    int id;
    missingId: {
      id = R.id.materialCheckBox;
      MaterialCheckBox materialCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (materialCheckBox == null) {
        break missingId;
      }

      // Looked up only after the check box is found. With both absent, the error names
      // materialCheckBox.
      id = R.id.tv_region;
      MaterialTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after both lookups succeed.
      return new ItemCommunityBinding((MaterialCardView) rootView, materialCheckBox, tvRegion);
    }
    // id is the last one assigned, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
