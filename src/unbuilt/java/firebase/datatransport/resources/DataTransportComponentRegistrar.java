/*
 * Returns whatever TransportRegistrar.a builds from the given container, keeping no state of its
 * own.
 */
package firebase.datatransport.resources;

import cm.d_2;
import cm.g_2;

import com.google.firebase.datatransport.TransportRegistrar;

public final class DataTransportComponentRegistrar
    implements g_2
{

    public DataTransportComponentRegistrar()
    {
    }

    @Override
    public final Object a(d_2 container)
    {
        return TransportRegistrar.a(container);
    }

    public DataTransportComponentRegistrar(int i)
    {
    }
}
