/*
 * Supplies the key string for the main view model through one shared instance. create returns the
 * holder's instance, and keySet, getKeySet and get all return the key that DaggerProviders.keyOf
 * builds from the view model's fully qualified class name. That name must match the one registered
 * in BrasaVioMainViewModelHiltModule.
 */
package app.brasavio.di;

import app.inject.internal.FactoryInterface;
import app.inject.internal.GeneratedAnnotation;
import app.inject.internal.ProvidesAnnotation;
import app.inject.internal.QualifierAnnotation;

import app.inject.internal.DaggerProviders;

@ProvidesAnnotation
@GeneratedAnnotation("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@QualifierAnnotation
public final class BrasaVioMainKeySetFactory implements FactoryInterface {
    public BrasaVioMainKeySetFactory() {
    }

    public static BrasaVioMainKeySetFactory create() {
        return BrasaVioMainKeySetFactory.KeySetHolder.getInstance();
    }

    public static String keySet() {
        return DaggerProviders.keyOf("com.evsara.admin.presentation.ui.brasavio.main.BrasaVioMainViewModel");
    }

    public String getKeySet() {
        return keySet();
    }

    @Override
    public Object get() {
        return keySet();
    }

    // Used for the shared instance; the argument is ignored.
    public BrasaVioMainKeySetFactory(int ignored) {
    }

    public static final class KeySetHolder {
        /**
         * Built when KeySetHolder is first initialised, which the first create call triggers.
         */
        public static final BrasaVioMainKeySetFactory INSTANCE = new BrasaVioMainKeySetFactory(0);

        public static BrasaVioMainKeySetFactory getInstance() {
            return KeySetHolder.INSTANCE;
        }
    }
}
