// Stand-in for the host IDE platform's generated RdDndActionType model: copy or move.
package com.jetbrains.rd.ide.model

enum class RdDndActionType { Copy, Move }
