/*
 * Binds a mixed list for the cleaning screen. Header rows (type 1) show a title built from a
 * prefix, a total count and a day label. Picture rows (type 11) show up to four thumbnails with
 * size captions and checked overlays. List rows (type 12) show up to four file entries with icon,
 * name, time and size. A single selectionState decides edit mode, which shows the item checkboxes
 * and enables the header checkbox, while videoThumbVisible toggles the video marker on thumbnails;
 * both setters only store values, so rows reflect them on their next bind.
 */
package com.dranemex.module.clean.wxclean;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.CleanWxFourItemInfo;
import com.dranemex.module.clean.common.entity.CleanWxHeadInfo;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.common.utils.TextViewStyleUtil;
import com.dranemex.module.clean.constants.StoragePaths;
import com.dranemex.module.clean.wxclean.model.CleanWxFileItem;
import com.dranemex.module.clean.wxclean.model.ScanCategory;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CleanWxpicListExpandableItemAdapter
    extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

  /**
   * Kept for image loading; loadImage passes this field to the loader and ignores its own context
   * argument, while loadSafImage uses the argument instead.
   */
  private final Context context;
  /**
   * Tile size of 95dp converted to pixels once; both loaders request a third of it per side, e.g.
   * 285px at density 3.0 gives 95px thumbnails.
   */
  private final int itemImageSize;
  /**
   * Shared edit-mode source for every bind; null counts as not editing, which hides item
   * checkboxes and disables the header checkbox.
   */
  private ScanCategory selectionState;
  /**
   * Put directly in front of the header's total count, with no separator added here.
   */
  private final String headTitlePrefix;
  /**
   * Read on each bind of a picture row to show or hide the video marker on all four thumbnails;
   * false until setVideoThumbVisible is called.
   */
  private boolean videoThumbVisible;

  /**
   * Registers layouts under view types 1, 11 and 12, the same three numbers the switch in convert
   * handles.
   */
  public CleanWxpicListExpandableItemAdapter(
      Context context, List<MultiItemEntity> data, String headTitlePrefix) {
    super(data);
    addItemType(1, R.layout.item_wx_list_head);
    addItemType(11, R.layout.item_clean_wx_item_pic);
    addItemType(12, R.layout.item_clean_wx_item_list);
    this.context = context;
    this.headTitlePrefix = headTitlePrefix;
    // Stable ids come from getItemId, which returns the position, so an item's id changes when
    // rows are inserted or removed above it.
    setHasStableIds(true);
    itemImageSize = DisplayUtil.dip2px(context, 95);

    // The set covers the header checkbox and the checkboxes and slot containers of all four
    // columns in both row layouts, so taps on them reach the adapter's child-click listener.
    addChildClickViewIds(
        R.id.cb_big_app_header_check,
        R.id.cb_item_check_1,
        R.id.rl_all_1,
        R.id.cb_app_check_1,
        R.id.cb_item_check_2,
        R.id.rl_all_2,
        R.id.cb_app_check_2,
        R.id.cb_item_check_3,
        R.id.rl_all_3,
        R.id.cb_app_check_3,
        R.id.cb_item_check_4,
        R.id.rl_all_4,
        R.id.cb_app_check_4);
  }

  @Override
  protected void convert(BaseViewHolder helper, MultiItemEntity item) {

    // Dispatch on the view type registered in the constructor; any other type binds nothing.
    switch (helper.getItemViewType()) {
      case 1:

        // Only the header at position 0 drops its two spacer views; headers further down keep
        // them.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.v_hint_white,true)
                    .setGone(R.id.v_hint_gay,true);
        } else {
            helper.setGone(R.id.v_hint_white,false)
                    .setGone(R.id.v_hint_gay,false);
        }

        if (item instanceof CleanWxHeadInfo) {
          CleanWxHeadInfo headInfo = (CleanWxHeadInfo) item;
          // The check state is drawn through setSelected rather than a checkable state.
          helper.getView(R.id.cb_big_app_header_check).setSelected(headInfo.isChecked());
          View headerCheckBox = helper.getView(R.id.cb_big_app_header_check);
          final ScanCategory category = selectionState;
          // Outside edit mode, or before setSelectionState is called, the header checkbox still
          // shows its state but won't respond to taps.
          headerCheckBox.setEnabled(category != null && category.isEditMode());
          // Title is prefix, total and unit in that order, e.g. prefix "Images " with 12 items
          // gives "Images 12" followed by the unit_item string.
          helper
              .setText(
                  R.id.tv_big_header_name,
                  headTitlePrefix + headInfo.getTotalNum() + AppUtils.getString(R.string.unit_item))
              .setText(R.id.tv_big_header_days, headInfo.getStringDay());
        }
        break;
      case 11:
        // An item of another class in a type-11 row leaves the recycled views as they were.
        if (item instanceof CleanWxFourItemInfo) {
          final CleanWxFourItemInfo chatInfo = (CleanWxFourItemInfo) item;
          // Each slot has its own try block, so a failure in one column only hides that column and
          // the other slots still bind.
          try {
            final ScanCategory category = selectionState;
            if (category != null && category.isEditMode()) {
              // 可以编辑状态显示
              helper
                  .setGone(R.id.cb_item_check_1, false)
                  .setGone(R.id.cb_item_check_2, false)
                  .setGone(R.id.cb_item_check_3, false)
                  .setGone(R.id.cb_item_check_4, false);

            } else {
              // 不可以编辑状态显示
              helper
                  .setGone(R.id.cb_item_check_1, true)
                  .setGone(R.id.cb_item_check_2, true)
                  .setGone(R.id.cb_item_check_3, true)
                  .setGone(R.id.cb_item_check_4, true);
            }

            // Slot 1 reads the first entry; the cast expects a CleanWxFileItem, and a failed cast
            // lands in the catch below.
            final CleanWxFileItem item1 = (CleanWxFileItem) chatInfo.getFourItem().get(0);
            // Shown again because a recycled holder may have had this slot hidden by an earlier
            // bind's catch.
            helper.setVisible(R.id.rl_all_1, true);
            helper
                .setGone(R.id.v_item_video_bg_1, false)
                .setText(
                    R.id.tv_wx_video_text_1,
                    AppUtils.formetFileSize(item1.getSize(), false));
            // The same caption string is kept for the width check below.
            final String text1 = AppUtils.formetFileSize(item1.getSize(), false);
            final TextView textView1 = helper.getView(R.id.tv_wx_video_text_1);
            // Width is known only after layout, so the check runs on the next global layout pass
            // and removes its listener first, so it fires once per bind.
            textView1
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                      @Override
                      public void onGlobalLayout() {
                        Paint paint = textView1.getPaint();
                        textView1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Usable width excludes padding, e.g. a 200px view with 10px padding on
                        // each side leaves 180px.
                        int width =
                            textView1.getWidth()
                                - textView1.getPaddingLeft()
                                - textView1.getPaddingRight();
                        // If the caption needs at least that many pixels, the text is set to size
                        // 14 and not bold; a caption that fits is left unchanged here.
                        if (paint.measureText(text1) >= width) {
                          TextViewStyleUtil.setTextSizeAndBold(textView1, 14, false);
                        }
                      }
                    });
            // Marker visibility comes from the adapter-wide flag, not from the entry.
            helper.setVisible(R.id.iv_wx_video_image_1, videoThumbVisible);

            // The checked flag drives both the checkbox's selected state and the overlay image.
            helper.getView(R.id.cb_item_check_1).setSelected(item1.isChecked());
            helper.setVisible(R.id.iv_photo_checked_1, item1.isChecked());
            ImageView image =  helper.getView(R.id.iv_photo_mouth_1);
            if(AndroidDataUtil.isPathSAF_Uri(item1.getFile().getAbsolutePath())){
              loadSafImage(image,item1,context);
            }else{
              loadImage(image,"file://" + item1.getFile().getAbsolutePath(),context);
            }
            // Long-pressing the slot toasts the full file path only while StoragePaths.notifyFlag
            // is set; returning false leaves the long press unconsumed.
            if (StoragePaths.notifyFlag) {
              helper
                  .getView(R.id.rl_all_1)
                  .setOnLongClickListener(
                      v -> {
                        ToastUtils.showShort(item1.getFile().getAbsolutePath(),Toast.LENGTH_LONG);
                        return false;
                      });
            }
          } catch (Exception e) {
            // setVisible(false) makes the slot INVISIBLE, so it keeps its grid space and the other
            // thumbnails stay in their columns.
            helper.setVisible(R.id.rl_all_1, false);
          }
          // Slots 2 to 4 repeat the slot 1 steps with the next index and their own view ids; the
          // image load comes before the check state in these slots.
          try {
            final CleanWxFileItem item2 = (CleanWxFileItem) chatInfo.getFourItem().get(1);
            helper.setVisible(R.id.rl_all_2, true);
            helper
                .setGone(R.id.v_item_video_bg_2, false)
                .setText(
                    R.id.tv_wx_video_text_2,
                    AppUtils.formetFileSize(item2.getSize(), false));
            final String text2 = AppUtils.formetFileSize(item2.getSize(), false);
            final TextView textView2 = helper.getView(R.id.tv_wx_video_text_2);
            textView2
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                      @Override
                      public void onGlobalLayout() {
                        Paint paint = textView2.getPaint();
                        textView2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int width =
                            textView2.getWidth()
                                - textView2.getPaddingLeft()
                                - textView2.getPaddingRight();
                        if (paint.measureText(text2) >= width) {
                          TextViewStyleUtil.setTextSizeAndBold(textView2, 14, false);
                        }
                      }
                    });
            helper.setVisible(R.id.iv_wx_video_image_2, videoThumbVisible);
            ImageView image =  helper.getView(R.id.iv_photo_mouth_2);
            if(AndroidDataUtil.isPathSAF_Uri(item2.getFile().getAbsolutePath())){
              loadSafImage(image,item2,context);
            }else{
              loadImage(image,"file://" + item2.getFile().getAbsolutePath(),context);
            }

            helper.getView(R.id.cb_item_check_2).setSelected(item2.isChecked());
            helper.setVisible(R.id.iv_photo_checked_2, item2.isChecked());
            if (StoragePaths.notifyFlag) {
              helper
                  .getView(R.id.rl_all_2)
                  .setOnLongClickListener(
                      v -> {
                        ToastUtils.showShort(item2.getFile().getAbsolutePath(),Toast.LENGTH_LONG);
                        return false;
                      });
            }
          } catch (Exception e) {
            helper.setVisible(R.id.rl_all_2, false);
          }

          try {
            final CleanWxFileItem item3 = (CleanWxFileItem) chatInfo.getFourItem().get(2);
            helper.setVisible(R.id.rl_all_3, true);
            helper
                .setGone(R.id.v_item_video_bg_3, false)
                .setText(
                    R.id.tv_wx_video_text_3,
                    AppUtils.formetFileSize(item3.getSize(), false));
            final String text3 = AppUtils.formetFileSize(item3.getSize(), false);
            final TextView textView3 = helper.getView(R.id.tv_wx_video_text_3);
            textView3
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                      @Override
                      public void onGlobalLayout() {
                        Paint paint = textView3.getPaint();
                        textView3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int width =
                            textView3.getWidth()
                                - textView3.getPaddingLeft()
                                - textView3.getPaddingRight();
                        if (paint.measureText(text3) >= width) {
                          TextViewStyleUtil.setTextSizeAndBold(textView3, 14, false);
                        }
                      }
                    });
            helper.setVisible(R.id.iv_wx_video_image_3, videoThumbVisible);
            ImageView image =  helper.getView(R.id.iv_photo_mouth_3);
            if(AndroidDataUtil.isPathSAF_Uri(item3.getFile().getAbsolutePath())){
              loadSafImage(image,item3,context);
            }else{
              loadImage(image,"file://" + item3.getFile().getAbsolutePath(),context);
            }

            helper.getView(R.id.cb_item_check_3).setSelected(item3.isChecked());
            helper.setVisible(R.id.iv_photo_checked_3, item3.isChecked());
            if (StoragePaths.notifyFlag) {
              helper
                  .getView(R.id.rl_all_3)
                  .setOnLongClickListener(
                      v -> {
                        ToastUtils.showShort(item3.getFile().getAbsolutePath(),Toast.LENGTH_LONG);
                        return false;
                      });
            }
          } catch (Exception e) {
            helper.setVisible(R.id.rl_all_3, false);
          }
          // Slot 4 completes the row; any exception while binding it leaves this column invisible
          // rather than collapsed.
          try {
            final CleanWxFileItem item4 = (CleanWxFileItem) chatInfo.getFourItem().get(3);
            helper.setVisible(R.id.rl_all_4, true);
            helper
                .setGone(R.id.v_item_video_bg_4, false)
                .setText(
                    R.id.tv_wx_video_text_4,
                    AppUtils.formetFileSize(item4.getSize(), false));
            final String text4 = AppUtils.formetFileSize(item4.getSize(), false);
            final TextView textView4 = helper.getView(R.id.tv_wx_video_text_4);
            textView4
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                      @Override
                      public void onGlobalLayout() {
                        Paint paint = textView4.getPaint();
                        textView4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int width =
                            textView4.getWidth()
                                - textView4.getPaddingLeft()
                                - textView4.getPaddingRight();
                        if (paint.measureText(text4) >= width) {
                          TextViewStyleUtil.setTextSizeAndBold(textView4, 14, false);
                        }
                      }
                    });
            helper.setVisible(R.id.iv_wx_video_image_4, videoThumbVisible);
            ImageView image =  helper.getView(R.id.iv_photo_mouth_4);
            if(AndroidDataUtil.isPathSAF_Uri(item4.getFile().getAbsolutePath())){
              loadSafImage(image,item4,context);
            }else{
              loadImage(image,"file://" + item4.getFile().getAbsolutePath(),context);
            }
            helper.getView(R.id.cb_item_check_4).setSelected(item4.isChecked());
            helper.setVisible(R.id.iv_photo_checked_4, item4.isChecked());
            if (StoragePaths.notifyFlag) {
              helper
                  .getView(R.id.rl_all_4)
                  .setOnLongClickListener(
                      v -> {
                        ToastUtils.showShort(item4.getFile().getAbsolutePath(), Toast.LENGTH_LONG);
                        return false;
                      });
            }
          } catch (Exception e) {
            helper.setVisible(R.id.rl_all_4, false);
          }
        }
        break;
      case 12:
        // List rows use the same four-entry holder as picture rows but show each entry as a line
        // with icon, name, time and size.
        if (item instanceof CleanWxFourItemInfo) {
          final CleanWxFourItemInfo listInfo = (CleanWxFourItemInfo) item;
          try {
            final CleanWxFileItem item1 = (CleanWxFileItem) listInfo.getFourItem().get(0);
            // 语音文件显示固定图标
            if (item1.getType() == 8) {
              helper
                  .setGone(R.id.iv_trash_appicon_1, false)
                  .setGone(R.id.tv_file_extension_1, true)
                  .setImageResource(R.id.iv_trash_appicon_1, R.drawable.clean_wechat_audio_icon);
            } else {
              // Every other type gets an icon that FileUtils.loadFileIcon picks from the file
              // itself; the extension label is removed in both branches.
              helper
                  .setGone(R.id.iv_trash_appicon_1, false)
                  .setGone(R.id.tv_file_extension_1, true);
              ImageView icon = helper.getView(R.id.iv_trash_appicon_1);
              FileUtils.loadFileIcon(icon, item1.getFile());
            }
            helper.getView(R.id.cb_app_check_1).setSelected(item1.isChecked());
            // The pattern "ahh:mm" puts an AM/PM marker before a 12-hour clock with no date, so a
            // file modified at 14:05 shows as PM02:05 in an English locale.
            helper
                .setGone(R.id.rl_all_1, false)
                .setText(R.id.tv_appname_1, item1.getFile().getName())
                .setText(
                    R.id.tv_desc_1,
                    new SimpleDateFormat("ahh:mm").format(new Date(item1.getFile().lastModified())))
                .setText(R.id.tv_trash_size_1, AppUtils.formetFileSize(item1.getSize(), false));
          } catch (Exception e) {
            // Unlike picture rows, a failed list slot is GONE, so the row collapses instead of
            // keeping empty space.
            helper.setGone(R.id.rl_all_1, true);
          }
          // Entries 2 to 4 follow the same steps with indexes 1 to 3 and their own view ids.
          try {
            final CleanWxFileItem item2 = (CleanWxFileItem) listInfo.getFourItem().get(1);
            if (item2.getType() == 8) {
              helper
                  .setGone(R.id.iv_trash_appicon_2, false)
                  .setGone(R.id.tv_file_extension_2, true)
                  .setImageResource(R.id.iv_trash_appicon_2, R.drawable.clean_wechat_audio_icon);
            } else {
              helper
                  .setGone(R.id.iv_trash_appicon_2, false)
                  .setGone(R.id.tv_file_extension_2, true);
              ImageView icon = helper.getView(R.id.iv_trash_appicon_2);
              FileUtils.loadFileIcon(icon, item2.getFile());
            }
            helper.getView(R.id.cb_app_check_2).setSelected(item2.isChecked());
            helper
                .setGone(R.id.rl_all_2, false)
                .setText(R.id.tv_appname_2, item2.getFile().getName())
                .setText(
                    R.id.tv_desc_2,
                    new SimpleDateFormat("ahh:mm").format(new Date(item2.getFile().lastModified())))
                .setText(R.id.tv_trash_size_2, AppUtils.formetFileSize(item2.getSize(), false));
          } catch (Exception e) {
            helper.setGone(R.id.rl_all_2, true);
          }
          try {
            final CleanWxFileItem item3 = (CleanWxFileItem) listInfo.getFourItem().get(2);
            if (item3.getType() == 8) {
              helper
                  .setGone(R.id.iv_trash_appicon_3, false)
                  .setGone(R.id.tv_file_extension_3, true)
                  .setImageResource(R.id.iv_trash_appicon_3, R.drawable.clean_wechat_audio_icon);
            } else {
              helper
                  .setGone(R.id.iv_trash_appicon_3, false)
                  .setGone(R.id.tv_file_extension_3, true);
              ImageView icon = helper.getView(R.id.iv_trash_appicon_3);
              FileUtils.loadFileIcon(icon, item3.getFile());
            }
            helper.getView(R.id.cb_app_check_3).setSelected(item3.isChecked());
            helper
                .setGone(R.id.rl_all_3, false)
                .setText(R.id.tv_appname_3, item3.getFile().getName())
                .setText(
                    R.id.tv_desc_3,
                    new SimpleDateFormat("ahh:mm").format(new Date(item3.getFile().lastModified())))
                .setText(R.id.tv_trash_size_3, AppUtils.formetFileSize(item3.getSize(), false));
          } catch (Exception e) {
            helper.setGone(R.id.rl_all_3, true);
          }
          try {
            final CleanWxFileItem item4 = (CleanWxFileItem) listInfo.getFourItem().get(3);
            if (item4.getType() == 8) {
              helper
                  .setGone(R.id.iv_trash_appicon_4, false)
                  .setGone(R.id.tv_file_extension_4, true)
                  .setImageResource(R.id.iv_trash_appicon_4, R.drawable.clean_wechat_audio_icon);
            } else {
              helper
                  .setGone(R.id.iv_trash_appicon_4, false)
                  .setGone(R.id.tv_file_extension_4, true);
              ImageView icon = helper.getView(R.id.iv_trash_appicon_4);
              FileUtils.loadFileIcon(icon, item4.getFile());
            }
            helper.getView(R.id.cb_app_check_4).setSelected(item4.isChecked());
            helper
                .setGone(R.id.rl_all_4, false)
                .setText(R.id.tv_appname_4, item4.getFile().getName())
                .setText(
                    R.id.tv_desc_4,
                    new SimpleDateFormat("ahh:mm").format(new Date(item4.getFile().lastModified())))
                .setText(R.id.tv_trash_size_4, AppUtils.formetFileSize(item4.getSize(), false));
          } catch (Exception e) {
            // The last slot hides the same way, so only the entries that bound without error
            // appear as lines.
            helper.setGone(R.id.rl_all_4, true);
          }
        }
        break;
    }
  }

  /** 加载圖片 */
  public void loadImage(ImageView img, String url, Context context) {
    // Requests a square decode a third of itemImageSize per side, with the default drawable as
    // placeholder and error image. The catch covers only exceptions thrown while starting the load
    // and hides the view in that case.
    try {
      ImageLoaderUtils.displayOverrideWH(
              this.context,
              url,
              img,
              itemImageSize / 3,
              itemImageSize / 3,
              R.drawable.clean_wxclean_default,
              R.drawable.clean_wxclean_default);
      // Set back to visible because a recycled view may have been hidden by an earlier failed
      // call.
      img.setVisibility(View.VISIBLE);
    } catch (Exception r) {
      img.setVisibility(View.GONE);
    }
  }
  /** 加载圖片 */
  public void loadSafImage(ImageView img, CleanWxFileItem item, Context context) {
    // SAF entries load by their DocumentFile URI rather than a path, using the caller's context;
    // there is no catch here, so an exception reaches convert's per-slot catch and hides that
    // slot.
    Uri uri = item.getFile().getDocumentFile().getUri();
    AndroidDataUtil.loadImageFile(context, uri, R.drawable.clean_wxclean_default, R.drawable.clean_wxclean_default, itemImageSize / 3 , itemImageSize / 3, img);
  }

  /**
   * Rows already on screen keep their old checkbox state until they are bound again.
   */
  public void setSelectionState(ScanCategory selectionState) {
    this.selectionState = selectionState;
  }

  /**
   * Applies only to picture rows bound after the call.
   */
  public void setVideoThumbVisible(boolean videoThumbVisible) {
    this.videoThumbVisible = videoThumbVisible;
  }

  /**
   * The position doubles as the stable id, so an id tells where a row sits, not which entry it
   * holds.
   */
  @Override
  public long getItemId(int position) {
    return position;
  }
}
