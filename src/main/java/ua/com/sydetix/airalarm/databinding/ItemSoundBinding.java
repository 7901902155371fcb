/*
 * Binds the checkbox and text of item_sound under a MaterialCardView root. Both inflate methods
 * end in bind, which looks up materialCheckBox and then tv_region and returns an instance only if
 * both exist.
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

/**
 * Binds R.layout.item_sound: a MaterialCardView root with a checkbox and a sound name.
 */
public final class ItemSoundBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox materialCheckBox;

  /**
   * This text view uses the tv_region id, the same id name that item_region uses for its label.
   */
  @NonNull
  public final MaterialTextView tvRegion;

  private ItemSoundBinding(@NonNull MaterialCardView rootView,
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
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card rather than parent. Attaching is left to
    // the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so a break leaves it on the view whose lookup came back null.
    missingId: {
      id = R.id.materialCheckBox;
      MaterialCheckBox materialCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (materialCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_region;
      MaterialTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Casting to MaterialCardView fails with ClassCastException for any other root view.
      return new ItemSoundBinding((MaterialCardView) rootView, materialCheckBox, tvRegion);
    }
    // For example, a card without the checkbox reports the package:id/materialCheckBox resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
