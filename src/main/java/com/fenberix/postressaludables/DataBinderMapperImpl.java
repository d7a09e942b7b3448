/*
 * Maps inflated layouts to their generated binding classes for the data binding runtime. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding is built. getLayoutId does the reverse step, from tag string to resource id,
 * and convertBrIdToString names binding variable ids. collectDependencies hands back the mapper of
 * the base adapters library so the runtime can consult it as well.
 */
package com.fenberix.postressaludables;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenberix.postressaludables.databinding.ActivityDetallePostre2BindingImpl;
import com.fenberix.postressaludables.databinding.ActivityMainBindingImpl;
import com.fenberix.postressaludables.databinding.ActivityPostre2BindingImpl;
import com.fenberix.postressaludables.databinding.CategoriaFragmentBindingImpl;
import com.fenberix.postressaludables.databinding.FavoritosFragmentBindingImpl;
import com.fenberix.postressaludables.databinding.MasFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYDETALLEPOSTRE2 = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPOSTRE2 = 3;

  private static final int LAYOUT_CATEGORIAFRAGMENT = 4;

  private static final int LAYOUT_FAVORITOSFRAGMENT = 5;

  private static final int LAYOUT_MASFRAGMENT = 6;

  /**
   * The capacity of 6 matches the six layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detalle_postre2, LAYOUT_ACTIVITYDETALLEPOSTRE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_postre2, LAYOUT_ACTIVITYPOSTRE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categoria_fragment, LAYOUT_CATEGORIAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favoritos_fragment, LAYOUT_FAVORITOSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mas_fragment, LAYOUT_MASFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main gives 2, while an unregistered id gives 0 and falls
    // straight through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to its layout, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETALLEPOSTRE2: {
          // Only the exact "_0" tag string is accepted; any other tag throws
          // IllegalArgumentException naming the received value.
          if ("layout/activity_detalle_postre2_0".equals(tag)) {
            return new ActivityDetallePostre2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detalle_postre2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTRE2: {
          if ("layout/activity_postre2_0".equals(tag)) {
            return new ActivityPostre2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_postre2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORIAFRAGMENT: {
          if ("layout/categoria_fragment_0".equals(tag)) {
            return new CategoriaFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for categoria_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITOSFRAGMENT: {
          if ("layout/favoritos_fragment_0".equals(tag)) {
            return new FavoritosFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favoritos_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MASFRAGMENT: {
          if ("layout/mas_fragment_0".equals(tag)) {
            return new MasFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mas_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check this method returns null even for the six
      // registered layouts.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/mas_fragment_0" gives R.layout.mas_fragment; any tag not in the map
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper is created on each call; nothing is cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Both lookup maps live in nested classes, so each map is filled only the first time its class
   * is used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_detalle_postre2_0", R.layout.activity_detalle_postre2);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_postre2_0", R.layout.activity_postre2);
      sKeys.put("layout/categoria_fragment_0", R.layout.categoria_fragment);
      sKeys.put("layout/favoritos_fragment_0", R.layout.favoritos_fragment);
      sKeys.put("layout/mas_fragment_0", R.layout.mas_fragment);
    }
  }
}
