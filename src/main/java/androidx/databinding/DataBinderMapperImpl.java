package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.ui.binding.ItemBundleRecommendationBindingImpl;
import app.ui.binding.MessageGotItBindingImpl;
import app.ui.binding.OptionItemBinding2;
import app.ui.binding.OptionItemBinding3;
import app.ui.binding.PageInfoBinding;
import app.ui.binding.PostersFragmentBinding2;
import app.ui.binding.ShareTemplateBinding2;
import co.stan.xxnzg.R;

/**
 * The mapper that the data-binding runtime loads by name (the Android Gradle plugin generates it): it maps
 * each data-binding layout to the binding class that binds it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new AppMapper());
  }

  /** Creates a binding from the root view of one of the app's data-binding layouts. */
  interface Factory {
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  static final class AppMapper extends DataBinderMapper {
    private final SparseArray<Factory> factories = new SparseArray<>();
    private final Map<String, Integer> layoutIds = new HashMap<>();

    AppMapper() {
      add(R.layout.item_recommend_course, "item_recommend_course", ItemBundleRecommendationBindingImpl::new);
      add(R.layout.grow_institute_tooltip_layout, "grow_institute_tooltip_layout", MessageGotItBindingImpl::new);
      add(R.layout.item_poll_option, "item_poll_option", OptionItemBinding2::new);
      add(R.layout.item_poll_result, "item_poll_result", OptionItemBinding3::new);
      add(R.layout.fragment_login_pager, "fragment_login_pager", PageInfoBinding::new);
      add(R.layout.posters_fragment, "posters_fragment", PostersFragmentBinding2::new);
      add(R.layout.layout_bottomsheet_app_sharability, "layout_bottomsheet_app_sharability", ShareTemplateBinding2::new);
    }

    private void add(int layoutId, String name, Factory factory) {
      factories.put(layoutId, factory);
      layoutIds.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      Factory factory = factories.get(layoutId);
      if (factory == null) {
        return null;
      }
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      Integer tagged = layoutIds.get(tag);
      if (tagged == null || tagged != layoutId) {
        throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
      }
      return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
      Integer id = tag == null ? null : layoutIds.get(tag);
      return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
      return null;
    }
  }
}
