// Stand-in for androidx.databinding:databinding-runtime (not served): DataBindingComponent.
// The real one is generated per app with getters for instance binding adapters; the tree's
// bindings use static adapters only, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
