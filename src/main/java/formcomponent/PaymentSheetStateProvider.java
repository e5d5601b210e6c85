/*
 * Turns the selection arguments from InitialStateProvider into a FormInteractor for one payment
 * method. Each get() call fetches fresh arguments, builds a DefaultFormHelper over the sheet
 * holder, metadata and coroutine scope, and then derives the bank account form arguments plus the
 * form's arguments, elements and header from the selected code. Two bound method references route
 * linked-bank-account changes to a LinkedBankAccountHandler and form field changes to the helper.
 * The helper and the interactor are given the same coroutine scope.
 */
package formcomponent;

import actionlambdas.ActionLambda;

import argslambdas.ArgsAction;

import bankform.BankFormArguments;
import bankform.BankFormLambda;
import bankform.LinkedBankAccountChangedReference;

import collection.CollectionConfiguration;

import com.stripe.android.model.LinkMode;
import com.stripe.android.model.PaymentFlowIntent;
import com.stripe.android.model.StripeIntent;

import common.FlowAdapters;

import displayinfo.FormHeader;

import fieldlambdas.FieldLambda;

import flows.MutableValueFlows;
import flows.ValueFlow;

import flowutils.FlowBuilders;

import formarguments.FormArguments;

import formconfig.FormConfiguration;

import formelements.FormElement;

import formhelper.DefaultFormHelper;
import formhelper.FormHelper;
import formhelper.FormStateTracker;

import forminteractor.BankFormSettings;
import forminteractor.FormInteractor;
import forminteractor.LinkedBankAccountHandler;

import formlambdas.FormLambda;

import formrules.PaymentMethodRules;

import holderlambdas.HolderLambda;

import injection.ValueFactory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import lambdas.ArgsLambda;

import linkform.LinkFormOptions;

import metadata.MetadataOptions;
import metadata.PaymentMethodMetadata;

import paymentmethods.PaymentMethodModel;

import sheetargs.SheetConfiguration;

import sheetmodule.PaymentSheetHolder;

public final class PaymentSheetStateProvider implements ValueFactory {
    /**
     * This is the source of the PaymentSelectionArgs, and get() calls it once per call.
     */
    public final InitialStateProvider initialStateProvider;

    public PaymentSheetStateProvider(InitialStateProvider initialStateProvider) {
        this.initialStateProvider = initialStateProvider;
    }

