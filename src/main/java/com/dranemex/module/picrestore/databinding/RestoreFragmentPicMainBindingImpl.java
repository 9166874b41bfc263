/*
 * Binds the main picture screen's views to a PicMainViewModel. Setting the view model, or a change
 * to any of its four observable fields (main adapter, grid layout manager, scroll layout manager,
 * scroll adapter), sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots
 * those bits, re-registers observers on the fields it reads and pushes only the affected values
 * into the two RecyclerViews through RecyclerViewBindings. A title click reaches onItemClick
 * through an ItemClickListener that is created once in the constructor.
 */
package com.dranemex.module.picrestore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.RestoreModes;
import com.dranemex.module.picrestore.home.picmainpage.PicMainViewModel;

/**
 * Implements ItemClickCallback so the listener built in the constructor can hand title clicks back
 * to this binding.
 */
public class RestoreFragmentPicMainBindingImpl extends RestoreFragmentPicMainBinding implements com.dranemex.module.picrestore.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array: 4 is the ConstraintLayout, 5 the title row and 6 the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.top_title_llyt, 5);
        sViewsWithIds.put(R.id.mScrollRecyclerViewButton, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RestoreFragmentPicMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slots 0 to 3 hold the root and the three
        // expression-bound views, and slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RestoreFragmentPicMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed on is the number of observable fields this binding watches, matching the
        // four cases in onFieldChange; the slots are cast into the order the base constructor
        // expects.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The tags used to find these views while mapping are cleared once the views are captured.
        this.mainRecyclerView.setTag(null);
        this.scrollRecyclerView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dranemex.module.picrestore.listener.ItemClickListener(this, 1);
        // Forces the first pass to bind every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x20 alone is enough, because every binding mask in
                // executeBindings includes 0x20, so the next pass refreshes all four values and
                // the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports true until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // RestoreModes.modeLimited is the variable id for viewModel here; any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (RestoreModes.modeLimited == variableId) {
            setViewModel((com.dranemex.module.picrestore.home.picmainpage.PicMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dranemex.module.picrestore.home.picmainpage.PicMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every field mask, so a new view model rereads all four observable
            // fields and rebinds both lists.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding's own viewModel property are notified before the rebind is
        // scheduled.
        notifyPropertyChanged(RestoreModes.modeLimited);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 main
        // adapter, 1 grid layout manager, 2 scroll layout manager, 3 scroll adapter; any other
        // slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePicMainAdapter((androidx.databinding.ObservableField<com.dranemex.module.picrestore.home.picmainpage.PicMainAdapter>) object, fieldId);
            case 1 :
                return onChangeGridLayoutManager((androidx.databinding.ObservableField<androidx.recyclerview.widget.GridLayoutManager>) object, fieldId);
            case 2 :
                return onChangeScollLinearLayoutManager((androidx.databinding.ObservableField<com.dranemex.module.picrestore.home.picmainpage.scroll.ScollLinearLayoutManager>) object, fieldId);
            case 3 :
                return onChangePicScrollViewAdapter((androidx.databinding.ObservableField<com.dranemex.module.picrestore.home.picmainpage.PicScrollViewAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePicMainAdapter(androidx.databinding.ObservableField<com.dranemex.module.picrestore.home.picmainpage.PicMainAdapter> ViewModelMainAdapter, int fieldId) {
        // Only a change reported under RestoreModes.modeNormal counts; returning true makes the
        // base class schedule a rebind, while false leaves the views as they are.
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
    private boolean onChangeScollLinearLayoutManager(androidx.databinding.ObservableField<com.dranemex.module.picrestore.home.picmainpage.scroll.ScollLinearLayoutManager> ViewModelLayoutManager, int fieldId) {
        if (fieldId == RestoreModes.modeNormal) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePicScrollViewAdapter(androidx.databinding.ObservableField<com.dranemex.module.picrestore.home.picmainpage.PicScrollViewAdapter> ViewModelScrollAdapter, int fieldId) {
        if (fieldId == RestoreModes.modeNormal) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and is bound on the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranemex.module.picrestore.home.picmainpage.scroll.ScollLinearLayoutManager viewModelLayoutManagerGet = null;
        androidx.databinding.ObservableField<com.dranemex.module.picrestore.home.picmainpage.PicMainAdapter> viewModelMainAdapter = null;
        com.dranemex.module.picrestore.home.picmainpage.PicMainAdapter viewModelMainAdapterGet = null;
        com.dranemex.module.picrestore.home.picmainpage.PicMainViewModel viewModel = this.viewModel;
        androidx.recyclerview.widget.GridLayoutManager viewModelGridLayoutManagerGet = null;
        com.dranemex.module.picrestore.home.picmainpage.PicScrollViewAdapter viewModelScrollAdapterGet = null;
        androidx.databinding.ObservableField<com.dranemex.module.picrestore.home.picmainpage.PicScrollViewAdapter> viewModelScrollAdapter = null;
        androidx.databinding.ObservableField<androidx.recyclerview.widget.GridLayoutManager> viewModelGridLayoutManager = null;
        androidx.databinding.ObservableField<com.dranemex.module.picrestore.home.picmainpage.scroll.ScollLinearLayoutManager> viewModelLayoutManager = null;

        // 0x3f covers all six flags, and each inner mask is one field's bit plus 0x10 (new view
        // model) and 0x20 (full refresh). Example: a new scroll adapter sets 0x8, so only the 0x38
        // branch matches and only scrollRecyclerView's adapter is rebound.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainAdapter
                    viewModelMainAdapter = viewModel.mainAdapter;
                }
                // Moves slot 0's observer onto whatever field was just read; with a null view
                // model the field is null and slot 0 ends up observing nothing.
                updateRegistration(0, viewModelMainAdapter);


                // A null view model or a null field leaves the value null, and that null is still
                // passed to RecyclerViewBindings below.
                if (viewModelMainAdapter != null) {
                    // read viewModel.mainAdapter.get()
                    viewModelMainAdapterGet = viewModelMainAdapter.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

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
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.layoutManager;
                }
                updateRegistration(2, viewModelLayoutManager);


                if (viewModelLayoutManager != null) {
                    // read viewModel.layoutManager.get()
                    viewModelLayoutManagerGet = viewModelLayoutManager.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scrollAdapter
                    viewModelScrollAdapter = viewModel.scrollAdapter;
                }
                updateRegistration(3, viewModelScrollAdapter);


                if (viewModelScrollAdapter != null) {
                    // read viewModel.scrollAdapter.get()
                    viewModelScrollAdapterGet = viewModelScrollAdapter.get();
                }
            }
        }
        // The grid layout manager is applied to mainRecyclerView before its adapter; on a full
        // refresh or a new view model both steps run in this order.
        if ((dirtyFlags & 0x32L) != 0) {

            com.dranemex.module.picrestore.home.picmainpage.adapter.RecyclerViewBindings.bindLayoutManager(this.mainRecyclerView, viewModelGridLayoutManagerGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.dranemex.module.picrestore.home.picmainpage.adapter.RecyclerViewBindings.bindQuickAdapter(this.mainRecyclerView, viewModelMainAdapterGet);
        }
        // scrollRecyclerView gets its own ScollLinearLayoutManager and PicScrollViewAdapter, kept
        // apart from the main list's values.
        if ((dirtyFlags & 0x34L) != 0) {

            com.dranemex.module.picrestore.home.picmainpage.adapter.RecyclerViewBindings.bindScrollLayoutManager(this.scrollRecyclerView, viewModelLayoutManagerGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.dranemex.module.picrestore.home.picmainpage.adapter.RecyclerViewBindings.bindAdapter(this.scrollRecyclerView, viewModelScrollAdapterGet);
        }
        // Only the full-refresh bit attaches the listener; a new view model does not need it
        // again, because onItemClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.titleView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // a click on the title view is forwarded to the view model
        PicMainViewModel viewModel = this.viewModel;
        // Clicks that arrive before a view model is set, or after it is set to null, are dropped;
        // sourceId and the clicked view are not used.
        if (viewModel != null) {
            viewModel.onPhotoRecoveryClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mainAdapter
        flag 1 (0x2L): viewModel.gridLayoutManager
        flag 2 (0x4L): viewModel.layoutManager
        flag 3 (0x8L): viewModel.scrollAdapter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
