package app.signature;

import internal.InternalApi;
import sdk.SdkApi;

@SdkApi
@InternalApi
public final class KeepMarker {}
