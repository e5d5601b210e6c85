package Nk;

import android.app.Service;

import app.hilt.internal.GeneratedComponent;

/** Stand-in for Hilt's ServiceComponentManager under its short name: a service's component. */
public final class g_2 implements GeneratedComponent {
    /** The service component builder entry point of the application component. */
    public interface a_2 {
        Object serviceComponent(Service service);
    }

    private final Service service;
    private Object component;

    public g_2(Service service) {
        this.service = service;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            Object application = ((GeneratedComponent) service.getApplication()).generatedComponent();
            component = ((a_2) application).serviceComponent(service);
        }
        return component;
    }
}
