/*
 * A data binding mapper that resolves no layouts of its own. It lists the base adapters mapper as
 * its one dependency, maps only BR id 0 to a name, and has empty layout and tag count tables, so
 * both getDataBinder overloads return null.
 */
package yellow5a5.clearscreenhelper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Empty, so get returns 0 for every layout id.
   */
  private static final SparseIntArray tagCounts = new SparseIntArray(0);
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0.
    return BrIdMap.brIds.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags give 0; with the map empty, every tag is unknown.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // list and group counts will be zero when there are no layout files to handle
    if (tagCounts.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.d(4789));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // list and group counts will be zero when there are no layout files to handle
    if (tagCounts.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.d(4789));
      }
    }
    return null;
  }

  private static class BrIdMap {

    /**
     * Holds a single entry at id 0, filled once when the class loads.
     */
    static final SparseArray<String> brIds = new SparseArray<>(1);

    static {
      brIds.put(0, StringDecoder.d(4788));
    }
  }

  private static class LayoutIdMap {

    static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }
}
