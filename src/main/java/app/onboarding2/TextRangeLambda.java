/*
 * Tap handler over a string that holds two tokens. Given a character offset, it runs the first
 * action when the offset falls inside the first occurrence of the first token. Otherwise it runs
 * the second action when the offset falls inside the first occurrence of the second token, and it
 * does nothing in any other case.
 */
package app.onboarding2;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/**
 * Runs the action of the token in the text that contains the tapped offset.
 */
public final class TextRangeLambda implements Function1 {

    public final String text;
    public final String firstToken;
    public final Function0 onFirstMatch;
    public final String secondToken;
    public final Function0 onSecondMatch;

    public TextRangeLambda(String text,
                           String firstToken,
                           Function0 onFirstMatch,
                           String secondToken,
                           Function0 onSecondMatch) {
        this.text = text;
        this.firstToken = firstToken;
        this.onFirstMatch = onFirstMatch;
        this.secondToken = secondToken;
        this.onSecondMatch = onSecondMatch;
    }

    @Override
    public final Object invoke(Object offset) {
        int tapOffset = ((Integer) offset).intValue();

        // Each range is half-open, from the token's first index up to but excluding index plus
        // length, and the search is case-sensitive; in "Accept Terms and Privacy" the token
        // "Terms" at 7 covers offsets 7 to 11, so offset 12 falls through.
        int firstStart = StringsKt.indexOf(text, firstToken, 0, false);
        int firstIndex = StringsKt.indexOf(text, firstToken, 0, false);
        if (tapOffset < firstToken.length() + firstIndex && firstStart <= tapOffset) {
            onFirstMatch.invoke();
        } else {
            // Checked only when the first range misses, so where both ranges contain the offset,
            // only the first action runs.
            int secondStart = StringsKt.indexOf(text, secondToken, 0, false);
            int secondIndex = StringsKt.indexOf(text, secondToken, 0, false);
            if (tapOffset < secondToken.length() + secondIndex && secondStart <= tapOffset) {
                onSecondMatch.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
