/*
 * Holds several unrelated pieces in one package: a string check chosen by a variant number, the
 * Compose UI of a payment dialog, a one-dimensional search over FocusTargetNode trees, helpers
 * that build nested type structures, and small coroutine helpers. The dialog puts
 * PaymentMethodRow, which loads the method image, at the top and PairingPaymentSelectMethodRow at
 * the bottom, and routes the auth state through HandleState. The focus search starts at
 * oneDimensionalSearch, which picks forwardSearch or backwardSearch. These recurse through the
 * child searches and, for a node with a focused child, through searchBeyondFocusedChild and
 * searchAfterFocusedChild. SelectedPaymentStore.state is read whenever the bottom row composes.
 */
package app.booking.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.auth.PaymentAuthState
import dagger.internal.Factory
import app.pairing.PairingRequest
import app.pairing.PairingService
import app.payment.PaymentMethod
import app.session.SelectedPaymentStore
import app.ui.components.LoadingSpinner
import app.ui.components.RoundIconButton
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.imageLoader
import coil.request.ImageRequest
import androidx.compose.ui.geometry.Size
import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment
import app.theme.ColorPalette
import validation.StringPredicate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Accepts or rejects a string by the rule chosen with variant: variant 7 checks a language tag
 * against the available locales, and any other variant checks only the length.
 */
class PairingPaymentContent(val variant: Int) : StringPredicate{
    override fun isAllowed(value: String?): Boolean {
        // Each branch returns from isAllowed directly, so no value produced by the when itself is
        // used.
        return when(variant){
            7 -> {
                val language = value
                // Null and empty strings are rejected before parsing, so forLanguageTag never sees
                // them.
                if (language != null && language.isNotEmpty()) {
                    // The parsed Locale must equal one of Locale.getAvailableLocales(), so the
                    // answer depends on the locales the running JVM or device provides; a tag that
                    // parses to a locale outside that list is rejected.
                    val checkLanguageValid = Locale.getAvailableLocales().contains(Locale.forLanguageTag(language))
                    return(checkLanguageValid)
                }
                else {
                    return(false)
                }
            }
        else-> {
            // Null input gives a null length, and the nullable contains check on the range returns
            // false for it.
            val checkLanguage=value?.length
            // The range is 3 up to but not including 141, so lengths 3 to 140 pass: "abc" (3)
            // passes, "ab" (2) fails, and a 141-character string fails.
            return(checkLanguage in (3 until 141))
        }
        }
    }
}


@Composable
fun PairingPaymentScreen(paymentMethod: PaymentMethod, modifier: Modifier = Modifier,
                         authState: PaymentAuthState,
                         onDismissRequest: () -> Unit,
                         onPaymentMethodClick: (PaymentMethod) -> Unit,
                         onAuthResult: (Boolean) -> Unit,
                         onRemoveClick: () -> Unit,
                         authContent: @Composable () -> Unit){
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // The strings are resolved here during composition because stringResource cannot be called
    // inside the coroutine launched below.
    val authorizedMessage = stringResource(2131952772)
    val failedMessage = stringResource(2131952770)
    val actionLabel = stringResource(2131952682)
    // Scope tied to this composable; coroutines started from it are cancelled when
    // PairingPaymentScreen leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // usePlatformDefaultWidth = false lets the dialog content size itself instead of being held to
    // the platform's default dialog width; a dismiss from the dialog calls onDismissRequest, the
    // same callback as the top bar's back icon.
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // The Scaffold's inner padding goes to the Box, so the auth content is laid out between
        // the top and bottom bars.
        Scaffold(
            modifier = modifier,
            topBar = { PaymentMethodRow(paymentMethod, onBack = onDismissRequest) },
            bottomBar = {
                PairingPaymentSelectMethodRow(paymentMethod,
                    onPaymentMethodClick = onPaymentMethodClick, onRemoveClick = onRemoveClick)
            },
            snackbarHost = { SnackbarHost(snackbarHostState) }
        ) { padding ->
            Box(Modifier.padding(padding)) {
                // HandleState calls onResult once each time the state becomes Completed or
                // Failed, so a recomposition does not launch another snackbar or call
                // onAuthResult again.
                HandleState(authState, { authorized ->
                    coroutineScope.launch {
                        // showSnackbar suspends until the snackbar is dismissed or its action is
                        // pressed, which is why it runs in a launched coroutine rather than
                        // inline.
                        snackbarHostState.showSnackbar(
                            message = if (authorized) authorizedMessage else failedMessage,
                            actionLabel = actionLabel
                        )
                    }
                    // Called right after the launch, without waiting for the snackbar, so the
                    // caller learns the result at once.
                    onAuthResult(authorized)
                }, authContent)
            }
        }
    }
}


