/*
 * Turns an Android layout resource id into the matching ViewDataBinding for that layout's inflated
 * views, and converts in both directions between layout ids and the string tags on their root
 * views. The static table INTERNAL_LAYOUT_ID_LOOKUP first folds each R.layout id into a small
 * local number from 1 to 24, and getDataBinder switches on that number. It then checks the root
 * view's tag against the one tag string known for that layout before it builds the binding. The
 * two nested lookup classes hold the reverse tables (tag to layout id, and binding-variable index
 * to name). collectDependencies lists six further mappers that are consulted alongside this one.
 */
package com.talrivel.cartoon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.databinding.ActivityAgreementBindingImpl;
import com.talrivel.cartoon.databinding.ActivityCityTopicBindingImpl;
import com.talrivel.cartoon.databinding.ActivityPublishBindingImpl;
import com.talrivel.cartoon.databinding.ActivityTopicDetailBindingImpl;
import com.talrivel.cartoon.databinding.ActivityTopicMessageBindingImpl;
import com.talrivel.cartoon.databinding.ActivityTopicPublicShareBindingImpl;
import com.talrivel.cartoon.databinding.ActivityWebBindingImpl;
import com.talrivel.cartoon.databinding.DialogAgreementBindingImpl;
import com.talrivel.cartoon.databinding.DialogCommentBindingImpl;
import com.talrivel.cartoon.databinding.DialogCommomTipsBindingImpl;
import com.talrivel.cartoon.databinding.DialogDisplayBindingImpl;
import com.talrivel.cartoon.databinding.DialogLimitedTimeOfferBindingImpl;
import com.talrivel.cartoon.databinding.DialogPermissionTipsBindingImpl;
import com.talrivel.cartoon.databinding.DialogZoomImageBindingImpl;
import com.talrivel.cartoon.databinding.FragmentTopicBindingImpl;
import com.talrivel.cartoon.databinding.ItemCommentBindingImpl;
import com.talrivel.cartoon.databinding.ItemMenuBindingImpl;
import com.talrivel.cartoon.databinding.ItemMenuShareBindingImpl;
import com.talrivel.cartoon.databinding.ItemMyWorksBindingImpl;
import com.talrivel.cartoon.databinding.ItemTopicListBindingImpl;
import com.talrivel.cartoon.databinding.ItemTopicMessageBindingImpl;
import com.talrivel.cartoon.databinding.PopupMenuBindingImpl;
import com.talrivel.cartoon.databinding.PopupMenuShareBindingImpl;
import com.talrivel.cartoon.databinding.UcropActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 24 with no gaps or repeats; they must stay positive because
   * INTERNAL_LAYOUT_ID_LOOKUP returns 0 for an unknown layout id, and getDataBinder treats 0 as
   * "not handled here".
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYCITYTOPIC = 2;

  private static final int LAYOUT_ACTIVITYPUBLISH = 3;

  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 4;

  private static final int LAYOUT_ACTIVITYTOPICMESSAGE = 5;

  private static final int LAYOUT_ACTIVITYTOPICPUBLICSHARE = 6;

  private static final int LAYOUT_ACTIVITYWEB = 7;

  private static final int LAYOUT_DIALOGAGREEMENT = 8;

  private static final int LAYOUT_DIALOGCOMMENT = 9;

  private static final int LAYOUT_DIALOGCOMMOMTIPS = 10;

  private static final int LAYOUT_DIALOGDISPLAY = 11;

  private static final int LAYOUT_DIALOGLIMITEDTIMEOFFER = 12;

  private static final int LAYOUT_DIALOGPERMISSIONTIPS = 13;

  private static final int LAYOUT_DIALOGZOOMIMAGE = 14;

  private static final int LAYOUT_FRAGMENTTOPIC = 15;

  private static final int LAYOUT_ITEMCOMMENT = 16;

  private static final int LAYOUT_ITEMMENU = 17;

  private static final int LAYOUT_ITEMMENUSHARE = 18;

  private static final int LAYOUT_ITEMMYWORKS = 19;

  private static final int LAYOUT_ITEMTOPICLIST = 20;

  private static final int LAYOUT_ITEMTOPICMESSAGE = 21;

  private static final int LAYOUT_POPUPMENU = 22;

  private static final int LAYOUT_POPUPMENUSHARE = 23;

  /**
   * A new layout needs a new number here, a matching put in the static block below, a case in
   * getDataBinder and an entry in InnerLayoutIdLookup; leaving any one of them out makes that
   * layout fail to bind.
   */
  private static final int LAYOUT_UCROPACTIVITY = 24;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the capacity of 24
   * matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each resource id is paired with exactly one local number, so the switch in getDataBinder
    // reaches at most one case for any id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_topic, LAYOUT_ACTIVITYCITYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_detail, LAYOUT_ACTIVITYTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_message, LAYOUT_ACTIVITYTOPICMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_public_share, LAYOUT_ACTIVITYTOPICPUBLICSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_commom_tips, LAYOUT_DIALOGCOMMOMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_display, LAYOUT_DIALOGDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_limited_time_offer, LAYOUT_DIALOGLIMITEDTIMEOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tips, LAYOUT_DIALOGPERMISSIONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_zoom_image, LAYOUT_DIALOGZOOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_share, LAYOUT_ITEMMENUSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_works, LAYOUT_ITEMMYWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_list, LAYOUT_ITEMTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_message, LAYOUT_ITEMTOPICMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_menu, LAYOUT_POPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_menu_share, LAYOUT_POPUPMENUSHARE);
    // The last entry brings the table to 24 pairs, one for each of the 24 constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucrop_activity, LAYOUT_UCROPACTIVITY);
  }

  /**
   * Returns null for a layout id this mapper does not know, which lets the caller try another
   * mapper; for a known id, a missing or unexpected root tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the key is absent, so any layout id outside the table gives
    // 0 here and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what tells this method which layout the view was built from, so a
      // view with no tag is rejected at once with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: R.layout.item_menu looks up to 17, which selects LAYOUT_ITEMMENU. The binding
      // is built only if the tag equals "layout/item_menu_0". Any other value, including a tag
      // that is not a String, fails String.equals and throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a mismatch between a layout and its
          // view can be seen from the exception alone.
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYTOPIC: {
          if ("layout/activity_city_topic_0".equals(tag)) {
            return new ActivityCityTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISH: {
          if ("layout/activity_publish_0".equals(tag)) {
            return new ActivityPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAIL: {
          if ("layout/activity_topic_detail_0".equals(tag)) {
            return new ActivityTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICMESSAGE: {
          if ("layout/activity_topic_message_0".equals(tag)) {
            return new ActivityTopicMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICPUBLICSHARE: {
          if ("layout/activity_topic_public_share_0".equals(tag)) {
            return new ActivityTopicPublicShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_public_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENT: {
          if ("layout/dialog_comment_0".equals(tag)) {
            return new DialogCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMOMTIPS: {
          if ("layout/dialog_commom_tips_0".equals(tag)) {
            return new DialogCommomTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_commom_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISPLAY: {
          if ("layout/dialog_display_0".equals(tag)) {
            return new DialogDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_display is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIMITEDTIMEOFFER: {
          if ("layout/dialog_limited_time_offer_0".equals(tag)) {
            return new DialogLimitedTimeOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_limited_time_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONTIPS: {
          if ("layout/dialog_permission_tips_0".equals(tag)) {
            return new DialogPermissionTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGZOOMIMAGE: {
          if ("layout/dialog_zoom_image_0".equals(tag)) {
            return new DialogZoomImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_zoom_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPIC: {
          if ("layout/fragment_topic_0".equals(tag)) {
            return new FragmentTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUSHARE: {
          if ("layout/item_menu_share_0".equals(tag)) {
            return new ItemMenuShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYWORKS: {
          if ("layout/item_my_works_0".equals(tag)) {
            return new ItemMyWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_works is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICLIST: {
          if ("layout/item_topic_list_0".equals(tag)) {
            return new ItemTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICMESSAGE: {
          if ("layout/item_topic_message_0".equals(tag)) {
            return new ItemTopicMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_message is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPMENU: {
          if ("layout/popup_menu_0".equals(tag)) {
            return new PopupMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPMENUSHARE: {
          if ("layout/popup_menu_share_0".equals(tag)) {
            return new PopupMenuShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu_share is invalid. Received: " + tag);
        }
        // Same pattern as every case above: one accepted tag string per layout, and any other tag
        // throws.
        case  LAYOUT_UCROPACTIVITY: {
          if ("layout/ucrop_activity_0".equals(tag)) {
            return new UcropActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ucrop_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Known ids always either
    // return a binding or throw inside the switch.
    return null;
  }

  /**
   * Multi-view variant: it returns null for a null or empty array, and for a layout id this mapper
   * does not know.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method; only views[0] has its tag checked, and a
    // known layout whose first view has no tag throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id, the reverse of the tag check in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value used for an unknown tag, so callers see 0 whenever the
    // tag is not recognised.
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for an unknown key, so the null test avoids unboxing null. For
    // example, "layout/popup_menu_0" returns R.layout.popup_menu, while "layout/popup_menu" has no
    // entry and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable index; SparseArray.get returns null when the index is
   * absent.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // With the four entries in InnerBrLookup, 3 gives "viewModel" and 4 or any other unlisted
    // index gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list of six new mapper instances; the initial capacity of 6 matches the
   * six adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The order of the adds below is the order of the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dravevel.mvvm.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.github.gzuliyujiang.oaid.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class means it is filled only when the class is first used, on
   * the first call to convertBrIdToString, and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Indexes 0 to 3 are contiguous, and the capacity of 4 matches the four puts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Index 0 maps to "_all"; the other three indexes name the variables "item", "listener" and
      // "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "listener");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Also filled on first use, here on the first non-null call to getLayoutId; each key is the same
   * string getDataBinder compares the root tag against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 24 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each tag has the form "layout/" plus the resource name plus "_0". If a key here drifts
      // from the string in the matching getDataBinder case, getLayoutId and getDataBinder disagree
      // about that layout.
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_city_topic_0", R.layout.activity_city_topic);
      sKeys.put("layout/activity_publish_0", R.layout.activity_publish);
      sKeys.put("layout/activity_topic_detail_0", R.layout.activity_topic_detail);
      sKeys.put("layout/activity_topic_message_0", R.layout.activity_topic_message);
      sKeys.put("layout/activity_topic_public_share_0", R.layout.activity_topic_public_share);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_comment_0", R.layout.dialog_comment);
      sKeys.put("layout/dialog_commom_tips_0", R.layout.dialog_commom_tips);
      sKeys.put("layout/dialog_display_0", R.layout.dialog_display);
      sKeys.put("layout/dialog_limited_time_offer_0", R.layout.dialog_limited_time_offer);
      sKeys.put("layout/dialog_permission_tips_0", R.layout.dialog_permission_tips);
      sKeys.put("layout/dialog_zoom_image_0", R.layout.dialog_zoom_image);
      sKeys.put("layout/fragment_topic_0", R.layout.fragment_topic);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_menu_0", R.layout.item_menu);
      sKeys.put("layout/item_menu_share_0", R.layout.item_menu_share);
      sKeys.put("layout/item_my_works_0", R.layout.item_my_works);
      sKeys.put("layout/item_topic_list_0", R.layout.item_topic_list);
      sKeys.put("layout/item_topic_message_0", R.layout.item_topic_message);
      sKeys.put("layout/popup_menu_0", R.layout.popup_menu);
      sKeys.put("layout/popup_menu_share_0", R.layout.popup_menu_share);
      sKeys.put("layout/ucrop_activity_0", R.layout.ucrop_activity);
    }
  }
}
