// Plain stand-in for the push client Titanium module's bootstrap, which binds the module to the JS engine;
// there is no JS engine here, so it binds nothing.
package br.com.arlsoft.pushclient;

public class PushClientBootstrap
{
}
