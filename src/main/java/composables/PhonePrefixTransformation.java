/*
 * Displays field text with a leading "+" by wrapping it in a TransformedText whose offsets are
 * mapped by PhonePrefixOffsetMapping.
 */
package composables;

import textinput.TransformedText;
import textinput.VisualTransformationFactory;

import annotated.AnnotatedText;

import kotlin.jvm.internal.Intrinsics;

public final class PhonePrefixTransformation implements VisualTransformationFactory {
	@Override
	public TransformedText filter(AnnotatedText annotatedText) {
		Intrinsics.checkNotNullParameter(annotatedText, "text");
		// The displayed text is one character longer than the input: "123" becomes "+123".
		String prefixed = "+" + annotatedText.text;
		AnnotatedText prefixedText = new AnnotatedText(prefixed, 6, null);
		return new TransformedText(prefixedText, new PhonePrefixOffsetMapping());
	}
}
