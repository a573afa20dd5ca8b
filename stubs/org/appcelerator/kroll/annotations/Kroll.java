// Stand-in for the Titanium SDK's Kroll annotations, which mark what a module shows to scripts.
package org.appcelerator.kroll.annotations;

public @interface Kroll
{
	@interface module
	{
		String name() default "";
		String id() default "";
	}

	@interface method {}

	@interface getProperty {}

	@interface argument
	{
		boolean optional() default false;
	}
}
