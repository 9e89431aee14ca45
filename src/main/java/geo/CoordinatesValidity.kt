package geo

import com.google.android.gms.maps.model.LatLng

/** A stored position is set when it is not the 0,0 the mappers give a location without coordinates. */
fun LatLng.isValid(): Boolean = latitude != 0.0 || longitude != 0.0
