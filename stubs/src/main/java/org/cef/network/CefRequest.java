// Stand-in for the embedded browser's CefRequest: a request the browser makes.
package org.cef.network;

import java.util.HashMap;
import java.util.Map;

public class CefRequest {
    private String url;
    private String method = "GET";
    private final Map<String, String> headers = new HashMap<>();

    public String getURL() {
        return url;
    }

    public void setURL(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void getHeaderMap(Map<String, String> headerMap) {
        headerMap.putAll(headers);
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        headers.clear();
        headers.putAll(headerMap);
    }
}