/**
 * Loads paymentMethod.image with Coil and shows the loading slot until the request leaves the
 * Loading state.
 */
@Composable
fun LoadPaymentImage(paymentMethod: PaymentMethod, modifier: Modifier,
                     loading: @Composable () -> Unit = { LoadingIndicator() }){
    val context = LocalContext.current
    val imageKey = paymentMethod.imageKey
    // Both cache keys are paymentMethod.imageKey, so requests for methods with the same key share
    // one memory entry and one disk entry; Size.ORIGINAL decodes at the image's own size instead
    // of the layout size.
    val request = ImageRequest.Builder(context)
        .data(paymentMethod.image)
        .memoryCacheKey(imageKey)
        .diskCacheKey(imageKey)
        .size(coil.size.Size.ORIGINAL)
        .build()
    // A copy of the context's shared loader with two extra components registered;
    // respectCacheHeaders(false) makes caching ignore the HTTP cache headers sent with the image.
    val imageLoader = LocalContext.current.imageLoader.newBuilder()
        .components {
            add(b3.o_2.a_2())
            add(b3.t_2.a_2())
        }
        .respectCacheHeaders(false)
        .build()
    // The trailing lambda is a subcompose content slot, so painter.state can be read and the shown
    // content switched without building a second image.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = modifier.fillMaxWidth(),
        alignment = Alignment.Center,
        contentScale = J0.l_2.a_2.b
    ) {
        // Only the Loading state shows the loading slot; Empty, Success and Error all go to
        // SubcomposeAsyncImageContent, which draws whatever the painter holds.
        if (painter.state is AsyncImagePainter.State.Loading) {
            loading()
        } else {
            SubcomposeAsyncImageContent()
        }
    }
}


/**
 * Bottom bar of the dialog: a 56dp row with a button at the start edge and, for the stored method,
 * a remove button at the end edge.
 */
