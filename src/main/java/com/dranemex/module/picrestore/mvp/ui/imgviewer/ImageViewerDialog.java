/*
 * Full-screen dialog that pages through picture files, saves the one on screen into the restore
 * folder, and shares it through ShareUtils. Callers must open it with showImages, which stores the
 * list and start index, binds the views, builds the pager adapter and then shows the dialog. The
 * views are looked up only there, so calling show alone leaves the view fields null. Saving copies
 * the file under a unique name, asks the media scanner to index the copy, and reports the new path
 * through the callback. When a callback is set, every dismiss also sends it onFailure(null).
 */
package com.dranemex.module.picrestore.mvp.ui.imgviewer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.dranemex.module.picrestore.PicRestoreUtils;
import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.RestoreCallback;
import com.dranemex.module.picrestore.mvp.ui.bean.ImgInfo;
import com.dranemex.module.picrestore.photoview.PhotoView;
import com.dranemex.module.picrestore.photoview.PhotoViewAttacher;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.ShareUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FileUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HackyViewPager;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.StorageUtils;
import com.gyf.immersionbar.ImmersionBar;

import timber.log.Timber;

import java.io.File;
import java.util.List;

public class ImageViewerDialog extends Dialog implements View.OnClickListener {
    /**
     * Set by showImages; the adapter, the title and each action index into it by pager position.
     */
    List<ImgInfo> imageList;
    android.view.View backButton;
    android.view.View confirmButton;
    android.widget.TextView titleText;
    HackyViewPager viewPager;
    /**
     * Start page passed to showImages; reset to 0 on dismiss.
     */
    int currentIndex = 0;
    private ViewerAdapter adapter;
    private Context context;
    /**
     * Receives the saved path on success and onFailure(null) on each dismiss; may be null.
     */
    RestoreCallback callback;
    private ImmersionBar immersionBar;
    /**
     * Guide overlay inflated from a ViewStub after the first successful save; null until then.
     */
    View saveSuccessView;

