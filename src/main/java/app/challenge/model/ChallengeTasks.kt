package app.challenge.model

/** A task a card processor challenge hands its view model. */
abstract class ChallengeTasks
