package com.appcelerator.apm;

/**
 * Registered on the V8Runtime under the id com.appcelerator.apm; the Titanium build fills in the
 * bindings of CrittercismModule to the JS engine, so the class itself holds nothing.
 */
public class CrittercismBootstrap
{
}
