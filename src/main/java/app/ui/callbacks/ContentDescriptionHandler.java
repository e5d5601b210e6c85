/*
 * Supplies small Compose and form callbacks chosen by kind, none of which keep state. Several
 * kinds (0, 1, 3) only check their argument for null and return Unit. Kind 2 sets a semantics
 * label, kind 4 returns a form element's value, and the default kind draws a translucent overlay
 * over a whole canvas.
 */
package app.ui.callbacks;

import app.geometry.size.SizePacker;

import app.semantics.SemanticsScope;
import app.semantics.SemanticsSetter;

import kotlin.Unit;

import app.builder.BuilderScope;
import app.draw.DrawCanvas;
import app.draw.DrawStyle;
import app.form.fields.FormElement;
import app.geometry.SizeUtils;
import app.payment.model.CardBrandEvent;

import com.stripe.android.view.CardNumberEditText;

import kotlin.jvm.functions.Function1;

import app.graphics.CheckedData;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDescriptionHandler implements Function1 {
    public final int kind;

    public ContentDescriptionHandler(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((SemanticsScope) obj, "$this$semantics");
                return Unit.INSTANCE;
            case 1:
                CardBrandEvent cardBrandEvent = (CardBrandEvent) obj;
                // Reads CardNumberEditText.V into an unused local. The event is only checked for
                // null.
                int i = CardNumberEditText.V;
                Intrinsics.checkNotNullParameter(cardBrandEvent, "it");
                return Unit.INSTANCE;
            case 2:
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                SemanticsSetter.setLabel(semanticsScope, "CompletedIcon");
                return Unit.INSTANCE;
            case 3:
                BuilderScope builderScope = (BuilderScope) obj;
                Intrinsics.checkNotNullParameter(builderScope, "<this>");
                return Unit.INSTANCE;
            case 4:
                FormElement formElement = (FormElement) obj;
                Intrinsics.checkNotNullParameter(formElement, "it");
                // The only branch that returns something other than Unit: the element's current
                // value.
                return formElement.getValue();
            default:
                DrawCanvas drawCanvas = (DrawCanvas) obj;
                Intrinsics.checkNotNullParameter(drawCanvas, "$this$Canvas");
                // The rectangle starts at offset 0 and takes the canvas's full width and height,
                // filled with the base color at 0.2 alpha.
                drawCanvas.drawRect(CheckedData.withAlpha(0.2f, CheckedData.BASE), 0L, SizePacker.pack(SizeUtils.width(drawCanvas.getSize()), SizeUtils.height(drawCanvas.getSize())), 1.0f, DrawStyle.DEFAULT, null, 3);
                return Unit.INSTANCE;
        }
    }
}
