/*
 * Abstract class whose single abstract method takes a HostEntityConverter and returns a
 * HostEntityContextProvider, with no body of its own.
 */
package app.module;

import app.converter.HostEntityConverter;
import app.host.HostEntityContextProvider;

import k2.u_2;

import mg0.h_2;

import ux0.l_2;

@h_2
@u_2(parameters = 1)
@og0.e_2(eh0.a_2.class)
public abstract class ConvertersModule {
    public static final int VERSION = 0;

    @mg0.a_2
    @l_2
    @wq0.f_2
    public abstract HostEntityContextProvider bindConverter(@l_2 HostEntityConverter converter);
}
