/*
 * Binds a ProtocolViewModel to the protocol layout. Five ObservableFields on the view model drive
 * two visibilities and three texts, and four click listeners send taps back to view model actions.
 * Each field change sets one bit in mDirtyFlags; setViewModel sets bit 32 and invalidateAll sets
 * bit 64. executeBindings takes a snapshot of those bits and clears them, re-reads and
 * re-registers only the fields whose bits are set, then writes only the matching views. Taps reach
 * PositionClickListener instances with positions 1 to 4, which call back into onItemClick.
 */
package com.garmedex.frame.app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmedex.frame.app.AppConstants;
import com.garmedex.frame.app.BR;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.binding.TextViewUtils;
import com.garmedex.frame.app.click.PositionClickListener;
import com.garmedex.frame.app.mvvm.protocol.ProtocolViewModel;

/**
 * Acts as the shared callback for its own four PositionClickListeners and tells the taps apart by
 * position.
 */
public class FrameActivityProtocolBindingImpl extends FrameActivityProtocolBinding implements PositionClickListener.OnItemClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.picture to slot 10 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Position 1; set on mboundView1 and dispatched to onDisagree.
     */
    private final View.OnClickListener mDisagreeClickListener;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    /**
     * Position 4; set on mboundView6 and dispatched to onDetainAgree.
     */
    private final View.OnClickListener mDetainAgreeClickListener;
    /**
     * Position 2; set on mboundView2 and dispatched to onAgree.
     */
    private final View.OnClickListener mAgreeClickListener;
    /**
     * Position 3; set on mboundView5 and dispatched to onDetainExit.
     */
    private final View.OnClickListener mDetainExitClickListener;
    /**
     * Bits 1, 2, 4, 8 and 16 mark the observed fields with local ids 0 to 4, bit 32 a new view
     * model and bit 64 a full rebind. Always accessed under this object's lock.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.picture, 10);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public FrameActivityProtocolBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eleven slots are requested: 0 is the root, 1 to 9 are bound views and 10 is the picture.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private FrameActivityProtocolBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes 5 as the observed-field count, which matches the local ids 0 to 4 handled in
        // onFieldChange. Slots 10, 1, 2 and 3 go to the superclass constructor.
        super(dataBindingComponent, view, 5, (RelativeLayout) bindings[10], (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // This is replaced by invalidateAll at the end of the constructor, which leaves only bit
        // 64.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[5];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[6];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[7];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[8];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[9];
        this.mboundView6.setTag(null);
        this.buttonLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(view);
        // The position fixes the action: 1 is disagree, 2 agree, 3 detain exit and 4 detain agree;
        // see onItemClick.
        this.mDetainAgreeClickListener = new PositionClickListener(this, 4);
        this.mAgreeClickListener = new PositionClickListener(this, 2);
        this.mDetainExitClickListener = new PositionClickListener(this, 3);
        this.mDisagreeClickListener = new PositionClickListener(this, 1);
        // Schedules the first full bind, so every view gets its listeners and values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone is enough, because every mask tested in executeBindings includes 64.
            // All fields are then re-read and all views rewritten.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the id AppConstants.CODE_SEVEN is accepted; any other id returns false and leaves
        // the binding unchanged.
        if (AppConstants.CODE_SEVEN != variableId) {
            return false;
        }
        setViewModel((ProtocolViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable ProtocolViewModel protocolViewModel) {
        this.mViewModel = protocolViewModel;
        synchronized (this) {
            // Bit 32 is part of every field mask, so a new view model makes all five fields be
            // re-read and re-registered on the next pass.
            this.mDirtyFlags |= 32;
        }
        // Notifies observers under the same id that setVariable accepts, then schedules the
        // rebind.
        notifyPropertyChanged(AppConstants.CODE_SEVEN);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is showProtocol, 1
        // privateTitle, 2 privacyContent, 3 exitRequested and 4 warmTipContent.
        switch (localFieldId) {
            case 0:
                return onChangeContainerVisibility((ObservableField) object, fieldId);
            case 1:
                return onChangeFirstText((ObservableField) object, fieldId);
            case 2:
                return onChangeSecondText((ObservableField) object, fieldId);
            case 3:
                return onChangeButtonBarVisibility((ObservableField) object, fieldId);
            case 4:
                return onChangeAgreeText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 (showProtocol) sets bit 1, so buttonLayout's visibility is recomputed. It returns
     * true only for BR._all, the id ObservableField.set notifies with; other ids are ignored.
     */
    private boolean onChangeContainerVisibility(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1 (privateTitle) sets bit 2, which rewrites firstText.
     */
    private boolean onChangeFirstText(ObservableField<SpannableString> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2 (privacyContent) sets bit 4, which rewrites secondText.
     */
    private boolean onChangeSecondText(ObservableField<SpannableString> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3 (exitRequested) sets bit 8, which recomputes mboundView3's visibility.
     */
    private boolean onChangeButtonBarVisibility(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4 (warmTipContent) sets bit 16, which rewrites mboundView4.
     */
    private boolean onChangeAgreeText(ObservableField<SpannableString> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and the flags cleared under the lock. A change that arrives
            // during the pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProtocolViewModel protocolViewModel = this.mViewModel;
        SpannableString warmTipContent = null;
        int buttonLayoutVisibility;
        SpannableString privateTitle;
        SpannableString privacyContent;
        int exitLayoutVisibility;
        // 127 covers bits 1 through 64; when none of them is set, no field is read.
        if ((127 & dirtyFlags) != 0) {
            // 97 is 64 | 32 | 1: a full rebind, a new view model or a showProtocol change.
            long showProtocolDirty = dirtyFlags & 97;
            if (showProtocolDirty != 0) {
                ObservableField<Boolean> showProtocol;
                if (protocolViewModel != null) {
                    showProtocol = protocolViewModel.showProtocol;
                } else {
                    showProtocol = null;
                }
                // Points slot 0's listener at the current view model's field, or drops it when
                // there is none. Fields of an earlier view model then stop triggering rebinds.
                updateRegistration(0, showProtocol);
                // A null field or a null value unboxes to false.
                boolean showProtocolValue = ViewDataBinding.safeUnbox(showProtocol != null ? showProtocol.get() : null);
                if (showProtocolDirty != 0) {
                    dirtyFlags |= showProtocolValue ? 1024 : 512;
                }
                // 8 is View.GONE and 0 is View.VISIBLE; for example, showProtocol true gives 0, so
                // buttonLayout is shown.
                if (!showProtocolValue) {
                    buttonLayoutVisibility = 8;
                } else {
                    buttonLayoutVisibility = 0;
                }
            } else {
                // Placeholder only: buttonLayout is written below under the same mask 97, so this
                // value never reaches a view. The other else-branch defaults work the same way.
                buttonLayoutVisibility = 0;
            }
            // 98, 100 and 112 follow the same pattern as 97, using bits 2, 4 and 16 for
            // privateTitle, privacyContent and warmTipContent.
            if ((dirtyFlags & 98) != 0) {
                ObservableField<SpannableString> first;
                if (protocolViewModel != null) {
                    first = protocolViewModel.privateTitle;
                } else {
                    first = null;
                }
                updateRegistration(1, first);
                if (first != null) {
                    privateTitle = first.get();
                } else {
                    privateTitle = null;
                }
            } else {
                privateTitle = null;
            }
            if ((dirtyFlags & 100) != 0) {
                ObservableField<SpannableString> second;
                if (protocolViewModel != null) {
                    second = protocolViewModel.privacyContent;
                } else {
                    second = null;
                }
                updateRegistration(2, second);
                if (second != null) {
                    privacyContent = second.get();
                } else {
                    privacyContent = null;
                }
            } else {
                privacyContent = null;
            }
            // 104 is 64 | 32 | 8. exitRequested drives mboundView3; for example, false or null
            // gives 8 (GONE).
            long exitRequestedDirty = dirtyFlags & 104;
            if (exitRequestedDirty != 0) {
                ObservableField<Boolean> visibility;
                if (protocolViewModel != null) {
                    visibility = protocolViewModel.exitRequested;
                } else {
                    visibility = null;
                }
                updateRegistration(3, visibility);
                boolean exitRequested = ViewDataBinding.safeUnbox(visibility != null ? visibility.get() : null);
                if (exitRequestedDirty != 0) {
                    dirtyFlags |= exitRequested ? 256 : 128;
                }
                if (!exitRequested) {
                    exitLayoutVisibility = 8;
                } else {
                    exitLayoutVisibility = 0;
                }
            } else {
                exitLayoutVisibility = 0;
            }
            if ((dirtyFlags & 112) != 0) {
                ObservableField<SpannableString> warmTip;
                if (protocolViewModel != null) {
                    warmTip = protocolViewModel.warmTipContent;
                } else {
                    warmTip = null;
                }
                updateRegistration(4, warmTip);
                if (warmTip != null) {
                    warmTipContent = warmTip.get();
                }
            }
        } else {
            warmTipContent = null;
            privacyContent = null;
            privateTitle = null;
            buttonLayoutVisibility = 0;
            exitLayoutVisibility = 0;
        }
        // Bit 64 is set only by invalidateAll. Listeners and TextViewUtils.applyTextConfig
        // therefore run on full binds, not on each field change.
        if ((dirtyFlags & 64) != 0) {
            this.mboundView1.setOnClickListener(this.mDisagreeClickListener);
            this.mboundView2.setOnClickListener(this.mAgreeClickListener);
            TextViewUtils.applyTextConfig(this.mboundView4, true);
            this.mboundView5.setOnClickListener(this.mDetainExitClickListener);
            this.mboundView6.setOnClickListener(this.mDetainAgreeClickListener);
            TextViewUtils.applyTextConfig(this.secondText, true);
        }
        // Each view is written only when its own field bit, the view model bit or the full-rebind
        // bit is set, using the same masks as above.
        if ((dirtyFlags & 104) != 0) {
            this.mboundView3.setVisibility(exitLayoutVisibility);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, warmTipContent);
        }
        if ((dirtyFlags & 97) != 0) {
            this.buttonLayout.setVisibility(buttonLayoutVisibility);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.firstText, privateTitle);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.secondText, privacyContent);
        }
    }

    /**
     * Called by the four PositionClickListeners: 1 calls onDisagree, 2 onAgree, 3 onDetainExit and
     * 4 onDetainAgree. Any other position, or a null view model, does nothing.
     */
    @Override
    public final void onItemClick(int i, View view) {
        // Each branch copies mViewModel into a local before its null check, so a concurrent
        // setViewModel cannot change it between the check and the call.
        boolean hasViewModel = false;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        ProtocolViewModel protocolViewModel = this.mViewModel;
                        if (protocolViewModel != null) {
                            hasViewModel = true;
                        }
                        if (hasViewModel) {
                            protocolViewModel.onDetainAgree();
                        }
                    }
                } else {
                    ProtocolViewModel protocolViewModel = this.mViewModel;
                    if (protocolViewModel != null) {
                        hasViewModel = true;
                    }
                    if (hasViewModel) {
                        protocolViewModel.onDetainExit();
                    }
                }
            } else {
                ProtocolViewModel protocolViewModel = this.mViewModel;
                if (protocolViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    protocolViewModel.onAgree();
                }
            }
        } else {
            ProtocolViewModel protocolViewModel = this.mViewModel;
            if (protocolViewModel != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                protocolViewModel.onDisagree();
            }
        }
    }
}
