/*
 * Full-screen dialog for paging through a list of photo items, marking them with a checkbox and
 * deleting the marked ones. showPhotos stores the caller's list and category totals, binds the
 * views, counts items already checked and shows the dialog; after that the checkbox, pager and
 * delete button drive toggleSelection, refreshCurrentPhoto and deleteSelected. The local selected
 * count and size mirror changes that are also written into the shared ScanCategory, and dismiss
 * hands that category's result to the callback. The context must be an Activity, since showing and
 * dismissing both cast it to one.
 */
package com.dranemex.module.clean.wxclean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.utils.DismissCallback;
import com.dranemex.module.clean.common.view.WxDeleteDialog;
import com.dranemex.module.clean.common.view.photoview.ImageAttacher;
import com.dranemex.module.clean.common.view.photoview.PhotoView;
import com.dranemex.module.clean.wxclean.model.CleanWxFileItem;
import com.dranemex.module.clean.wxclean.model.ScanCategory;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HackyViewPager;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class PhotoPreviewDialog extends Dialog implements View.OnClickListener  {

    private  RelativeLayout backLayout;
    private  LinearLayout deleteLayout;
    private  TextView titleText;
    private  ImageView deleteIcon;
    private  TextView deleteText;
    private  TextView bottomText;
    private  HackyViewPager viewPager;
    private  CheckBox checkBox;
    private  RelativeLayout checkboxArea;
    private PhotoPagerAdapter adapter;
    private int currentIndex;
    private ImmersionBar immersionBar;
    /**
     * Count and byte total of checked items in this dialog; reset to zero when showPhotos starts,
     * then rebuilt from the items' checked flags by initPager.
     */
    private long selectedSize = 0;
    private int selectedCount = 0;
    /**
     * The caller's own list, kept by reference: deleteSelected removes items from it, so the
     * caller sees the shorter list.
     */
    List<CleanWxFileItem> photos;
    int initialPosition = 0;
    /**
     * Category totals shared with the caller; every selection change and deletion is applied here
     * as well as to the local counters.
     */
    ScanCategory stats;
    boolean needConfirm = false;
    private final Context context;
    private WxDeleteDialog confirmDialog;
    DismissCallback dismissCallback;

    public PhotoPreviewDialog(Context context, DismissCallback callback) {
        super(context, R.style.BigImageView_style);
        setContentView(R.layout.clean_photo_dialog);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);
        this.context = context;
        this.dismissCallback = callback;
    }

    /**
     * Runs after the checkbox has already toggled, so isChecked is the new state. Checking a
     * 2048-byte photo adds 2048 to both selectedSize and the category's selected size and one to
     * both counts; unchecking subtracts the same amounts.
     */
    private void toggleSelection() {
        if (checkBox.isChecked()) {
            selectedSize += photos.get(currentIndex).getSize();
            stats.setSelectedSize(stats.getSelectedSize()+photos.get(currentIndex).getSize());
            stats.setSelectedCount(stats.getSelectedCount()+1);
            photos.get(currentIndex).setChecked(true);
            selectedCount++;
        } else {
            stats.setSelectedSize(stats.getSelectedSize()-photos.get(currentIndex).getSize());
            stats.setSelectedCount(stats.getSelectedCount()-1);
            selectedSize -= photos.get(currentIndex).getSize();
            photos.get(currentIndex).setChecked(false);
            selectedCount--;
        }
        updateBottomBar();
    }

    /**
     * Must run before initPager, which uses the pager and bottom bar views found here. Both the
     * checkbox and the area around it get click handlers; a tap on the area is forwarded to the
     * checkbox.
     */
    private void initViews(){
        backLayout = findViewById(R.id.rl_photo_dialog_back);
        deleteLayout = findViewById(R.id.ll_photo_dialog_delete);
        titleText = findViewById(R.id.tv_photo_dialog_title_text);
        deleteIcon = findViewById(R.id.iv_photo_dialog_delete);
        deleteText = findViewById(R.id.tv_photo_dialog_delete);
        bottomText = findViewById(R.id.tv_photo_dialog_bottom_text);
        viewPager = findViewById(R.id.vp_photo_dialog);
        checkBox = findViewById(R.id.cb_photo_dialog);
        checkboxArea = findViewById(R.id.checkbox_photo_dialog_area);

        backLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        checkboxArea.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    /**
     * Syncs the checkbox and the title with the pager's current page; for index 2 of 10 photos the
     * title reads 3/10. setChecked does not fire the click listener, so this never changes the
     * selection totals.
     */
    private void refreshCurrentPhoto(){
        if (photos != null && photos.size()>0){
            currentIndex = viewPager.getCurrentItem();//当前展示的position
            checkBox.setChecked(photos.get(currentIndex).isChecked());
            titleText.setText((currentIndex + 1) + "/" + photos.size());
        }
    }

    /**
     * Shows the delete control dark when anything is selected and grey when nothing is, then
     * writes the chosen size next to the label and the count, for example (3), on the delete text.
     */
    private void updateBottomBar(){
        if (selectedCount>0){
            deleteIcon.setImageResource(R.drawable.delete_select);
            deleteText.setTextColor(Color.parseColor("#333333"));
        }else{
            deleteIcon.setImageResource(R.drawable.delete_unselect);
            deleteText.setTextColor(Color.parseColor("#999999"));
        }
        bottomText.setText(CommonApplication.getInstance().getString(R.string.had_choose)+"("+ AppUtils.formetFileSize(selectedSize,false)+")");
        deleteText.setText("("+selectedCount+")");
    }

    /**
     * The confirm dialog is made once and reused; only its message is rewritten with the current
     * count on later calls. Confirming deletes the selection and closes the confirm dialog;
     * cancelling only closes it. An exception from show is printed and not rethrown.
     */
    private void showDeleteConfirm() {
        if (confirmDialog == null){
            confirmDialog = new WxDeleteDialog(context, new WxDeleteDialog.WxDeleteCallback() {
                @Override
                public void onSure() {
                    deleteSelected();
                    confirmDialog.dismiss();
                }

                @Override
                public void cancel() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setTitleText(CommonApplication.getInstance().getString(R.string.delete_pic));
            confirmDialog.setContentText(String.format(CommonApplication.getInstance().getString(R.string.delete_pic_content),""+selectedCount));
            confirmDialog.setSureText(CommonApplication.getInstance().getString(R.string.clean_delete));
            confirmDialog.setCanceledOnTouchOutside(true);
        }else{
            confirmDialog.setContentText(String.format(CommonApplication.getInstance().getString(R.string.delete_pic_content),""+selectedCount));
        }
        try {
            confirmDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Removes every checked item from the list and subtracts each from the category totals, using
     * the file's length on disk rather than the item's stored size. Since every checked item is
     * gone afterwards, the local count and size restart at zero.
     */
    private void deleteSelected() {
        if (photos == null) return;
        selectedCount = 0;
        selectedSize = 0;

        for (int i = 0 ; i<photos.size(); i++){
            if (photos.get(i).isChecked()){
                stats.setTotalCount(stats.getTotalCount()-1);
                stats.setTotalSize(stats.getTotalSize()-photos.get(i).getFile().length());
                stats.setSelectedCount(stats.getSelectedCount()-1);
                stats.setSelectedSize(stats.getSelectedSize()-photos.get(i).getFile().length());
                WxCleanHelper.deleteWxFileItem(photos.get(i),false);
                // Removing at i shifts the next item into slot i, so i steps back to visit it.
                // With A checked, B not, C checked: A goes at 0, B is seen at 0, C goes at 1.
                photos.remove(i);
                i--;
            }
        }

        // The adapter reports every page as changed, so the pager rebuilds its pages without the
        // removed items.
        adapter.notifyDataSetChanged();
        // Deleting the last photo closes the dialog, which also reports the result through the
        // callback.
        if (photos.size()<=0){
            dismiss();
        }else{
            updateBottomBar();
            refreshCurrentPhoto();
        }
    }

    @Override
    public void dismiss() {
        if (dismissCallback != null){
            dismissCallback.dismiss(stats.getResult());
        }
        if (immersionBar != null){
            ImmersionBar.destroy((Activity) context, this);
        }
        initialPosition = 0;
        super.dismiss();
    }

    /**
     * Adds items already checked into the local count and size, so both must be zero beforehand,
     * which showPhotos ensures. The adapter is attached before jumping to initialPosition.
     */
    public void initPager(){
        //查看已选了多少张
        if (photos != null && photos.size()>0){
            for (int i = 0; i<photos.size() ; i++){
                if (photos.get(i).isChecked()){
                    selectedCount++;
                    selectedSize += photos.get(i).getSize();
                }
            }
        }
        updateBottomBar();
        adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(initialPosition);
        adapter.notifyDataSetChanged();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly while swiping, keeping the title and checkbox on whichever
                // page the pager currently reports.
                refreshCurrentPhoto();
            }

            @Override
            public void onPageSelected(int position) {
                // Reapplies each visible PhotoView's current scale, animated, with the focus at
                // the top-left corner.
                final int childCount = viewPager.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View itemView = viewPager.getChildAt(i);
                    if (itemView instanceof PhotoView) {
                        PhotoView imageView = (PhotoView) itemView;
                        ImageAttacher attacher = ((PhotoView) imageView).getAttacher();
                        attacher.setScale(attacher.getScale(), 0f, 0f, true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setNeedConfirm(boolean need){
        this.needConfirm = need;
    }

    /**
     * Entry point: stores the data, resets the counters, binds views and pager, sets a white
     * status bar with dark text, then shows the dialog, printing rather than rethrowing any
     * exception from show.
     */
    public void showPhotos(ScanCategory s, List<CleanWxFileItem> p, int initial){
        this.photos = p;
        this.initialPosition = initial;
        selectedCount = 0;
        selectedSize = 0;
        this.stats = s;
        initViews();
        initPager();

        immersionBar = ImmersionBar.with((Activity) context, PhotoPreviewDialog.this);
        immersionBar.statusBarColor(R.color.common_white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        try {
            show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_photo_dialog_back) {
            dismiss();
        } else if (id == R.id.checkbox_photo_dialog_area) {
            // performClick toggles the checkbox and then calls its click listener, which lands in
            // the branch below.
            checkBox.performClick();
        } else if (id == R.id.cb_photo_dialog) {
            toggleSelection();
        } else if (id == R.id.ll_photo_dialog_delete) {
            // With nothing selected only a short toast is shown. Otherwise needConfirm chooses
            // between the confirm dialog and deleting at once.
            if (selectedCount == 0) {
                ToastUtils.showShort("请选择需要清理的图片");
            } else {
                if (needConfirm){
                    showDeleteConfirm();
                }else{
                    deleteSelected();
                }
            }
        }
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos == null ? 0 : photos.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Treating every page as gone makes notifyDataSetChanged destroy and recreate the
            // visible pages, which is how deletions show up.
            return POSITION_NONE; //让notifyDataSetChanged有效
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            refreshCurrentPhoto();
            PhotoView photoView = new PhotoView(CommonApplication.getInstance());
            photoView.setPadding(15, 0, 15, 0);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            PublicCompatFile file = photos.get(position).getFile();
            if (AndroidDataUtil.isPathSAF_Uri(file.getAbsolutePath())) {
                AndroidDataUtil.loadImageFile(context, file.getDocumentFile().getUri(), R.drawable.clean_pic_isnot_show_big, R.drawable.clean_pic_isnot_show_big, photoView);
            } else {
                ImageLoaderUtils.displayNormal(context, photoView, "file://" + photos.get(position).getFile().getAbsolutePath(), com.garmedex.armscomponent.commonresource.R.drawable.public_ic_empty_picture);
            }
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
