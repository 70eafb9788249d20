// Stand-in for the embedded browser's CefResponse: status, MIME type and headers of a response.
package org.cef.network;

import java.util.LinkedHashMap;
import java.util.Map;
import org.cef.handler.CefLoadHandler;

public class CefResponse {
    private int status;
    private String mimeType;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public static CefResponse create() {
        return new CefResponse();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    private CefLoadHandler.ErrorCode error = CefLoadHandler.ErrorCode.ERR_NONE;
    private String statusText;

    public CefLoadHandler.ErrorCode getError() {
        return error;
    }

    public void setError(CefLoadHandler.ErrorCode error) {
        this.error = error;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void getHeaderMap(Map<String, String> headerMap) {
        headerMap.putAll(headers);
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        headers.clear();
        headers.putAll(headerMap);
    }

    public String getHeaderByName(String name) {
        return headers.get(name);
    }

    public void setHeaderByName(String name, String value, boolean overwrite) {
        if (overwrite || !headers.containsKey(name)) headers.put(name, value);
    }
}