@Composable
fun PairingPaymentSelectMethodRow(paymentMethod: PaymentMethod, modifier: Modifier = Modifier,
                                  onPaymentMethodClick: (PaymentMethod) -> Unit,
                                  onRemoveClick: () -> Unit){
    // Modifier order matters here: height and background come before padding, so the background
    // fills the full 56dp and the 12dp padding only insets the buttons.
    Box(
        modifier = modifier.height(56.dp).background(ColorPalette.sheetBackground, RectangleShape).padding(12.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Passes the row's own paymentMethod back, so the caller gets the method shown in this
        // dialog.
        RoundIconButton(
            painter = painterResource(2131165598),
            contentDescription = stringResource(2131952770),
            onClick = { onPaymentMethodClick(paymentMethod) },
            modifier = Modifier.size(32.dp).align(Alignment.CenterStart),
            iconTint = ColorPalette.iconTint,
            backgroundColor = ColorPalette.iconBackground
        )
        // The remove action is only offered for the currently stored payment method
        if (paymentMethod.id == SelectedPaymentStore.state.defaultMethod?.id) {
            // The match is by id, so a different PaymentMethod instance with the same id still
            // gets the button; when no default method is stored, the right side of the comparison
            // is null.
            RoundIconButton(
                painter = painterResource(2131165594),
                contentDescription = stringResource(2131952595),
                onClick = onRemoveClick,
                modifier = Modifier.size(32.dp).align(Alignment.CenterEnd),
                iconTint = ColorPalette.iconTint,
                backgroundColor = ColorPalette.iconBackground
            )
        }
    }
}


/**
 * Top bar of the dialog, with the method image as the title and a back icon that calls onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentMethodRow(paymentMethod: PaymentMethod, modifier: Modifier = Modifier, onBack: () -> Unit){
    // TopAppBar is marked experimental in Material3, hence the opt-in; its container uses the same
    // sheet background colour as the bottom row.
    TopAppBar(
        title = { LoadPaymentImage(paymentMethod, Modifier) },
        modifier = modifier,
        navigationIcon = { ClickableIcon(contentDescription = null, onClick = onBack) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = ColorPalette.sheetBackground)
    )
}


@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier
){
    // The outer Box always fills the available space and ignores the modifier parameter; that
    // modifier reaches only the spinner, which is sized to 48dp and centred.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingSpinner(modifier = modifier.size(48.dp))
    }
}


/**
 * Icon button with 8dp padding around a 32dp RoundIconButton; a null contentDescription leaves it
 * without a spoken label for accessibility services.
 */
@Composable
fun ClickableIcon(contentDescription: String?, modifier: Modifier = Modifier, onClick: () -> Unit){
    Box(modifier = modifier.padding(8.dp)) {
        RoundIconButton(
            painter = painterResource(2131165591),
            contentDescription = contentDescription,
            onClick = onClick,
            modifier = Modifier.size(32.dp),
            iconTint = ColorPalette.iconTint,
            backgroundColor = ColorPalette.iconBackground
        )
    }
}


/**
 * Maps the auth state to UI: Started shows content, Completed and Failed report true or false
 * through onResult, and any other value draws nothing.
 */
@Composable
fun HandleState(authState: PaymentAuthState, onResult: (Boolean) -> Unit,
                content: @Composable () -> Unit){
    if (authState == PaymentAuthState.Started) {
        content()
    } else if (authState == PaymentAuthState.Completed) {
        // Leaving Started removes content from the composition, so the auth UI disappears as soon
        // as a result arrives.
        LaunchedEffect(authState) { onResult(true) }
    } else if (authState == PaymentAuthState.Failed) {
        // Going from Completed to Failed starts a new effect, because a different branch and key
        // are composed.
        LaunchedEffect(authState) { onResult(false) }
    }
}


/**
 * Either branch returns a Jm.g_2<T>; for a Km.C_2 or Km.w_2 the same instance comes back and
 * context is not used.
 */
fun <T> withFlowContext(flow: Jm.g_2<T>, context: CoroutineContext): Jm.g_2<T> {
    return if (flow !is Km.C_2<*> && flow !is Km.w_2<*>) Km.F_2(flow, context) else flow
}


/**
 * Backward one-dimensional search under node, trying candidates until onFound returns true. The
 * node's ordinal picks the case, and where the node itself is a candidate it is tried after its
 * children, which reverses forwardSearch's order.
 */
fun backwardSearch(node: FocusTargetNode, onFound: r0.q_2.a): Boolean {
    return when (node.J1().ordinal) {
        // Ordinals 0 and 2 never offer the node itself; only its children are searched, from last
        // to first.
        0, 2 -> searchChildrenBackward(node, onFound)
        1 -> {
            // Ordinal 1 requires a focused child, and the search then depends on that child's
            // ordinal.
            val focusedChild = r0.L_2.c(node)
                ?: throw IllegalStateException("ActiveParent must have a focusedChild")
            when (focusedChild.J1().ordinal) {
                // A child with ordinal 0 or 2 is not descended into; the search goes straight to
                // the siblings on the backward side of it.
                0, 2 -> searchBeyondFocusedChild(node, focusedChild, 2, onFound)
                // For a focused child that is itself at ordinal 1, the deeper path is searched
                // first, then the siblings before it, and last the child itself when its I1().a
                // flag is set; || stops at the first success.
                1 -> backwardSearch(focusedChild, onFound) ||
                        searchBeyondFocusedChild(node, focusedChild, 2, onFound) ||
                        (focusedChild.I1().a && onFound.k(focusedChild) as Boolean)
                3 -> throw IllegalStateException("ActiveParent must have a focusedChild")
                else -> throw Tk.o_2(0)
            }
        }
        // Ordinal 3: children first, then the node itself if its I1().a flag is set.
        3 -> searchChildrenBackward(node, onFound) || (node.I1().a && onFound.k(node) as Boolean)
        else -> throw Tk.o_2(0)
    }
}


/**
 * Builds a chain of Bl.T_2 values from type.y(), giving each classifier as many entries as
 * classifier.E() has, starting at index, and recursing outward through f_5() while Y() is true.
 * Example: with three entries, an inner E() of size 1 with Y() true and an outer one of size 2
 * with Y() false, the inner level takes entry 0, the recursion starts at 1, toIndex becomes 3, and
 * the outer level takes entries 1 and 2.
 */
fun buildInnerType(type: rm.M_2, classifier: Bl.i_2?, index: Int): Bl.T_2? {
    // A null classifier, or one for which tm.l_2.f is true, ends the chain, so the outer part
    // comes back null.
    if (classifier == null || tm.l_2.f(classifier)) {
        return null
    }
    val toIndex = classifier.E().size + index
    if (!classifier.Y()) {
        // When Y() is false this is the last level, and the remaining entries should be used up
        // exactly; a mismatch calls dm.j_2.o(classifier) before building.
        if (toIndex != type.y().size) {
            dm.j_2.o(classifier)
        }
        // The last level takes every entry from index to the end, not only up to toIndex, and has
        // no outer part.
        return Bl.T_2(classifier, type.y().subList(index, type.y().size), null)
    }
    val arguments: List<rm.i0_2> = type.y().subList(index, toIndex)
    val container: Bl.k? = classifier.f_5()
    // A container that is not a Bl.i_2 becomes null through the safe cast, which makes the
    // recursive call return null.
    return Bl.T_2(classifier, arguments, buildInnerType(type, container as? Bl.i_2, toIndex))
}


/**
 * Returns classifier.E(), extended with entries from enclosing declarations when Y() is true or
 * f_5() is a Bl.a_2.
 */
fun collectTypeParameters(classifier: Bl.i_2): List<Bl.h0_2> {
    val declaredParameters: List<Bl.h0_2> = classifier.E()
    // Neither condition holds, so only the declared list is returned.
    if (!classifier.Y() && classifier.f_5() !is Bl.a_2) {
        return declaredParameters
    }
    // A sequence derived from classifier with hm.b_2.i and passed through Cm.u_2.j with 1; the Cm
    // calls on the next lines turn it into capturedParameters.
    val parents = Cm.u_2.j(Cm.m_2.f(classifier, hm.b_2.i), 1)
    val takenParents = Cm.x_2(parents, Bl.i0_2.i)
    val filteredParents = Cm.e_2(takenParents, true, Bl.j0_2.i)
    @Suppress("UNCHECKED_CAST")
    val capturedParameters = Cm.u_2.p(Cm.f_2(filteredParents, Bl.k0_2.i, Cm.t_2.q)) as List<Bl.h0_2>
    var containingClass: Bl.e_2? = null
    // The same sequence is built again and scanned for its first Bl.e_2, which supplies
    // classParameters.
    val iterator = Cm.u_2.j(Cm.m_2.f(classifier, hm.b_2.i), 1).iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        if (next is Bl.e_2) {
            containingClass = next
            break
        }
    }
    // When the sequence has no Bl.e_2, or o() returns null, the list is empty.
    val classParameters: List<Bl.h0_2> = containingClass?.o()?.d() ?: emptyList()
    // With nothing to add, the declared list is returned as is.
    if (capturedParameters.isEmpty() && classParameters.isEmpty()) {
        return classifier.E()
    }
    // Captured entries come before class entries, and each is wrapped in Bl.c_2 with classifier
    // and declaredParameters.size, the same size for every one; the declared entries stay first in
    // the result.
    val extraParameters = (capturedParameters + classParameters).map {
        Bl.c_2(it, classifier, declaredParameters.size)
    }
    return declaredParameters + extraParameters
}


