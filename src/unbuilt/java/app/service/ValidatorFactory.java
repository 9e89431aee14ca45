/*
 * Supplies ContentValidator objects; each call to get, provideValidator or createValidator makes a
 * new one via ContentValidator(int), whose body ignores its argument, while create() returns the
 * shared factory.
 */
package app.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidatorFactory implements Factory {

    public ValidatorFactory() {
    }

    public static ValidatorFactory create() {
        return SingletonHolder.getInstance();
    }

    /**
     * The validator has no fields, so separate instances behave identically in hasContent.
     */
    public static ContentValidator createValidator() {
        return new ContentValidator(0);
    }

    public ContentValidator provideValidator() {
        return createValidator();
    }

    @Override
    public Object get() {
        return new ContentValidator(0);
    }

    public ValidatorFactory(int i) {
    }

    public static final class SingletonHolder {
        public static final ValidatorFactory INSTANCE = new ValidatorFactory(0);

        public static ValidatorFactory getInstance() {
            return INSTANCE;
        }
    }
}
