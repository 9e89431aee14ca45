package mediation;

import android.content.Context;

import annotation.NonNull;

/**
 * Single method that receives an Android Context.
 */
public interface ContextSetup {
    void setup(@NonNull Context context);
}
