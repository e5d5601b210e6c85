package Qk;

/** Stand-in for Hilt's GeneratedComponentManager under its short name: {@code a()} gives the component. */
public interface b_2 extends app.hilt.internal.GeneratedComponent {
    Object a();

    @Override
    default Object generatedComponent() {
        return a();
    }
}
