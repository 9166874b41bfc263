/*
 * Runs the subclass's immersionInit only when the fragment is both resumed and marked visible to
 * the user, whichever of those two states arrives second. Subclasses can turn this off through
 * immersionEnabled.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.immersionBar;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

@SuppressWarnings("deprecation")
@Deprecated
public abstract class ImmersionFragment extends Fragment {

    /**
     * An override must call super, or a fragment made visible after resuming never reaches
     * immersionInit.
     */
    @CallSuper
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) { // 变为可见且已恢复时重新走 onResume
            onResume();
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()  // 仅在对用户可见时初始化沉浸式
                && immersionEnabled()) {
            immersionInit();
        }
    }

    @Deprecated
    protected abstract void immersionInit();

    @Deprecated
    protected boolean immersionEnabled() {
        return true;
    }
}
