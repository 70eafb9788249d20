// Stand-in for the host IDE platform's generated RdDndOrderType model: where a dropped item goes.
package com.jetbrains.rd.ide.model

enum class RdDndOrderType { None, Before, After }
