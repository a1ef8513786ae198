/*
 * Wraps the game's SOAP methods as fire-and-forget calls. Each public ...Async method packs its
 * arguments as name/value pairs for callAsync, which runs call on an AsyncTask and routes the
 * outcome to the one handler given at construction. call builds the request, posts it, and turns
 * the first property of the answer into a list for the two list methods or an Integer for the
 * rest. The handler is shared by every call made through the same instance.
 */
package com.talratix.ninenumbers.WS;

import android.os.AsyncTask;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The game's SOAP 1.1 web service. Each ...Async call runs off the main thread and reports to the
 * events on the main thread; int results arrive as Integer.
 */
public class WS {
    static final String NAMESPACE = "http://tempuri.org/";

    /**
     * Public and not final, so it can be reassigned before a call.
     */
    public String url = "http://localhost:8080/Service.asmx";
    /**
     * Timeout for the HTTP transport in milliseconds, here 60 seconds.
     */
    static final int TIMEOUT = 60000;
    private final IWsdl2CodeEvents eventHandler;

    public WS(IWsdl2CodeEvents eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void SetUserAsync(String key, String username) {
        callAsync("SetUser", "key", key, "username", username);
    }

    public void ChangeUsernameAsync(String key, String oldUsername, String newUsername) {
        callAsync("ChangeUsername", "key", key, "oldUsername", oldUsername, "newUsername", newUsername);
    }

    public void GetScoreBoardAsync(String key) {
        callAsync("GetScoreBoard", "key", key);
    }

    public void GetGamesAsync(String key, int lastGameID) {
        callAsync("GetGames", "key", key, "lastGameID", lastGameID);
    }

    public void SendScoreAsync(String key, String username, int gameID, int gameLevel, int gameScore) {
        callAsync("SendScore", "key", key, "username", username, "gameID", gameID, "gameLevel", gameLevel,
                "gameScore", gameScore);
    }

    /**
     * nameValues holds the parameters as name, value, name, value ...
     */
    private void callAsync(final String methodName, final Object... nameValues) {
        // onPreExecute and onPostExecute run on the main thread and doInBackground on a worker
        // thread.
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected Object doInBackground(Void... params) {
                try {
                    return call(methodName, nameValues);
                } catch (Exception e) {
                    // Any failure, whether network, cast or number parse, is returned instead of
                    // thrown so onPostExecute can tell it apart by instanceof.
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if (result instanceof Exception) {
                    eventHandler.Wsdl2CodeFinishedWithException((Exception) result);
                } else {
                    eventHandler.Wsdl2CodeFinished(methodName, result);
                }
                // Ended always follows one of the two finished callbacks.
                eventHandler.Wsdl2CodeEndedRequest();
            }
        }.execute();
    }

    private Object call(String methodName, Object... nameValues) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, methodName);
        // Even indexes name a parameter and the next index holds its value.
        for (int i = 0; i < nameValues.length; i += 2) {
            request.addProperty((String) nameValues[i], nameValues[i + 1]);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        // The SOAP action is the namespace followed by the method name.
        new HttpTransportSE(url, TIMEOUT).call(NAMESPACE + methodName, envelope);

        Object result = ((SoapObject) envelope.bodyIn).getProperty(0);
        // A list method whose answer isn't a SoapObject gets null, which the Vector constructors
        // turn into an empty list.
        SoapObject list = result instanceof SoapObject ? (SoapObject) result : null;
        switch (methodName) {
            case "GetScoreBoard":
                return new VectorScoreBoard(list);
            case "GetGames":
                return new VectorGames(list);
            default:
                // Example: SendScore answering "1" becomes Integer 1.
                return Integer.parseInt(result.toString());
        }
    }
}
