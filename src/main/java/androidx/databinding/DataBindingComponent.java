package androidx.databinding;

/**
 * Generated per app, with one getter per class that holds instance @BindingAdapter methods. Every
 * binding adapter of this app is a static (top-level Kotlin) function, so it has no getters.
 */
public interface DataBindingComponent {
}
