/*
 * Binds the item_map layout, a card with two image views and a text view, to typed fields. inflate
 * builds the view tree and passes its root to bind. bind looks up the three children in order and
 * returns a holder when all exist. Otherwise it throws with the resource name of the first id not
 * found.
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

public final class ItemMapBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDownloaded;

  @NonNull
  public final MaterialTextView tvRegion;

  private ItemMapBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivDownloaded, @NonNull MaterialTextView tvRegion) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivDownloaded = ivDownloaded;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root layout attributes that depend on a parent are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind sees the layout's root. When attachToParent is true,
    // addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path when a required view is missing.
    int id;
    // The lookup order imageView, ivDownloaded, tv_region decides the error. For example, with
    // ivDownloaded and tv_region both missing, the message names ivDownloaded.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivDownloaded;
      ImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.tv_region;
      MaterialTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The root cast follows all three lookups. A root that is not a MaterialCardView fails with
      // ClassCastException only when every child was found.
      return new ItemMapBinding((MaterialCardView) rootView, imageView, ivDownloaded, tvRegion);
    }
    // id is still the value set before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
