/*
 * Holds typed references to fragment_home's map view and its three buttons under a FrameLayout
 * root. Either inflate method inflates the layout and hands its root to bind. bind resolves the
 * four children by id and throws on the first one that is absent.
 */
package ua.com.sydetix.airalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.com.sydetix.airalarm.R;

/**
 * Binds R.layout.fragment_home: a FrameLayout root with the map and its buttons.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnMenu;

  @NonNull
  public final FloatingActionButton btnMyLoc;

  @NonNull
  public final MaterialButton btnRegion;

  /**
   * The binding forwards no lifecycle calls to this MapView, so whoever owns the binding has to do
   * that.
   */
  @NonNull
  public final MapView map;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton btnMenu,
      @NonNull FloatingActionButton btnMyLoc, @NonNull MaterialButton btnRegion,
      @NonNull MapView map) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.btnMyLoc = btnMyLoc;
    this.btnRegion = btnRegion;
    this.map = map;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attachToRoot is false. Until addView below
    // attaches it, parent (if given) only supplies layout parameters, and attaching requires
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so it holds the failing id whenever the block is exited by
    // break.
    int id;
    missingId: {
      id = R.id.btn_menu;
      FloatingActionButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_my_loc;
      FloatingActionButton btnMyLoc = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLoc == null) {
        break missingId;
      }

      id = R.id.btn_region;
      MaterialButton btnRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnRegion == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Reached only when all four views exist. The FrameLayout cast throws ClassCastException for
      // any other root.
      return new FragmentHomeBinding((FrameLayout) rootView, btnMenu, btnMyLoc, btnRegion, map);
    }
    // Turns the numeric id into its package:id/name form; for instance, the message ends in
    // id/btn_my_loc when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
