// Stand-in for the host IDE platform's generated protocol model JbaServiceConfigurationModel: the account service's address.
package com.jetbrains.rd.ide.model

data class JbaServiceConfigurationModel(val accountUrl: String?)
