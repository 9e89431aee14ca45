/*
 * Abstract reader whose getBarcodeLength returns nine unless a subclass overrides it.
 */
package barcode;

public abstract class UpcEanSubReader extends BarcodeReader {

    @Override
    public int getBarcodeLength() {
        return 9;
    }
}
