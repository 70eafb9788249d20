// Stand-in for the host IDE platform's generated protocol model RdPatchItem: one change a patch session sends.
package com.jetbrains.rd.ide.model

abstract class RdPatchItem
