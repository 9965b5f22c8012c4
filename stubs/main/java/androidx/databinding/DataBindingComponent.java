package androidx.databinding;

/** STAND-IN for the androidx.databinding runtime (not served here): binding adapters' holder. */
public interface DataBindingComponent {
}
