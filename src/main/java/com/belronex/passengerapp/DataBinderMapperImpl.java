/*
 * Maps this module's data-bound layouts to binding objects, in both directions. A static table
 * turns each layout resource id into a small local constant; getDataBinder switches on that
 * constant, checks the root view's tag string and builds the matching binding class. For three
 * layouts it also gathers the child views and sets up the dirty flags itself. getLayoutId goes
 * from a tag string back to a resource id through LayoutTagLookup, and convertBrIdToString names
 * binding ids through BrIdLookup. collectDependencies hands the data binding runtime two further
 * mappers, so their layouts can be resolved as well.
 */
package com.belronex.passengerapp;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ComposeHostBinding;
import app.binding.ComposeHostCardBinding;
import app.binding.ComposeHostFooterBinding;
import app.binding.ComposeHostHeaderBinding;
import app.binding.ComposeHostListBinding;
import app.binding.ComposeHostPanelBinding;
import app.binding.ComposeHostRowBinding;
import app.binding.ComposeHostSheetBinding;
import app.binding.ComposeHostTileBinding;
import app.binding.ComposeViewBindingImpl;
import app.binding.ContainerHeaderBinding;
import app.binding.ContainerImageBinding;
import app.binding.ContainerStatusBinding;
import app.binding.ContainerTitleBinding;
import app.binding.EditToolbarBinding;
import app.binding.FragmentContainerBinding;
import app.binding.FragmentContainerBindingImpl;
import app.binding.FragmentViewBindingImpl;
import app.binding.FrameBindingImpl;
import app.binding.FrameContainerBinding;
import app.binding.FrameFragmentBindingImpl;
import app.binding.FrameFragmentBindingImpl2;
import app.binding.LinearBindingImpl;
import app.binding.LinearFragmentBindingImpl;
import app.binding.LinearFragmentContainerBindingImpl;
import app.binding.MapLayoutBindingImpl;
import app.binding.ViewFrameBindingImpl;

