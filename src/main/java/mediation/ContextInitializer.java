/*
 * Single-method contract that receives a non-null Android Context and initializes with it.
 */
package mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextInitializer {
    void initialize(@NonNull Context context);
}
