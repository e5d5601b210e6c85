package androidx.databinding;

/**
 * Stand-in for the DataBindingComponent interface that AndroidX data binding generates for an app
 * (the runtime's classes refer to it; the app binds no adapters through it). The binding classes
 * take it under the name bindingsupport.BindingComponent.
 */
public interface DataBindingComponent extends bindingsupport.BindingComponent {
}