    // Builds the form interactor for the selected payment method, including the bank account form arguments.
    @Override
    public final Object get() {
        PaymentSelectionArgs selectionArgs = (PaymentSelectionArgs) this.initialStateProvider.get();
        ArgsLambda argsLambda = new ArgsLambda(selectionArgs, 2);
        PaymentSheetHolder paymentSheetHolder = selectionArgs.paymentSheetHolder;
        // Fails fast with NullPointerException if the sheet holder is missing, before any form
        // object is built.
        paymentSheetHolder.getClass();
        CoroutineScope coroutineScope = selectionArgs.coroutineScope;
        // These Kotlin intrinsic checks throw if the scope, the metadata or the selected code is
        // null.
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        PaymentMethodMetadata paymentMethodMetadata = selectionArgs.paymentMethodMetadata;
        Intrinsics.checkNotNullParameter(paymentMethodMetadata, "paymentMethodMetadata");
        FormStateTracker formStateTracker = new FormStateTracker();
        HolderLambda holderLambda = new HolderLambda(paymentSheetHolder, 3);
        SheetConfiguration sheetConfiguration = paymentSheetHolder.sheetConfiguration;
        LinkFormOptions.Mode formMode = paymentSheetHolder.formMode;
        // The helper receives the tracker, form mode, metadata, sheet configuration and the two
        // lambdas over the sheet holder and the arguments; the form arguments, elements and
        // field-change reference below all come from it.
        DefaultFormHelper formHelper = new DefaultFormHelper(coroutineScope, formStateTracker, formMode, paymentMethodMetadata, holderLambda, argsLambda, sheetConfiguration);
        ArgsAction argsAction = new ArgsAction(selectionArgs, 3);
        LinkStateCallback linkStateCallback = new LinkStateCallback();
        FormLambda formLambda = new FormLambda(3);
        ActionLambda actionLambda = new ActionLambda(1);
        String selectedPaymentMethodCode = selectionArgs.selectedPaymentMethodCode;
        Intrinsics.checkNotNullParameter(selectedPaymentMethodCode, "selectedPaymentMethodCode");
        boolean optionFlag = paymentMethodMetadata.optionFlag;
        MetadataOptions options = paymentMethodMetadata.options;
        StripeIntent stripeIntent = paymentMethodMetadata.stripeIntent;
        // Whether the option applies depends on the selected code, the metadata options, the
        // intent and the metadata flag together.
        boolean supportsOption = PaymentMethodRules.supportsOption(selectedPaymentMethodCode, options, stripeIntent, optionFlag);
        // The comparison calls equals on the selected code, which relies on the non-null check
        // above.
        boolean isLink = selectedPaymentMethodCode.equals(PaymentMethodModel.Type.Link.code);
        FormConfiguration formConfiguration = paymentMethodMetadata.formConfiguration;
        BankFormSettings bankFormSettings = new BankFormSettings(formConfiguration);
        LinkedBankAccountHandler linkedBankAccountHandler = new LinkedBankAccountHandler(argsAction, bankFormSettings);
        // Example: with supportsOption true and the selected code equal to the Link type code,
        // isLink is true and showOption is false, while any other supported code gives true.
        boolean showOption = supportsOption && !isLink;
        // Only an intent of type PaymentFlowIntent sets this flag; other StripeIntent kinds pass
        // false.
        boolean isPaymentFlowIntent = stripeIntent instanceof PaymentFlowIntent;
        String id = stripeIntent.getId();
        String clientSecret = stripeIntent.getClientSecret();
        // A bound reference of arity 1 to handleLinkedBankAccountChanged on the handler; the name
        // and signature strings must match that method.
        LinkedBankAccountChangedReference onLinkedBankAccountChanged = new LinkedBankAccountChangedReference(1, linkedBankAccountHandler, LinkedBankAccountHandler.class, "handleLinkedBankAccountChanged",
                "handleLinkedBankAccountChanged(Lcom/stripe/android/paymentsheet/model/PaymentSelection$New$USBankAccount;)V",
                0);
        BankFormLambda bankFormLambda = new BankFormLambda(0);
        FormConfiguration bankFormConfiguration = paymentMethodMetadata.formConfiguration;
        LinkMode linkMode = paymentMethodMetadata.linkMode;
        CollectionConfiguration collectionConfiguration = paymentMethodMetadata.collectionConfiguration;
        // The arguments are positional: isLink comes first, showOption fifth, and the intent id
        // and client secret eighth and ninth, with fixed values of null in the fourth and twelfth
        // slots and false in the sixth.
        BankFormArguments bankFormArguments = new BankFormArguments(isLink, bankFormConfiguration, linkMode, null, showOption, false, isPaymentFlowIntent, id, clientSecret, "payment_element", collectionConfiguration, null, linkStateCallback, onLinkedBankAccountChanged, formLambda, bankFormLambda, actionLambda);
        FormArguments formArguments = formHelper.createFormArguments(selectedPaymentMethodCode);
        List<FormElement> formElements = formHelper.formElementsForCode(selectedPaymentMethodCode);
        // A bound reference of arity 2 to the helper's onFormFieldValuesChanged, which is handed
        // to the interactor.
        FormFieldValuesChangedReference onFormFieldValuesChanged = new FormFieldValuesChangedReference(2, formHelper, FormHelper.class, "onFormFieldValuesChanged",
                "onFormFieldValuesChanged(Lcom/stripe/android/paymentsheet/forms/FormFieldValues;Ljava/lang/String;)V",
                0);
        FieldLambda fieldLambda = new FieldLambda(2);
        // The header depends on both the selected code and the enabled flag from the selection
        // arguments.
        FormHeader formHeader = paymentMethodMetadata.formHeaderFor(selectedPaymentMethodCode, selectionArgs.isEnabled);
        boolean isLiveMode = stripeIntent.isLiveMode();
        // Processing is a flow that is always false, while configuration is exposed read-only over
        // a mutable flow seeded with the metadata's form configuration.
        ValueFlow processingFlow = FlowBuilders.constant(Boolean.FALSE);
        ValueFlow configurationFlow = FlowAdapters.readOnly(MutableValueFlows.create(formConfiguration));
        CoroutineScope interactorScope = selectionArgs.coroutineScope;
        return new FormInteractor(selectedPaymentMethodCode, formArguments, formElements, onFormFieldValuesChanged, bankFormArguments, fieldLambda, formHeader, isLiveMode, processingFlow, configurationFlow, interactorScope);
    }
}
