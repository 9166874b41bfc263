/*
 * Maps this module's two data-binding layouts, the normal splash screen and the protocol screen,
 * to their binding classes for androidx data binding. getDataBinder first turns a layout resource
 * id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, then requires the root view's tag to
 * equal the matching "layout/..._0" string before building the binding. getLayoutId does the
 * reverse, from tag to resource id, and convertBrIdToString names binding variable ids.
 * collectDependencies lists the mappers of the libraries whose layouts this class does not handle.
 */
package com.garmedex.frame.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmedex.frame.app.databinding.FrameActivityNormalSplashBindingImpl;
import com.garmedex.frame.app.databinding.FrameActivityProtocolBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to local index 1 or 2; SparseIntArray.get returns 0 for unknown ids, and
   * every lookup below treats 0 as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_activity_normal_splash, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_activity_protocol, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the protocol layout id yields 2 and reaches the second case, while a layout id
    // from another library yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A matched layout whose root has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the _0 tag is accepted for this layout; any other tag is rejected, and the
          // received value is included in the message.
          if("layout/frame_activity_normal_splash_0".equals(tag)) {
            return new FrameActivityNormalSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_activity_normal_splash is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/frame_activity_protocol_0".equals(tag)) {
            return new FrameActivityProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_activity_protocol is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array gives null; for a known layout the first view must
    // still carry a tag, but no binding is built here and null is returned either way.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0 just as null does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 return null, because SparseArray.get yields null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call, with one mapper for each listed library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dranemex.basemvvmlibrary.DataBinderMapperImpl());
    result.add(new com.dranemex.imagepicker.DataBinderMapperImpl());
    result.add(new com.dranemex.permissionsdk.DataBinderMapperImpl());
    result.add(new com.zhpan.bannerview.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Index 0 is the "_all" entry; 1 to 3 name the three view model binding variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "normalSplashViewModel");
      sKeys.put(2, "permissionDeniedViewModel");
      sKeys.put(3, "protocolViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These keys must match the tag strings tested in getDataBinder exactly, so both places have
      // to be edited together.
      sKeys.put("layout/frame_activity_normal_splash_0", com.garmedex.frame.app.R.layout.frame_activity_normal_splash);
      sKeys.put("layout/frame_activity_protocol_0", com.garmedex.frame.app.R.layout.frame_activity_protocol);
    }
  }
}
