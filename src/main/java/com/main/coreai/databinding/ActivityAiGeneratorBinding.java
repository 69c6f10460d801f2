/*
 * Holds a typed reference to each view of the activity_ai_generator layout and one bindable
 * string, nativeSize, and offers static inflate and bind entry points that build an instance from
 * that layout. The views come in through the protected constructor, which stores each one in a
 * public final field, so callers use them directly instead of looking them up by id. The
 * layout-specific subclass overrides setNativeSize to store the string and schedule a rebind, and
 * getNativeSize reads the same protected field back. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed on R.layout.activity_ai_generator, and passes the default binding
 * component when none is given.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.main.coreai.R;

public abstract class ActivityAiGeneratorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chooseImage;

  @NonNull
  public final ConstraintLayout ctlGenerateAction;

  @NonNull
  public final ConstraintLayout ctlNavigation;

  @NonNull
  public final RelativeLayout ctlPickImage;

  @NonNull
  public final ConstraintLayout ctlRootView;

  @NonNull
  public final ConstraintLayout ctlViewContentContainer;

  @NonNull
  public final EditText edtPrompt;

  @NonNull
  public final FrameLayout flAdplaceholderActivity;

  @NonNull
  public final FrameLayout flAdplaceholderActivity2;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Banner ad container typed as the ad library's own view, so callers can reach its API without
   * casting.
   */
  @NonNull
  public final AperoBannerAdView frAdsParent;

  @NonNull
  public final FrameLayout frAdsParentCollapsible;

  @NonNull
  public final LinearLayout frNativeAdsActivity;

  @NonNull
  public final LinearLayout frNativeBottomAdsActivity;

  @NonNull
  public final LottieAnimationView giftView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icAllStyle;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDeleteImagePicked;

  @NonNull
  public final ImageView imgEditImagePicked;

  @NonNull
  public final ImageView imgGenerate;

  @NonNull
  public final ShapeableImageView imgImagePicked;

  @NonNull
  public final LinearLayout lnImage;

  @NonNull
  public final LinearLayout lnImagePicked;

  @NonNull
  public final LinearLayout lnLoading;

  @NonNull
  public final LinearLayout lnPrompt;

  @NonNull
  public final LinearLayout lnStyles;

  @NonNull
  public final RecyclerView rcvStyle;

  /**
   * The four shimmer containers are placeholders; the subclass drives the visibility of the small,
   * medium and large ones from nativeSize, and leaves shimmerContainerNative2's visibility alone.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative2;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNativeLarge;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNativeMedium;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNativeSmall;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvGenerateWatchAds;

  @NonNull
  public final AppCompatTextView tvNavTitle;

  @NonNull
  public final TextView tvPromptCount;

  @NonNull
  public final AppCompatTextView tvPromptTitle;

  @NonNull
  public final AppCompatTextView tvStyleTitle;

  @Bindable
  protected String mNativeSize;

  /**
   * Parameters arrive in a fixed order. The subclass passes them cast from its bindings array in
   * exactly this order, so reordering parameters here without changing that caller would put views
   * in the wrong fields or fail on a cast. _localFieldCount is the number of observable fields the
   * base class tracks; the subclass passes 0.
   */
  protected ActivityAiGeneratorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chooseImage, ConstraintLayout ctlGenerateAction, ConstraintLayout ctlNavigation,
      RelativeLayout ctlPickImage, ConstraintLayout ctlRootView,
      ConstraintLayout ctlViewContentContainer, EditText edtPrompt,
      FrameLayout flAdplaceholderActivity, FrameLayout flAdplaceholderActivity2,
      FrameLayout frAds, AperoBannerAdView frAdsParent, FrameLayout frAdsParentCollapsible,
      LinearLayout frNativeAdsActivity, LinearLayout frNativeBottomAdsActivity,
      LottieAnimationView giftView, Guideline guideline, ImageView icAllStyle, ImageView icSettings,
      ImageView imgClose, ImageView imgDeleteImagePicked, ImageView imgEditImagePicked,
      ImageView imgGenerate, ShapeableImageView imgImagePicked, LinearLayout lnImage,
      LinearLayout lnImagePicked, LinearLayout lnLoading, LinearLayout lnPrompt,
      LinearLayout lnStyles, RecyclerView rcvStyle, ShimmerFrameLayout shimmerContainerNative2,
      ShimmerFrameLayout shimmerContainerNativeLarge,
      ShimmerFrameLayout shimmerContainerNativeMedium,
      ShimmerFrameLayout shimmerContainerNativeSmall, TextView tvGenerate,
      TextView tvGenerateWatchAds, AppCompatTextView tvNavTitle, TextView tvPromptCount,
      AppCompatTextView tvPromptTitle, AppCompatTextView tvStyleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseImage = chooseImage;
    this.ctlGenerateAction = ctlGenerateAction;
    this.ctlNavigation = ctlNavigation;
    this.ctlPickImage = ctlPickImage;
    this.ctlRootView = ctlRootView;
    this.ctlViewContentContainer = ctlViewContentContainer;
    this.edtPrompt = edtPrompt;
    this.flAdplaceholderActivity = flAdplaceholderActivity;
    this.flAdplaceholderActivity2 = flAdplaceholderActivity2;
    this.frAds = frAds;
    this.frAdsParent = frAdsParent;
    this.frAdsParentCollapsible = frAdsParentCollapsible;
    this.frNativeAdsActivity = frNativeAdsActivity;
    this.frNativeBottomAdsActivity = frNativeBottomAdsActivity;
    this.giftView = giftView;
    this.guideline = guideline;
    this.icAllStyle = icAllStyle;
    this.icSettings = icSettings;
    this.imgClose = imgClose;
    this.imgDeleteImagePicked = imgDeleteImagePicked;
    this.imgEditImagePicked = imgEditImagePicked;
    this.imgGenerate = imgGenerate;
    this.imgImagePicked = imgImagePicked;
    this.lnImage = lnImage;
    this.lnImagePicked = lnImagePicked;
    this.lnLoading = lnLoading;
    this.lnPrompt = lnPrompt;
    this.lnStyles = lnStyles;
    this.rcvStyle = rcvStyle;
    this.shimmerContainerNative2 = shimmerContainerNative2;
    this.shimmerContainerNativeLarge = shimmerContainerNativeLarge;
    this.shimmerContainerNativeMedium = shimmerContainerNativeMedium;
    this.shimmerContainerNativeSmall = shimmerContainerNativeSmall;
    this.tvGenerate = tvGenerate;
    this.tvGenerateWatchAds = tvGenerateWatchAds;
    this.tvNavTitle = tvNavTitle;
    this.tvPromptCount = tvPromptCount;
    this.tvPromptTitle = tvPromptTitle;
    this.tvStyleTitle = tvStyleTitle;
  }

  /**
   * Abstract so that the layout-specific class can set its own dirty bit and request a rebind when
   * it stores the value.
   */
  public abstract void setNativeSize(@Nullable String nativeSize);

  /**
   * Returns the last value passed to setNativeSize, or null if it has never been called.
   */
  @Nullable
  public String getNativeSize() {
    return mNativeSize;
  }

  /**
   * Uses the default component and delegates to the four-argument overload. With attachToRoot
   * true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityAiGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. Every inflate overload ends in this method
   * or the two-argument one below, and both call inflateInternal with the same layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityAiGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiGeneratorBinding>inflateInternal(inflater, R.layout.activity_ai_generator, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must place getRoot() in a window or
   * container itself.
   */
  @NonNull
  public static ActivityAiGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated detached form. It is the same as the four-argument overload with root null and
   * attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityAiGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiGeneratorBinding>inflateInternal(inflater, R.layout.activity_ai_generator, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from activity_ai_generator instead of inflating a new
   * one, using the default component.
   */
  public static ActivityAiGeneratorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. The static ViewDataBinding.bind is keyed on
   * this layout id, and its result is cast to this type.
   */
  @Deprecated
  public static ActivityAiGeneratorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiGeneratorBinding)bind(component, view, R.layout.activity_ai_generator);
  }
}
