package com.zenberix.scanditsdk.interfaces;

import com.scandit.recognition.Quadrilateral;

/**
 * One barcode of a scan session, as the module hands it on.
 */
public interface ScanditSDKCode {
    String getSymbologyString();

    String getData();

    byte[] getRawByteData();

    Quadrilateral getLocation();

    boolean isDecoded();
}
