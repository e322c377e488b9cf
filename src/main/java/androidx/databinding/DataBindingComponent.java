package androidx.databinding;

/**
 * The component that data-binding classes receive; the Android Gradle plugin generates it with a getter per
 * binding adapter class that has instance methods. The app's bindings call none, so it has no members.
 */
public interface DataBindingComponent {
}
