package enums;

import java.util.List;

import markers.MappedMarker;

import stdlib.ExperimentalStdlibMarker;
import kotlin.SinceKotlin;
import stdlib.WasExperimentalUnder;

/**
 * A list of all the values of an enum class.
 */
@SinceKotlin(version = "1.9")
@WasExperimentalUnder(markerClass = ExperimentalStdlibMarker.class)
public interface EnumValueList<E extends Enum<E>> extends List<E>, MappedMarker {}
