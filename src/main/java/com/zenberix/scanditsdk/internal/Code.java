/*
 * Wraps one scanner Barcode behind the ScanditSDKCode interface. Data, raw bytes, location and
 * recognition state are passed straight through, and the numeric symbology is turned into a
 * display name. Every getter reads the barcode given at construction, so passing null makes them
 * throw NullPointerException.
 */
package com.zenberix.scanditsdk.internal;

import com.zenberix.scanditsdk.interfaces.ScanditSDKCode;
import com.scandit.recognition.Barcode;
import com.scandit.recognition.Quadrilateral;

public class Code implements ScanditSDKCode {
    Barcode mCode = null;

    public Code(Barcode code) {
        mCode = code;
    }
    
    public enum Hint {
        RECOGNIZED_WITH_LOCATION,
        RECOGNIZED_WITHOUT_LOCATION,
        NEARLY_RECOGNIZED_WITH_LOCATION,
        LOCATED_WITH_LOW_CONFIDENCE,
        LOCATED_WITH_HIGH_CONFIDENCE,
        NO_BARCODE,
        UNKNOWN
    }

    public String getSymbologyString() {
        int sym = mCode.getSymbology();
        // Each symbology maps to one fixed name. Code 128, QR and Data Matrix also check the GS1
        // flag, so a Code 128 carrying GS1 data reads "GS1-128". UPC-A is reported as "UPC12", and
        // any value not listed falls through to "UNKNOWN".
        return sym == Barcode.SYMBOLOGY_EAN13 ? "EAN13" :
            sym == Barcode.SYMBOLOGY_EAN8 ? "EAN8" :
            sym == Barcode.SYMBOLOGY_UPCA ? "UPC12" :
            sym == Barcode.SYMBOLOGY_UPCE ? "UPCE" :
            sym == Barcode.SYMBOLOGY_CODE128 ?
                mCode.isGs1DataCarrier() ? "GS1-128" : "CODE128" :
            sym == Barcode.SYMBOLOGY_CODE39 ? "CODE39" :
            sym == Barcode.SYMBOLOGY_CODE93 ? "CODE93" :
            sym == Barcode.SYMBOLOGY_INTERLEAVED_2_OF_5 ? "ITF" :
            sym == Barcode.SYMBOLOGY_QR ? 
                mCode.isGs1DataCarrier() ? "GS1-QR" : "QR" :
            sym == Barcode.SYMBOLOGY_DATA_MATRIX ? 
                mCode.isGs1DataCarrier() ? "GS1-DATAMATRIX" : "DATAMATRIX" :
            sym == Barcode.SYMBOLOGY_MSI_PLESSEY ? "MSI" :
            sym == Barcode.SYMBOLOGY_PDF417 ? "PDF417" :
            sym == Barcode.SYMBOLOGY_GS1_DATABAR ? "GS1-DATABAR" :
            sym == Barcode.SYMBOLOGY_GS1_DATABAR_EXPANDED ? "GS1-DATABAR-EXPANDED" :
            sym == Barcode.SYMBOLOGY_CODABAR ? "CODABAR" :
            sym == Barcode.SYMBOLOGY_AZTEC ? "AZTEC" :
            sym == Barcode.SYMBOLOGY_TWO_DIGIT_ADD_ON ? "TWO-DIGIT-ADD-ON" :
            sym == Barcode.SYMBOLOGY_FIVE_DIGIT_ADD_ON ? "FIVE-DIGIT-ADD-ON" :
            "UNKNOWN";
    }

    public String getData() {
        return mCode.getData(); 
    }

    public byte[] getRawByteData() {
        return mCode.getRawData();
    }

    public Quadrilateral getLocation() {
        return mCode.getLocation();
    }

    /**
     * True only for barcodes the engine decoded; located but undecoded entries return false, which
     * ScanSession uses to filter them out of its newly decoded results.
     */
    public boolean isDecoded() {
        return mCode.isRecognized();
    }
}
