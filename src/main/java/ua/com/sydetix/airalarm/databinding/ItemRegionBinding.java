/*
 * Pairs the image and region text of item_region with typed fields under a MaterialCardView root.
 * Either inflate method passes the inflated root to bind, which finds both children by id and
 * throws if one is absent.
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

/**
 * Binds R.layout.item_region: a MaterialCardView root with an image and a region label.
 */
public final class ItemRegionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView tvRegion;

  private ItemRegionBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView,
      @NonNull MaterialTextView tvRegion) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the card itself. With attachToParent true the card
    // is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left at imageView or tv_region, whichever failed first.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_region;
      MaterialTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed, or a ClassCastException is
      // thrown.
      return new ItemRegionBinding((MaterialCardView) rootView, imageView, tvRegion);
    }
    // For example, a missing tv_region yields a message ending in id/tv_region.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
