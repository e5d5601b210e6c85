package result;

import java.io.Serializable;

/**
 * Stand-in for the card processor's 3-D Secure challenge state (a payment service, not rebuilt):
 * the state a finished challenge hands back as its result.
 */
public abstract class ChallengeViewState implements Serializable {
}
