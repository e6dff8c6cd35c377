/*
 * Generated-code stand-in: the data-binding compiler writes this interface for each app. Every @BindingAdapter of this
 * code is a static function, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
