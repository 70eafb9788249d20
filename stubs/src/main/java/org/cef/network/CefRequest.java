// Stand-in for the embedded browser's CefRequest: URL, method, headers and body of a browser request.
package org.cef.network;

import java.util.HashMap;
import java.util.Map;

public class CefRequest {
    private String url;
    private String method = "GET";
    private final Map<String, String> headers = new HashMap<>();
    private CefPostData postData;

    public static CefRequest create() {
        return new CefRequest();
    }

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

    public CefPostData getPostData() {
        return postData;
    }

    public void setPostData(CefPostData postData) {
        this.postData = postData;
    }
}
