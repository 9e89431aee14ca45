/*
 * Provides the key string for AddChatMemberViewModel, computed by DaggerProviders.keyOf from the
 * class's full name. create hands out the one shared instance held in the nested KeySetHolder.
 * get, keyName and the static getKey all give the same key, and each call computes it again.
 */
package chat.addmember.di;

import inject.generated.DaggerProviders;
import inject.generated.FactoryInterface;
import inject.generated.GeneratedAnnotation;
import inject.generated.ProvidesAnnotation;
import inject.generated.QualifierAnnotation;

@ProvidesAnnotation
@QualifierAnnotation("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@GeneratedAnnotation
public final class AddChatMemberViewModelKeyProvider
        implements FactoryInterface {

    public AddChatMemberViewModelKeyProvider() {}

    /**
     * The int argument is ignored; this constructor and the no-arg one create identical objects.
     */
    public AddChatMemberViewModelKeyProvider(int i) {}

    // Holds the shared instance returned by create()
    public static final class KeySetHolder {
        /**
         * The JVM initialises this once, on the first call to create or instance, with no explicit
         * locking.
         */
        public static final AddChatMemberViewModelKeyProvider INSTANCE =
                new AddChatMemberViewModelKeyProvider(0);

        public static AddChatMemberViewModelKeyProvider instance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the key typed as Object because FactoryInterface is implemented raw, so callers that
     * want the String must cast it.
     */
    @Override
    public Object get() {
        return getKey();
    }

    public static AddChatMemberViewModelKeyProvider create() {
        return KeySetHolder.instance();
    }

    public String keyName() {
        return getKey();
    }

    public static String getKey() {
        return DaggerProviders.keyOf("com.evsara.admin.presentation.ui.chat.addmember.AddChatMemberViewModel");
    }
}
