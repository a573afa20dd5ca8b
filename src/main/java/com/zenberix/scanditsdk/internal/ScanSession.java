/*
 * Keeps per-frame scan results for callers. update copies the underlying session's newly
 * recognized, newly localized and all recognized barcodes into fresh Code wrappers, and the
 * getters read those lists until the next update. It also records stop and pause requests as flags
 * that the scanning side polls and later clears with resetUserRequests. Preview size and last
 * frame time are only stored.
 */
package com.zenberix.scanditsdk.internal;

import com.zenberix.scanditsdk.interfaces.ScanditSDKCode;
import com.zenberix.scanditsdk.interfaces.ScanditSDKScanSession;
import com.scandit.recognition.Barcode;
import com.scandit.recognition.BarcodeScannerSession;

import java.util.ArrayList;
import java.util.List;

public class ScanSession implements ScanditSDKScanSession {
	private BarcodeScannerSession mSession = null;
	
	private ArrayList<Code> mAllCodes = null;
	private ArrayList<Code> mNewCodes = null;
	private boolean mHasNewlyLocalizedCodes = false;
	private boolean mUserRequestsStop = false;
	private boolean mUserRequestsPause = false;

	private float mLastFrameTime = 0f;
	
	private int mPreviewWidth;
	private int mPreviewHeight;
	
	public ScanSession(BarcodeScannerSession session) {
		mSession = session;
		mAllCodes = new ArrayList<Code>();
		mNewCodes = new ArrayList<Code>();
		// Both lists must exist before this call, because reset calls clear, which empties them.
		reset();
	}
	
	void reset() {
		clear();
		mUserRequestsStop = false;
		mUserRequestsPause = false;
		mLastFrameTime = 0f;
	}
	
	public void setPreviewSize(int width, int height) {
		mPreviewWidth = width;
		mPreviewHeight = height;
	}
	
	public int getPreviewWidth() {
	    return mPreviewWidth;
	}
	
	public int getPreviewHeight() {
	    return mPreviewHeight;
	}
	
	public void update() {
		// Recognized codes go in first and localized ones after, so getBestNewCode returns a
		// decoded code whenever the frame has one. The localized flag is true only if at least one
		// localized code arrived in this update.
		mNewCodes.clear();
		for (Barcode b : mSession.getNewlyRecognizedCodes()) {
			mNewCodes.add(new Code(b));
		}
		
	    mHasNewlyLocalizedCodes = false;
	    
		for (Barcode b : mSession.getNewlyLocalizedCodes()) {
		    mHasNewlyLocalizedCodes = true;
			mNewCodes.add(new Code(b));
		}

		// Rebuilt from scratch each frame, so wrappers from earlier frames are never reused and
		// identity differs between frames.
		mAllCodes.clear();
		for (Barcode b : mSession.getAllRecognizedCodes()) {
			mAllCodes.add(new Code(b));
		}
	}
	
	/**
	 * Returns the live list, which the next update or clear empties.
	 */
	public ArrayList<Code> getNewCodes() {
		return mNewCodes;
	}
	
	public Code getBestNewCode() {
		return mNewCodes.size() > 0 ? mNewCodes.get(0) : null;
	}
	
	public List<ScanditSDKCode> getNewlyDecodedCodes() {
	    List<ScanditSDKCode> codes = new ArrayList<ScanditSDKCode>();

	    for (Code c : mNewCodes) {
	        if (c.isDecoded()) {
	            codes.add(c);
	        }
	    }

	    return codes;
	}

	@Override
	public List<ScanditSDKCode> getAllCodes() {
		// Unlike getNewCodes this is a copy, so callers may keep or change it.
		return new ArrayList<ScanditSDKCode>(mAllCodes);
	}

	@Override
	public void stopScanning() {
		mUserRequestsStop = true;
	}

	@Override
	public void pauseScanning() {
		mUserRequestsPause = true;
	}

	public boolean hasUserRequestedStop() {
		return mUserRequestsStop;
	}

	public boolean hasUserRequestedPause() {
		return mUserRequestsPause;
	}

	public void resetUserRequests() {
		mUserRequestsPause = false;
		mUserRequestsStop = false;
	}

	public boolean hasNewlyDecodedCodes() {
		for (Code c: mNewCodes) {
			if (c.isDecoded()) {
				return true;
			}
		}
		
		return false;
	}

    @Override
    public void clear() {
        mAllCodes.clear();
        mNewCodes.clear();
        // Also clears the underlying session, so its recognized history is dropped along with the
        // wrappers.
        mSession.clear();
    }

    @Override
    public boolean hasNewlyLocalizedCodes() {
        return mHasNewlyLocalizedCodes;
    }
    
    public float getLastFrameTime() {
        return mLastFrameTime;
    }

    public void setLastFrameTime(float lastFrameTime) {
        mLastFrameTime = lastFrameTime;
    }
}
