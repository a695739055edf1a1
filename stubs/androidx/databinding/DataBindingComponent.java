/*
 * Stand-in for androidx.databinding:databinding-runtime (DataBindingComponent), which no registry
 * here serves. The app's ProjectDataBindingComponent implements it.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
