/*
 * Builds binding objects for the app's data-binding layouts by their layout id. The constructor
 * registers one AppMapper with the merged mapper. AppMapper's constructor fills two tables, one
 * from layout id to factory and one from root tag to layout id, and after that it only reads them.
 * getDataBinder finds the factory for an id, checks that the view's tag names that same layout,
 * and only then creates the binding. getLayoutId does the reverse lookup, from tag to id.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.ui.binding.CardItemBinding;
import app.ui.binding.ChatCommentBinding;
import app.ui.binding.ChatFragmentBinding;
import app.ui.binding.ChatInputBinding2;
import app.ui.binding.EmojiBinding;
import app.ui.binding.GotItBinding;
import app.ui.binding.HeaderBundleBindingImpl;
import app.ui.binding.ItemBundleRecommendationBindingImpl;
import app.ui.binding.LanguageSelectionBinding;
import app.ui.binding.MessageGotItBindingImpl;
import app.ui.binding.OptionItemBinding2;
import app.ui.binding.OptionItemBinding3;
import app.ui.binding.PageInfoBinding;
import app.ui.binding.ParticipantItemBinding3;
import app.ui.binding.PostersFragmentBinding2;
import app.ui.binding.RaiseHandInfoBinding;
import app.ui.binding.SessionMenuBinding;
import app.ui.binding.ShareTemplateBinding2;
import app.ui.binding.SignUpBinding;
import app.ui.binding.TextOnlyBinding;
import co.stan.xxnzg.R;

/**
 * The mapper that the data-binding runtime loads by name (the Android Gradle plugin generates it): it maps
 * each data-binding layout to the binding class that binds it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Lookups go through the merged mapper, so this registration is what makes the layouts below
   * reachable.
   */
  DataBinderMapperImpl() {
    addMapper(new AppMapper());
  }

  /** Creates a binding from the root view of one of the app's data-binding layouts. */
  interface Factory {
    /**
     * The component is passed on unchanged from getDataBinder, and root has already passed the tag
     * check.
     */
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  static final class AppMapper extends DataBinderMapper {
    /**
     * The first map is keyed by R.layout id and the second by root tag string. The add calls in
     * the constructor are the only writes to them.
     */
    private final SparseArray<Factory> factories = new SparseArray<>();
    private final Map<String, Integer> layoutIds = new HashMap<>();

    /**
     * Each layout id and name appears once here. Adding one again would replace the earlier
     * factory and tag entry in both maps.
     */
    AppMapper() {
      add(R.layout.card_item, "card_item", CardItemBinding::new);
      add(R.layout.chat_fragment, "chat_fragment", ChatFragmentBinding::new);
      add(R.layout.item_header_bundle_layout, "item_header_bundle_layout", HeaderBundleBindingImpl::new);
      add(R.layout.item_message_received, "item_message_received", ChatCommentBinding::new);
      add(R.layout.message_panel, "message_panel", ChatInputBinding2::new);
      add(R.layout.message_blocked_panel, "message_blocked_panel", EmojiBinding::new);
      add(R.layout.include_got_it_layout, "include_got_it_layout", GotItBinding::new);
      add(R.layout.language_selection, "language_selection", LanguageSelectionBinding::new);
      add(R.layout.item_liveclass_people_layout, "item_liveclass_people_layout", ParticipantItemBinding3::new);
      add(R.layout.item_raised_hand, "item_raised_hand", RaiseHandInfoBinding::new);
      add(R.layout.session_menu, "session_menu", SessionMenuBinding::new);
      add(R.layout.sign_up, "sign_up", SignUpBinding::new);
      add(R.layout.text_only, "text_only", TextOnlyBinding::new);
      add(R.layout.item_recommend_course, "item_recommend_course", ItemBundleRecommendationBindingImpl::new);
      add(R.layout.item_section_layout, "item_section_layout", databinding.SectionLayoutBinding::new);
      add(R.layout.grow_institute_tooltip_layout, "grow_institute_tooltip_layout", MessageGotItBindingImpl::new);
      add(R.layout.item_poll_option, "item_poll_option", OptionItemBinding2::new);
      add(R.layout.item_poll_result, "item_poll_result", OptionItemBinding3::new);
      add(R.layout.fragment_login_pager, "fragment_login_pager", PageInfoBinding::new);
      add(R.layout.posters_fragment, "posters_fragment", PostersFragmentBinding2::new);
      add(R.layout.layout_bottomsheet_app_sharability, "layout_bottomsheet_app_sharability", ShareTemplateBinding2::new);
      add(R.layout.settings_fragment, "settings_fragment", app.ui.binding.LiveSettingsBinding::new);
      add(R.layout.room_fragment, "room_fragment", app.ui.binding.LiveClassParticipantsBinding::new);
      add(R.layout.hms_settings_fragment, "hms_settings_fragment", app.ui.binding.HmsSettingsFragmentBinding::new);
      add(R.layout.hms_room_fragment, "hms_room_fragment", app.ui.binding.LiveClassParticipantsBinding2::new);
      add(R.layout.item_hms_liveclass_people_layout, "item_hms_liveclass_people_layout", app.ui.binding.ItemHmsLiveclassPeopleLayoutBinding::new);
      add(R.layout.live_session, "live_session", app.ui.binding.LiveSessionBinding::new);
    }

    /**
     * The tag has the form data binding gives a layout's root: for card_item it is
     * "layout/card_item_0", which maps back to R.layout.card_item.
     */
    private void add(int layoutId, String name, Factory factory) {
      factories.put(layoutId, factory);
      layoutIds.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // An id not in the table gives null instead of an exception, so the caller can treat the
      // layout as not handled by this mapper.
      Factory factory = factories.get(layoutId);
      if (factory == null) {
        return null;
      }
      // A root with no tag cannot be matched to a layout, so it fails at once.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      Integer tagged = layoutIds.get(tag);
      // The tag must lead back to the requested id. A view tagged "layout/text_only_0" but asked
      // for as R.layout.card_item throws here. tagged != layoutId unboxes the Integer, so the ids
      // are compared as numbers.
      if (tagged == null || tagged != layoutId) {
        throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
      }
      return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Only the first of several root views is checked and bound. A null or empty array gives
      // null.
      return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
      // A null or unknown tag gives 0 instead of a layout id.
      Integer id = tag == null ? null : layoutIds.get(tag);
      return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
      return null;
    }
  }
}
