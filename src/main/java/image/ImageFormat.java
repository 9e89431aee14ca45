/*
 * Lists four image formats: JPG, GIF, PNG and BMP, in that declared order.
 */
package image;

public enum ImageFormat {
    JPG,
    GIF,
    PNG,
    BMP;
}
