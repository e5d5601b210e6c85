/*
 * Shows a non-dismissible bottom sheet for choosing a pickup address, drawn with Compose inside a
 * data-bound layout. Drag progress of the sheet comes in through onSlide and is stored in
 * sheetFraction. That value drives a cross-fade in the Compose tree between a collapsed pickup
 * panel and an expanded route summary. Only at the fully collapsed and fully expanded ends does
 * onSlide update the view model's sheet mode and post a sheet state, which this fragment also
 * observes. onCreateView starts the view model and applies the navigation argument before building
 * the UI, then attaches LiveData observers bound to the view lifecycle.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment

import M0.I0
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.fields.SheetSize
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import app.ui.common.bindMainObservers
import app.route3.PickupAddress
import app.route3.RouteSummary
import app.binding.ComposeHostTileBindingBase
import app.favourites.di.FavouriteActionsViewModel
import javax.inject.Inject
import app.booking.map.BookingBaseFragment
import pickup.ErrorObserver
import pickup.FavouriteResultObserver
import pickup.LoadingDialogObserver
import pickup.LoadingObserver
import pickup.MessageObserver
import pickup.PairingChipObserver
import app.pickup.PickupAddressFragmentArgs
import pickup.PickupTimeObserver
import pickup.RequestObserver
import shared.SheetOpener
import shared.SyncManager
import app.theme.PassengerTheme
import app.ui.semantics.ModifierHelper

class PickupAddressFragment : BookingBaseFragment<PickupAddressViewModel>(PickupAddressViewModel::class.java) {

    /**
     * Must be injected before onCreateView, because the observers registered there read its
     * resultEvent.
     */
    @Inject
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    /**
     * Latest drag fraction of the sheet, starting at 0f; onSlide writes it and the Compose content
     * reads it as a remember key.
     */
    private val sheetFraction = ModifierHelper.toSizeValue(0f)
    lateinit var viewBinding: ComposeHostTileBindingBase

    /**
     * Back presses are claimed only while the pickup field is focused; every other pickup state
     * yields false.
     */
    override val shouldHandleBack: Boolean get() {
        return viewModel.pickupState == PickupAddressViewModel.PickupState.PICKUP_FOCUSED
    }

    // The first pickup state wraps the sheet, the second one expands it
    override fun getSheetSize(): SheetSize = when (viewModel.pickupState.ordinal) {
        // A PickupState with an ordinal above 1 reaches the else branch and throws.
        0 -> SheetSize.WRAP
        1 -> SheetSize.EXPANDED
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Every slide stores the fraction, but the view model changes only at exactly 0f or 1f; a
     * value such as 0.3f just moves the fade. postValue delivers the sheet state later on the main
     * thread.
     */
    override fun onSlide(fraction: Float) {
        sheetFraction.value = fraction
        when (fraction) {
            0f -> {
                viewModel.setSheetMode(SheetSize.WRAP)
                viewModel.sheetState.postValue(PickupAddressViewModel.SheetState.BOTTOMSHEET_COLLAPSED)
                // Only the collapsed end reports a resize to the main view model.
                mainViewModel.onBottomSheetResized()
            }

            1f -> {
                viewModel.setSheetMode(SheetSize.EXPANDED)
                viewModel.sheetState.postValue(PickupAddressViewModel.SheetState.BOTTOMSHEET_EXTENDED)
            }
        }
    }

    override val isDismissible: Boolean get() = false

    /**
     * Hands back the hosting activity's store instead of the fragment's own.
     */
    override fun requireViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view model is started before the navigation argument is read and its focused field
        // applied, so the field is set on a started view model.
        viewModel.onStart()
        val args: PickupAddressFragmentArgs by navArgs()
        viewModel.destinationViewModel.showField(args.focusedField)
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pickup_address,
            container,
            false
        )
        // The binding follows the view lifecycle, so bound data stops updating once the view is
        // destroyed.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.composeView.setContent {
            val sheetCallbacks = I0.n_3.current
            // The state is rebuilt only when the stored fraction differs from the remember key,
            // which gives the effect below a new value to watch.
            val fractionState = remember(sheetFraction.value) {
                ModifierHelper.toSizeValue(sheetFraction.value)
            }
            // Restarts whenever the fraction changes and acts only at the two ends; when the local
            // yields null, neither call is made.
            LaunchedEffect(fractionState.value) {
                when (fractionState.value) {
                    0f -> sheetCallbacks?.c()
                    1f -> sheetCallbacks?.b()
                }
            }
            PassengerTheme(false) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { testTagsAsResourceId = true }
                        .testTag("pickupAddressFragment")
                ) {
                    val pickupTitle = viewModel.pickupTitle.value
                    val alertData = viewModel.pickupViewModel.dialogEvent.observeAsState().value
                    val favouriteBannerState = viewModel.pickupViewModel.favouriteItems.observeAsState().value
                    val pickup = viewModel.pickupInput.value
                    val pickupSuggestions = viewModel.destinationViewModel.entryListState.value
                    val destination = viewModel.destinationInput.value
                    val destinationSuggestions = viewModel.destinationViewModel.suggestionItems.observeAsState().value
                    val isGoogleLogoVisible = viewModel.destinationViewModel.showGoogleLogo.observeAsState().value ?: false

                    // Relaunches when either the favourite list or the suggestions change, and
                    // tells the main view model each time that the sheet was resized.
                    LaunchedEffect(favouriteBannerState, destinationSuggestions) {
                        mainViewModel.onBottomSheetResized()
                    }
                    PickupAddress(
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(1f - fractionState.value * 2)
                            .testTag("pickupAddressContentCollapsed"),
                        title = pickupTitle,
                        bannerModel = alertData,
                        addresses = favouriteBannerState,
                        onWhereToButtonClick = {
                            viewModel.onBackAction()
                        },
                        notifyBottomSheetContentUpdated = {
                            viewModel.onFocusAction()
                        })

                    RouteSummary(
                        modifier = Modifier
                            .fillMaxHeight(fractionState.value)
                            .fillMaxWidth()
                            .alpha((fractionState.value - 0.4f) / (1f - 0.4f))
                            .testTag("pickupAddressContentExpanded"),
                        list = destinationSuggestions,
                        pickup = pickup,
                        vias = pickupSuggestions,
                        destination = destination,
                        isEditable = isGoogleLogoVisible,
                        onToolbarIconClick = {
                            viewModel.onSearchAction()
                        }
                    )
                }
            }
        }

        // Every observer here uses the view lifecycle owner, so it detaches with the view and is
        // attached again on each onCreateView.
        viewModel.pickupViewModel.loadingEvent.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.pickupViewModel.apply {
            stateError.observe(viewLifecycleOwner, ErrorObserver(this@PickupAddressFragment))
            pairingChip.observe(viewLifecycleOwner, PairingChipObserver(this@PickupAddressFragment))

            bindMainObservers(context, viewLifecycleOwner)
        }
        viewModel.pickupTimeEvent.observe(viewLifecycleOwner, PickupTimeObserver(this))
        viewModel.requestEvent.observe(viewLifecycleOwner, RequestObserver(this))
        // The fragment observes the same sheet state that onSlide posts.
        viewModel.sheetState.observe(
            viewLifecycleOwner,
            SheetOpener(this, 1)
        )
        mainViewModel.observers(this, viewLifecycleOwner)
        return viewBinding.root
    }

    /**
     * Connects favourite results and the main view model's driver, location banner and location
     * event streams to observers built around this fragment.
     */
    private fun BookingViewModel.observers(
        pickupSuggestionsFragment: PickupAddressFragment,
        viewLifecycleOwner: LifecycleOwner
    ) {
        favouriteActionsViewModel.resultEvent.observe(
            viewLifecycleOwner,
            FavouriteResultObserver(pickupSuggestionsFragment)
        )
        driverLiveData.observe(viewLifecycleOwner, SyncManager(pickupSuggestionsFragment, 1))
        locationBanner.observe(viewLifecycleOwner, LoadingDialogObserver(pickupSuggestionsFragment))
        locationEvent.observe(viewLifecycleOwner, MessageObserver(pickupSuggestionsFragment))
    }

    override fun onDestroyView() {
        mainViewModel.apply {
            // Posts null to three of the main view model's values before super, so later observers
            // get null instead of what this sheet left behind; postValue applies the change
            // asynchronously.
            createLocationItem.postValue(null)
            errorLiveData.postValue(null)
            createRouteInfo.postValue(null)
        }
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        // Only forwards to super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The view model resumes after super.onResume has run.
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes every observer attached to statusMessageEvents under this view lifecycle owner,
        // so none of them remain for this view after super runs.
        viewModel.statusMessageEvents.removeObservers(viewLifecycleOwner)
    }
}
