/*
 * Supplies the NotificationsSettingsViewModel class name as a key string, through one shared
 * instance.
 */
package app.notifications.settings;

import injection.DaggerProviders;
import injection.FactoryInterface;
import injection.GeneratedAnnotation;
import injection.MetadataAnnotation;
import injection.QualifierAnnotation;

@GeneratedAnnotation
@MetadataAnnotation("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@QualifierAnnotation
public final class ViewModelKeySet implements FactoryInterface {
    public ViewModelKeySet() {
    }

    /**
     * Returns the holder's shared instance rather than a new one, so every create call yields the
     * same object.
     */
    public static ViewModelKeySet create() {
        return InstanceHolder.instance();
    }

    public static String getKey() {
        // The argument is a non-null literal, so the check always passes and the name is returned.
        return DaggerProviders.checkNotNull("com.evsara.admin.presentation.ui.account.notifications.NotificationsSettingsViewModel");
    }

    public String getKeyValue() {
        return getKey();
    }

    @Override
    public Object get() {
        return getKey();
    }

    public ViewModelKeySet(int i) {
    }

    /**
     * INSTANCE is created when this nested class is first initialized, which the JVM does on first
     * use.
     */
    public static final class InstanceHolder {
        public static final ViewModelKeySet INSTANCE = new ViewModelKeySet(0);

        public static ViewModelKeySet instance() {
            return INSTANCE;
        }
    }
}
