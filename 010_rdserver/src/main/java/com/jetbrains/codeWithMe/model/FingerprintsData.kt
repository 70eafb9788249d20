package com.jetbrains.codeWithMe.model

// The project fingerprints the host sends to a client
data class FingerprintsData(val fingerprints: List<String>)
