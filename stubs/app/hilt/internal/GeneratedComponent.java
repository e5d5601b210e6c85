package app.hilt.internal;

/**
 * Stand-in for Hilt's GeneratedComponentManager under the name the files use: the application,
 * activities and fragments that own a component hand it out here.
 */
public interface GeneratedComponent {
    Object generatedComponent();
}
