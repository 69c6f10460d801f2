/*
 * Maps layout resource IDs and view tags to the data binding classes of this module's seventeen
 * layouts. A static SparseIntArray turns each R.layout ID into a local code from 1 to 17.
 * getDataBinder switches on that code and builds the matching binding only when the root view's
 * tag is the expected "layout/<name>_0" string. getLayoutId goes the other way, from tag to
 * resource ID, and convertBrIdToString maps binding variable IDs to names. collectDependencies
 * returns the data binding library's base adapters mapper as the one dependency of this mapper.
 */
package com.main.coreai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.databinding.ActivityAiGeneratorBindingImpl;
import com.main.coreai.databinding.ActivityAiPickStyleBindingImpl;
import com.main.coreai.databinding.ActivityAiResultBindingImpl;
import com.main.coreai.databinding.ActivityAiSelectionBindingImpl;
import com.main.coreai.databinding.ActivityAigeneratorPreviewStyleBindingImpl;
import com.main.coreai.databinding.ActivityLoadDoneBindingImpl;
import com.main.coreai.databinding.ActivityMoreAllStyleBindingImpl;
import com.main.coreai.databinding.AiItemMoreStyleResultBindingImpl;
import com.main.coreai.databinding.AiItemPickStyleBindingImpl;
import com.main.coreai.databinding.CropImageActivityBindingImpl;
import com.main.coreai.databinding.ItemFolderBindingImpl;
import com.main.coreai.databinding.ItemPhotoBindingImpl;
import com.main.coreai.databinding.ItemRatioBindingImpl;
import com.main.coreai.databinding.ItemStyleBindingImpl;
import com.main.coreai.databinding.LayoutItemViewpagerPreviewStyleBindingImpl;
import com.main.coreai.databinding.NoteDialogBindingImpl;
import com.main.coreai.databinding.RewardDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not one of this module's. Each code must stay unique and have a matching case in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYAIGENERATOR = 1;

  private static final int LAYOUT_ACTIVITYAIPICKSTYLE = 2;

  private static final int LAYOUT_ACTIVITYAIRESULT = 3;

  private static final int LAYOUT_ACTIVITYAISELECTION = 4;

  private static final int LAYOUT_ACTIVITYAIGENERATORPREVIEWSTYLE = 5;

  private static final int LAYOUT_ACTIVITYLOADDONE = 6;

  private static final int LAYOUT_ACTIVITYMOREALLSTYLE = 7;

  private static final int LAYOUT_AIITEMMORESTYLERESULT = 8;

  private static final int LAYOUT_AIITEMPICKSTYLE = 9;

  private static final int LAYOUT_CROPIMAGEACTIVITY = 10;

  private static final int LAYOUT_ITEMFOLDER = 11;

  private static final int LAYOUT_ITEMPHOTO = 12;

  private static final int LAYOUT_ITEMRATIO = 13;

  private static final int LAYOUT_ITEMSTYLE = 14;

  private static final int LAYOUT_LAYOUTITEMVIEWPAGERPREVIEWSTYLE = 15;

  private static final int LAYOUT_NOTEDIALOG = 16;

  private static final int LAYOUT_REWARDDIALOG = 17;

  /**
   * Capacity 17 equals the number of layouts registered below. Adding a layout needs four things:
   * an entry here, a new constant, a switch case, and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Keys are R.layout resource IDs, which are large, scattered ints; the sparse map turns them
    // into compact codes the switch can use.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_generator, LAYOUT_ACTIVITYAIGENERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_pick_style, LAYOUT_ACTIVITYAIPICKSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_result, LAYOUT_ACTIVITYAIRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_selection, LAYOUT_ACTIVITYAISELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aigenerator_preview_style, LAYOUT_ACTIVITYAIGENERATORPREVIEWSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_done, LAYOUT_ACTIVITYLOADDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_all_style, LAYOUT_ACTIVITYMOREALLSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_item_more_style_result, LAYOUT_AIITEMMORESTYLERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_item_pick_style, LAYOUT_AIITEMPICKSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crop_image_activity, LAYOUT_CROPIMAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, LAYOUT_ITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ratio, LAYOUT_ITEMRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style, LAYOUT_ITEMSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_viewpager_preview_style, LAYOUT_LAYOUTITEMVIEWPAGERPREVIEWSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_dialog, LAYOUT_NOTEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_dialog, LAYOUT_REWARDDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an ID that was never put in the static block yields 0, so the if is skipped and the
    // method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout file the root came from. A root of a known layout without a
      // tag is treated as an error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag ending in _0 for its own layout. Any other tag throws
      // IllegalArgumentException with the received value, rather than falling through to null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAIGENERATOR: {
          if ("layout/activity_ai_generator_0".equals(tag)) {
            // Example: a view inflated from activity_ai_generator and tagged
            // "layout/activity_ai_generator_0" gets code 1 from the lookup and lands here.
            return new ActivityAiGeneratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_generator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIPICKSTYLE: {
          if ("layout/activity_ai_pick_style_0".equals(tag)) {
            return new ActivityAiPickStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_pick_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIRESULT: {
          if ("layout/activity_ai_result_0".equals(tag)) {
            return new ActivityAiResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAISELECTION: {
          if ("layout/activity_ai_selection_0".equals(tag)) {
            return new ActivityAiSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIGENERATORPREVIEWSTYLE: {
          if ("layout/activity_aigenerator_preview_style_0".equals(tag)) {
            return new ActivityAigeneratorPreviewStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aigenerator_preview_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADDONE: {
          if ("layout/activity_load_done_0".equals(tag)) {
            return new ActivityLoadDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_load_done is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREALLSTYLE: {
          if ("layout/activity_more_all_style_0".equals(tag)) {
            return new ActivityMoreAllStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_all_style is invalid. Received: " + tag);
        }
        case  LAYOUT_AIITEMMORESTYLERESULT: {
          if ("layout/ai_item_more_style_result_0".equals(tag)) {
            return new AiItemMoreStyleResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_item_more_style_result is invalid. Received: " + tag);
        }
        case  LAYOUT_AIITEMPICKSTYLE: {
          if ("layout/ai_item_pick_style_0".equals(tag)) {
            return new AiItemPickStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_item_pick_style is invalid. Received: " + tag);
        }
        case  LAYOUT_CROPIMAGEACTIVITY: {
          if ("layout/crop_image_activity_0".equals(tag)) {
            return new CropImageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for crop_image_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDER: {
          if ("layout/item_folder_0".equals(tag)) {
            return new ItemFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATIO: {
          if ("layout/item_ratio_0".equals(tag)) {
            return new ItemRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTYLE: {
          if ("layout/item_style_0".equals(tag)) {
            return new ItemStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_style is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMVIEWPAGERPREVIEWSTYLE: {
          if ("layout/layout_item_viewpager_preview_style_0".equals(tag)) {
            return new LayoutItemViewpagerPreviewStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_viewpager_preview_style is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEDIALOG: {
          if ("layout/note_dialog_0".equals(tag)) {
            return new NoteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDDIALOG: {
          if ("layout/reward_dialog_0".equals(tag)) {
            return new RewardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Also reached when a known code has no case, which does not occur while every constant above
    // has one in the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this only checks that the first view has a tag. It still returns null
    // because no case handles several root views, and an untagged first view throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag maps to 0, the same value an unknown tag gets, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_photo_0" returns R.layout.item_photo, while a tag without the _0
    // suffix is not a key and gives 0. Unboxing happens only after the null check, so a miss
    // cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any ID other than 0 and 1, since SparseArray.get yields null for absent
    // keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Binding variable IDs map to their names. 0 is "_all", the ID data binding uses to stand for
     * every variable, and 1 is the one named variable.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "nativeSize");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag. Its keys must equal the strings checked
     * in getDataBinder, or getLayoutId would return a layout whose binding getDataBinder then
     * rejects.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Values use the fully qualified com.main.coreai.R, the same R that
      // INTERNAL_LAYOUT_ID_LOOKUP reads through the package, so the two maps agree on IDs.
      sKeys.put("layout/activity_ai_generator_0", com.main.coreai.R.layout.activity_ai_generator);
      sKeys.put("layout/activity_ai_pick_style_0", com.main.coreai.R.layout.activity_ai_pick_style);
      sKeys.put("layout/activity_ai_result_0", com.main.coreai.R.layout.activity_ai_result);
      sKeys.put("layout/activity_ai_selection_0", com.main.coreai.R.layout.activity_ai_selection);
      sKeys.put("layout/activity_aigenerator_preview_style_0", com.main.coreai.R.layout.activity_aigenerator_preview_style);
      sKeys.put("layout/activity_load_done_0", com.main.coreai.R.layout.activity_load_done);
      sKeys.put("layout/activity_more_all_style_0", com.main.coreai.R.layout.activity_more_all_style);
      sKeys.put("layout/ai_item_more_style_result_0", com.main.coreai.R.layout.ai_item_more_style_result);
      sKeys.put("layout/ai_item_pick_style_0", com.main.coreai.R.layout.ai_item_pick_style);
      sKeys.put("layout/crop_image_activity_0", com.main.coreai.R.layout.crop_image_activity);
      sKeys.put("layout/item_folder_0", com.main.coreai.R.layout.item_folder);
      sKeys.put("layout/item_photo_0", com.main.coreai.R.layout.item_photo);
      sKeys.put("layout/item_ratio_0", com.main.coreai.R.layout.item_ratio);
      sKeys.put("layout/item_style_0", com.main.coreai.R.layout.item_style);
      sKeys.put("layout/layout_item_viewpager_preview_style_0", com.main.coreai.R.layout.layout_item_viewpager_preview_style);
      sKeys.put("layout/note_dialog_0", com.main.coreai.R.layout.note_dialog);
      sKeys.put("layout/reward_dialog_0", com.main.coreai.R.layout.reward_dialog);
    }
  }
}
