/*
 * Adapts ParamResolver.resolve to l_2 by binding the stored owner and casting the argument to
 * String.
 */
package app.di.mappers;

import app.util.functional.l_2;

public class ParamBinder implements l_2 {

    public final ParamResolver owner;
    public ParamBinder(ParamResolver owner) {
        this.owner = owner;
    }

    @Override public Object invoke(Object p) { return ParamResolver.resolve(owner, (String) p);}
}
