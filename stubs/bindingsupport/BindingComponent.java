package bindingsupport;

/**
 * Stand-in for the app's generated DataBindingComponent, under the name the binding classes take;
 * androidx.databinding.DataBindingComponent extends it, so the mapper hands either in.
 */
public interface BindingComponent {
}
