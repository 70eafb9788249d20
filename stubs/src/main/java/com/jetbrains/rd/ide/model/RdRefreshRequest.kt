// Stand-in for the host IDE platform's generated RdRefreshRequest model: asks the backend to refresh files.
package com.jetbrains.rd.ide.model

class RdRefreshRequest : RdRequest()
