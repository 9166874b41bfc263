/*
 * Shows the photo-recovery entry screen, reachable through ARouter at its route path.
 * onViewCreated keeps a fixed order: it injects the switch service, finds the button, registers
 * base-class callbacks, sets up data and observers, then sets the button label, which depends on
 * the injected service. A button click plays a shrink animation and passes the action to the view
 * model's onPhotoRecoveryClick.
 */
package com.dranemex.module.picrestore.home.picmainpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.basemvvmlibrary.BaseFragment;
import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.RestoreModes;
import com.dranemex.module.picrestore.databinding.RestoreFragmentPicMainBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

@Route(path = "/restore/PicMainFragment")
public class PicMainFragment extends BaseFragment<RestoreFragmentPicMainBinding,PicMainViewModel> {
    private Button searchButton;
    private boolean photoRecoveryEnabled;
    /**
     * 显示隐藏/功能显示隐藏  服务
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.restore_fragment_pic_main;
    }

    @Override
    public int initVariableId() {
        // Supplies RestoreModes.modeLimited as the variable id the base class asks for.
        return RestoreModes.modeLimited;
    }

    @Override
    public void initData() {
        // Hands the host activity to the view model. The view model must already exist when
        // onViewCreated calls this.
        viewModel.activity.set(getActivity());
    }

    @Override
    public void onResume() {
        // Reapplies the status bar style on every resume: dark icons on a light bar, with a 0.2
        // darkening alpha used where dark icons are not supported.
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_B6B8FF)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }

    @Override
    public void initViewObservable() {


    }

    @Override
    public void initParam() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before updatePhotoRecoveryButton, which reads generalSwitchService.
        ARouter.getInstance().inject(this);
        searchButton = view.findViewById(R.id.mScrollRecyclerViewButton);
        registerUiChangeCallbacks();
        initData();
        initViewObservable();
        updatePhotoRecoveryButton();
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scales the button to 90% about its centre over 200 ms. Because fillAfter is set,
                // it stays at that size after the animation ends.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(200);
                scaleAnimation.setFillAfter(true);
                searchButton.startAnimation(scaleAnimation);
                viewModel.onPhotoRecoveryClick();
            }
        });
    }

    /**
     * Chooses the button label from the photo-recovery switch: the string resource when it is
     * enabled, otherwise a fixed label. searchButton must already be found.
     */
    private void updatePhotoRecoveryButton() {
        // A null service counts as disabled.
        photoRecoveryEnabled = generalSwitchService != null && generalSwitchService.isShow_PhotoRecovery_Switch();
        if (photoRecoveryEnabled) {
            searchButton.setText(getResources().getString(R.string.restore_pic_serch_title));
        } else {
            searchButton.setText("一键恢复照片");
        }
    }

}
