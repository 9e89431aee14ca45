/*
 * Keeps one shared composable lambda that wraps ThemeContent.INSTANCE, so every holder returns
 * whatever contentLambda currently holds from getContentLambda.
 */
package app.compose.chat;

import composables.ComposableLambdaImpl;

import app.util.functional.Function2;

import lang.Unit;

import runtime.Composer;

import annotations.NonNull;

public final class ComposableHolder {

    @NonNull
    public static final ComposableHolder INSTANCE = new ComposableHolder(0);

    /**
     * The field is static and not final, so assigning it changes what every holder, INSTANCE
     * included, returns.
     */
    @NonNull
    public static Function2<Composer, Integer, Unit> contentLambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(
            -1341804645,
            false,
            ThemeContent.INSTANCE
    );

    public ComposableHolder() {
    }

    @NonNull
    public final Function2<Composer, Integer, Unit> getContentLambda() {
        return contentLambda;
    }

    public ComposableHolder(int i) {
    }
}
