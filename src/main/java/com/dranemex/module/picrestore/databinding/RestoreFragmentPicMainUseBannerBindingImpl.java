/*
 * Binds the banner variant of the main picture screen to a PicMainViewModel, watching only two
 * observable fields, the main adapter and the grid layout manager, and applying both to the single
 * RecyclerView. Field changes and a new view model set bits in mDirtyFlags; executeBindings
 * snapshots and clears those bits, re-registers observers and rebinds only the parts whose bits
 * are set. The bannerView variable is stored, but no binding reads it, and no click handling is
 * wired.
 */
package com.dranemex.module.picrestore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.RestoreModes;

public class RestoreFragmentPicMainUseBannerBindingImpl extends RestoreFragmentPicMainUseBannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 hold the views found only by id: app bar, collapsing toolbar, banner pager
        // and indicator.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.banner_view, 4);
        sViewsWithIds.put(R.id.frame_pic_main_indicator_view, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public RestoreFragmentPicMainUseBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root CoordinatorLayout, 1 the expression-bound RecyclerView, and 2
        // to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RestoreFragmentPicMainUseBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields watched, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.zhpan.bannerview.BannerViewPager) bindings[4]
            , (com.zhpan.indicator.IndicatorView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers a full refresh, since both binding masks, 0x15 and 0x16,
                // include it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted, RestoreModes.modeLimited for the view model and
        // RestoreModes.modeEnhanced for the banner view; anything else returns false.
        if (RestoreModes.modeLimited == variableId) {
            setViewModel((com.dranemex.module.picrestore.home.picmainpage.PicMainViewModel) variable);
        }
        else if (RestoreModes.modeEnhanced == variableId) {
            setBannerView((com.zhpan.bannerview.BannerViewPager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dranemex.module.picrestore.home.picmainpage.PicMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model rereads both the adapter and the
            // layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(RestoreModes.modeLimited);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit is set, no change is notified and no rebind is
     * requested, so a new banner view by itself does not cause a binding pass.
     */
    public void setBannerView(@Nullable com.zhpan.bannerview.BannerViewPager BannerView) {
        this.bannerView = BannerView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the main adapter and slot 1 the grid layout manager, as registered in
        // executeBindings; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePicMainAdapter((androidx.databinding.ObservableField<com.dranemex.module.picrestore.home.picmainpage.PicMainAdapter>) object, fieldId);
            case 1 :
                return onChangeGridLayoutManager((androidx.databinding.ObservableField<androidx.recyclerview.widget.GridLayoutManager>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePicMainAdapter(androidx.databinding.ObservableField<com.dranemex.module.picrestore.home.picmainpage.PicMainAdapter> ViewModelMainAdapter, int fieldId) {
        // Only a change under RestoreModes.modeNormal sets bit 0x1 and returns true so a rebind is
        // requested.
        if (fieldId == RestoreModes.modeNormal) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGridLayoutManager(androidx.databinding.ObservableField<androidx.recyclerview.widget.GridLayoutManager> ViewModelGridLayoutManager, int fieldId) {
        if (fieldId == RestoreModes.modeNormal) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so changes made during binding are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.dranemex.module.picrestore.home.picmainpage.PicMainAdapter> viewModelMainAdapter = null;
        com.dranemex.module.picrestore.home.picmainpage.PicMainAdapter viewModelMainAdapterGet = null;
        com.dranemex.module.picrestore.home.picmainpage.PicMainViewModel viewModel = this.viewModel;
        androidx.recyclerview.widget.GridLayoutManager viewModelGridLayoutManagerGet = null;
        androidx.databinding.ObservableField<androidx.recyclerview.widget.GridLayoutManager> viewModelGridLayoutManager = null;

        // 0x17 joins both masks. Example: a new grid layout manager sets 0x2; 0x2 & 0x15 is 0 and
        // 0x2 & 0x16 is 0x2, so only the layout manager is reread and rebound while the adapter
        // stays as it is.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainAdapter
                    viewModelMainAdapter = viewModel.mainAdapter;
                }
                // Moves slot 0's observer onto the current field, or onto nothing when the view
                // model is null.
                updateRegistration(0, viewModelMainAdapter);


                if (viewModelMainAdapter != null) {
                    // read viewModel.mainAdapter.get()
                    viewModelMainAdapterGet = viewModelMainAdapter.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gridLayoutManager
                    viewModelGridLayoutManager = viewModel.gridLayoutManager;
                }
                updateRegistration(1, viewModelGridLayoutManager);


                if (viewModelGridLayoutManager != null) {
                    // read viewModel.gridLayoutManager.get()
                    viewModelGridLayoutManagerGet = viewModelGridLayoutManager.get();
                }
            }
        }
        // The layout manager is bound before the adapter; with a null view model both calls
        // receive null.
        if ((dirtyFlags & 0x16L) != 0) {

            com.dranemex.module.picrestore.home.picmainpage.adapter.RecyclerViewBindings.bindLayoutManager(this.recyclerView, viewModelGridLayoutManagerGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.dranemex.module.picrestore.home.picmainpage.adapter.RecyclerViewBindings.bindQuickAdapter(this.recyclerView, viewModelMainAdapterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mainAdapter
        flag 1 (0x2L): viewModel.gridLayoutManager
        flag 2 (0x4L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
