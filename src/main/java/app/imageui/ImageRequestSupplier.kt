/*
 * Wraps one ImageRequest as a function returning it on every call.
 */
package app.imageui

import coil.request.ImageRequest

internal class ImageRequestSupplier(private val imageRequest: ImageRequest) : () -> ImageRequest {

  override fun invoke(): ImageRequest = imageRequest
}
