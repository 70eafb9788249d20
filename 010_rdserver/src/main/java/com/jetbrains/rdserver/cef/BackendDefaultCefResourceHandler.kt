/*
 * Forwards a CEF browser request to the URL it names over java.net, then passes the connection's
 * headers, status, MIME type and body back to CEF. processRequest opens the connection and stores
 * it, and getResponseHeaders, readResponse and cancel all use it, so processRequest has to run
 * first.
 */
package com.jetbrains.rdserver.cef

import com.jetbrains.rd.platform.codeWithMe.cef.asByteArray
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import org.cef.callback.CefCallback
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse

internal class BackendDefaultCefResourceHandler : CefResourceHandler {
    private lateinit var connection: URLConnection

    override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
      return try {
        connection = URL(request.url).openConnection()
        connection.run {
            // Copies the CEF headers into a map, then sets each one on the connection before it
            // connects.
            HashMap<String, String>().also { request.getHeaderMap(it) }.forEach { (k, v) -> setRequestProperty(k, v) }
            (this as? HttpURLConnection)?.run {
                // The connection does not follow redirects, so a 3xx status goes back to CEF
                // unchanged.
                instanceFollowRedirects = false
                requestMethod = request.method

                // A body is sent only when the post data gives a non-null byte array, and doOutput
                // must be set before outputStream is requested.
                request.postData.asByteArray()?.run {
                    also { data ->
                        doOutput = true
                        outputStream.buffered().use { out -> out.write(data) }
                    }
                }
            }
        }
        callback.Continue()
        true
    } catch (e: IOException) {
        LOG.debug("url: ${request.url}", e)
        false
    }
}

    override fun getResponseHeaders(response: CefResponse, responseLength: IntRef, redirectUrl: StringRef) {
        connection.headerFields.forEach { (k, v) -> if (k != null) response.setHeaderByName(k, v.joinToString(), true) }
        // Connections that are not HTTP report 200, and an IOException while reading the status
        // reports -1.
        val responseCode = (connection as? HttpURLConnection)?.let {
            try {
                it.responseCode
            } catch (e: IOException) {
                LOG.debug(e)
                -1
            }
        } ?: HttpURLConnection.HTTP_OK
        response.status = responseCode
        connection.contentType?.apply {
            // Drops any parameters, so "text/html; charset=UTF-8" becomes "text/html".
            val split = indexOf(';')
            val mimeType = if (split < 0) this else substring(0, split)
            response.mimeType = mimeType
        } ?: response.setMimeType(null)
        // contentLength is -1 when the length is unknown.
        responseLength.set(connection.contentLength)
    }

    override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
        val read = try {
            connection.inputStream.read(dataOut, 0, bytesToRead)
        } catch (e: IOException) {
            LOG.debug(e)
            -1
        }
        // A read of zero or -1 (end of stream or an IOException) returns false, which ends the
        // response.
        if (read > 0) {
            bytesRead.set(read);
            return true
        }
        return false
    }

    override fun cancel() {
        // Nothing to close when no request was processed
        if (!::connection.isInitialized) return
        try {
            connection.inputStream.close()
        } catch (e: IOException) {
            // Skip
        }
    }
}
