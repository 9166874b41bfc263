/*
 * A full-screen dialog that pages through a caller's list of photo items and lets the user tick
 * them, showing the ticked count and total size, and hands deletion to a listener. The expected
 * order is: construct, optionally call setDialogType and setConfirmDialogEnabled, then call
 * showPhotos, which looks up the views, counts items already ticked, builds the pager, tints the
 * status bar and shows the dialog. Each item keeps its own checked flag, and selectedCount and
 * selectedSize mirror it: onCheckChanged adjusts them one step at a time, and afterDelete recounts
 * them from the list. Deletion runs through dismissListener.delete(0), after which the dialog
 * rebuilds every page and closes itself once the list is empty.
 */
package com.dranemex.module.clean.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.utils.CleanDismissListener;
import com.dranemex.module.clean.common.utils.DismissCallback;
import com.dranemex.module.clean.common.view.photoview.PhotoView;
import com.dranemex.module.clean.common.view.photoview.PhotoViewAttacher;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FormatUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.List;

/**
 * 照片预览弹窗，支持勾选与删除
 */

public class PhotoPreviewDialog<T extends PhotoPreviewDialog.SelectableItem> extends Dialog implements View.OnClickListener {
    /**
     * Kept for inflating pages and resources; showPhotos looks up its Activity when setting up the
     * status bar.
     */
    private Context context;
    private RelativeLayout backLayout;
    private LinearLayout deleteLayout;
    private TextView titleView;
    private ImageView deleteIcon;
    private TextView deleteText;
    private TextView bottomText;
    private ViewPager viewPager;
    private CheckBox checkBox;
    private RelativeLayout checkboxArea;
    private WxDeleteDialog deleteDialog;
    private ImmersionBar immersionBar;
    private PhotoPagerAdapter adapter;

    /**
     * Pager position that the checkbox acts on; updateTitle copies it from the ViewPager, so it is
     * only current after a scroll or page build.
     */
    private int currentIndex;
    /**
     * Running totals shown on the delete button and bottom bar; showPhotos zeroes them, setupPager
     * adds items that were already ticked, and afterDelete rebuilds them.
     */
    private int selectedCount = 0;
    private long selectedSize = 0L;
    /**
     * The list passed to showPhotos, stored as given, so ticks made here are set on the caller's
     * own item objects.
     */
    List<T> items;
    /**
     * Page shown first; dismiss sets it back to 0.
     */
    int initialPosition = 0;

    /**
     * Its delete(0) performs the actual deletion; when it is null the delete button still recounts
     * but does not rebuild the pages.
     */
    CleanDismissListener dismissListener;
    DismissCallback dismissCallback;

    boolean confirmDialogEnabled = false; // 是否启用删除确认弹窗

    /**
     * Only the layout is inflated here; the views are looked up in findViews, so they stay null
     * until showPhotos runs.
     */
    public PhotoPreviewDialog(Context context, CleanDismissListener dismissListener, DismissCallback dismissCallback) {
        super(context, R.style.Dialog_Fullscreen);

        setContentView(R.layout.clean_photo_dialog);
        setCanceledOnTouchOutside(false);
        Window win = getWindow();
        win.setWindowAnimations(R.style.public_dialog_inout_anim);

        this.context = context;
        this.dismissListener = dismissListener;
        this.dismissCallback = dismissCallback;
    }

    /**
     * Runs from the checkbox click after the checkbox has already toggled, so isChecked() is the
     * new state. Example: with one 2048-byte item ticked, ticking a 1024-byte item gives count 2
     * and size 3072. If getSize throws, the flag and count still change but the size does not.
     */
    private void onCheckChanged() {

        if (checkBox.isChecked()) {
            try {
                selectedSize += items.get(currentIndex).getSize();
            } catch (Exception e) {
                e.printStackTrace();
            }
            items.get(currentIndex).setChecked(true);
            selectedCount++;
        } else {
            try {
                selectedSize -= items.get(currentIndex).getSize();
            } catch (Exception e) {
                e.printStackTrace();
            }
            items.get(currentIndex).setChecked(false);
            selectedCount--;
        }
        refreshDeleteState();
    }

