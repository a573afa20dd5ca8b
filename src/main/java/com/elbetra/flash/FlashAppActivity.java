/*
 * Root launcher activity; all behaviour comes from the TiRootActivity base class.
 */
package com.elbetra.flash;

import org.appcelerator.titanium.TiRootActivity;

public final class FlashAppActivity
	extends TiRootActivity
{
}
