/*
 * Supplies BranchLinkHandler instances to an injector. get pulls a JsonStore from the held
 * provider and builds a new handler from it on every call. create and newInstance are static entry
 * points for wiring the factory and for building a handler directly.
 */
package app.branch;

import app.core.JsonStore;

import sh0.e_2;
import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

@e_2
@t_2
@u_2("javax.inject.Singleton")
public final class ProviderFactory implements h_2<BranchLinkHandler> {

    public final wq0.c_2<JsonStore> provider;

    public ProviderFactory(wq0.c_2<JsonStore> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(wq0.c_2<JsonStore> provider) {
        return new ProviderFactory(provider);
    }

    public static BranchLinkHandler newInstance(JsonStore jsonStore) {
        return new BranchLinkHandler(jsonStore);
    }

    @Override
    public BranchLinkHandler get() {
        return newInstance(this.provider.get());
    }
}
