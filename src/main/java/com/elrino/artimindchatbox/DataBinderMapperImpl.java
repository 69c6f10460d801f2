/*
 * Turns a layout resource id plus its root view into the matching generated binding object, and
 * turns a root view's tag string back into a layout resource id. getDataBinder first maps the
 * resource id to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * view's tag against the expected "layout/<name>_0" string and builds the binding class for that
 * layout. getLayoutId reads InnerLayoutIdLookup for the reverse direction, and convertBrIdToString
 * reads InnerBrLookup. All lookup state is static and is filled once, when each class initializes.
 */
package com.elrino.artimindchatbox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.databinding.ActivityMainBindingImpl;
import com.elrino.artimindchatbox.databinding.ActivitySplashBindingImpl;
import com.elrino.artimindchatbox.databinding.FragmentLanguageBindingImpl;
import com.elrino.artimindchatbox.databinding.FragmentOnboardFirstBindingImpl;
import com.elrino.artimindchatbox.databinding.FragmentOnboardSecondBindingImpl;
import com.elrino.artimindchatbox.databinding.FragmentOnboardThirdBindingImpl;
import com.elrino.artimindchatbox.databinding.FragmentOnboardingBindingImpl;
import com.elrino.artimindchatbox.databinding.FragmentSettingBindingImpl;
import com.elrino.artimindchatbox.databinding.FragmentSplashNavBindingImpl;
import com.elrino.artimindchatbox.databinding.ItemLanguageBindingImpl;
import com.elrino.artimindchatbox.databinding.LayoutDialogPrivacyBindingImpl;
import com.elrino.artimindchatbox.databinding.LayoutDialogTermsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0 in
   * getDataBinder therefore means "not one of this mapper's layouts".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 3;

  private static final int LAYOUT_FRAGMENTONBOARDFIRST = 4;

  private static final int LAYOUT_FRAGMENTONBOARDSECOND = 5;

  private static final int LAYOUT_FRAGMENTONBOARDTHIRD = 6;

  private static final int LAYOUT_FRAGMENTONBOARDING = 7;

  private static final int LAYOUT_FRAGMENTSETTING = 8;

  private static final int LAYOUT_FRAGMENTSPLASHNAV = 9;

  private static final int LAYOUT_ITEMLANGUAGE = 10;

  private static final int LAYOUT_LAYOUTDIALOGPRIVACY = 11;

  private static final int LAYOUT_LAYOUTDIALOGTERMS = 12;

  /**
   * Keys are R.layout ids and values are the local constants above. The capacity of 12 matches the
   * twelve put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Adding a layout means keeping three places in step: a put here, a case in the first
    // getDataBinder, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.artimindchatbox.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.artimindchatbox.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.artimindchatbox.R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.artimindchatbox.R.layout.fragment_onboard_first, LAYOUT_FRAGMENTONBOARDFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.artimindchatbox.R.layout.fragment_onboard_second, LAYOUT_FRAGMENTONBOARDSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.artimindchatbox.R.layout.fragment_onboard_third, LAYOUT_FRAGMENTONBOARDTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.artimindchatbox.R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.artimindchatbox.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.artimindchatbox.R.layout.fragment_splash_nav, LAYOUT_FRAGMENTSPLASHNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.artimindchatbox.R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.artimindchatbox.R.layout.layout_dialog_privacy, LAYOUT_LAYOUTDIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.artimindchatbox.R.layout.layout_dialog_terms, LAYOUT_LAYOUTDIALOGTERMS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_setting yields 8 and reaches the LAYOUT_FRAGMENTSETTING case.
    // An id not in the table yields 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of a bindable layout carries a tag naming its layout. A missing tag throws
      // here instead of returning null, so an untagged view with a known layout id fails loudly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Only the "_0" variant of each layout is registered. A tag such as
          // "layout/activity_main_1", or any non-String tag, fails equals and throws an
          // IllegalArgumentException that names the layout.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDFIRST: {
          if ("layout/fragment_onboard_first_0".equals(tag)) {
            return new FragmentOnboardFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboard_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDSECOND: {
          if ("layout/fragment_onboard_second_0".equals(tag)) {
            return new FragmentOnboardSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboard_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDTHIRD: {
          if ("layout/fragment_onboard_third_0".equals(tag)) {
            return new FragmentOnboardThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboard_third is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASHNAV: {
          if ("layout/fragment_splash_nav_0".equals(tag)) {
            return new FragmentSplashNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGPRIVACY: {
          if ("layout/layout_dialog_privacy_0".equals(tag)) {
            return new LayoutDialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGTERMS: {
          if ("layout/layout_dialog_terms_0".equals(tag)) {
            return new LayoutDialogTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_terms is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes several root views. A null or empty array returns null before any lookup
    // is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout id, only the first view's tag is checked; a null tag throws. No layout
    // here is built from a view array, so every path that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two cases
    // apart.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_language_0" returns R.layout.item_language, while any string not
    // stored in sKeys returns 0 through the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns "_all" for 0 and "nativeSize" for 1. Any other id gives SparseArray's default of
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the other mappers whose layouts this one does not cover: the library's base adapters
    // mapper and the mapper in com.main.coreai. A new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.main.coreai.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Binding-variable ids 0 and 1 map to their names. The capacity of 2 matches the entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "nativeSize");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key must equal the tag string checked in the matching case of getDataBinder. If the two
     * drift apart, getLayoutId and getDataBinder disagree for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_main_0", com.elrino.artimindchatbox.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.elrino.artimindchatbox.R.layout.activity_splash);
      sKeys.put("layout/fragment_language_0", com.elrino.artimindchatbox.R.layout.fragment_language);
      sKeys.put("layout/fragment_onboard_first_0", com.elrino.artimindchatbox.R.layout.fragment_onboard_first);
      sKeys.put("layout/fragment_onboard_second_0", com.elrino.artimindchatbox.R.layout.fragment_onboard_second);
      sKeys.put("layout/fragment_onboard_third_0", com.elrino.artimindchatbox.R.layout.fragment_onboard_third);
      sKeys.put("layout/fragment_onboarding_0", com.elrino.artimindchatbox.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_setting_0", com.elrino.artimindchatbox.R.layout.fragment_setting);
      sKeys.put("layout/fragment_splash_nav_0", com.elrino.artimindchatbox.R.layout.fragment_splash_nav);
      sKeys.put("layout/item_language_0", com.elrino.artimindchatbox.R.layout.item_language);
      sKeys.put("layout/layout_dialog_privacy_0", com.elrino.artimindchatbox.R.layout.layout_dialog_privacy);
      sKeys.put("layout/layout_dialog_terms_0", com.elrino.artimindchatbox.R.layout.layout_dialog_terms);
    }
  }
}
