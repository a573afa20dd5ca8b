// Plain stand-in for the facebook (sign-in) Titanium module's bootstrap, which binds the module to the JS engine;
// there is no JS engine here, so it binds nothing.
package facebook;

public class FacebookBootstrap
{
}
