package maps.options

import com.google.android.gms.maps.model.a_2

/**
 * A new a_3 is made on each call, and the lambda runs on it before b().
 */
fun latLngBounds(optionsActions: a_2.a_3.() -> Unit): a_2 {
    return a_2.a_3().apply(optionsActions).b()
}
