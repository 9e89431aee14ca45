package app.graphics.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Renvoie un [Bitmap] de l'instance actuelle de [Drawable].
 * Le [Bitmap] produit peut être réutilisé si l'instance du drawable actuel est un [BitmapDrawable], à moins que les paramètres [width], [height] ou [config]
 * ne diffèrent de ceux du [bitmap] contenu.
 *
 * @param width borne de largeur
 * @param height borne de hauteur
 * @param config Le type de config de bitmap à créer. Si ni nul ni identique à la config du drawable, un nouveau [Bitmap] est créé.
 *
 * @return Le bitmap de la taille correspondante
 */
fun Drawable.toBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null,
): Bitmap {
    if (this is BitmapDrawable) {
        if (bitmap == null) {
            throw IllegalArgumentException("bitmap is null")
        }

        // Avec une config différente, le drawable est redessiné ci-dessous.
        if (config == null || bitmap.config == config) {
            // The contained bitmap itself is returned, not a copy, so callers must not recycle or
            // mutate it while the drawable still uses it.
            if (width == bitmap.width && height == bitmap.height) {
                return bitmap
            }
            // Scaling with filtering produces a new bitmap; the original stays owned by the
            // drawable.
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
    }

    val bounds = bounds

    val contentLeft = bounds.left
    val contentTop = bounds.top
    val contentRight = bounds.right
    val contentBottom = bounds.bottom

    // With no config given, or a config the bitmap does not match, the drawable is drawn into a
    // fresh ARGB_8888 bitmap by default.
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)

    // Drawing fills the drawable's current bounds, so they are set to the full target size first;
    // bounds of 10,10,60,60 drawn into a 100x100 bitmap would cover only a 50x50 patch.
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))

    // The bounds saved above are put back, since the caller's view still lays the drawable out
    // with them.
    setBounds(contentLeft, contentTop, contentRight, contentBottom)

    return bitmap
}

/**
 * Each side left unset keeps its current value, so only the given edges move.
 */
fun Drawable.applyBounds(
    left: Int = getBounds().left,
    top: Int = getBounds().top,
    right: Int = getBounds().right,
    bottom: Int = getBounds().bottom,
) = setBounds(left, top, right, bottom)

/**
 * Renvoie un [Bitmap] de l'instance actuelle de [Drawable] ou null, si bitmap du [BitmapDrawable] est null.
 * Le [Bitmap] produit peut être réutilisé si l'instance actuelle de [Drawable] est un [BitmapDrawable], à moins que les paramètres [width]/[height]/[config]
 * ne diffèrent de ceux du [bitmap] contenu.
 *
 * @param width borne de largeur
 * @param height borne de hauteur
 * @param config Le type de config de bitmap à créer. Si ni nul ni identique à la config du drawable, un nouveau [Bitmap] est créé.
 *
 * @return Le bitmap de la taille correspondante.
 */
fun Drawable.toBitmapOrNull(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null,
): Bitmap? {
    // Only a BitmapDrawable with a null bitmap yields null here; every other case goes through
    // toBitmap and can still throw there.
    if (this is BitmapDrawable && bitmap == null) {
        return null
    }
    return toBitmap(width, height, config)
}
