package app.injection;

/**
 * Base for the activity-retained component, which provides view model factories and activity
 * component holders.
 */
public abstract class SecondaryComponentBase implements Nk.a_2.a_3, Nk.c_2.c_3, Qk.a_2 {}
