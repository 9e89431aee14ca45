/*
 * Callback that is handed a non-null state of type StateT when a state changes.
 */
package state;

import androidx.annotation.NonNull;

public interface StateListener<StateT> {

  void onStateChanged(@NonNull StateT state);
}
