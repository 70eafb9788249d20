// Stand-in for the host IDE platform's generated protocol model BeComponentAnchor: a side or corner of a control.
package com.jetbrains.rd.ide.model

enum class BeComponentAnchor { TOP_LEFT, TOP, TOP_RIGHT, LEFT, CENTER, RIGHT, BOTTOM_LEFT, BOTTOM, BOTTOM_RIGHT }
