/*
 * Stand-in for the DataBindingComponent interface the data-binding compiler generates in an app;
 * this app defines no binding-adapter instances, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