/**
 * Copies the half-open range from..to of source into a new array whose runtime class is that of
 * typeSource. For a five-element source, from 1 and to 3 give source[1] and source[2]. A to past
 * the end pads with null, and from greater than to throws IllegalArgumentException. A from outside
 * 0..size throws ArrayIndexOutOfBoundsException, and an element the target type cannot hold throws
 * ArrayStoreException.
 */
fun copyRange(from: Int, to: Int, source: Array<Any?>, typeSource: Array<Any?>): Array<Any?> {
    return Arrays.copyOfRange(source, from, to, typeSource.javaClass)
}


/**
 * Forward counterpart of backwardSearch: where the node itself is a candidate, it is tried before
 * its children.
 */
fun forwardSearch(node: FocusTargetNode, onFound: r0.q_2.a): Boolean {
    return when (node.J1().ordinal) {
        0, 2 -> searchChildrenForward(node, onFound)
        1 -> {
            val focusedChild = r0.L_2.c(node)
                ?: throw IllegalStateException("ActiveParent must have a focusedChild")
            // The focused child's subtree is searched first, then the siblings after it in
            // direction 1.
            forwardSearch(focusedChild, onFound) || searchBeyondFocusedChild(node, focusedChild, 1, onFound)
        }
        // When the I1().a flag is set, onFound's answer for the node is returned directly and the
        // children are not searched, even when that answer is false.
        3 -> if (node.I1().a) onFound.k(node) as Boolean else searchChildrenForward(node, onFound)
        else -> throw Tk.o_2(0)
    }
}


