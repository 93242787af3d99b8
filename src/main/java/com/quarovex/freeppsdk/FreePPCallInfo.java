package com.quarovex.freeppsdk;

/**
 * Call details object handed to the native getCallInfo, which fills it.
 */
public class FreePPCallInfo {
}
