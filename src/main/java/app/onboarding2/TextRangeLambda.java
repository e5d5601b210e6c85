package app.onboarding2;

import Dm.y_2;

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

        // Only the first occurrence of each token counts; a tap on a later repeat matches nothing.
        int firstStart = y_2.x(text, firstToken, 0, false, 6);
        int firstIndex = y_2.x(text, firstToken, 0, false, 6);
        // The range is half-open: with the token at 10 and length 5, offsets 10 to 14 match.
        if (tapOffset < firstToken.length() + firstIndex && firstStart <= tapOffset) {
            onFirstMatch.invoke();
        } else {
            // The second token is checked only when the first missed, so overlapping tokens favour
            // the first.
            int secondStart = y_2.x(text, secondToken, 0, false, 6);
            int secondIndex = y_2.x(text, secondToken, 0, false, 6);
            if (tapOffset < secondToken.length() + secondIndex && secondStart <= tapOffset) {
                onSecondMatch.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
