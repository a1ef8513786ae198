/*
 * Callbacks through which a caller follows one WS request, for example to show a progress dialog
 * first and close it last.
 */
package com.talratix.ninenumbers.WS;

/**
 * What a WS call reports, on the main thread and in this order: started, then finished or finished
 * with an exception, then ended.
 */
public interface IWsdl2CodeEvents {

    void Wsdl2CodeStartedRequest();

    void Wsdl2CodeFinished(String methodName, Object data);

    void Wsdl2CodeFinishedWithException(Exception ex);

    void Wsdl2CodeEndedRequest();
}
