package app.effects

/** The one repository of screen effects that ViewModelComponent hands to the view models it makes. */
class EffectsRepository
