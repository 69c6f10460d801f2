/*
 * Implements the activity_ai_generator binding. The constructor locates all 39 view slots in the
 * inflated tree, hands them to the abstract parent and schedules a first pass. executeBindings
 * then shows at most one of three shimmer placeholders, chosen by nativeSize. State flows through
 * mDirtyFlags: setNativeSize sets bit 0x1, invalidateAll sets 0x2, hasPendingBindings reports any
 * set bit, and executeBindings copies and clears the flags under the object lock before it reads
 * mNativeSize. setNativeSize also notifies observers of BR.nativeSize and requests a rebind, so
 * view updates happen on a later binding pass rather than inside the setter.
 */
package com.main.coreai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.BR;
import com.main.coreai.R;

public class ActivityAiGeneratorBindingImpl extends ActivityAiGeneratorBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array. Slots 0 to 5 (the root, the four
     * shimmer containers and frAds) are absent because those views are found through their tags,
     * which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctlNavigation, 6);
        sViewsWithIds.put(R.id.imgClose, 7);
        sViewsWithIds.put(R.id.tvNavTitle, 8);
        sViewsWithIds.put(R.id.ic_settings, 9);
        sViewsWithIds.put(R.id.ctlViewContentContainer, 10);
        sViewsWithIds.put(R.id.lnPrompt, 11);
        sViewsWithIds.put(R.id.tvPromptTitle, 12);
        sViewsWithIds.put(R.id.lnImage, 13);
        sViewsWithIds.put(R.id.edtPrompt, 14);
        sViewsWithIds.put(R.id.tvPromptCount, 15);
        sViewsWithIds.put(R.id.fr_ads_parent, 16);
        sViewsWithIds.put(R.id.ctlPickImage, 17);
        sViewsWithIds.put(R.id.chooseImage, 18);
        sViewsWithIds.put(R.id.lnImagePicked, 19);
        sViewsWithIds.put(R.id.imgEditImagePicked, 20);
        sViewsWithIds.put(R.id.imgDeleteImagePicked, 21);
        sViewsWithIds.put(R.id.imgImagePicked, 22);
        sViewsWithIds.put(R.id.fr_native_ads_activity, 23);
        sViewsWithIds.put(R.id.fl_adplaceholder_activity, 24);
        sViewsWithIds.put(R.id.lnStyles, 25);
        sViewsWithIds.put(R.id.tvStyleTitle, 26);
        sViewsWithIds.put(R.id.icAllStyle, 27);
        sViewsWithIds.put(R.id.rcvStyle, 28);
        sViewsWithIds.put(R.id.ctlGenerateAction, 29);
        sViewsWithIds.put(R.id.imgGenerate, 30);
        sViewsWithIds.put(R.id.tvGenerate, 31);
        sViewsWithIds.put(R.id.tvGenerateWatchAds, 32);
        sViewsWithIds.put(R.id.fr_native_bottom_ads_activity, 33);
        sViewsWithIds.put(R.id.fl_adplaceholder_activity_2, 34);
        sViewsWithIds.put(R.id.fr_ads_parent_collapsible, 35);
        sViewsWithIds.put(R.id.lnLoading, 36);
        sViewsWithIds.put(R.id.guideline, 37);
        sViewsWithIds.put(R.id.giftView, 38);
    }

    public ActivityAiGeneratorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the array length, one slot for each index 0 to 38. giftView takes the highest
        // slot, 38, so any new slot above it needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching parent constructor parameter, in that parameter
     * order. Passing 0 local fields matches onFieldChange, which never reacts to a change.
     */
    private ActivityAiGeneratorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[5]
            , (com.ads.control.ads.bannerAds.AperoBannerAdView) bindings[16]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[33]
            , (com.airbnb.lottie.LottieAnimationView) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            );
        // Resets the tags on the six views that mapBindings found by tag, now that the lookup has
        // used them.
        this.ctlRootView.setTag(null);
        this.frAds.setTag(null);
        this.shimmerContainerNative2.setTag(null);
        this.shimmerContainerNativeLarge.setTag(null);
        this.shimmerContainerNativeMedium.setTag(null);
        this.shimmerContainerNativeSmall.setTag(null);
        // Associates this binding with the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first rebind, so the
        // visibilities are applied even if setNativeSize is never called. With nativeSize still
        // null, that first pass hides all three shimmer containers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent setter or executeBindings. The rebind
        // request is made after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.nativeSize is the only id recognised. For that id a non-String value fails the cast
        // with ClassCastException. Any other id returns false and leaves the state unchanged.
        if (BR.nativeSize == variableId) {
            setNativeSize((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNativeSize(@Nullable java.lang.String NativeSize) {
        // The value is stored before the dirty bit is set, so a pass started by that bit reads the
        // new string.
        this.mNativeSize = NativeSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first, then a rebind is requested. The views change only when
        // executeBindings runs.
        notifyPropertyChanged(BR.nativeSize);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setNativeSize that arrives
        // during the pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nativeSize = mNativeSize;
        int nativeSizeSmallVisibility = 0;
        int nativeSizeMediumVisibility = 0;
        int nativeSizeLargeVisibility = 0;
        boolean nativeSizeEqualsS = false;
        boolean nativeSizeEqualsM = false;
        boolean nativeSizeEqualsL = false;

        // The 0x3 mask covers both setNativeSize (0x1) and invalidateAll (0x2). When neither bit
        // is set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null value leaves all three comparisons false, so every container ends up
                // GONE. equals is case-sensitive, so "m" also hides all three.
                if (nativeSize != null) {
                    nativeSizeEqualsS = nativeSize.equals("S");
                    nativeSizeEqualsM = nativeSize.equals("M");
                    nativeSizeEqualsL = nativeSize.equals("L");
                }
            // Records the outcome of each comparison as a bit in the local dirtyFlags copy only.
            // mDirtyFlags is not changed here, and the visibility lines below read the booleans
            // directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(nativeSizeEqualsM) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(nativeSizeEqualsS) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(nativeSizeEqualsL) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // only the shimmer placeholder matching the native ad size is shown
                nativeSizeMediumVisibility = ((nativeSizeEqualsM) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Example: "S" gives small VISIBLE and medium and large GONE, and "L" gives only
                // large VISIBLE.
                nativeSizeSmallVisibility = ((nativeSizeEqualsS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                nativeSizeLargeVisibility = ((nativeSizeEqualsL) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies all three visibilities under the same mask, so they always change together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.shimmerContainerNativeLarge.setVisibility(nativeSizeLargeVisibility);
            this.shimmerContainerNativeMedium.setVisibility(nativeSizeMediumVisibility);
            this.shimmerContainerNativeSmall.setVisibility(nativeSizeSmallVisibility);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
