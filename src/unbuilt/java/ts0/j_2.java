/*
 * Exposes a reflective AnnotatedElement, its list of g_2 annotations, and a lookup of one
 * annotation by mt0.c_2.
 */
package ts0;

import java.lang.reflect.AnnotatedElement;
import java.util.List;

public interface j_2 extends dt0.d_2 {
    @ux0.m_2
    AnnotatedElement a();

    @ux0.l_2
    List<g_2> getAnnotations();

    @ux0.m_2
    g_2 t(@ux0.l_2 mt0.c_2 annotationClass);
}
