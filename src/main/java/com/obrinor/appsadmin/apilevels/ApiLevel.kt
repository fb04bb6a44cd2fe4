package com.obrinor.appsadmin.apilevels

import androidx.annotation.Keep
import p4.e_2

@Keep
data class ApiLevel(
    @e_2(name = "name")
    val name: String,
    @e_2(name = "api_level")
    val level: Int,
    @e_2(name = "version")
    val version: String
)
