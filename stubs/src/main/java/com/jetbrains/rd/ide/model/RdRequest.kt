// Stand-in for the host IDE platform's generated RdRequest model: a request the frontend sends to the backend.
package com.jetbrains.rd.ide.model

abstract class RdRequest