/**
 * Searches the siblings of focusedChild in the given direction first; only when none succeeds does
 * it call r0.a_2.a with node, direction and an r0.N_2 built from all four arguments.
 */
fun searchBeyondFocusedChild(node: FocusTargetNode, focusedChild: FocusTargetNode, direction: Int,
                             onFound: r0.q_2.a): Boolean {
    if (searchAfterFocusedChild(node, focusedChild, direction, onFound)) {
        return true
    }
    val result = r0.a_2.a(node, direction, r0.N_2(node, focusedChild, direction, onFound))
    // A null result from r0.a_2.a counts as not found.
    return result ?: false
}


/**
 * Assigns the factory to the fragment's viewModelFactory property; no listener is set.
 */
fun PairingFinalizationPaymentMethodListBottomSheetFragment.setListener(viewModelFactory: Factory){
    this.viewModelFactory = viewModelFactory
}


/**
 * Returns the same K0.b_2.b value on every call.
 */
fun defaultValue(): K0.b_2 {
    return K0.b_2.b
}


/**
 * Entry point of the one-dimensional search: direction 1 goes forward, 2 goes backward, and any
 * other direction throws IllegalStateException.
 */
fun oneDimensionalSearch(node: FocusTargetNode, direction: Int, onFound: r0.q_2.a): Boolean {
    return if (r0.d_2.a(direction, 1)) {
        forwardSearch(node, onFound)
    } else if (r0.d_2.a(direction, 2)) {
        backwardSearch(node, onFound)
    } else {
        throw IllegalStateException("This function should only be used for 1-D focus search")
    }
}


/**
 * Collects the nearest FocusTargetNodes below node, sorts them with r0.M_2.i, and runs
 * backwardSearch on each from last to first until one succeeds.
 */
