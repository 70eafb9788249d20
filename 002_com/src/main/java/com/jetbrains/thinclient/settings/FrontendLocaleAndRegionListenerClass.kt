package com.jetbrains.thinclient.settings

/** Hears locale and region changes of the frontend. */
class FrontendLocaleAndRegionListener
