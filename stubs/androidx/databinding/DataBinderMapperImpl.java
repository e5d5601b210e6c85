package androidx.databinding;

import android.view.View;

import app.binding.FragmentContainerBinding;
import app.binding.FragmentViewBindingImpl;
import app.binding.FrameFragmentBindingImpl;
import app.binding.FrameFragmentBindingImpl2;
import app.binding.LinearFragmentBindingImpl;

import com.belronex.passengerapp.R;

/**
 * The merged mapper that data binding's build step writes into the app; DataBindingUtil loads it by
 * this name. The app's own mapper, com.belronex.passengerapp.DataBinderMapperImpl, names the bindings
 * of every part and is not in the build yet: until it is, this maps the layouts whose bindings are,
 * with that mapper's cases (the root's tag names the layout).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new LayoutsInBuild());
    }

    static final class LayoutsInBuild extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Object tag = view.getTag();
            if (layoutId == R.layout.activity_add_card_flow && "layout/activity_add_card_flow_0".equals(tag)) {
                return new FragmentContainerBinding(component, view);
            }
            if (layoutId == R.layout.activity_manage_payment_methods_flow
                    && "layout/activity_manage_payment_methods_flow_0".equals(tag)) {
                return new LinearFragmentBindingImpl(null, view);
            }
            if (layoutId == R.layout.activity_add_favourite_flow && "layout/activity_add_favourite_flow_0".equals(tag)) {
                return new app.binding.FrameContainerBinding(null, view);
            }
            if (layoutId == R.layout.activity_manage_coupons_flow && "layout/activity_manage_coupons_flow_0".equals(tag)) {
                return new app.binding.FrameBindingImpl(null, view);
            }
            if (layoutId == R.layout.activity_profile && "layout/activity_profile_0".equals(tag)) {
                return new app.binding.LinearFragmentContainerBindingImpl(null, view);
            }
            if (layoutId == R.layout.activity_settings && "layout/activity_settings_0".equals(tag)) {
                return new app.binding.ViewFrameBindingImpl(null, view);
            }
            if (layoutId == R.layout.activity_tips && "layout/activity_tips_0".equals(tag)) {
                return new FragmentViewBindingImpl(null, view);
            }
            if (layoutId == R.layout.activity_history && "layout/activity_history_0".equals(tag)) {
                return new FrameFragmentBindingImpl(null, view);
            }
            if (layoutId == R.layout.activity_manage_favourites_flow
                    && "layout/activity_manage_favourites_flow_0".equals(tag)) {
                return new FrameFragmentBindingImpl2(null, view);
            }
            if (layoutId == R.layout.fragment_address && "layout/fragment_address_0".equals(tag)) {
                return new app.binding.ComposeViewBindingImpl(null, view);
            }
            if (layoutId == R.layout.fragment_offer && "layout/fragment_offer_0".equals(tag)) {
                return new app.binding.ComposeHostRowBinding(component, view);
            }
            if (layoutId == R.layout.fragment_assigning_driver && "layout/fragment_assigning_driver_0".equals(tag)) {
                return new app.binding.ComposeHostBinding(component, view);
            }
            if (layoutId == R.layout.fragment_driver_details && "layout/fragment_driver_details_0".equals(tag)) {
                return new app.binding.ComposeHostPanelBinding(component, view);
            }
            if (layoutId == R.layout.fragment_driver_not_found && "layout/fragment_driver_not_found_0".equals(tag)) {
                return new app.binding.ComposeHostCardBinding(component, view);
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            switch (tag == null ? "" : tag) {
                case "layout/activity_add_card_flow_0": return R.layout.activity_add_card_flow;
                case "layout/activity_manage_payment_methods_flow_0": return R.layout.activity_manage_payment_methods_flow;
                case "layout/activity_add_favourite_flow_0": return R.layout.activity_add_favourite_flow;
                case "layout/activity_manage_coupons_flow_0": return R.layout.activity_manage_coupons_flow;
                case "layout/activity_profile_0": return R.layout.activity_profile;
                case "layout/activity_settings_0": return R.layout.activity_settings;
                case "layout/activity_tips_0": return R.layout.activity_tips;
                case "layout/activity_manage_favourites_flow_0": return R.layout.activity_manage_favourites_flow;
                case "layout/fragment_offer_0": return R.layout.fragment_offer;
                case "layout/fragment_assigning_driver_0": return R.layout.fragment_assigning_driver;
                case "layout/fragment_driver_details_0": return R.layout.fragment_driver_details;
                case "layout/fragment_driver_not_found_0": return R.layout.fragment_driver_not_found;
                default: return 0;
            }
        }

        @Override
        public String convertBrIdToString(int localId) {
            return null;
        }
    }
}
