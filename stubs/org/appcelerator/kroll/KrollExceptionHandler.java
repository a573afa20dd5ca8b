// Stand-in for the Titanium SDK's handler of script exceptions.
package org.appcelerator.kroll;

public interface KrollExceptionHandler
{
	class ExceptionMessage
	{
		public final String title, message, sourceName, lineSource;
		public final int line, lineOffset;

		public ExceptionMessage(String title, String message, String sourceName, int line, String lineSource, int lineOffset)
		{
			this.title = title;
			this.message = message;
			this.sourceName = sourceName;
			this.line = line;
			this.lineSource = lineSource;
			this.lineOffset = lineOffset;
		}
	}

	void handleException(ExceptionMessage error);
}
