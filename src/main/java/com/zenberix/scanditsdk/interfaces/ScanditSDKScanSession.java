package com.zenberix.scanditsdk.interfaces;

import java.util.List;

/**
 * The codes of a scan session, and the requests a listener can make of it.
 */
public interface ScanditSDKScanSession {
    List<ScanditSDKCode> getNewlyDecodedCodes();

    List<ScanditSDKCode> getAllCodes();

    boolean hasNewlyLocalizedCodes();

    void stopScanning();

    void pauseScanning();

    void clear();
}
