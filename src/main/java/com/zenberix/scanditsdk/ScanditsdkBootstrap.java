package com.zenberix.scanditsdk;

/**
 * Registered on the V8Runtime under the id com.zenberix.scanditsdk; the Titanium build fills in
 * the bindings of ScanditsdkModule to the JS engine, so the class itself holds nothing.
 */
public class ScanditsdkBootstrap
{
}
