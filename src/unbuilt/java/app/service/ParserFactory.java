/*
 * Dagger-style Factory yielding DateUtils2 objects; every path builds a fresh one through the int
 * constructor, while create() returns one shared factory from the holder.
 */
package app.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParserFactory implements Factory {

    public ParserFactory() {
    }

    public static ParserFactory create() {
        return SingletonHolder.getInstance();
    }

    public static DateUtils2 createParser() {
        return new DateUtils2(0);
    }

    public DateUtils2 provideParser() {
        return createParser();
    }

    /**
     * Returns Object, not DateUtils2, as the raw Factory type requires, and builds the object
     * directly instead of calling createParser.
     */
    @Override
    public Object get() {
        return new DateUtils2(0);
    }

    public ParserFactory(int i) {
    }

    public static final class SingletonHolder {
        public static final ParserFactory INSTANCE = new ParserFactory(0);

        public static ParserFactory getInstance() {
            return INSTANCE;
        }
    }
}
