/*
 * Exposes two shared Function2 values, each made by wrapping a preview singleton in a b_2 with a
 * fixed integer and false, then cast through raw Function2 to the generic type. The fields are
 * static and not final, so each getter returns whatever was last assigned.
 */
package ui.previews;

import k2.b_2;

import contracts.l_2;

import xq0.Unit;

import z1.Composer;

import app.util.functional.Function2;

public final class ChannelPreviews {

    @l_2
    public static final ChannelPreviews INSTANCE = new ChannelPreviews();
    @l_2
    public static Function2<Composer, Integer, Unit> headerLambda =
            (Function2<Composer, Integer, Unit>) (Function2) new b_2(-1032809687, false, ChannelHeaderPreview.INSTANCE);
    @l_2
    public static Function2<Composer, Integer, Unit> listLambda =
            (Function2<Composer, Integer, Unit>) (Function2) new b_2(-568688049, false, ChannelListPreview.INSTANCE);
  

    @l_2
    public final Function2<Composer, Integer, Unit> getHeaderLambda() {
        return headerLambda;
    }

    @l_2
    public final Function2<Composer, Integer, Unit> getListLambda() {
        return listLambda;
    }
}
