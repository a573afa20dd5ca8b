package com.elbetra.flash;

/**
 * Holds the custom permission name constant used for C2D messaging.
 */
public final class Manifest {
	
	public static final class permission {
		public static final java.lang.String C2D_MESSAGE = "com.elbetra.flash.permission.C2D_MESSAGE";
	}
}
