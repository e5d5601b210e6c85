package Fk;

/**
 * Stand-in for the card processor's authentication host (the activity or fragment its screens are
 * started from) under the short name the menu's transaction lambda (app.menu.MenuOrTransactionLambda)
 * takes; it calls none of its members.
 */
public interface c_2 {
}
