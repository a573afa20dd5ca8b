// Plain stand-in for the native recognition engine's base of Java objects behind native handles.
package com.scandit.recognition;

public abstract class NativeHandle
{
	protected long mNative;

	protected NativeHandle(long handle)
	{
		mNative = handle;
	}

	protected abstract void release(long handle);
}