import bindingsupport.BaseBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout this mapper knows appears three times: as a constant below, as an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, and as a tag in LayoutTagLookup. Adding or removing a layout means
 * editing all three places plus a case in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run densely from 1 to 27. They must stay above zero, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not one of
   * ours".
   */
  private static final int LAYOUT_ACTIVITYADDCARDFLOW = 1;

  private static final int LAYOUT_ACTIVITYADDFAVOURITEFLOW = 2;

  private static final int LAYOUT_ACTIVITYBOOKING = 3;

  private static final int LAYOUT_ACTIVITYHISTORY = 4;

  private static final int LAYOUT_ACTIVITYMANAGECOUPONSFLOW = 5;

  private static final int LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW = 6;

  private static final int LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW = 7;

  private static final int LAYOUT_ACTIVITYONBOARDING = 8;

  private static final int LAYOUT_ACTIVITYPROFILE = 9;

  private static final int LAYOUT_ACTIVITYQUESTIONSFLOW = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYTIPS = 12;

  private static final int LAYOUT_FRAGMENTADDRESS = 13;

  private static final int LAYOUT_FRAGMENTASSIGNINGDRIVER = 14;

  private static final int LAYOUT_FRAGMENTCONFIRMFAVOURITE = 15;

  private static final int LAYOUT_FRAGMENTDRIVERDETAILS = 16;

  private static final int LAYOUT_FRAGMENTDRIVERNOTFOUND = 17;

  private static final int LAYOUT_FRAGMENTOFFER = 18;

  private static final int LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION = 19;

  private static final int LAYOUT_FRAGMENTPENDINGRIDETRACKING = 20;

  private static final int LAYOUT_FRAGMENTPICKUPADDRESS = 21;

  private static final int LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION = 22;

  private static final int LAYOUT_FRAGMENTTIPPOSTTRIP = 23;

  private static final int LAYOUT_FRAGMENTWAITINGCONFIRMATION = 24;

  private static final int LAYOUT_GENERICERROR = 25;

  private static final int LAYOUT_LAYOUTADDRESSLISTEMPTY = 26;

  private static final int LAYOUT_LAYOUTEMPTY = 27;

  /**
   * The initial capacity of 27 matches the number of layouts, so the static block fills the array
   * without growing it. Keys are resource ids from R.layout, and values are the local constants
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each put pairs a resource id with the constant whose case builds its binding; for example
    // R.layout.activity_booking maps to 3, which selects the LAYOUT_ACTIVITYBOOKING case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_card_flow, LAYOUT_ACTIVITYADDCARDFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_favourite_flow, LAYOUT_ACTIVITYADDFAVOURITEFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking, LAYOUT_ACTIVITYBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_coupons_flow, LAYOUT_ACTIVITYMANAGECOUPONSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_favourites_flow, LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_payment_methods_flow, LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questions_flow, LAYOUT_ACTIVITYQUESTIONSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tips, LAYOUT_ACTIVITYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assigning_driver, LAYOUT_FRAGMENTASSIGNINGDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_favourite, LAYOUT_FRAGMENTCONFIRMFAVOURITE);
    // The key here is compose_host_panel, not a fragment_ layout; the case it selects checks the
    // tag "layout/compose_host_panel_0", and the same pattern holds for compose_host_list and
    // compose_host_header below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_host_panel, LAYOUT_FRAGMENTDRIVERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_not_found, LAYOUT_FRAGMENTDRIVERNOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_host_list, LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_ride_tracking, LAYOUT_FRAGMENTPENDINGRIDETRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_address, LAYOUT_FRAGMENTPICKUPADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_authorization, LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_host_header, LAYOUT_FRAGMENTTIPPOSTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waiting_confirmation, LAYOUT_FRAGMENTWAITINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_error, LAYOUT_GENERICERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_address_list_empty, LAYOUT_LAYOUTADDRESSLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belronex.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brNamesById.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId maps to 0 here, which skips the whole block and falls through to return
    // null, so foreign layouts are left for the dependent mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null-tag check runs only for layouts this mapper owns. A view with no tag therefore
      // throws only when its layout id is known; for any other id the method just returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCARDFLOW: {
          // The tag must match the string exactly, including the _0 suffix. Any other non-null tag
          // throws an IllegalArgumentException naming the layout and echoing the tag received.
          if ("layout/activity_add_card_flow_0".equals(tag)) {
            return new FragmentContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_card_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFAVOURITEFLOW: {
          if ("layout/activity_add_favourite_flow_0".equals(tag)) {
            return new FrameContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_favourite_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKING: {
          // Unlike the one-line cases, this branch casts each slot of the collected array to its
          // concrete view type and passes the views straight to the MapLayoutBindingImpl
          // constructor. The casts depend on the slot order in MapLayoutBindingImpl.viewIdIndexes,
          // so a slot that holds a different view type fails with a ClassCastException.
          if ("layout/activity_booking_0".equals(tag)) {
            // collect the 19 bound views of the layout by their binding slot
            Object[] bindings = BaseBinding.d(view, 19, MapLayoutBindingImpl.viewIdIndexes);
            ComposeView composeView9 = (ComposeView) bindings[9];
            FrameLayout frameLayout12 = (FrameLayout) bindings[12];
            ConstraintLayout constraintLayout14 = (ConstraintLayout) bindings[14];
            Guideline guideline18 = (Guideline) bindings[18];
            ComposeView composeView11 = (ComposeView) bindings[11];
            CoordinatorLayout coordinatorLayout0 = (CoordinatorLayout) bindings[0];
            ComposeView composeView15 = (ComposeView) bindings[15];
            FrameLayout frameLayout5 = (FrameLayout) bindings[5];
            FrameLayout frameLayout4 = (FrameLayout) bindings[4];
            ComposeView composeView17 = (ComposeView) bindings[17];
            ComposeView composeView8 = (ComposeView) bindings[8];
            FragmentContainerView fragmentContainer13 = (FragmentContainerView) bindings[13];
            ComposeView composeView16 = (ComposeView) bindings[16];
            ComposeView composeView10 = (ComposeView) bindings[10];
            FrameLayout frameLayout3 = (FrameLayout) bindings[3];
            ComposeView composeView2 = (ComposeView) bindings[2];
            ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
            LinearLayout linearLayout6 = (LinearLayout) bindings[6];
            ConsumerMapView mapView1 = (ConsumerMapView) bindings[1];
            // The constructor receives the views in its own parameter order, which differs from
            // the slot numbers. For example, slot 9 comes first and slot 1, the map view, comes
            // last.
            MapLayoutBindingImpl binding = new MapLayoutBindingImpl(bindingComponent, view, composeView9,
                frameLayout12, constraintLayout14, composeView11, coordinatorLayout0, composeView15,
                frameLayout5, frameLayout4, composeView17, composeView8, composeView16, composeView10,
                frameLayout3, composeView2, constraintLayout7, linearLayout6, mapView1);
            // -1L has all 64 bits set. This value is held only until the synchronized block below
            // replaces it with 1L.
            binding.pendingFlags = -1L;
            // Clearing the root's plain tag removes the layout tag string that the checks above
            // matched, once the binding has taken over the view.
            binding.coordinatorRoot.setTag(null);
            // tag the root view with its binding
            view.setTag(2131296494, binding);
            // Synchronising on the binding object uses the same monitor as anything else that
            // locks the binding, so the write to pendingFlags is not interleaved with other updates
            // to it.
            synchronized (binding) {
              // The final flag value, 1L, is in place before the call that follows. That call
              // therefore runs with only the lowest bit set, not with the all-ones value written
              // earlier.
              binding.pendingFlags = 1L;
            }
            // This call is made only after the flags are settled and the root view has been tagged
            // with the binding, so it can read both.
            binding.e();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new FrameFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGECOUPONSFLOW: {
          if ("layout/activity_manage_coupons_flow_0".equals(tag)) {
            return new FrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_coupons_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW: {
          if ("layout/activity_manage_favourites_flow_0".equals(tag)) {
            return new FrameFragmentBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_favourites_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW: {
          if ("layout/activity_manage_payment_methods_flow_0".equals(tag)) {
            return new LinearFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_payment_methods_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            // The slot count of 2 must cover both indexes used below: slot 0 is the root, cast to
            // ConstraintLayout, and slot 1 is the fragment container.
            Object[] bindings = BaseBinding.d(view, 2, LinearBindingImpl.sViewIdIndexes);
            FragmentContainerView fragmentContainer1 = (FragmentContainerView) bindings[1];
            // The binding is built with only the component, the view and 0. Its flags are then set
            // here in the same -1L then 1L order as the booking case.
            LinearBindingImpl binding = new LinearBindingImpl(bindingComponent, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // In this branch the root view is passed to a method of the binding rather than tagged
            // directly with setTag as in the booking and pickup address cases.
            binding.g(view);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.e();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new LinearFragmentContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONSFLOW: {
          if ("layout/activity_questions_flow_0".equals(tag)) {
            return new FragmentContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_questions_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ViewFrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIPS: {
          if ("layout/activity_tips_0".equals(tag)) {
            return new FragmentViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new ComposeViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSIGNINGDRIVER: {
          if ("layout/fragment_assigning_driver_0".equals(tag)) {
            return new ComposeHostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assigning_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMFAVOURITE: {
          if ("layout/fragment_confirm_favourite_0".equals(tag)) {
            return new EditToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_favourite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERDETAILS: {
          if ("layout/compose_host_panel_0".equals(tag)) {
            return new ComposeHostPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERNOTFOUND: {
          if ("layout/fragment_driver_not_found_0".equals(tag)) {
            return new ComposeHostCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_not_found is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFER: {
          if ("layout/fragment_offer_0".equals(tag)) {
            return new ComposeHostRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION: {
          if ("layout/compose_host_list_0".equals(tag)) {
            return new ComposeHostListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_authorization_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPENDINGRIDETRACKING: {
          if ("layout/fragment_pending_ride_tracking_0".equals(tag)) {
            return new ComposeHostSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_ride_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUPADDRESS: {
          if ("layout/fragment_pickup_address_0".equals(tag)) {
            // One slot is collected with null passed for the index table, and slot 0 is taken as
            // the ComposeView that this binding wraps.
            ComposeView composeView0 = (ComposeView) BaseBinding.d(view, 1, null)[0];
            ComposeHostTileBinding binding = new ComposeHostTileBinding(bindingComponent, view, composeView0);
            // The same flag sequence as the other hand-built cases applies: all bits set first,
            // then 1L inside the lock, then the final call.
            binding.mDirtyFlags = -1L;
            binding.composeView.setTag(null);
            // tag the root view with its binding
            view.setTag(2131296494, binding);
            // The lock is taken on the binding object itself, matching the booking and onboarding
            // branches.
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.e();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_pickup_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION: {
          if ("layout/fragment_payment_authorization_0".equals(tag)) {
            return new ComposeHostFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prebooking_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIPPOSTTRIP: {
          if ("layout/compose_host_header_0".equals(tag)) {
            return new ComposeHostHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tip_post_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAITINGCONFIRMATION: {
          if ("layout/fragment_waiting_confirmation_0".equals(tag)) {
            return new ContainerHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waiting_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICERROR: {
          if ("layout/generic_error_0".equals(tag)) {
            return new ContainerStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for generic_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDRESSLISTEMPTY: {
          if ("layout/layout_address_list_empty_0".equals(tag)) {
            return new ContainerTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_address_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new ContainerImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; a known id with a matching
    // tag returns earlier, and a known id with a wrong tag throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the map lookup is attempted.
    if (tag == null) {
      return 0;
    }
    // The tag is looked up exactly as written, with no trimming or case folding. For example,
    // "layout/activity_booking_0" yields R.layout.activity_booking.
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    // A missing key gives a null Integer; the ternary turns that into 0 and only unboxes a
    // non-null value.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // This uses the same translation as the single-view method, so a layout id unknown here also
    // yields null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and it is read only when the layout is known to this
      // mapper.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both when the layout is unknown and when the first view does carry a tag.
    return null;
  }

  /**
   * Holds the reverse table used by getLayoutId. Its keys are the same strings that getDataBinder
   * compares against, so a tag renamed in one place must be renamed in the other.
   */
  public static final class LayoutTagLookup {
    /**
     * Sized for the 27 layouts this mapper handles; keys are root tag strings and values are
     * R.layout resource ids.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(27);

    static {
      // Each entry pairs a layout's tag string with that same layout's resource id, so a tag
      // passed to getLayoutId and the resulting id passed to getDataBinder lead back to the
      // matching case.
      layoutIdsByTag.put("layout/activity_add_card_flow_0", R.layout.activity_add_card_flow);
      layoutIdsByTag.put("layout/activity_add_favourite_flow_0", R.layout.activity_add_favourite_flow);
      layoutIdsByTag.put("layout/activity_booking_0", R.layout.activity_booking);
      layoutIdsByTag.put("layout/activity_history_0", R.layout.activity_history);
      layoutIdsByTag.put("layout/activity_manage_coupons_flow_0", R.layout.activity_manage_coupons_flow);
      layoutIdsByTag.put("layout/activity_manage_favourites_flow_0", R.layout.activity_manage_favourites_flow);
      layoutIdsByTag.put("layout/activity_manage_payment_methods_flow_0", R.layout.activity_manage_payment_methods_flow);
      layoutIdsByTag.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      layoutIdsByTag.put("layout/activity_profile_0", R.layout.activity_profile);
      layoutIdsByTag.put("layout/activity_questions_flow_0", R.layout.activity_questions_flow);
      layoutIdsByTag.put("layout/activity_settings_0", R.layout.activity_settings);
      layoutIdsByTag.put("layout/activity_tips_0", R.layout.activity_tips);
      layoutIdsByTag.put("layout/fragment_address_0", R.layout.fragment_address);
      layoutIdsByTag.put("layout/fragment_assigning_driver_0", R.layout.fragment_assigning_driver);
      layoutIdsByTag.put("layout/fragment_confirm_favourite_0", R.layout.fragment_confirm_favourite);
      layoutIdsByTag.put("layout/compose_host_panel_0", R.layout.compose_host_panel);
      layoutIdsByTag.put("layout/fragment_driver_not_found_0", R.layout.fragment_driver_not_found);
      layoutIdsByTag.put("layout/fragment_offer_0", R.layout.fragment_offer);
      layoutIdsByTag.put("layout/compose_host_list_0", R.layout.compose_host_list);
      layoutIdsByTag.put("layout/fragment_pending_ride_tracking_0", R.layout.fragment_pending_ride_tracking);
      layoutIdsByTag.put("layout/fragment_pickup_address_0", R.layout.fragment_pickup_address);
      layoutIdsByTag.put("layout/fragment_payment_authorization_0", R.layout.fragment_payment_authorization);
      layoutIdsByTag.put("layout/compose_host_header_0", R.layout.compose_host_header);
      layoutIdsByTag.put("layout/fragment_waiting_confirmation_0", R.layout.fragment_waiting_confirmation);
      layoutIdsByTag.put("layout/generic_error_0", R.layout.generic_error);
      layoutIdsByTag.put("layout/layout_address_list_empty_0", R.layout.layout_address_list_empty);
      layoutIdsByTag.put("layout/layout_empty_0", R.layout.layout_empty);
    }
  }

  /**
   * Holds the table behind convertBrIdToString, naming the binding ids 0, 1 and 2.
   */
  public static final class BrIdLookup {
    /**
     * The capacity of 3 fits exactly the three entries put in the static block below.
     */
    public static final SparseArray<String> brNamesById = new SparseArray<String>(3);

    static {
      // Id 0 is named "_all", and ids 1 and 2 name the "state" and "viewModel" properties.
      brNamesById.put(0, "_all");
      brNamesById.put(1, "state");
      brNamesById.put(2, "viewModel");
    }
  }
}
