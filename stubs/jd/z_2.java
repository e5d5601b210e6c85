package jd;

/**
 * Stand-in for the view model that the activity's Hilt map keys as "jd.z" (a library's, under its short
 * name): ViewModelComponent makes it with what it hands it; no member of it is called.
 */
public final class z_2 extends androidx.lifecycle.ViewModel {
    public final app.network.ApiGateway gateway;

    public z_2(app.network.ApiGateway gateway) {
        this.gateway = gateway;
    }
}