fun searchChildrenBackward(node: FocusTargetNode, onFound: r0.q_2.a): Boolean {
    // Starts with 16 slots and grows by doubling; adding a 17th child copies to max(17, 32) = 32
    // slots.
    var children = arrayOfNulls<FocusTargetNode>(16)
    val root = node.i
    // The traversal needs u set on node.i; otherwise it throws before anything is collected.
    if (!root.u) {
        throw IllegalStateException("visitChildren called on an unattached node")
    }
    // Stack of branches still to visit; it starts with root.n, or is filled by L0.k.a from root
    // when root.n is null.
    val branches = b0.a_2(arrayOfNulls<Modifier.c_2>(16))
    val firstChild = root.n
    if (firstChild == null) {
        L0.k.a(branches, root)
    } else {
        branches.b(firstChild)
    }
    var size = 0
    while (branches.l()) {
        // Pops the last entry, so branches are visited depth-first.
        val head: Modifier.c_2 = branches.n(branches.k - 1)
        // A branch whose l value lacks the 0x400 bit is not scanned; L0.k.a pushes its further
        // branches instead.
        if ((head.l and 0x400) == 0) {
            L0.k.a(branches, head)
            continue
        }
        var current: Modifier.c_2? = head
        while (current != null) {
            // Only the first node in the chain with the 0x400 bit is processed, and the break
            // after it keeps nodes further down the chain out of this collection.
            if ((current.k_2 and 0x400) != 0) {
                var stack: b0.a_2<Modifier.c_2>? = null
                var delegate: Modifier.c_2? = current
                while (delegate != null) {
                    if (delegate is FocusTargetNode) {
                        val newSize = size + 1
                        if (children.size < newSize) {
                            children = children.copyOf(Math.max(newSize, children.size * 2))
                        }
                        children[size] = delegate
                        size = newSize
                    } else if ((delegate.k_2 and 0x400) != 0 && delegate is L0.m_2) {
                        // A delegating L0.m_2 is unwrapped through its w chain: a single matching
                        // inner node is followed in place, while two or more are all pushed onto
                        // stack, together with the first one found.
                        var inner = delegate.w
                        var count = 0
                        while (inner != null) {
                            if ((inner.k_2 and 0x400) != 0) {
                                if (++count == 1) {
                                    delegate = inner
                                } else {
                                    if (stack == null) {
                                        stack = b0.a_2(arrayOfNulls<Modifier.c_2>(16))
                                    }
                                    if (delegate != null) {
                                        stack.b(delegate)
                                        delegate = null
                                    }
                                    stack.b(inner)
                                }
                            }
                            inner = inner.n
                        }
                        // With exactly one match the loop re-examines the new delegate; otherwise
                        // the next one is popped from stack.
                        if (count == 1) {
                            continue
                        }
                    }
                    delegate = L0.k.b(stack)
                }
                break
            }
            current = current.n
        }
    }
    // Arrays.sort with a comparator is stable, so children that the comparator ranks equal keep
    // their collection order.
    Arrays.sort(children, 0, size, r0.M_2.i)
    if (size > 0) {
        var index = size - 1
        do {
            val child = children[index] as FocusTargetNode
            // Children for which r0.L_2.d is false are skipped, and the first child whose search
            // returns true ends the whole search.
            if (r0.L_2.d(child) && backwardSearch(child, onFound)) {
                return true
            }
        } while (--index >= 0)
    }
    // An empty collection, or no child succeeding, gives false.
    return false
}


/**
 * Same collection and sort as searchChildrenBackward; only the final loop differs, walking the
 * sorted children from first to last with forwardSearch.
 */