    /**
     * Adds in items that arrive already ticked so the totals start correct; it needs findViews
     * first because it writes to the delete views and the pager.
     */
    private void setupPager() {

        if (null != items && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isChecked()) {
                    selectedCount++;
                    selectedSize += items.get(i).getSize();
                }
            }
        }

        refreshDeleteState();

        adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(initialPosition);
        // onPageScrolled calls updateTitle on every scroll frame, so the title and checkbox follow
        // whichever page is current.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                updateTitle();
            }

            @Override
            public void onPageSelected(int position) {

                // Every page the pager holds, not just the new one, is reset to its minimum scale,
                // so a page zoomed earlier comes back unzoomed.
                for (int i = 0; i < viewPager.getChildCount(); ++i) {
                    View view = viewPager.getChildAt(i);
                    if (view instanceof PhotoView){
                        PhotoViewAttacher photoViewAttacher = ((PhotoView) view).getAttacher();
                        photoViewAttacher.setScale(photoViewAttacher.getMinimumScale(), 0, 0, true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        adapter.notifyDataSetChanged();
    }

    /**
     * The checkbox and the area around it both get listeners; a tap on the area is forwarded with
     * performClick, so either route reaches onCheckChanged exactly once.
     */
    private void findViews() {

        backLayout = (RelativeLayout) findViewById(R.id.rl_photo_dialog_back);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_photo_dialog_delete);
        titleView = (TextView) findViewById(R.id.tv_photo_dialog_title_text);
        deleteIcon = (ImageView) findViewById(R.id.iv_photo_dialog_delete);
        deleteText = (TextView) findViewById(R.id.tv_photo_dialog_delete);
        bottomText = (TextView) findViewById(R.id.tv_photo_dialog_bottom_text);
        viewPager = (ViewPager) findViewById(R.id.vp_photo_dialog);
        checkBox = (CheckBox) findViewById(R.id.cb_photo_dialog);
        checkboxArea = (RelativeLayout) findViewById(R.id.checkbox_photo_dialog_area);

        backLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        checkboxArea.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    /**
     * The title is 1-based: position 2 of 5 shows "3/5". setChecked here only updates the box; the
     * counters stay the same because onCheckChanged runs only from a click.
     */
    private void updateTitle() {

        if (null != items && items.size() > 0) {

            currentIndex = viewPager.getCurrentItem();

            checkBox.setChecked(items.get(currentIndex).isChecked());
            titleView.setText((currentIndex + 1) + "/" + items.size());
        }
    }

    /**
     * Builds a zoomable PhotoView for each page on demand; getCount reads the list at call time,
     * so a shorter list takes effect after notifyDataSetChanged.
     */
    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return null == items ? 0 : items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Rebuilt pages call updateTitle, so the title stays correct after
            // notifyDataSetChanged.
            updateTitle();
            ImageView imageView = new PhotoView(context);
            imageView.setPadding(15, 0, 15, 0);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // The image is loaded from the item's file path, and the same default drawable is used
            // for both placeholder arguments.
            ImageLoaderUtils.displayAlbumBigPhoto(imageView, new File(items.get(position).getFilePath()), R.drawable.clean_wxclean_default, R.drawable.clean_wxclean_default, context);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * 每次notifyDataSetChanged()的时候更新视图
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Recounts from scratch instead of subtracting, since the listener may have changed the list
     * or its flags. A null or empty list closes the dialog, which also fires dismissCallback.
     */
    private void afterDelete() {
        selectedCount = 0;
        selectedSize = 0L;
        if (null != items) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isChecked()) {
                    selectedCount++;
                    selectedSize += items.get(i).getSize();
                }
            }

            if (items.size() > 0) {
                refreshDeleteState(); // 刷新删除按钮的状态
            } else {
                dismiss();
            }
        } else {
            dismiss();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * The button looks active only while something is ticked. The bottom text reads the had_choose
     * string plus "(size)" and the button reads "(count)".
     */
    private void refreshDeleteState() {

        if (selectedCount > 0) {
            deleteIcon.setImageResource(R.drawable.delete_select);
            deleteText.setTextColor(Color.parseColor("#333333"));
        } else {
            deleteIcon.setImageResource(R.drawable.delete_unselect);
            deleteText.setTextColor(Color.parseColor("#999999"));
        }

        String size = FormatUtil.formetFileSize(selectedSize, false);
        bottomText.setText(context.getString(R.string.had_choose) + "(" + size + ")");
        deleteText.setText("(" + selectedCount + ")");
    }

    /**
     * The confirmation dialog is created once and reused, but its message is set again on every
     * call so it shows the current count. Confirming deletes, recounts, then closes the
     * confirmation.
     */
    private void showDeleteDialog() {

        if (null == deleteDialog) {
            deleteDialog = new WxDeleteDialog(context, new WxDeleteDialog.WxDeleteCallback() {
                @Override
                public void onSure() {
                    onDeleteConfirmed();
                    afterDelete();
                    deleteDialog.dismiss();
                }

                @Override
                public void cancel() {
                    deleteDialog.dismiss();
                }

            });
            deleteDialog.setTitleText(context.getString(R.string.delete_pic));

            deleteDialog.setSureText(context.getString(R.string.clean_delete));
            deleteDialog.setConfirmEnabled(false);
            deleteDialog.setCanceledOnTouchOutside(true);
        }

        // Types 2, 3 and 4 pick an HTML format string that takes the count as a number; any other
        // value, including the default 0, uses plain text with the count passed as a string.
        if (dialogType == 2){
            deleteDialog.setContent(Html.fromHtml(String.format(getContext().getString(R.string.clean_pic_cache_delete_dialog), selectedCount)));
        }else if (dialogType == 3){
            deleteDialog.setContent(Html.fromHtml(String.format(getContext().getString(R.string.clean_similar_pic_delete_dialog), selectedCount)));
        }else if (dialogType == 4){
            deleteDialog.setContent(Html.fromHtml(String.format(getContext().getString(R.string.clean_wx_similar_pic_delete_dialog), selectedCount)));
        }else {
            deleteDialog.setContentText(String.format(context.getString(R.string.delete_pic_content), "" + selectedCount));
        }

        try {
            deleteDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The page refresh runs only when a listener exists, so with no listener nothing is deleted
     * and the pages are not rebuilt.
     */
    private void onDeleteConfirmed() {

        if (null != dismissListener) {
            dismissListener.delete(0);
            refreshAllItemViews();
        }
    }

    /**
     * Notifies dismissCallback before closing. This runs both for the back button and when
     * afterDelete finds the list empty.
     */
    @Override
    public void dismiss() {

        if (null != dismissCallback) {
            dismissCallback.dismiss(0);
        }
        initialPosition = 0;
        super.dismiss();
    }

    /**
     * Has no effect before showPhotos, because the adapter does not exist yet.
     */
    public void refreshAllItemViews() {

        if (adapter != null && items != null) {
            adapter.notifyDataSetChanged();
            updateTitle();
        }
    }
    private int dialogType;
    public void setDialogType(int type){
        this.dialogType = type;
    }

    public void setConfirmDialogEnabled(boolean enabled) {

        confirmDialogEnabled = enabled;
    }

    /**
     * A delete tap with nothing ticked is ignored. Without the confirm flag the deletion runs at
     * once.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.rl_photo_dialog_back) {
            dismiss();
        } else if (id == R.id.checkbox_photo_dialog_area) {
            checkBox.performClick();
        } else if (id == R.id.cb_photo_dialog) {
            onCheckChanged();
        } else if (id == R.id.ll_photo_dialog_delete) {
            if (selectedCount == 0) {
                return;
            }

            if (confirmDialogEnabled) {
                showDeleteDialog();
            } else {
                onDeleteConfirmed();
                afterDelete();
            }
        }
    }

    /**
     * The counters are zeroed before setupPager so that showing again does not count preselected
     * items twice; each call also attaches a new adapter and new listeners.
     */
    public void showPhotos(List<T> photoList, int initPosition) {

        this.items = photoList;

        this.initialPosition = initPosition;
        selectedCount = 0;
        selectedSize = 0L;

        findViews();
        setupPager();

        // Sets a white status bar with dark icons. A context that is not itself an Activity is
        // unwrapped first, and if no Activity is found the status bar is left as it is.
        if (context instanceof Activity){
            immersionBar = ImmersionBar.with((Activity) context);
            immersionBar.statusBarColor(R.color.common_white)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } else {
            Activity activity = findActivity(context);
            if (activity != null) {
                immersionBar = ImmersionBar.with(activity, this);
                immersionBar.statusBarColor(R.color.common_white)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
            }
        }

        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the getBaseContext chain through the wrappers; returns null when the chain ends at a
     * context that is neither a wrapper nor an Activity.
     */
    private static Activity findActivity(Context ctx) {
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    /**
     * The contract for list items: each item stores its own checked state, so ticks survive page
     * rebuilds and the caller can read them.
     */
    public interface SelectableItem {
        long getSize();

        String getFilePath();

        boolean isChecked();

        void setChecked(boolean checked);
    }
}
