// Plain stand-in for the analytics Titanium module's bootstrap, which binds the module to the JS engine;
// there is no JS engine here, so it binds nothing.
package analytics.google;

public class AnalyticsGoogleBootstrap
{
}
