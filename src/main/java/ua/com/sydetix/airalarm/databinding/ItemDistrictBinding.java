/*
 * Binds the item_district layout, a card containing an image view and a text view, to typed
 * fields. inflate builds the tree and passes the root to bind. bind resolves both children by id
 * and wraps them with the card, or throws naming the first id it could not find.
 */
package ua.com.sydetix.airalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.airalarm.R;

public final class ItemDistrictBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as ImageView even though it is filled from the materialCheckBox id. A view of an
   * unrelated type under that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView materialCheckBox;

  @NonNull
  public final MaterialTextView tvRegion;

  private ItemDistrictBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView materialCheckBox, @NonNull MaterialTextView tvRegion) {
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
  public static ItemDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root layout attributes that depend on a parent are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the card itself. When attachToParent is true,
    // addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistrictBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path when a required view is missing.
    int id;
    missingId: {
      id = R.id.materialCheckBox;
      // The generic lookup returns whatever type the assignment target needs, so here the found
      // view is cast to ImageView.
      ImageView materialCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (materialCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_region;
      // Only reached after materialCheckBox is found, so a missing image view takes priority in
      // the error.
      MaterialTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The root cast runs only once both children resolve. A root that is not a MaterialCardView
      // then fails with ClassCastException.
      return new ItemDistrictBinding((MaterialCardView) rootView, materialCheckBox, tvRegion);
    }
    // id names the lookup that failed, because it is set just before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