fun searchChildrenForward(node: FocusTargetNode, onFound: r0.q_2.a): Boolean {
    var children = arrayOfNulls<FocusTargetNode>(16)
    val root = node.i
    if (!root.u) {
        throw IllegalStateException("visitChildren called on an unattached node")
    }
    val branches = b0.a_2(arrayOfNulls<Modifier.c_2>(16))
    val firstChild = root.n
    if (firstChild == null) {
        L0.k.a(branches, root)
    } else {
        branches.b(firstChild)
    }
    var size = 0
    while (branches.l()) {
        val head: Modifier.c_2 = branches.n(branches.k - 1)
        if ((head.l and 0x400) == 0) {
            L0.k.a(branches, head)
            continue
        }
        var current: Modifier.c_2? = head
        while (current != null) {
            if ((current.k_2 and 0x400) != 0) {
                var stack: b0.a_2<Modifier.c_2>? = null
                var delegate: Modifier.c_2? = current
                while (delegate != null) {
                    if (delegate is FocusTargetNode) {
                        val newSize = size + 1
                        if (children.size < newSize) {
                            children = children.copyOf(Math.max(newSize, children.size * 2))
                        }
                        children[size] = delegate
                        size = newSize
                    } else if ((delegate.k_2 and 0x400) != 0 && delegate is L0.m_2) {
                        var inner = delegate.w
                        var count = 0
                        while (inner != null) {
                            if ((inner.k_2 and 0x400) != 0) {
                                if (++count == 1) {
                                    delegate = inner
                                } else {
                                    if (stack == null) {
                                        stack = b0.a_2(arrayOfNulls<Modifier.c_2>(16))
                                    }
                                    if (delegate != null) {
                                        stack.b(delegate)
                                        delegate = null
                                    }
                                    stack.b(inner)
                                }
                            }
                            inner = inner.n
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    delegate = L0.k.b(stack)
                }
                break
            }
            current = current.n
        }
    }
    Arrays.sort(children, 0, size, r0.M_2.i)
    if (size > 0) {
        // The do-while is guarded by size > 0, so index 0 exists whenever it runs.
        var index = 0
        do {
            val child = children[index] as FocusTargetNode
            if (r0.L_2.d(child) && forwardSearch(child, onFound)) {
                return true
            }
        } while (++index < size)
    }
    return false
}


/**
 * Runs service.finalizePairing on the given context and returns the outcome as a Result.
 */
suspend fun finalizePairing(context: CoroutineContext, request: PairingRequest, service: PairingService): Result<Unit> {
    return withContext(context) {
        // runCatching turns any Throwable from the service, CancellationException included, into
        // Result.failure, so callers check the Result instead of catching.
        runCatching { service.finalizePairing(request) }
    }
}


/**
 * Searches the siblings of focusedChild under node in the given direction, in the order set by
 * r0.M_2.i, and for a backward search may fall back to node itself.
 */
fun searchAfterFocusedChild(node: FocusTargetNode, focusedChild: FocusTargetNode, direction: Int,
                            onFound: r0.q_2.a): Boolean {
    // Precondition: node must be in the r0.H_2.ActiveParent state.
    if (node.J1() != r0.H_2.ActiveParent) {
        throw IllegalStateException("This function should only be used within a parent that has focus.")
    }
    var children = arrayOfNulls<FocusTargetNode>(16)
    val root = node.i
    if (!root.u) {
        throw IllegalStateException("visitChildren called on an unattached node")
    }
    val branches = b0.a_2(arrayOfNulls<Modifier.c_2>(16))
    val firstChild = root.n
    if (firstChild == null) {
        L0.k.a(branches, root)
    } else {
        branches.b(firstChild)
    }
    var size = 0
    while (branches.l()) {
        val head: Modifier.c_2 = branches.n(branches.k - 1)
        if ((head.l and 0x400) == 0) {
            L0.k.a(branches, head)
            continue
        }
        var current: Modifier.c_2? = head
        while (current != null) {
            if ((current.k_2 and 0x400) != 0) {
                var stack: b0.a_2<Modifier.c_2>? = null
                var delegate: Modifier.c_2? = current
                while (delegate != null) {
                    if (delegate is FocusTargetNode) {
                        val newSize = size + 1
                        if (children.size < newSize) {
                            children = children.copyOf(Math.max(newSize, children.size * 2))
                        }
                        children[size] = delegate
                        size = newSize
                    } else if ((delegate.k_2 and 0x400) != 0 && delegate is L0.m_2) {
                        var inner = delegate.w
                        var count = 0
                        while (inner != null) {
                            if ((inner.k_2 and 0x400) != 0) {
                                if (++count == 1) {
                                    delegate = inner
                                } else {
                                    if (stack == null) {
                                        stack = b0.a_2(arrayOfNulls<Modifier.c_2>(16))
                                    }
                                    if (delegate != null) {
                                        stack.b(delegate)
                                        delegate = null
                                    }
                                    stack.b(inner)
                                }
                            }
                            inner = inner.n
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    delegate = L0.k.b(stack)
                }
                break
            }
            current = current.n
        }
    }
    // Same collection and sort as searchChildrenBackward, so the positions here follow the order
    // used by the other searches.
    Arrays.sort(children, 0, size, r0.M_2.i)
    if (r0.d_2.a(direction, 1)) {
        // The flag is set after the check for the same index, so the focused child itself is never
        // searched, only the children after it. With sorted children A, F, B, C and F focused, B
        // is searched, then C if B fails. If focusedChild is not in the list, nothing is searched.
        var passedFocusedChild = false
        for (index in 0..size - 1) {
            if (passedFocusedChild) {
                val child = children[index] as FocusTargetNode
                if (r0.L_2.d(child) && forwardSearch(child, onFound)) {
                    return true
                }
            }
            if (children[index] == focusedChild) {
                passedFocusedChild = true
            }
        }
    } else {
        if (!r0.d_2.a(direction, 2)) {
            throw IllegalStateException("This function should only be used for 1-D focus search")
        }
        var passedFocusedChild = false
        // Walks down from the last child, so the children before focusedChild in sorted order are
        // searched, nearest first.
        for (index in size - 1 downTo 0) {
            if (passedFocusedChild) {
                val child = children[index] as FocusTargetNode
                if (r0.L_2.d(child) && backwardSearch(child, onFound)) {
                    return true
                }
            }
            if (children[index] == focusedChild) {
                passedFocusedChild = true
            }
        }
    }
    // Moving backward may land on the node itself when it has a focusable ancestor
    if (!r0.d_2.a(direction, 1) && node.I1().a) {
        // The ancestor walk starts from the m link of node.i and from the layout node given by
        // L0.k.f(node); when a layout node is exhausted, it moves to layoutNode.A() and continues
        // from its G.d.
        val self = node.i
        if (!self.u) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        var ancestor: Modifier.c_2? = self.m
        var layoutNode: L0.D_2? = L0.k.f(node)
        var found: Modifier.c_2? = null
        search@ while (layoutNode != null) {
            // Layout nodes whose G.e.l lacks the 0x400 bit are skipped without scanning their
            // chain.
            if ((layoutNode.G.e.l and 0x400) != 0) {
                while (ancestor != null) {
                    if ((ancestor.k_2 and 0x400) != 0) {
                        var delegate: Modifier.c_2? = ancestor
                        var stack: b0.a_2<Modifier.c_2>? = null
                        while (delegate != null) {
                            if (delegate is FocusTargetNode) {
                                // The labeled break leaves both loops at the first FocusTargetNode
                                // reached.
                                found = delegate
                                break@search
                            }
                            if ((delegate.k_2 and 0x400) != 0 && delegate is L0.m_2) {
                                var inner = delegate.w
                                var count = 0
                                while (inner != null) {
                                    if ((inner.k_2 and 0x400) != 0) {
                                        if (++count == 1) {
                                            delegate = inner
                                        } else {
                                            if (stack == null) {
                                                stack = b0.a_2(arrayOfNulls<Modifier.c_2>(16))
                                            }
                                            if (delegate != null) {
                                                stack.b(delegate)
                                                delegate = null
                                            }
                                            stack.b(inner)
                                        }
                                    }
                                    inner = inner.n
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            delegate = L0.k.b(stack)
                        }
                    }
                    ancestor = ancestor.m
                }
            }
            layoutNode = layoutNode.A()
            ancestor = layoutNode?.G?.d
        }
        if (found == null) {
            return false
        }
        // onFound is called with node, not with the ancestor that was found; the ancestor only
        // decides whether the call happens.
        return onFound.k(node) as Boolean
    }
    return false
}


/**
 * Calls Lm.G_2.c(context, countOrElement) and keeps its result as oldValue, then runs block with
 * value and a Km.D_2 built from continuation and context.
 */
fun startInContext(context: CoroutineContext, value: Any?, countOrElement: Any?,
                   block: (Any?, Continuation<Any?>) -> Any?, continuation: Continuation<Any?>): Any? {
    val oldValue = Lm.G_2.c(context, countOrElement)
    // The finally block passes oldValue back to Lm.G_2.a even when block throws, so that call
    // always follows the run.
    val result = try {
        val frame = Km.D_2(continuation, context)
        // A block that is a bl.a_2 is invoked directly; any other block is passed to Z.j_2.j with
        // the same arguments.
        if (block !is bl.a_2) {
            Z.j_2.j(block, value, frame)
        } else {
            block.invoke(value, frame)
        }
    } finally {
        Lm.G_2.a(context, oldValue)
    }
    // The block's return value is passed back unchanged.
    return result
}


fun startInCurrentContext(context: CoroutineContext, value: Any?,
                          block: (Any?, Continuation<Any?>) -> Any?, continuation: Continuation<Any?>): Any? {
    // Uses Lm.G_2.b(context) as countOrElement, so callers need not supply it.
    return startInContext(context, value, Lm.G_2.b(context), block, continuation)
}
