/*
 * Single-method contract that receives a non-null Android Context and starts with it.
 */
package mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextStarter {
    void start(@NonNull Context context);
}
