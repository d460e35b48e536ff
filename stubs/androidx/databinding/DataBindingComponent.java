/*
 * Stand-in for the data-binding runtime's DataBindingComponent (that runtime is served by no
 * registry here). The compiler adds a getter per binding-adapter class; this app declares none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
