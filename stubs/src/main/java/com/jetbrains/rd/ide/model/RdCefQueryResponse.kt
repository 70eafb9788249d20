// Stand-in for the host IDE platform's generated protocol model RdCefQueryResponse: the answer to a query.
package com.jetbrains.rd.ide.model

abstract class RdCefQueryResponse
