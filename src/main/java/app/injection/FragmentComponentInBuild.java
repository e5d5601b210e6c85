package app.injection;

import androidx.fragment.app.Fragment;

/**
 * The fragment component while the generated one, whose base (LargeComponentBase) names the
 * fragments of every part, is not in the build: the activity component builds one for each
 * fragment that asks (ComponentManager, through serviceComponentBuilder), and it injects the
 * fragments that are in the build, each part's in a method of its own. Its view models come from
 * the activity component's factory, as the generated fragment component's do.
 */
public final class FragmentComponentInBuild implements Mk.a_2.b_2 {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent retainedComponent;
    public final ActivityComponentInBuild activityComponent;
    public final Fragment fragment;

    public FragmentComponentInBuild(ActivityComponentInBuild activityComponent, Fragment fragment) {
        this.singletonComponent = activityComponent.singletonComponent;
        this.retainedComponent = activityComponent.retainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public final Mk.a_2.c_2 getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
