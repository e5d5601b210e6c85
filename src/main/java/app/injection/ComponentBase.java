/*
 * Abstract type combining ApplicationInjector with several generated component contracts.
 */
package app.injection;

public abstract class ComponentBase implements ApplicationInjector, Kk.a_2.a_3, Nk.c_2.a_2, Nk.g_2.a_2, dagger.hilt.internal.GeneratedComponent {}
