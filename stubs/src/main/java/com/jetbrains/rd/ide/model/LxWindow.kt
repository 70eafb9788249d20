// Stand-in for the host IDE platform's generated LxWindow remote-UI model.
package com.jetbrains.rd.ide.model

class LxWindow(rdid: Long, location: String?, layoutSource: LuxLayoutSource) : LxPanel(rdid, location, layoutSource)
