// Stand-in for the host IDE platform's generated protocol model BeEmptyBorder: no border.
package com.jetbrains.ide.model.uiautomation

class BeEmptyBorder
