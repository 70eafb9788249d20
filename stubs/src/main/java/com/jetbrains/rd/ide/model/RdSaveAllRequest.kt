// Stand-in for the host IDE platform's generated RdSaveAllRequest model: asks the backend to save all.
package com.jetbrains.rd.ide.model

class RdSaveAllRequest : RdRequest()
