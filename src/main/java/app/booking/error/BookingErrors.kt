/*
 * Holds companion helpers for booking flows: a Compose confirmation dialog wrapper, two suspend
 * calls that run a Request and map it to a CountryModel, a mapping from backend error codes to
 * dialog events, and descriptor lookup extensions. In both request helpers, control goes from
 * executor.execute to a response.isError check. An error response goes to errorMapper.parseError
 * on the serialized JSON. Otherwise the JSON goes to resultMapper.map. The two helpers differ only
 * in whether a failure is thrown or returned as a Result.
 */
package app.booking.error

import android.app.Application
import androidx.compose.runtime.Composable
import app.dialog.events.BaseDialogEvent
import app.dialog.events.BlockDialogEvent
import app.dialog.events.CashNotAllowError
import app.dialog.events.ConfirmDialogEvent
import app.dialog.events.DefaultErrorEvent
import app.dialog.events.DefaultEvent
import app.dialog.events.DefaultWarningEvent
import app.dialog.events.GenericAlertEvent
import app.dialog.events.GenericDialogErrorEvent
import app.dialog.events.GenericDialogEvent
import app.dialog.events.GenericInfoEvent
import app.dialog.events.GenericNoticeEvent
import app.dialog.events.NoCoverageDispatchError
import app.dialog.events.ReportDialogEvent
import app.dialog.events.TravelRulesDateTimeError
import app.dialog.events.TravelRulesFrequencyError
import app.dialog.events.TravelRulesLocationError
import app.dialog.events.TravelRulesMaxAmountError
import app.dialog.events.TravelRulesPeriodError
import network.Request
import network.RequestExecutor
import network.Response
import network.ResponseSerializer
import mapper.ErrorMapper
import mapper.ResultMapper
import exceptions.ExecutionException
import exceptions.ServerException
import country.CountryModel
import supplier.MapSupplier
import androidx.compose.material.AlertDialog
import confirmation.ConfirmationDialogContent
import name.FqName
import module.ModuleDescriptor
import lookup.LookupLocation
import kotlin.coroutines.cancellation.CancellationException

class BookingErrors : MapSupplier {
    /**
     * Returns a new, empty MutableList<Nothing>; no element can ever be added, because no value
     * has type Nothing.
     */
    override fun createEmptyList() = mutableListOf<Nothing>()

