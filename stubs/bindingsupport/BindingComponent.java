package bindingsupport;

/** Stand-in for the app's generated DataBindingComponent, under the name the binding classes take. */
public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
