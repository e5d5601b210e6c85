/*
 * Abstract type combining the activity component builder entry point with generated contracts.
 */
package app.injection;

public abstract class SecondaryComponentBase implements app.hilt.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, Nk.c_2.c_3, dagger.hilt.internal.GeneratedComponent {}
