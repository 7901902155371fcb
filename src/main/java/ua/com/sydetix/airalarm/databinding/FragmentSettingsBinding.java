/*
 * Inflates or wraps the fragment_settings layout and exposes its thirty required child views as
 * typed final fields, with the ConstraintLayout root reached through getRoot. Both inflate
 * overloads end in bind. bind looks up every view by id in one fixed order and calls the private
 * constructor only after all thirty are found, so a built instance never holds a null field. When
 * a view is missing, bind stops at that lookup and throws NullPointerException naming the id. An
 * instance holds only view references, and none of them change after construction.
 */
package ua.com.sydetix.airalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.airalarm.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind stores here the very view it was given, cast to
   * ConstraintLayout, and getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor sets each public field once, from the view bind found under the matching id.
   * Each field name is that id in camel case: R.id.btn_donate becomes btnDonate, and
   * R.id.tv_alarm_sound_clear becomes tvAlarmSoundClear.
   */
  @NonNull
  public final MaterialCardView btnDonate;

  @NonNull
  public final ImageView sydeTixImage;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivUpdate;

  /**
   * Typed as the Lottie library's view, so the element under R.id.lottieAnimationView must be of
   * that class, or bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final MaterialDivider materialDivider2;

  @NonNull
  public final MaterialDivider materialDivider3;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialTextView materialTextView14;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final MaterialTextView materialTextView3;

  @NonNull
  public final MaterialTextView materialTextView9;

  @NonNull
  public final MaterialTextView mtvDevMode;

  @NonNull
  public final MaterialTextView switchAlarm;

  @NonNull
  public final MaterialTextView switchAlarmClear;

  @NonNull
  public final MaterialTextView switchNotification;

  @NonNull
  public final MaterialTextView tvAlarmSound;

  @NonNull
  public final MaterialTextView tvAlarmSoundClear;

  @NonNull
  public final MaterialTextView tvApp;

  @NonNull
  public final MaterialTextView tvLang;

  @NonNull
  public final MaterialTextView tvRegion;

  @NonNull
  public final MaterialTextView versionCode;

  /**
   * Private, so bind is the only way to build an instance. Its arguments arrive in field order,
   * and bind passes each one only after checking that it is not null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnDonate, @NonNull ImageView sydeTixImage,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView8,
      @NonNull ImageView ivUpdate, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull MaterialCardView materialCardView, @NonNull MaterialCardView materialCardView2,
      @NonNull MaterialDivider materialDivider, @NonNull MaterialDivider materialDivider2,
      @NonNull MaterialDivider materialDivider3, @NonNull MaterialTextView materialTextView,
      @NonNull MaterialTextView materialTextView14, @NonNull MaterialTextView materialTextView2,
      @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView9,
      @NonNull MaterialTextView mtvDevMode, @NonNull MaterialTextView switchAlarm,
      @NonNull MaterialTextView switchAlarmClear, @NonNull MaterialTextView switchNotification,
      @NonNull MaterialTextView tvAlarmSound, @NonNull MaterialTextView tvAlarmSoundClear,
      @NonNull MaterialTextView tvApp, @NonNull MaterialTextView tvLang,
      @NonNull MaterialTextView tvRegion, @NonNull MaterialTextView versionCode) {
    this.rootView = rootView;
    this.btnDonate = btnDonate;
    this.sydeTixImage = sydeTixImage;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.ivUpdate = ivUpdate;
    this.lottieAnimationView = lottieAnimationView;
    this.materialCardView = materialCardView;
    this.materialCardView2 = materialCardView2;
    this.materialDivider = materialDivider;
    this.materialDivider2 = materialDivider2;
    this.materialDivider3 = materialDivider3;
    this.materialTextView = materialTextView;
    this.materialTextView14 = materialTextView14;
    this.materialTextView2 = materialTextView2;
    this.materialTextView3 = materialTextView3;
    this.materialTextView9 = materialTextView9;
    this.mtvDevMode = mtvDevMode;
    this.switchAlarm = switchAlarm;
    this.switchAlarmClear = switchAlarmClear;
    this.switchNotification = switchNotification;
    this.tvAlarmSound = tvAlarmSound;
    this.tvAlarmSoundClear = tvAlarmSoundClear;
    this.tvApp = tvApp;
    this.tvLang = tvLang;
    this.tvRegion = tvRegion;
    this.versionCode = versionCode;
  }

  /**
   * Declared with the narrower ConstraintLayout return type, which the ViewBinding interface
   * permits, so callers can use layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container,
   * and the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs, rather than the parent. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly;
    // with parent null this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view that already holds the fragment_settings hierarchy without inflating anything.
   * rootView must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. When a break leaves this labeled block, id still holds
    // the id that came back null, and the code after the block reads it to build the message.
    missingId: {
      id = R.id.btn_donate;
      // findChildViewById searches the views beneath rootView. Its generic result is cast to the
      // declared type on assignment, so a view that has this id but another class fails with
      // ClassCastException rather than with the missing-id error below.
      MaterialCardView btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        // Breaking out skips every later lookup, so only the first missing view in this order is
        // reported, even when several are absent.
        break missingId;
      }

      id = R.id.sydeTixImage;
      ImageView sydeTixImage = ViewBindings.findChildViewById(rootView, id);
      if (sydeTixImage == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.materialDivider2;
      MaterialDivider materialDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider2 == null) {
        break missingId;
      }

      id = R.id.materialDivider3;
      MaterialDivider materialDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider3 == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.materialTextView14;
      MaterialTextView materialTextView14 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView14 == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.materialTextView3;
      MaterialTextView materialTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView3 == null) {
        break missingId;
      }

      id = R.id.materialTextView9;
      MaterialTextView materialTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView9 == null) {
        break missingId;
      }

      id = R.id.mtv_dev_mode;
      MaterialTextView mtvDevMode = ViewBindings.findChildViewById(rootView, id);
      if (mtvDevMode == null) {
        break missingId;
      }

      // Worked case: if the layout had no switch_alarm, the twenty-one lookups before this one
      // succeed and id now equals R.id.switch_alarm. The break below then fires, and the message
      // ends with ua.com.sydetix.airalarm:id/switch_alarm.
      id = R.id.switch_alarm;
      MaterialTextView switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.switch_alarm_clear;
      MaterialTextView switchAlarmClear = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarmClear == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      MaterialTextView switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.tv_alarm_sound;
      MaterialTextView tvAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSound == null) {
        break missingId;
      }

      id = R.id.tv_alarm_sound_clear;
      MaterialTextView tvAlarmSoundClear = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSoundClear == null) {
        break missingId;
      }

      id = R.id.tv_app;
      MaterialTextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      MaterialTextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_region;
      MaterialTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // This is the last of the thirty lookups, so reaching the return below means every field is
      // non-null.
      id = R.id.versionCode;
      MaterialTextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass. A root of another class with every id
      // present throws ClassCastException here, not the NullPointerException below.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnDonate, sydeTixImage,
          imageView2, imageView3, imageView4, imageView5, imageView6, imageView8, ivUpdate,
          lottieAnimationView, materialCardView, materialCardView2, materialDivider,
          materialDivider2, materialDivider3, materialTextView, materialTextView14,
          materialTextView2, materialTextView3, materialTextView9, mtvDevMode, switchAlarm,
          switchAlarmClear, switchNotification, tvAlarmSound, tvAlarmSoundClear, tvApp, tvLang,
          tvRegion, versionCode);
    }
    // getResourceName gives the full name in the form package:type/entry, for example
    // ua.com.sydetix.airalarm:id/btn_donate. That reads better in a crash log than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the labeled block otherwise returns. Throwing instead of
    // returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
