/*
 * Holds final references to seventeen views of one layout: eight ComposeViews, four FrameLayouts,
 * two ConstraintLayouts, one CoordinatorLayout, one LinearLayout and a ConsumerMapView. The
 * subclass receives them already resolved and forwards them here, and the base is given 0 as its
 * third argument.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bindingsupport.BaseBinding;
import bindingsupport.BindingComponent;

import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView;

public abstract class MapLayoutBinding extends BaseBinding  {

    // variables
    public final ComposeView composeHeader;
    /**
     * Like every view field here it is final, so a binding keeps the same view objects for its
     * whole life.
     */
    public final FrameLayout frameContainer;
    public final ConstraintLayout constraintRoot;
    public final ComposeView composeFooter;
    public final CoordinatorLayout coordinatorRoot;
    public final ComposeView composeBanner;
    public final FrameLayout frameOverlay;
    public final FrameLayout frameSheet;
    public final ComposeView composeTab;
    public final ComposeView composeFab;
    public final ComposeView composeCard;
    public final ComposeView composeBadge;
    public final FrameLayout frameMap;
    public final ComposeView composeRoute;
    public final ConstraintLayout constraintPanel;
    public final LinearLayout linearActions;
    /**
     * The only field whose type is neither a ComposeView nor a platform or androidx layout class.
     */
    public final ConsumerMapView mapView;

    /**
     * Each parameter is stored in the field of the same name with no null check, so a null
     * argument leaves that field null. Several parameters share a type, so swapping two
     * ComposeViews or FrameLayouts at a call site compiles but binds the wrong views.
     */
    public MapLayoutBinding(BindingComponent _bindingComponent, View _root, ComposeView composeHeader, FrameLayout frameContainer, ConstraintLayout constraintRoot, ComposeView composeFooter, CoordinatorLayout coordinatorRoot, ComposeView composeBanner, FrameLayout frameOverlay, FrameLayout frameSheet, ComposeView composeTab, ComposeView composeFab, ComposeView composeCard, ComposeView composeBadge, FrameLayout frameMap, ComposeView composeRoute, ConstraintLayout constraintPanel, LinearLayout linearActions, ConsumerMapView mapView) {
        super(_bindingComponent, _root, 0);

        // assign
        this.composeHeader = composeHeader;
        this.frameContainer = frameContainer;
        this.constraintRoot = constraintRoot;
        this.composeFooter = composeFooter;
        this.coordinatorRoot = coordinatorRoot;
        this.composeBanner = composeBanner;
        this.frameOverlay = frameOverlay;
        this.frameSheet = frameSheet;
        this.composeTab = composeTab;
        this.composeFab = composeFab;
        this.composeCard = composeCard;
        this.composeBadge = composeBadge;
        this.frameMap = frameMap;
        this.composeRoute = composeRoute;
        this.constraintPanel = constraintPanel;
        this.linearActions = linearActions;
        this.mapView = mapView;
    }

}