    companion object {
        @Composable
        fun showConfirmationDialog(
            titleText: String,
            bodyText: String,
            confirmText: String,
            dismissText: String,
            isCancelable: Boolean,
            onConfirmListener: () -> Unit,
            onDismissListener: () -> Unit
        ) {
            // All seven parameters pass unchanged into ConfirmationDialogContent, so the caller's
            // listeners decide what confirming or dismissing does.
            AlertDialog(
                confirmationDialogContent = {
                    ConfirmationDialogContent(
                        isCancelable = isCancelable,
                        titleText = titleText,
                        confirmText = confirmText,
                        bodyText = bodyText,
                        dismissText = dismissText,
                        onConfirmListener = onConfirmListener,
                        onDismissListener = onDismissListener
                    )
                }
            )
        }

        // Throws on every failure path: an ExecutionException wraps whatever execute threw, and a
        // ServerException covers both error responses and a null mapping. The response is
        // serialized with ResponseSerializer.toJson at each point it is needed rather than once.
        suspend fun executeForResult(executor: RequestExecutor, errorMapper: ErrorMapper, request: Request, resultMapper: ResultMapper, ): CountryModel {
            val response = try {
                executor.execute(request)
            } catch (e: Throwable) {
                throw ExecutionException(message = "Failed to execute $request", cause = e)
            }
            // The error check runs before mapping, so resultMapper only ever receives non-error
            // responses.
            if (response.isError) {
                throw ServerException(
                    statusCode = response.code,
                    message = response.error?.message,
                    result = errorMapper.parseError(json = ResponseSerializer.toJson(response))
                )
            }

            return resultMapper.map(ResponseSerializer.toJson(response))
                ?: throw ServerException(details = "${resultMapper} returns null for ${ResponseSerializer.toJson(response)}")
        }

        // Follows the same steps as executeForResult, but failures from execution, error responses
        // and mapping come back as Result.failure instead of being thrown.
        suspend fun executeForResultOrError(executor: RequestExecutor, errorMapper: ErrorMapper, request: Request, resultMapper: ResultMapper, ): Result<CountryModel> {
            val response: Response = try {
                executor.execute(request)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                return Result.failure(ExecutionException(message = "Failed to execute $request", cause = e))
            }
            if (response.isError) {
                return Result.failure(
                    ServerException(
                        statusCode = response.code,
                        message = response.error?.message,
                        result = errorMapper.parseError(json = ResponseSerializer.toJson(response))
                    )
                )
            }

            // A mapper that throws is treated the same as one that returns null.
            return runCatching {
                // A non-null mapping becomes Result.success. Otherwise the ServerException failure
                // carries only the mapper and the JSON in details, and any exception the mapper
                // threw is dropped.
                resultMapper.map(ResponseSerializer.toJson(response))
            }.getOrNull()?.let(Result.Companion::success)
                ?: Result.failure(ServerException(details = "${resultMapper} returns null for ${ResponseSerializer.toJson(response)}"))
        }

        // Chooses the dialog event for a backend error code; a null or unrecognized code yields a
        // new GenericDialogErrorEvent. The block callback is used only for BOOKING-COMMAND-56, and
        // brand only for the cash code, where null becomes an empty string.
        fun createBookingError(code: String?, context: Application, brand: String?, block: () -> Unit): BaseDialogEvent {
            return when (code) {
                "BOOKING-COMMAND-46" -> ReportDialogEvent.defaultInstance
                "BOOKING-COMMAND-47" -> GenericInfoEvent.defaultInstance
                "BOOKING-COMMAND-48" -> GenericDialogEvent.defaultInstance
                "BOOKING-COMMAND-49" -> BlockDialogEvent.defaultInstance
                "BOOKING-COMMAND-51" ->  DefaultEvent.INSTANCE
                "BOOKING-COMMAND-53" -> GenericAlertEvent.defaultInstance
                "BOOKING-COMMAND-56" -> NoCoverageDispatchError(block)
                "BOOKING-COMMAND-57" -> DefaultErrorEvent.defaultInstance
                "BOOKING-COMMAND-58" -> ConfirmDialogEvent.defaultInstance
                "PAYMENT_METHOD_NOT_ALLOWED" -> DefaultWarningEvent.defaultInstance
                "BOOKING-COMMAND-60",
                "BOOKING-COMMAND-61",
                "BOOKING-COMMAND-62",
                "BOOKING-COMMAND-63",
                "BOOKING-COMMAND-72" -> {
                    // Travel rule violations: the specific rule text is wrapped in a common message.
                    val rule = when (code) {
                        "BOOKING-COMMAND-60" -> context.getString(2131951961)
                        "BOOKING-COMMAND-61" -> context.getString(2131951819)
                        "BOOKING-COMMAND-62" -> context.getString(2131951675)
                        "BOOKING-COMMAND-63" -> context.getString(2131952062)
                        "BOOKING-COMMAND-72" -> context.getString(2131952361)
                        else -> null
                    }
                    // Example: for BOOKING-COMMAND-61, rule is read from its resource id and
                    // passed as the format argument of the shared template string. The formatted
                    // text then goes into TravelRulesDateTimeError.
                    val rules = rule?.let {
                        context.getString(2131951701, rule)
                    }

                    // The event type is chosen by a second match on the same code, so each rule
                    // message ends up in its matching error class.
                    when (code) {
                        "BOOKING-COMMAND-60" -> TravelRulesFrequencyError(rules)
                        "BOOKING-COMMAND-61" -> TravelRulesDateTimeError(rules)
                        "BOOKING-COMMAND-62" -> TravelRulesMaxAmountError(rules)
                        "BOOKING-COMMAND-63" -> TravelRulesLocationError(rules)
                        "BOOKING-COMMAND-72" -> TravelRulesPeriodError(rules)
                        else -> GenericDialogErrorEvent()
                    }
                }

                "BOOKING-COMMAND-CASH-PAYMENT-METHOD-NOT-ALLOWED" -> CashNotAllowError(
                    context = context,
                    brand = brand.orEmpty()
                )
                "PROMO_CODE_NOT_ALLOWED_FOR_BUSINESS_PAYMENT_METHOD" -> GenericNoticeEvent.defaultInstance
                else -> GenericDialogErrorEvent()
            }
        }

        // Walks up containingDeclaration recursively. It returns null when there is no container
        // or when the receiver is itself a SearchAddressViewModel. When the container's own
        // container is a SearchAddressViewModel, it returns that container if it is a
        // ClassifierDescriptor, else null. Otherwise it repeats the walk from the container.
        fun ManageBookingNetworkDataSource.findOuterClass(): ClassifierDescriptor? {
            return containingDeclaration?.let {
                if (this is SearchAddressViewModel) {
                    null
                } else if (it.containingDeclaration is SearchAddressViewModel) {
                    if (it is ClassifierDescriptor) it else null
                } else it.findOuterClass()
            }
        }

        // Resolves a fully qualified name first as a top-level class in its parent package.
        // Failing that, it resolves the parent name as a class and looks up the short name among
        // that class's inner classes. Example: for a.b.C.D, if package a.b.C has no D, then a.b.C
        // is found in package a.b and D is searched in its inner scope.
        fun ModuleDescriptor.findClassByFqName(fqName: FqName): ClassDescriptor? {
            val lookupLocation = LookupLocation.FROM_BUILTINS
            // The root name has no parent or short name to look up, which also ends the recursion.
            if (fqName.isRoot) return null

            val topLevelClass = getPackage(fqName.parent()).memberScope.getContributedClassifier(fqName.shortName(), lookupLocation) as? ClassDescriptor
            if (topLevelClass != null) return topLevelClass

            // Otherwise look the name up as a nested class of the parent.
            val next = findClassByFqName(fqName.parent())
            return next?.unsubstitutedInnerClassesScope?.getContributedClassifier(fqName.shortName(), lookupLocation) as? ClassDescriptor
        }
    }
}
