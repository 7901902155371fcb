/*
 * Gives the alarm sound settings screen typed access to a back image, a MaterialButton, a
 * RecyclerView and a SeekBar under a LinearLayout root. Either inflate overload inflates
 * R.layout.activity_settings_sound_alarm and hands the root to bind. bind finds the four children
 * in order and only then builds the binding, so every field of a returned instance is non-null and
 * final. If any child is missing, bind stops and throws an exception that names it.
 */
package ua.com.sydetix.airalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.com.sydetix.airalarm.R;

/**
 * Binds R.layout.activity_settings_sound_alarm: back, volume, sounds, add button.
 */
public final class ActivitySettingsSoundAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  private ActivitySettingsSoundAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull MaterialButton materialButton,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.materialButton = materialButton;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsSoundAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsSoundAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets layout params here; attaching is a separate step below.
    View root = inflater.inflate(R.layout.activity_settings_sound_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsSoundAlarmBinding bind(@NonNull View rootView) {
    // id is set before each of the four lookups: iv_back, materialButton, recycler_view, seek_bar.
    // The button id is camelCase while the others use underscores, and each constant must match
    // the layout's id exactly. For example, if only seek_bar is missing, three lookups succeed and
    // the message names seek_bar.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise.
      return new ActivitySettingsSoundAlarmBinding((LinearLayout) rootView, ivBack, materialButton,
          recyclerView, seekBar);
    }
    // The label and this local are both named missingId, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
