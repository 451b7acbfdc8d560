package android.databinding;

/**
 * The component interface the data-binding compiler generates for this app. No layout binds
 * through an instance adapter, so it has no members.
 */
public interface DataBindingComponent {
}
