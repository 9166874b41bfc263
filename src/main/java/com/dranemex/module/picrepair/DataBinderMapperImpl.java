/*
 * Turns this module's layout resource ids and root-view tags into concrete ViewDataBinding
 * objects, and binding-variable ids into their names. A caller's layout id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. The getDataBinder switches branch on that
 * constant, check the root view's tag against the expected "layout/<name>_0" string, and then
 * construct the matching binding class. getLayoutId works the other way, from a tag string back to
 * a resource id, and convertBrIdToString reads names from InnerBrLookup. collectDependencies hands
 * back mappers from five other libraries.
 */
package com.dranemex.module.picrepair;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranemex.module.picrepair.databinding.AlbumDataFragmentBindingImpl;
import com.dranemex.module.picrepair.databinding.AlbumDetailFragmentBindingImpl;
import com.dranemex.module.picrepair.databinding.AlbumEmptyFragmentBindingImpl;
import com.dranemex.module.picrepair.databinding.AlbumResultDataFragmentBindingImpl;
import com.dranemex.module.picrepair.databinding.DialogAiUploadPhotoTipsBindingImpl;
import com.dranemex.module.picrepair.databinding.DialogKeepPaymentPackBindingImpl;
import com.dranemex.module.picrepair.databinding.ImageCompareSliderBindingImpl;
import com.dranemex.module.picrepair.databinding.ImageProgressBarLayoutBindingImpl;
import com.dranemex.module.picrepair.databinding.LoadingDataViewBindingImpl;
import com.dranemex.module.picrepair.databinding.NewImageCompareSliderBindingImpl;
import com.dranemex.module.picrepair.databinding.PicResultFragmentBindingImpl;
import com.dranemex.module.picrepair.databinding.ShowPicReslutActivityBindingImpl;
import com.dranemex.module.picrepair.databinding.SubmitStatusActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout does not belong to this module.
   */
  private static final int LAYOUT_ALBUMDATAFRAGMENT = 1;

  private static final int LAYOUT_ALBUMDETAILFRAGMENT = 2;

  private static final int LAYOUT_ALBUMEMPTYFRAGMENT = 3;

  private static final int LAYOUT_ALBUMRESULTDATAFRAGMENT = 4;

  private static final int LAYOUT_DIALOGAIUPLOADPHOTOTIPS = 5;

  private static final int LAYOUT_DIALOGKEEPPAYMENTPACK = 6;

  private static final int LAYOUT_IMAGECOMPARESLIDER = 7;

  private static final int LAYOUT_IMAGEPROGRESSBARLAYOUT = 8;

  private static final int LAYOUT_LOADINGDATAVIEW = 9;

  private static final int LAYOUT_NEWIMAGECOMPARESLIDER = 10;

  private static final int LAYOUT_PICRESULTFRAGMENT = 11;

  private static final int LAYOUT_SHOWPICRESLUTACTIVITY = 12;

  private static final int LAYOUT_SUBMITSTATUSACTIVITY = 13;

  /**
   * Keys are R.layout resource ids and values are the thirteen local constants above, one entry
   * per layout, so the capacity of 13 fits exactly.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // The static block runs once, when the class is initialised, so the table is full before
    // either getDataBinder overload can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_data_fragment, LAYOUT_ALBUMDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_detail_fragment, LAYOUT_ALBUMDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_empty_fragment, LAYOUT_ALBUMEMPTYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_result_data_fragment, LAYOUT_ALBUMRESULTDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_upload_photo_tips, LAYOUT_DIALOGAIUPLOADPHOTOTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_keep_payment_pack, LAYOUT_DIALOGKEEPPAYMENTPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_compare_slider, LAYOUT_IMAGECOMPARESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_progress_bar_layout, LAYOUT_IMAGEPROGRESSBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_data_view, LAYOUT_LOADINGDATAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_image_compare_slider, LAYOUT_NEWIMAGECOMPARESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pic_result_fragment, LAYOUT_PICRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_pic_reslut_activity, LAYOUT_SHOWPICRESLUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submit_status_activity, LAYOUT_SUBMITSTATUSACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is not a key, so get returns 0, the test below
    // fails, and the method returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout inflated the view. A view with no tag throws here rather
      // than falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // For album_data_fragment, a root tag of "layout/album_data_fragment_0" builds the
        // binding. Any other non-null tag throws an IllegalArgumentException that names the layout
        // and the tag received. The other cases follow the same pattern.
        case  LAYOUT_ALBUMDATAFRAGMENT: {
          if ("layout/album_data_fragment_0".equals(tag)) {
            return new AlbumDataFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_data_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMDETAILFRAGMENT: {
          if ("layout/album_detail_fragment_0".equals(tag)) {
            return new AlbumDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMEMPTYFRAGMENT: {
          if ("layout/album_empty_fragment_0".equals(tag)) {
            return new AlbumEmptyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_empty_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMRESULTDATAFRAGMENT: {
          if ("layout/album_result_data_fragment_0".equals(tag)) {
            return new AlbumResultDataFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_result_data_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAIUPLOADPHOTOTIPS: {
          if ("layout/dialog_ai_upload_photo_tips_0".equals(tag)) {
            return new DialogAiUploadPhotoTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_upload_photo_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKEEPPAYMENTPACK: {
          if ("layout/dialog_keep_payment_pack_0".equals(tag)) {
            return new DialogKeepPaymentPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_keep_payment_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGECOMPARESLIDER: {
          if ("layout/image_compare_slider_0".equals(tag)) {
            // This binding's constructor takes a View array even in the single-view path, so the
            // one view is wrapped in a one-element array. The same applies to
            // new_image_compare_slider below.
            return new ImageCompareSliderBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for image_compare_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEPROGRESSBARLAYOUT: {
          if ("layout/image_progress_bar_layout_0".equals(tag)) {
            return new ImageProgressBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_progress_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGDATAVIEW: {
          if ("layout/loading_data_view_0".equals(tag)) {
            return new LoadingDataViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_data_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWIMAGECOMPARESLIDER: {
          if ("layout/new_image_compare_slider_0".equals(tag)) {
            return new NewImageCompareSliderBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for new_image_compare_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_PICRESULTFRAGMENT: {
          if ("layout/pic_result_fragment_0".equals(tag)) {
            return new PicResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pic_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWPICRESLUTACTIVITY: {
          if ("layout/show_pic_reslut_activity_0".equals(tag)) {
            return new ShowPicReslutActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_pic_reslut_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBMITSTATUSACTIVITY: {
          if ("layout/submit_status_activity_0".equals(tag)) {
            return new SubmitStatusActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for submit_status_activity is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for ids missing from the lookup. The switch has a case for all thirteen local
    // ids, and each case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] always exists further
    // down.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The whole array, including any later views, goes to
      // the constructor unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the two compare-slider layouts have cases here. The other eleven known ids leave the
      // switch and return null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_IMAGECOMPARESLIDER: {
          if ("layout/image_compare_slider_0".equals(tag)) {
            return new ImageCompareSliderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for image_compare_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWIMAGECOMPARESLIDER: {
          if ("layout/new_image_compare_slider_0".equals(tag)) {
            return new NewImageCompareSliderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for new_image_compare_slider is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, which is the same result an unknown tag produces below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer. Mapping it to 0 here prevents a NullPointerException
    // from auto-unboxing on return.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so any id outside 0 to 4 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five mappers are added, matching the initial capacity of 5, and they keep the order they are
    // added in.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyranor.design.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dranemex.basemvvmlibrary.DataBinderMapperImpl());
    result.add(new com.dranemex.permissionsdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised on first access, so this table is only built when
   * convertBrIdToString is first called. Id 0 maps to "_all" and ids 1 to 4 map to view-model
   * names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "permissionDeniedViewModel");
      sKeys.put(2, "picEnhanceViewModel");
      sKeys.put(3, "picResultViewModel");
      sKeys.put(4, "showPicResultViewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag string ending in "_0" maps to its layout
   * resource id. A new layout needs a matching entry here, in INTERNAL_LAYOUT_ID_LOOKUP, a local
   * constant and a switch case, or lookups will disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/album_data_fragment_0", R.layout.album_data_fragment);
      sKeys.put("layout/album_detail_fragment_0", R.layout.album_detail_fragment);
      sKeys.put("layout/album_empty_fragment_0", R.layout.album_empty_fragment);
      sKeys.put("layout/album_result_data_fragment_0", R.layout.album_result_data_fragment);
      sKeys.put("layout/dialog_ai_upload_photo_tips_0", R.layout.dialog_ai_upload_photo_tips);
      sKeys.put("layout/dialog_keep_payment_pack_0", R.layout.dialog_keep_payment_pack);
      sKeys.put("layout/image_compare_slider_0", R.layout.image_compare_slider);
      sKeys.put("layout/image_progress_bar_layout_0", R.layout.image_progress_bar_layout);
      sKeys.put("layout/loading_data_view_0", R.layout.loading_data_view);
      sKeys.put("layout/new_image_compare_slider_0", R.layout.new_image_compare_slider);
      sKeys.put("layout/pic_result_fragment_0", R.layout.pic_result_fragment);
      sKeys.put("layout/show_pic_reslut_activity_0", R.layout.show_pic_reslut_activity);
      sKeys.put("layout/submit_status_activity_0", R.layout.submit_status_activity);
    }
  }
}