    /**
     * The content view is set here, so findViewById works by the time initViews runs; touches
     * outside the dialog do not close it.
     */
    public ImageViewerDialog(Context context, RestoreCallback callback) {
        super(context, R.style.restore_BigImageView_style);
        setContentView(R.layout.restore_dialog_pic_restore_history_viewer);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.restore_SlideInRightDialogAnimation);
        this.context = context;
        this.callback = callback;
    }

    private void setupViewPager() {
        adapter = new ViewerAdapter();
        viewPager.setAdapter(adapter);
        // The position is set after setAdapter because a ViewPager with no adapter or no pages
        // ignores setCurrentItem.
        viewPager.setCurrentItem(currentIndex);
        adapter.notifyDataSetChanged();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 恢复缩放
                titleText.setText((viewPager.getCurrentItem() + 1) + "/" + imageList.size());
                int count = viewPager.getChildCount();
                for (int i = 0; i < count; i++) {
                    View childAt = viewPager.getChildAt(i);
                    // Each attached PhotoView gets its own current scale again, anchored at (0,0)
                    // with animation.
                    if (childAt instanceof PhotoView) {
                        PhotoViewAttacher pvAttacher = ((PhotoView) childAt)
                                .getAttacher();
                        pvAttacher.setScale(pvAttacher.getScale(), 0, 0, true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Builds one PhotoView per ImgInfo when the pager asks for that page and removes it when the
     * pager evicts it; the page key object is the view itself.
     */
    private class ViewerAdapter extends PagerAdapter {

        ViewerAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, so it can be removed from the
            // container directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Zero pages until showImages supplies a list, or when the list passed was null.
            return imageList == null ? 0 : imageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 获取图片地址并加载
            ImgInfo uri = imageList.get(position);
            PhotoView imageView = new PhotoView(context);
            // Padding is given in pixels, not dp, so the side gap varies with screen density.
            imageView.setPadding(15, 0, 15, 0);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoaderUtils.displayNormal(context, imageView,
                    "file://" + uri.getFile().getAbsolutePath(),
                    R.drawable.public_default_gray_placeholder);
            container.addView(imageView);
            return imageView;
        }

        /**
         * Because of this, each notifyDataSetChanged destroys and re-creates every live page.
         */
        @Override
        public int getItemPosition(Object object) {
            // 返回POSITION_NONE，强制更新所有item
            //notifyDataSetChanged默认不会刷新，已被销毁的部分
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Matches because instantiateItem returns the view as its key object.
            return arg0 == arg1;
        }
    }

    /**
     * Must run after imageList is set, since the title reads its size; the context is cast to
     * Activity, so the dialog needs an Activity context.
     */
    private void initViews() {
        ImmersionBar.setStatusBarView((Activity) context, findViewById(R.id.v_status_bar));
        backButton = findViewById(R.id.rl_photo_dialog_back);
        confirmButton = findViewById(R.id.tv_confirm);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.tv_photo_repair).setOnClickListener(this);
        viewPager = (HackyViewPager) findViewById(R.id.vp_photo_dialog);
        this.titleText = (TextView) findViewById(R.id.tv_photo_dialog_title_text);
        immersionBar = ImmersionBar.with((Activity) context, this);
        immersionBar
                .statusBarColor(R.color.public_color_transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Shows the 1-based start page, e.g. index 0 of a 4-item list gives "1/4".
        this.titleText.setText((currentIndex + 1) + "/" + imageList.size());
        findViewById(R.id.ll_share_to_wx).setOnClickListener(this);
        findViewById(R.id.ll_share_to_pengyouquan).setOnClickListener(this);
    }

    /**
     * Copies the picture currently on screen into the restore folder; the source file is not moved
     * or removed.
     */
    private void saveCurrentImage() {
        int selectedIndex = viewPager.getCurrentItem();
        File restorePath = new File(StorageUtils.getPicRestorePath());
        // The .nomedia file is created only when the folder itself is new; an existing folder
        // without one is left as it is.
        if (!restorePath.exists()) {
            // 文件夹不存在
            restorePath.mkdirs();
            //生成.nomedia文件
            File nomedia = new File(restorePath, ".nomedia");
            if (!nomedia.exists()) {
                //不存在就创建
                try {
                    // A failure here is printed and ignored, and the copy still goes ahead.
                    nomedia.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        File file = imageList.get(selectedIndex).getFile();
        //生成全新文件名
        String fileName = PicRestoreUtils.getUniqueFileName(StorageUtils.getPicRestorePath(), file.getName());
        File targetFile = new File(StorageUtils.getPicRestorePath(), fileName);
        Timber.tag(Logger.acan).d("tofile is exist " + targetFile.getAbsolutePath());
        FileUtil.copy(file, targetFile);
        // The ACTION_MEDIA_SCANNER_SCAN_FILE broadcast asks the media scanner to index the new
        // copy so gallery apps can list it.
        CommonApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));
        // The success notice appears only when a callback is set; without one the save gives no
        // feedback.
        if (callback != null) {
            callback.onSuccess(targetFile.getAbsolutePath());
            showSaveSuccessNotice();
        }
    }

    private void showSaveSuccessNotice() {
        // The preference flag makes the overlay a one-time guide: the first successful save shows
        // it, and later saves only show a toast.
        boolean noticeShown = PrefsUtil.getInstance().getBoolean("show_save_success_notice");
        if (!noticeShown) {
            PrefsUtil.getInstance().putBoolean("show_save_success_notice", true);
            ViewStub stub = findViewById(R.id.vs_save_success);
            // Once inflated, the stub leaves the view hierarchy and findViewById returns null for
            // it, so the null check stops a second inflate.
            if (stub != null) stub.inflate();
            saveSuccessView = findViewById(R.id.rl_root);
            saveSuccessView.setVisibility(View.VISIBLE);
            saveSuccessView.setOnClickListener(this);
            findViewById(R.id.cl_confirm_save_success).setOnClickListener(this);
            // Switches to light status-bar text while the overlay is up; dismissing the overlay
            // restores dark text.
            immersionBar
                    .statusBarColor(R.color.public_color_transparent)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
        } else {
            ToastUtils.showShort("保存成功");
        }
    }

    @Override
    public void dismiss() {
        // Releases the ImmersionBar bound to this dialog before it closes.
        if (immersionBar != null) ImmersionBar.destroy((Activity) context, this);
        currentIndex = 0;
        // The callback gets onFailure(null) on each dismiss, even after a successful save, so it
        // must handle both calls.
        if (callback != null) callback.onFailure(null);
        super.dismiss();
    }

    /**
     * Order matters: the list must be set before initViews reads its size, and the views must be
     * found before setupViewPager uses viewPager.
     */
    public void showImages(List<ImgInfo> imageList, int currentIndex) {
        // 设置当前查看的索引
        this.imageList = imageList;
        this.currentIndex = currentIndex;
        initViews();
        setupViewPager();
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_photo_dialog_back) {// 返回
            dismiss();
        } else if (id == R.id.tv_confirm) {// 确定
            saveCurrentImage();
        } else if (id == R.id.ll_share_to_wx) {// 外部分享
            // Both share actions send the file of the page now on screen, not the start page.
            File file = imageList.get(viewPager.getCurrentItem()).getFile();
            ShareUtils.shareToWx(getContext(), file.getAbsolutePath());
        } else if (id == R.id.ll_share_to_pengyouquan) {// 外部分享
            File file = imageList.get(viewPager.getCurrentItem()).getFile();
            ShareUtils.shareToMoments(getContext(), file.getAbsolutePath());
        } else if (id == R.id.rl_root || id == R.id.cl_confirm_save_success) {// 保存成功引导点击
            if (saveSuccessView != null) saveSuccessView.setVisibility(View.GONE);
            immersionBar
                    .statusBarColor(R.color.public_color_transparent)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }
}
