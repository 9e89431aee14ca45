package app.signature;

import internal.InternalApi;
import sdk.SdkApi;

@InternalApi
@SdkApi
public class SignatureMarker {}
