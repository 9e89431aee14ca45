/*
 * Builds MoshiJsonParser instances. get asks the stored provider for its value and wraps it in a
 * new parser on every call, while the static createParser wraps a value the caller supplies
 * directly.
 */
package app.core;

import com.squareup.moshi.i_2;

import di.support.c_2;

@sh0.e_2
@sh0.t_2
@sh0.u_2
public final class MoshiFactory implements sh0.h_2<MoshiJsonParser> {
    public final c_2<i_2> moshiProvider;

    public MoshiFactory(c_2<i_2> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static MoshiFactory create(c_2<i_2> moshiProvider) {
        return new MoshiFactory(moshiProvider);
    }

    public static MoshiJsonParser createParser(i_2 moshi) {
        return new MoshiJsonParser(moshi);
    }

    @Override
    public MoshiJsonParser get() {
        // Nothing is cached: each call queries the provider again and returns a distinct parser.
        return new MoshiJsonParser(this.moshiProvider.get());
    }
}
