/*
 * Holds a typed reference to each view of the activity_ai_pick_style layout and provides static
 * inflate and bind entry points; it declares no bindable variables. The protected constructor
 * stores each view the subclass passes in a public final field. Every inflate or bind overload
 * ends in a ViewDataBinding call keyed on R.layout.activity_ai_pick_style, using the default
 * binding component unless one is supplied.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.main.coreai.R;
import com.main.coreai.gif.GifView;

public abstract class ActivityAiPickStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnContinue;

  @NonNull
  public final ConstraintLayout ctlNavigation;

  @NonNull
  public final ConstraintLayout ctlNavigationLoading;

  @NonNull
  public final ConstraintLayout ctlRootView;

  @NonNull
  public final ConstraintLayout ctlViewContentContainer;

  @NonNull
  public final FrameLayout flAdplaceholderActivity;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frAdsParentCollapsible;

  @NonNull
  public final LinearLayout frNativeAdsActivity;

  /**
   * Typed as the module's own GifView, so callers reach its API without casting.
   */
  @NonNull
  public final GifView giftView;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCloseLoading;

  @NonNull
  public final LinearLayout lnLoading;

  @NonNull
  public final RecyclerView rcvStyle;

  /**
   * The single shimmer placeholder. No binding expression drives it here, so callers set its
   * visibility themselves.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative1;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvNavTitle;

  /**
   * Parameters arrive in a fixed order. The subclass passes them cast from its bindings array in
   * exactly this order, so a reorder here without a matching change there would put views in the
   * wrong fields or fail a cast.
   */
  protected ActivityAiPickStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnContinue, ConstraintLayout ctlNavigation,
      ConstraintLayout ctlNavigationLoading, ConstraintLayout ctlRootView,
      ConstraintLayout ctlViewContentContainer, FrameLayout flAdplaceholderActivity,
      FrameLayout frAds, FrameLayout frAdsParentCollapsible, LinearLayout frNativeAdsActivity,
      GifView giftView, ImageView icSettings, ImageView imgClose, ImageView imgCloseLoading,
      LinearLayout lnLoading, RecyclerView rcvStyle, ShimmerFrameLayout shimmerContainerNative1,
      SwipeRefreshLayout swipeRefresh, AppCompatTextView tvNavTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ctlNavigation = ctlNavigation;
    this.ctlNavigationLoading = ctlNavigationLoading;
    this.ctlRootView = ctlRootView;
    this.ctlViewContentContainer = ctlViewContentContainer;
    this.flAdplaceholderActivity = flAdplaceholderActivity;
    this.frAds = frAds;
    this.frAdsParentCollapsible = frAdsParentCollapsible;
    this.frNativeAdsActivity = frNativeAdsActivity;
    this.giftView = giftView;
    this.icSettings = icSettings;
    this.imgClose = imgClose;
    this.imgCloseLoading = imgCloseLoading;
    this.lnLoading = lnLoading;
    this.rcvStyle = rcvStyle;
    this.shimmerContainerNative1 = shimmerContainerNative1;
    this.swipeRefresh = swipeRefresh;
    this.tvNavTitle = tvNavTitle;
  }

  /**
   * Uses the default component and delegates to the four-argument overload. With attachToRoot
   * true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityAiPickStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. Each inflate overload ends in this method or
   * the detached one below, and both call inflateInternal with the same layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityAiPickStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiPickStyleBinding>inflateInternal(inflater, R.layout.activity_ai_pick_style, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityAiPickStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiPickStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiPickStyleBinding>inflateInternal(inflater, R.layout.activity_ai_pick_style, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_ai_pick_style instead of inflating a new one.
   */
  public static ActivityAiPickStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. The result of the layout-keyed
   * ViewDataBinding.bind is cast to this type.
   */
  @Deprecated
  public static ActivityAiPickStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiPickStyleBinding)bind(component, view, R.layout.activity_ai_pick_style);
  }
}
